package app.ugc.event

/**
 * Asks the user's content list to load again.
 */
class ArticleRefreshEvent
