package event

/** The user's points changed by [change] to [points]. */
class PointsChangeEvent(val change: Int, val points: Int)
