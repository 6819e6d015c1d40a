/*
 * Wraps a multiple-permission request as a property delegate whose value is a function that starts
 * the request. Logical permissions are expanded through MediaPermissionHelper into the concrete
 * permissions that are checked and requested. Each concrete permission is also mapped back to the
 * logical one it came from. Invoking the function either reports success at once or creates a
 * PermissionRationale, calls onLaunch and launches the system request; handleResult later
 * dismisses that rationale and passes a PermissionResult to onResult.
 */
package app.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 权限请求委托类
 * 用于通过属性委托方式简化权限请求逻辑
 *
 * 使用方法示例：
 * ```
 * private val requestCameraPermission by PermissionLauncherDelegate(
 *     caller = this,
 *     logicPermissions = arrayOf(Manifest.permission.CAMERA),
 *     onResult = { result -> /* handle result */ }
 * )
 *
 * // 请求权限
 * requestCameraPermission()
 * ```
 *
 * @param caller ActivityResultCaller (通常是 Activity 或 Fragment)
 * @param logicPermissions 需要请求的权限数组
 * @param onLaunch 权限请求启动前的回调
 * @param onResult 权限请求结果回调
 */
class PermissionLauncherDelegate(
    private val caller: ActivityResultCaller,
    logicPermissions: Array<String>,
    private val onLaunch: (() -> Unit)? = null,
    private val onResult: (PermissionResult) -> Unit
) : ReadOnlyProperty<Any, () -> Unit> {

    private val launcher: ActivityResultLauncher<Array<String>>

    /**
     * 展开的权限数组，包含所有需要请求的实际权限
     */
    private val permissions = MediaPermissionHelper.expandPermissions(logicPermissions)

    /**
     * 展开后的权限到原始逻辑权限的映射
     */
    private val logicPermissionOf = logicPermissions.flatMap { logic ->
        MediaPermissionHelper.expandPermissions(arrayOf(logic)).map { it to logic }
    }.toMap()

    /**
     * 发起权限请求时创建的 [PermissionRationale]
     * 收到权限请求结果后关闭
     */
    private var pendingRequest: PermissionRationale? = null

    /**
     * 权限请求的 Launcher
     *
     * 注册权限请求处理器，在结果返回时调用 [handleResult]
     */
    init {
        // Registration happens in the constructor, so the delegate must be created before the
        // caller reaches STARTED, because registerForActivityResult throws after that point.
        launcher = caller.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            handleResult(it)
        }
    }

    /**
     * 处理权限请求结果
     *
     * 解析权限请求结果，区分普通拒绝和永久拒绝，并通知调用方
     *
     * @param results 权限授权情况的 Map，key 为权限名称，value 为是否授权
     */
    private fun handleResult(results: Map<String, Boolean>) {
        // Without an activity the results are dropped: onResult is not called and pendingRequest
        // is not dismissed.
        val activity = caller.findActivity() ?: return

        // 收集授权情况
        val granted = mutableListOf<String>()
        val denied = mutableListOf<String>()
        val permanentlyDenied = mutableListOf<String>()

        // The map holds only the permissions that were launched, so grantedList lists only what
        // was granted in this round, not permissions held before the request.
        results.forEach { (permission, isAllowed) ->
            if (isAllowed) {
                granted.add(permission)
            } else {
                denied.add(permission)
                // 检查是否为永久拒绝（用户勾选了"不再询问"）
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    // After a denial, a false rationale flag is treated as permanent denial, so
                    // every permanent entry also appears in the denied list.
                    permanentlyDenied.add(permission)
                }
            }
        }

        pendingRequest?.dismiss()

        // 通知结果
        val result = PermissionResult(denied.isEmpty(), granted, denied, permanentlyDenied)
        onResult(result)
    }

    /**
     * 请求权限操作
     *
     * 检查当前权限状态，如果未授予则发起权限请求
     * 发起请求前会先调用 [onLaunch] 回调
     */
    val requestAction: () -> Unit = requestAction@{
        val activity = caller.findActivity()
        if (activity == null) {
            // With no activity nothing can be checked, so every expanded permission is reported as
            // denied and none as permanently denied.
            onResult(PermissionResult(
                allGranted = false,
                grantedList = emptyList(),
                deniedList = permissions.toList(),
                permanentDeniedList = emptyList()
            ))
            return@requestAction
        }

        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }

        if (denied.isEmpty()) {
            // 权限已全部授予
            onResult(PermissionResult(
                allGranted = true,
                grantedList = permissions.toList(),
                deniedList = emptyList(),
                permanentDeniedList = emptyList()
            ))
        } else {
            // 发起权限请求
            pendingRequest = PermissionRationale(activity, logicPermissionOf[denied.first()] ?: denied.first())
            // The rationale gets the logical permission of the first still-denied permission, or
            // that permission's own name when it has no mapping; onLaunch runs after the rationale
            // is created and before the system request.
            onLaunch?.invoke()
            launcher.launch(denied.toTypedArray())
        }
    }

    /**
     * 获取延迟委托值
     *
     * @param thisRef 拥有该属性的对象引用
     * @param property 属性元数据
     * @return 请求权限的函数
     */
    override fun getValue(thisRef: Any, property: KProperty<*>) = requestAction
}
