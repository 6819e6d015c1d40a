/*
 * Closed set of mission types, each tagged with a fixed integer code.
 */
package app.mission

sealed class MissionType(val code: Int) {
    class TypeTwo : MissionType(2)
    class TypeThree : MissionType(3)
}
