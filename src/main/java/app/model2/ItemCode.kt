/*
 * Wraps one integer code that defaults to -1 when none is given.
 */
package app.model2

class ItemCode(val code: Int = -1) {
}
