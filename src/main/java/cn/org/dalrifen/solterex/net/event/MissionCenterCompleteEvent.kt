/*
 * Data class that carries a mission id and its points as Int values.
 */
package cn.org.dalrifen.solterex.net.event

data class MissionCenterCompleteEvent(val missionId: Int, val points: Int) {
}
