/*
 * Opens a subject's detail page and fetches its link from the server when it is not cached.
 * loadSubject posts the id on an io thread and delivers the answer on the main thread to
 * SubjectLoadCallback. That callback caches every returned link by subjectId and hands the first
 * one on. openDetailPage then chooses the page by live type: an H5 page with the link tagged by
 * from4 for the two live types, or the upgrade page for any other type.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context
import api.ApiClient
import app.device.ApiResponse2
import app.device.BaseBean
import app.constants2.CodeTables
import app.model.SubjectLink
import app.network.body.SubjectIdsBody
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.engine.constant.StudioConstants
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.utils.ApiUrlConstants
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

object SubjectDetailLoader {
    /**
     * Filled only by SubjectLoadCallback and never cleared, so a link stays cached for the life of
     * the process.
     */
    private val cache = hashMapOf<Long, SubjectLink>()

    fun loadSubject(id: String?, callback: ((SubjectLink?) -> Unit)? = null) {
        val idList = SubjectIdsBody(id.orEmpty())
        val apiService = ApiClient.getInstance().getApiService()
        apiService.whetherToJumpH5(idList)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SubjectLoadCallback(callback))
    }

    @JvmStatic
    fun openSubjectDetail(activity: Context?, type: Int, params: SubjectDetailParams) {
        val subject = cache[params.typeId]
        if (subject == null) {
            // On a cache miss the page opens after the request completes, with a null link if the
            // request fails.
            loadSubject(params.typeId.toString()) {
                openSubjectAfterLoad(activity, type, params, it)
            }
            return
        }
        openDetailPage(activity, type, params, subject)
    }

    private fun openSubjectAfterLoad(
        activity: Context?,
        type: Int,
        params: SubjectDetailParams,
        linkBean: SubjectLink?
    ) {
        openDetailPage(activity, type, params, linkBean)
    }

    private fun openDetailPage(
        activity: Context?,
        type: Int,
        params: SubjectDetailParams,
        linkBean: SubjectLink?
    ) {
        var subjectUrl = CodeTables.appendFromTag(linkBean?.linkUrl, params.from4)
        // As in JumpSubjectHelper: Tencent live subjects open their link, or the subject page when
        // the link is empty; Agora (sound-net) subjects open their link as is.
        if (StudioConstants.isTencentLive(type)) {
            if (subjectUrl.isEmpty()) subjectUrl =
                ApiUrlConstants.buildSubjectUrl(params.typeId, params.from4)
            BaseH5Activity.H5Launcher.openWithDefaults(activity, "", subjectUrl)
        } else if (StudioConstants.isAgoraLive(type)) {
            BaseH5Activity.H5Launcher.openWithDefaults(activity, "", subjectUrl)
        } else {
            DeepLinkHelper.openUpgradePage(activity)
        }
    }

    private class SubjectLoadCallback(private val callback: ((SubjectLink?) -> Unit)?) :
        ApiCallback<ApiResponse2<BaseBean<SubjectLink>>>(0) {
        override fun onFailure(msg: String, code: Int) {
            super.onFailure(msg, code)
            callback?.invoke(null)
        }

        override fun onSuccess(t: ApiResponse2<BaseBean<SubjectLink>>) {
            val listData = t.body?.list

            // Every subject in the answer is cached, not only the one that was requested.
            listData?.forEach {
                cache[it.subjectId] = it
            }
            // An empty or missing list gives null, as does a failed request.
            callback?.invoke(if (listData?.isNotEmpty() == true) listData[0] else null)
        }
    }
}
