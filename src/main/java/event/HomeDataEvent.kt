package event

/** The home data should be loaded again. */
class HomeDataEvent
