package app.device

import cn.org.dalrifen.solterex.network.base.BaseResult

/**
 * 接口返回的基类：code、msg、time，code 为 200 时成功（与 BaseResult 相同）
 */
open class ApiResponse : BaseResult()
