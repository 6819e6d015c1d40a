package event

/** Asks the pages that subscribe to it to close. */
class FinishEvent
