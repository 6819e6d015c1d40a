package event

/** The home channels changed and the home screen should refresh. */
class HomeRefreshEvent
