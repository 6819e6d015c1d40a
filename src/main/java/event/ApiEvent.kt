package event

/** A request changed data on the server that other screens show. */
class ApiEvent
