package app.network.body

/**
 * type uses the same content codes as the praise request; 0 is a post.
 */
data class DrugCollectBody(
    val typeId: Long,
    val collected: Int,
    val type: Int = 0   // 点赞/收藏类型 0 帖子 1 文章 2评论 3视频
)
