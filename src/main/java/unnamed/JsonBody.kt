package unnamed

import org.json.JSONObject

/**
 * A request's JSON body, sent as it is by NetRequest.executeWithBody.
 */
class JsonBody(val jsonObject: JSONObject)

