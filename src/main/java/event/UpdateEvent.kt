package event

/** The list should load its first page again. */
class UpdateEvent
