package app.course

/**
 * Asks the course tab to refresh its entry (posted when the shared statistics list runs out).
 */
class EnterUpdateEvent
