package cn.org.dalrifen.solterex.home.expiredyimi

import api.ApiClient
import cn.org.dalrifen.solterex.network.kt.ApiHelper
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody
import cn.org.dalrifen.solterex.network.kt.NetworkResult

class ExpiredYiMiRepository {
    /**
     * 拉取到期益米提示数据
     *
     * 请求成功时返回数据，否则返回 null
     */
    suspend fun fetchExpiredYiMiTip(): ExpiredYiMiData? {
        val result = ApiHelper.request {
            ApiClient.getInstance().getContentService().getExpiredYiMiTip(EmptyRequestBody())
        }
        // Any result other than Success becomes null, and the caller then hides the tip.
        return (result as? NetworkResult.Success)?.data
    }
}
