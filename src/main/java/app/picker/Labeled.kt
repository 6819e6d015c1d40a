/*
 * Gives a picker the text to show for each option.
 */
package app.picker

/**
 * An option shown in a picker by its label.
 */
interface Labeled {
    val label: String
}
