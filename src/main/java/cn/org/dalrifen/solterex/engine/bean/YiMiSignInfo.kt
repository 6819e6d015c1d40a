/*
 * Holds sign-in state, streak count, points and award list, plus nullable links, mall items, mall
 * points and an activity rule that the constructor leaves unset.
 */
package cn.org.dalrifen.solterex.engine.bean

class YiMiSignInfo constructor(var isSignOn: Boolean, var continus: Int, var signonDirection: String, var points: Int, var signinPush: Int, var signonAwardList: List<SignonAwardListBean>?) {

    var goldPointsStatementUrl: String? = null
    var pointsStatementUrl: String? = null
    var perksMall: List<PerksMallItemData>? = null
    var mallPoints: Double? = null

    var activityRule: ActivityRuleData? = null
}
