package app.ugc.event

/**
 * The user's own content (targetType, targetId) was deleted.
 */
class ArticleDeletedEvent(val targetType: Int, val targetId: Long)
