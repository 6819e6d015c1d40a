/*
 * Plain holder for one mission's time window, type, priority and enabled flag.
 */
package app.mission

class Mission(val startMillis: Long, val endMillis: Long, val missionType: MissionType, val priority: Int, val enabled: Boolean)
