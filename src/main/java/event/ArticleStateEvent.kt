package event

/** The user's state on an article (liked, favorited, paid ...) changed. */
class ArticleStateEvent
