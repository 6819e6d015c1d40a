package app.permission

/**
 * 权限申请结果类
 *
 * 封装权限申请的完整结果，包括整体授予状态、已授予、被拒绝和永久被拒绝的权限列表
 *
 * @property allGranted 是否全部授予
 * @property grantedList 已授予的权限列表
 * @property deniedList 被拒绝的权限列表
 * @property permanentDeniedList 永久被拒绝的权限列表（用户勾选了"不再询问"）
 */
class PermissionResult(
    val allGranted: Boolean,
    val grantedList: List<String>,
    val deniedList: List<String>,
    val permanentDeniedList: List<String>
)
