package app.model

/**
 * All fields default to a successful payment with paymentMethod and placeSource 1 until
 * overwritten.
 */
class PayOrderInfo {
    var paymentMethod: Int = 1    //支付方式
    var isPaySuccess: Boolean = true    //是否支付成功
    var subjectId: Long = 0L    //讲座id
    var subjectMode: Int = 0    //讲座类型
    var subjectTitle: String = ""   //讲座题目
    var failReason: String = ""    //失败原因
    var placeSource: Int = 1    //来源
    var payType: Int = 0

    var masterName: String = ""  //工作站名字
    var subjectPrice: String = "" //课程原价
    var realPrice: String = ""    //实付金额
    var isLibrary: Boolean = false //是否来自我的书库
    var studioName: String? = null
    var redemptionCode: Boolean = false//是否为兑换码 true 是 false 不是
    var isUseCoupon: Boolean = false//是否使用优惠券
    /**
     * Defaults to -100 unless a caller assigns another value.
     */
    var from4: Int = -100
}
