// Stand-in for HttpsURIConnections, a connection-key hook that the original build injected into java.net.
// It is not part of the JDK or Android; here it only keeps the key it is given.
package java.net

object HttpsURIConnections {
    @JvmStatic
    var key: String? = null
        private set

    @JvmStatic
    fun sk(key: String?) {
        this.key = key
    }
}
