/*
 * Deprecated singleton that shows toasts through ToastHelper with the application context. The
 * success and failure messages pick one of two strings by their boolean, and showWithIcon also
 * receives that boolean. showMissionToast maps a mission type code to a format string and fills in
 * the score. The context is captured once, when the instance is first built.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.content.Context;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ToastHelper;

import java.util.Locale;

@Deprecated
public class ToastManager {

    private static ToastManager instance;
    /**
     * Static and set only by the constructor, so DSApplication.mCtx must already be non-null on
     * the first getInstance call.
     */
    private static Context context;

    private ToastManager() {
        ToastManager.context = DSApplication.mCtx;
    }

    public static ToastManager getInstance() {
        if (instance == null) {
            synchronized (ToastManager.class) {
                if (instance == null) {
                    instance = new ToastManager();
                }
            }
        }
        return instance;
    }

    @Deprecated
    public void showCodeToast(boolean isSuccess) {
        // true picks exchange_success, false picks exchange_fail.
        String result = context.getResources().getString(isSuccess ? R.string.exchange_success : R.string.exchange_fail);
        ToastHelper.showWithIcon(context, result, isSuccess);
    }

    @Deprecated
    public void showGrantToast(boolean isSuccess) {
        // true picks reward_success, false picks reward_cancel.
        String result = context.getResources().getString(isSuccess ? R.string.reward_success : R.string.reward_cancel);
        ToastHelper.showWithIcon(context, result, isSuccess);
    }

    /**
     * The type picks the format string and score fills its placeholder, formatted with
     * Locale.CHINA so the digits do not change with the device locale. For example, type 7 with
     * score 5 gives the share-article text with 5 in it.
     */
    @Deprecated
    public void showMissionToast(int type, int score) {
        String content;
        switch (type) {
            //注册APP用户
            case 1:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_register_app), score);
                break;
            //完善信息
            case 2:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_complete_info), score);
                break;
            //实名认证
            case 3:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_real_name), score);
                break;
            //首次视频支持
            case 6:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_support_video), score);
                break;
            //分享文章
            case 7:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_article), score);
                break;
            //分享视频
            case 8:
            // 8 and 18 share the share-video text.
            case 18:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_video), score);
                break;
            //打赏文章
            case 10:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_reward_article), score);
                break;
            //分享海报
            case 11:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_poster), score);
                break;
            //分享话题、热点
            case 12:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_topic), score);
                break;
            //点评文章
            case 13:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_comment_article), score);
                break;
            //首次报名课程
            case 14:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_first_sign_live), score);
                break;
            //首次关注工作室
            case 15:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_first_attention_studio), score);
                break;
            //首次阅读文章
            case 16:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_first_read_article), score);
                break;
            //首次观看课程
            case 17:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_first_watch_course), score);
                break;
            //评价系列课程
            case 19:
                content = String.format(Locale.CHINA, context.getString(R.string.format_evaluate_series), score);
                break;
            // Codes 21 to 27 have their own strings; 24 and 25 share one.
            case 21:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_bind_phone_number), score);
                break;
            case 22:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_first_focus_column), score);
                break;
            case 23:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_drug_instruction), score);
                break;
            case 24:
            case 25:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_guide), score);
                break;
            case 26:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share_course_lock), score);
                break;
            case 27:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_mission_share), score);
                break;
            // Any unlisted code, such as 4, 5, 9, 20 or above 27, falls back to the generic
            // mission text.
            default:
                content = String.format(Locale.CHINA, context.getString(R.string.format_complete_yimi_mission), score);
                break;
        }
        // Every mission toast goes through this single call, whichever case built the text.
        ToastHelper.show(context, content, 0, 17);
    }

    @Deprecated
    public void showPayToast(boolean isSuccess) {
        // true picks pay_success, false picks pay_already_cancel.
        String result = context.getResources().getString(isSuccess ? R.string.pay_success : R.string.pay_already_cancel);
        ToastHelper.showWithIcon(context, result, isSuccess);
    }

    @Deprecated
    public void showToast(String content) {
        // Shows the text as given, with no resource lookup or formatting.
        ToastHelper.show(context, content, 0, 17);
    }

    @Deprecated
    public void showToast(@StringRes int resId) {
        // The resource id is passed straight to ToastHelper, which resolves it.
        ToastHelper.show(context, resId, 0, 17);
    }
}
