/*
 * body accepts any object and stays null until a caller sets it.
 */
package model

/**
 * A request envelope: the body is what would be sent to the backend. SelectTitleActivity makes one
 * but sends a ListRequest instead.
 */
class ApiRequest {
    var body: Any? = null
}
