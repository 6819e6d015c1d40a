/*
 * Holds an event id and an optional string value, both immutable.
 */
package event

class EventRecord(val eventId: String, val eventValue: String?)
