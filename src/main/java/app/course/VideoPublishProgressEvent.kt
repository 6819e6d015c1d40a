package app.course

/**
 * Progress of a video being published (event.VideoPublishProgressEvent).
 */
typealias VideoPublishProgressEvent = event.VideoPublishProgressEvent
