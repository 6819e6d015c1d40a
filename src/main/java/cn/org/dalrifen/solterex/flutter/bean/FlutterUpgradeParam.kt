package cn.org.dalrifen.solterex.flutter.bean

/**
 * Flutter发起的升级提示参数：force 是否强制升级（缺省视为非强制），msg 升级说明
 */
class FlutterUpgradeParam(
    val force: Boolean?,
    val msg: String?
)
