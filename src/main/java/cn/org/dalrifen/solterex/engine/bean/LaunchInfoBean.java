/*
 * Data holder for launch settings, grouped into nested types for banner, update, icon marks,
 * sign-on, skin, dot tips, agreement and recall activity. Most fields are public. The two URL
 * fields kept private are read through the two accessors at the end.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class LaunchInfoBean {
    public int searchWordRollSeconds;
    public BannerBean display;
    public Update update;
    public IconMarkBean iconMarkBody;
    public SignStatusData signonStatus;
    public SkinInfo skinInfo;
    public int skinStatus;
    public List<Dottips> dottips;
    public ProtocolUpdateData agreementAlertInfo;
    public YimiRecallData activityYimi;
    private String torchActivityGuideUrl;
    // 首页弹框广告标志，true 弹框；false 纯状态栏广告
    public boolean isPopUp;
    public String drugCollectH5Url;//用药收藏入口url

    public static class YimiRecallData {
        /**
         * Private, so outside code reaches it only through getActivityUrlYimiRecall; nested-class
         * access rules let the outer class read it.
         */
        private String activityYimiUrl;
        public String activityYimiIcon;
        public String activityYimiRouterUrl;
    }

    public static class SignStatusData {
        public boolean completeSignon;
        public String luckyLotteryUrl;
    }

    public static class Update {
        public static int TYPE_NONE = 0;
        public static int TYPE_NORMAL = 1;
        public static int TYPE_FORCE = 2;

        public int updateType;
        public String version;
        public String tips;
        //更新提示列表
        public ArrayList<String> tipList;
        public String url;
    }

    public static class IconMarkBean {
        public String read;
        public String course;
        public String live;
        public String me;
    }

    public static class SkinInfo {
        public int skinVersion;
        public String zipUrl;
        public long onlineTime;
        public long expireTime;
    }

    public static class Dottips {
        public int remindType; //1.会议2.居家
        public boolean remind;//true启用 false不启用
    }

    public static class ProtocolUpdateData {
        public String agreementInfoDisplayUrl;
        public boolean isWarn;//false 重登录， true提示更新
    }

    @Nullable
    public String getActivityUrlYimiRecall() {
        // Returns the recall URL only when activityYimi exists and its URL is non-empty. A null
        // group, a null URL or an empty string all give null, so callers test for null alone.
        if (activityYimi != null
                && ! TextUtils.isEmpty(activityYimi.activityYimiUrl)) {

            return activityYimi.activityYimiUrl;
        }
        return null;
    }

    @Nullable
    public String getActivityUrlTorch() {
        // Unlike the recall accessor, this returns the stored value without an emptiness check, so
        // an empty string passes through.
        return torchActivityGuideUrl;
    }
}
