/*
 * Sign-in state: the constructor takes the sign-on flag, streak, points, push flag and award list,
 * while rule, perks, statement URLs and mall points stay null until set later.
 */
package app.model

import cn.org.dalrifen.solterex.engine.bean.ActivityRuleData
import cn.org.dalrifen.solterex.engine.bean.SignonAwardListBean

class SignInStatus(var isSignOn:Boolean,var continus:Int,var signonDirection:String,
                   var points:Int, var signinPush:Int,
var signonAwardList: List<SignonAwardListBean>?) {

    var activityRule: ActivityRuleData? = null
    var perksMall: List<MembershipCard>? = null
    var pointsStatementUrl:String?=null
    var goldPointsStatementUrl:String?=null
    var mallPoints:Double? =null
}
