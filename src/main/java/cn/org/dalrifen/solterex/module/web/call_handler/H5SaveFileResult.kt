package cn.org.dalrifen.solterex.module.web.call_handler

import androidx.annotation.Keep

/**
 * 保存文件结果
 *
 */
@Keep
class H5SaveFileResult(
    // 文件路径
    var path: String? = null,
    // 文件大小
    var size: Long = 0
)
