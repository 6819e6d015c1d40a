package event

/** Publishing a video reached [progress] percent. */
class VideoPublishProgressEvent(val progress: Int)
