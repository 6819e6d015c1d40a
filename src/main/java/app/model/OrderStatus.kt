/*
 * A mutable holder with one flag, unpaid until set otherwise.
 */
package app.model

/**
 * The state of an order: whether it has been paid.
 */
class OrderStatus {
    var isPaid: Boolean = false
}
