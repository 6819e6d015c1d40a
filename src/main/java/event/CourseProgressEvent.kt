package event

/** Playback of course [id] reached [playDuration] of [totalDuration]. */
class CourseProgressEvent(val id: Long, val playDuration: Long, val totalDuration: Long)
