/*
 * Handles clicks in a home channel feed. Whole-item clicks open the item's route URL, with
 * tracking only in the overload that takes a position. Clicks on sign-up and reservation buttons
 * start a live sign-up. Clicks inside article-type channel items open an article or the article
 * channel page. After a sign-up succeeds, or fails with code 703, the bean's subject is marked as
 * signed up and Callback.signupSubject receives the same position and bean so the caller can
 * refresh that row.
 */
package cn.org.dalrifen.solterex.home.channel.normal.feed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.HomeTabChannelFeedAnalytics
import cn.org.dalrifen.solterex.engine.bean.SubjectDetailParams
import cn.org.dalrifen.solterex.engine.manager.DialogManager
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.home.bean.feed.FeedBean
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.JumpSubjectHelper
import cn.org.dalrifen.solterex.utils.LiveListHelper
import cn.org.dalrifen.solterex.utils.TextViewHelper
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.activity.ArticleChannelActivity
import cn.org.dalrifen.solterex.view.activity.ArticleChannelParams
import cn.org.dalrifen.solterex.view.activity.launchActivityOf
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity

class HomeTabFeedClick(
    private val activity: Activity?,
    private val channelId: Int,
    private val channelName: String?,
    private val callback: Callback? = null
) {
    interface Callback {
        fun signupSubject(position: Int, bean: FeedBean)
    }

    /**
     * Built once from the constructor's channel id and name, so every tracked click is attributed
     * to this channel.
     */
    private val analytics = HomeTabChannelFeedAnalytics(channelId, channelName)

    private fun jumpToArticle(bean: FeedBean, position: Int) {
        // A missing category gives an empty list, so every position then opens the article channel
        // page.
        val list = bean.category?.articleList ?: arrayListOf()
        // A position inside the list opens that article's route. A position at or past the end,
        // e.g. 3 for three articles, opens ArticleChannelActivity with the bean's title and
        // typeId.
        if (position < list.size) {
            RouterJump.routerJump(list[position].routeUrl)
        } else {
            activity?.launchActivityOf(ArticleChannelActivity::class.java, ArticleChannelParams(bean.title ?: "", bean.typeId))
        }
    }

    private fun reservationSubject(bean: FeedBean, position: Int) {
        // liveSignUp needs the activity as an IBaseView. Any other host, or no activity, makes
        // reservation a silent no-op.
        if (activity == null || activity !is IBaseView)
            return

        LiveListHelper.liveSignUp(
            view = activity,
            subjectId = bean.subject?.subjectId ?: 0,
            position = 1,
            scheduleId = bean.subject?.startTime ?: 0,
            success = {
                bean.subject?.signup = true
                callback?.signupSubject(position, bean)
            }, fail = { errMsg, code ->
                if (code == 703) {
                    DialogManager.showErrorDialog(this.activity,
                        null,
                        errMsg,
                        activity.getString(R.string.enter), activity.getString(R.string.cancel),
                        object : DialogManager.ConfirmCancelCallback() {
                            override fun onCancel(di: DialogInterface) {
                                jumpToSubject(bean, 1110021)
                            }

                            override fun onConfirm(di: DialogInterface) {}

                        })
                    bean.subject?.signup = true
                    callback?.signupSubject(position, bean)
                } else {
                    ToastHelper.show(this.activity, errMsg)
                }
            })
    }

    fun jumpToSubject(bean: FeedBean, fromType: Int) {
        // A missing subject falls back to type 0 and id -1, and the recommend flag is copied from
        // the bean.
        JumpSubjectHelper.jumpSubject(
            activity,
            bean.subject?.subjectType ?: 0,
            SubjectDetailParams(
                bean.subject?.subjectId ?: -1L,
                fromType
            ).apply {
                isFromRecommend = bean.isRecommend
            })
    }

    fun onChannelItemClick(parentBean: FeedBean, position: Int) {
        // Only type 6 (article channel items) reacts; clicks for every other type are ignored.
        if (parentBean.type == 6) {
            jumpToArticle(parentBean, position)
            return
        }
    }

    fun onItemChildClick(view: View, position: Int, bean: FeedBean) {
        when (view.id) {
            R.id.tvSignup -> {
                // Opening the studio takes precedence over signing up; if neither flag is true,
                // the click does nothing.
                if (bean.subject?.isShowRelative == true) {
                    StudioHomeActivity.start(
                        view.context,
                        bean.subject?.studioId ?: 0
                    )
                } else if (bean.subject?.isShowSignUp == true) {
                    reservationSubject(bean, position)
                }
            }
            R.id.tvReservation -> {
                reservationSubject(bean, position)
            }
        }
    }

    fun onItemClick(position: Int, bean: FeedBean) {
        // Navigation runs first. Tracking still happens when there is no activity, because only
        // the overload below returns early.
        onItemClick(bean)
        analytics.track(bean, position)
        return
    }

    fun onItemClick(bean: FeedBean) {
        if (activity == null) {
            return
        }

        // Type 3 items mark their typeId as first shown before routing.
        if (bean.type == 3) {
            TextViewHelper.markFirstShown(activity, bean.typeId)
        }
        RouterJump.routerJump(bean.routeUrl)
    }

}
