/*
 * Carries a single integer flag, defaulting to 3.
 */
package app.model

class FlagBean (
        val flag:Int = 3
)
