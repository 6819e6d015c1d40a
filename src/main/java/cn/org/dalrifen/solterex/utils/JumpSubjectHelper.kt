/*
 * Opens the page for a subject, taking its link either from an in-memory cache or from a server
 * request. jumpSubject looks up the cache by the subject's typeId. On a miss, getJumpToSubjectList
 * fetches subjects, stores every returned one in the cache and hands back the first. jumpToSubject
 * then chooses a web page or the update screen based on the live type passed as from. Nothing here
 * removes cache entries.
 */
package cn.org.dalrifen.solterex.utils

import android.content.Context

import cn.org.dalrifen.solterex.analytics.sensor.From4
import cn.org.dalrifen.solterex.engine.DSUrl
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.bean.SubjectResultListBean
import cn.org.dalrifen.solterex.engine.constant.StudioConstants
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.SubjectBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

object JumpSubjectHelper {
    /**
     * Keyed by the subjectId of each item in a server response. Entries are only added or
     * overwritten.
     */
    internal val subjectCache = HashMap<Long, SubjectResultListBean>()

    /**
     * The request runs on the io scheduler and its results arrive on the main thread, so the
     * callback can start activities directly.
     */
    private fun getJumpToSubjectList(id: String, function: ((subject: SubjectResultListBean?) -> Unit)? = null) {
        ApiManager.getInstance().service.judgeJumpH5(SubjectBody(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : FlagCallbackWrapper<Result<ListData<SubjectResultListBean>>>(0) {
                    override fun onSuccess(listDataResult: Result<ListData<SubjectResultListBean>>) {
                        val list = listDataResult.body.list
                        if (list != null) {
                            for (resultListBean in list) {
                                subjectCache[resultListBean.subjectId] = resultListBean
                            }
                        }
                        if (function != null) {
                            // The callback receives the first list item, not one matched by id. An
                            // empty or absent list gives null.
                            function(if (list != null && list.isNotEmpty()) list[0] else null)
                        }

                    }

                    override fun onError(msg: String, code: Int) {
                        super.onError(msg, code)
                        if (function != null) {
                            // Errors also reach the callback with null, so the jump still goes
                            // ahead with no subject.
                            function(null)
                        }
                    }
                })
    }


    @JvmStatic
    fun jumpSubject(context: Context?, from: Int, subjectParams: SubjectDetailParams) {
        val subjectId = subjectParams.typeId
        // A cache hit happens only when an earlier response held an item whose subjectId equals
        // this typeId.
        val resultListBean = subjectCache[subjectId]
        if (resultListBean == null) {
            getJumpToSubjectList(subjectId.toString()) {
                jumpToSubject(context, from, subjectParams, it)
            }
        } else {
            jumpToSubject(context, from, subjectParams, resultListBean)
        }

    }

    private fun jumpToSubject(context: Context?, from: Int, subjectParams: SubjectDetailParams, subject: SubjectResultListBean?) {
        val newLink = From4.liveFrom4Url(subject?.linkUrl, subjectParams.from4)
        // For one live type, an empty link falls back to the live detail page. For the other, the
        // link is opened even when it is empty. Any other from value leads to the update screen.
        if (StudioConstants.isTencentLive(from)) {
            //链接为空时打开直播详情页
            BaseH5Activity.startAct(context, "",
                    if (newLink.isEmpty()) DSUrl.getLiveDetailH5Url(subjectParams.typeId, subjectParams.from4) else newLink)
        } else if (StudioConstants.isAgoraLive(from)) {
            BaseH5Activity.startAct(context, "", newLink)
        } else {
            //升级页面
            ActivityLaunchUtil.jumpUpdateActivity(context)
        }
    }
}
