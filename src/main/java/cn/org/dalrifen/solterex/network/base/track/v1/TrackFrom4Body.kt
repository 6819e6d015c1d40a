package cn.org.dalrifen.solterex.network.base.track.v1

/**
 *@Description #课程详情中点击立即购买按钮的入参   #优惠券详情唤起商详的埋点入参（点击我要用券）
 */

class TrackFrom4Body(
    /**
     *   from   4:点击立即购买 from=4
     *
     *
     *量攻略详情中点击下方优惠券弹出优惠券列表，选择可用券操作，跳转到优惠券详情  form=4
     * 中端列表优惠券的底部tag中点击全部卡券跳转我的卡券列表，选择可用券，
     * 再跳转到优惠券详情urlform=4
     * */

    val from4: Int = -100,
)
