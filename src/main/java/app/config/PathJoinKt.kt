/*
 * Joins path strings by plain concatenation with no separator: "a/".join("b") gives "a/b".
 */
package app.config

fun String.join(path: String): String {
    return this.plus(path)
}
