package cn.org.dalrifen.solterex.component.badge

/**
 * Posted when the unread message counts change; pages that show the number read it again.
 */
class UnreadNumChangeEvent
