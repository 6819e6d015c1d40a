/*
 * Groups update, tab badge, activity entry, sign-in, skin, banner, reminder and agreement settings
 * as public nested types and fields. Most fields are public and written directly. Two URLs are
 * private and read through getters. getActivityYimiUrl folds a missing ActivityYimi and an empty
 * URL into a single null result.
 */
package app.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.engine.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    public static class UpdateInfo{
        public static int TYPE_NONE = 0;    //无需更新
        public static int TYPE_NORMAL = 1;  //可更新
        public static int TYPE_FORCE = 2;   //强制更新

        public int updateType;
        public String version;
        public String url;  //下载地址
        public String tips;
        public ArrayList<String> tipList;
    }


    public static class IconMarks {
        public String course;
        public String read;
        public String live;
        public String me;
    }

public static class ActivityYimi {
        private String activityYimiUrl;//活动Url
        public String activityYimiRouterUrl;
        public String activityYimiIcon;

        /**
         * Static and taking the instance because the field is private; a null argument throws
         * NullPointerException, so callers must check for null first, as getActivityYimiUrl does.
         */
        public static String getActivityYimiUrl(ActivityYimi activityYimi) {
            return activityYimi.activityYimiUrl;
        }
    }

    public static class SignonStatus {
        public boolean completeSignon;
        public String luckyLotteryUrl;
    }

    public static class SkinInfo {
        public int skinVersion;          //   当前皮肤版本
        public long expireTime;          //   皮肤有效期
        public String zipUrl;            //   皮肤下载地址
        public long onlineTime;         //皮肤上线时间
    }

    public static class RemindConfig {
        public int remindType;          //   提醒类型
        public boolean remind;             //   是否提示
    }
    public static class AgreementAlert {
        public String agreementInfoDisplayUrl;
        public boolean isWarn;
    }
    public UpdateInfo update;
    public boolean isPopUp; //是否弹出更新弹窗
    public IconMarks iconMarkBody;//每个tab图标角标，是否有新内容

    public ActivityYimi activityYimi;//是否展示活动跳转入口

    public SignonStatus signonStatus; //是否完成首签

    public SkinInfo skinInfo;   //皮肤下载信息

    public BannerBean display; //首页 Banner

    public int skinStatus;//皮肤更新状态
    public List<RemindConfig> dottips; //提醒配置
    public AgreementAlert agreementAlertInfo;//协议提醒信息
    public String drugCollectH5Url;
    private String torchActivityGuideUrl;
    public int searchWordRollSeconds;//搜索热词滚动间隔时间

    @Nullable
    public String getTorchActivityGuideUrl() {
        return this.torchActivityGuideUrl;
    }
    @Nullable
    public String getActivityYimiUrl() {
        ActivityYimi activityYimi = this.activityYimi;
        // TextUtils.isEmpty treats null and a zero-length string alike, so both give null here, as
        // does a missing activityYimi; any non-empty URL is returned as stored.
        return activityYimi != null && !TextUtils.isEmpty(ActivityYimi.getActivityYimiUrl(activityYimi)) ? ActivityYimi.getActivityYimiUrl(this.activityYimi) : null;
    }
}
