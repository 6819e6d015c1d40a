package event

/** The question classes of version [vn] changed. */
class ClassesEvent(val vn: Long?)
