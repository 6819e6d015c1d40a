package cn.org.dalrifen.solterex.home.expiredyimi

import api.ApiClient
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody

class ExpiredYiMiRepository {
    /**
     * 拉取到期益米提示数据
     *
     * 请求成功时返回数据，否则返回 null
     */
    suspend fun fetchExpiredYiMiTip(): ExpiredYiMiData? {
        // ApiHelper.request is private to ApiHelper, so the same try/isSuccess handling is done here.
        val result = try {
            ApiClient.getInstance().getContentService().getExpiredYiMiTip(EmptyRequestBody())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Any result other than a success becomes null, and the caller then hides the tip.
        return if (result?.isSuccess == true) result.body else null
    }
}
