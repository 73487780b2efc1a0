// Stand-in for HttpsURIConnections, a connection-key hook that the app's build adds to java.net.
// It is not part of the JDK or Android; here it only keeps the key it is given.
package java.net

object HttpsURIConnections {
    private var key: String? = null

    @JvmStatic
    fun sk(key: String?) {
        this.key = key
    }
}
