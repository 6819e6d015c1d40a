/*
 * Lets code that holds a page ask whether that page needs a logged-in user.
 */
package app.base

/**
 * A page that tells whether it needs a logged-in user.
 */
interface LoginAwarePage {
    fun requiresLogin(): Boolean
}
