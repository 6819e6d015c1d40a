package cn.org.dalrifen.solterex.engine.bean

class SubjectPayInfo {
    var subjectId: Long = 0                       // 专题ID
    var subjectTitle: String = ""                 // 专题标题
    /**
     * Prices are kept as strings exactly as received, so they must be parsed before doing any
     * arithmetic.
     */
    var subjectPrice: String = ""                 // 专题现价
    var realPrice: String = ""                    // 活动原价(实际支付价)
    var failReason: String = ""                   // 支付失败原因
    var subjectMode: Int = 0                      // 支付方式
    var studioName: String? = null                // 教室课程专题为名称否则为空
    var masterName: String = ""                   // 专家姓名（为空以后将有多个返回逗号分隔）
    var isPaySuccess: Boolean = true              // 支付是否成功
    /**
     * -100 means the page was not opened from new_menu_activity; the values 0, 1 and 2 are the
     * only real states.
     */
    var from4: Int = -100                         // 是否从new_menu_activity中跳转过来(默认-100, 0:我要报名 1:报名成功 2:已付款)
    var redemptionCode: Boolean = false                   // 是否使用兑换码
    var paymentMethod: Int = 1                    // 在线支付、签单等方式

    var payType: Int = 0                  // 1:我的课程 2:我的报名 background_tabShowType
    var isLibrary: Boolean = false                // 是否是图书馆跳转

    var placeSource = 1                    // 1:讲座专题 2:直播专题

    var isUseCoupon: Boolean = false
}
