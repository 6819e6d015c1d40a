package app.network.body

/**
 * post请求body
 */
data class ContentBody(
    val content: String,
    val limit: Int
)
