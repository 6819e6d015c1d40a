package app.model

/**
 * The url and shareUrl fields are kept separate, so one value can be shown and another shared.
 */
data class ExamResultBean(val title: String, val brief: String, val url: String, val shareUrl: String)
