package cn.org.dalrifen.solterex.view.activity

/**
 * Event posted on the EventBus when the server's socket announces an activity update (business
 * type 618); subscribers reload their activity data.
 */
class ActivityConstants
