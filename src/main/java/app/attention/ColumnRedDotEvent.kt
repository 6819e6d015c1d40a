package app.attention

/**
 * The red dot of the followed column was seen (cleared).
 */
class ColumnRedDotEvent(val columnId: Long)
