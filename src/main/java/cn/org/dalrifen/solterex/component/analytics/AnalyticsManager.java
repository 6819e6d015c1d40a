/*
 * Turns app events into analytics calls. Each public event method gathers properties into a map,
 * keyed mostly by string resources and sometimes by literal names. trackObj then converts that map
 * with toJsonObject and passes it, with an event name, to SensorHelper.track. User properties go
 * through setProfile to SensorHelper.profileSet instead, and timed events go through
 * SensorHelper's timer start and end calls. The methods are static and share no mutable state.
 * Some return silently on a null Context, while others dereference it directly.
 */
package cn.org.dalrifen.solterex.component.analytics;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.engine.bean.SubjectPayInfo;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.third.SensorHelper;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.TimeHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策上报管理类
 */
public class AnalyticsManager {

    /**
     * Used only by the empty-properties log in toJsonObject; the other log calls pass their own
     * tag.
     */
    private static final String TAG = "AnalyticsManager";

    /**
     * 属性 Map 转 JSONObject,为 null 或空时返回 null
     */
    private static JSONObject toJsonObject(@Nullable Map<String, Object> analyticsInfo) {
        // A null or empty map yields null, so SensorHelper receives no properties object instead
        // of an empty one.
        if (analyticsInfo != null && !analyticsInfo.isEmpty()) {
            JSONObject obj = new JSONObject();
            Set<Map.Entry<String, Object>> entries = analyticsInfo.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                // The try sits inside the loop, so one entry that fails to convert is logged and
                // skipped while the remaining entries still go in.
                try {
                    // With Android's org.json a null value leaves the key out, so a null property
                    // never reaches the event at all.
                    obj.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return obj;
        }
        LogUtils.log(TAG, "属性为null或空");
        return null;
    }

    /**
     * 签到来源码映射为类型,未知来源返回 -1
     */
    private static int mapCodeToType(String checkInSource) {

        switch (checkInSource) {
            case "0":
                return 3;

            case "2":
            case "1111":
                return 1;

            case "1":
                return 2;

            case "7":
                return 7;

            case "24":
            case "32":
                return 5;

            case "25":
                return 23;

            case "30":
                return 18;

            default:
                return -1;
        }
    }

    /**
     * 文章分享
     */
    public static void shareArticle(Context context, int articleSource) {
        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_sharePosition), articleSource);
    }

    /**
     * 文章收藏
     */
    public static void collectionArticle(Context context, int articleSource) {
        // Both the property name and the event name come from string resources, so renaming a
        // resource changes what gets reported.
        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_collectionPosition), articleSource);
        trackObj(context.getResources().getString(R.string.v1_ysz_collection), obj);
    }

    /**
     * 文章点赞
     */
    public static void likeArticle(Context context, int articleSource) {
        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_likePosition), articleSource);
        trackObj(context.getResources().getString(R.string.v1_ysz_like), obj);
    }

    /**
     * 获取诊所授权码
     */
    public static void getCode(@Nullable Context context, int type, boolean isSuccess, String failReason) {
        // Returns without reporting when there is no Context, because every key below is resolved
        // through it.
        if (null == context) {
            return;
        }

        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_checkInSource), type); //直接传值,而非转换
        obj.put(context.getResources().getString(R.string.v1_isSuccess), isSuccess);
        // A null failReason is dropped in toJsonObject, so success events reported without a
        // reason simply lack this property.
        obj.put(context.getResources().getString(R.string.v1_failReason), failReason);
        trackObj(context.getResources().getString(R.string.v1_ysz_getCode), obj);
    }


    /**
     * 单一属性
     */
    public static void setSingleProfile(String key, Object value) {
        //用户属性
        Map<String, Object> properties = new HashMap<>();
        // Wraps the pair in a one-entry map so it follows the same path as bulk user properties.
        properties.put(key, value);
        setProfile(properties);
    }

    /**
     * 用户属性
     */
    public static void setProfile(Map<String, Object> analyticsInfo) {
        // Unlike toJsonObject, an empty map still sends an empty object to profileSet, and a null
        // map throws at keySet.
        Set<String> keys = analyticsInfo.keySet();
        // The try wraps the whole loop, so a single JSONException aborts the call and profileSet
        // is not reached for any key.
        try {
            JSONObject obj = new JSONObject();
            for (String key : keys) {
                obj.put(key, analyticsInfo.get(key));
            }

            SensorHelper.profileSet(obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 神策图标点击统计
     *
     * @param location 位置
     */
    public static void trackIconClick(@Nullable Context context, int location, String newName, long newId) {

        if (null == context) {
            return;
        }

        Map<String, Object> obj = new HashMap<>();
        // Sends location as an int and newId as a long; the event name is also resolved from a
        // resource.
        obj.put(context.getResources().getString(R.string._iconClick_location), location);
        obj.put(context.getResources().getString(R.string._iconClick_newName), newName);
        obj.put(context.getResources().getString(R.string._iconClick_id), newId);
        trackObj(context.getResources().getString(R.string._iconClick), obj);
    }

    /**
     * Feed 文章展示
     */
    public static void showFeedArticle(Context context, ArticleDetailParams params, int recommendSource) {
        Map<String, Object> obj = new HashMap<>();

        obj.put(context.getResources().getString(R.string.v1_articleId), params.getTypeId());
        obj.put(context.getResources().getString(R.string.v1_articleTitle), params.getTitle());
        obj.put(context.getResources().getString(R.string.v1_channelList), new JSONArray(params.getChannelList())); //转JsonArray
        obj.put(context.getResources().getString(R.string.v1_channelShow), new JSONArray(params.getChannelShow())); //转JsonArray
        obj.put(context.getResources().getString(R.string.v1_recommendedSource), recommendSource);
        // Passes the event name as a resource id, so the overload that takes an int resolves it
        // with the same Context.
        trackObj(context, R.string.v1_ysz_feedShowArticle, obj);
    }

    /**
     * 专题购买
     */
    public static void buySubject(Context context, SubjectPayInfo info) {

        // Reports only when payType is 0; for example, a payType of 1 returns before any property
        // is built.
        if (info.getPayType() != 0) {
            return;
        }

        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_subjectId), info.getSubjectId());
        obj.put(context.getResources().getString(R.string.v1_subjectTitle), info.getSubjectTitle());
        obj.put(context.getResources().getString(R.string.v1_subjectMode), info.getSubjectMode());
        obj.put(context.getResources().getString(R.string.v1_placeSource), info.getPlaceSource());
        obj.put(context.getResources().getString(R.string.v1_masterName), info.getMasterName());
        obj.put(context.getResources().getString(R.string.v1_studioName), null == info.getStudioName() ? "" : info.getStudioName());//工作室名称为空时传""
        obj.put(context.getResources().getString(R.string.v1_subjectPrice), info.getSubjectPrice());
        obj.put(context.getResources().getString(R.string.v1_paidCurrPayMoney), info.getRealPrice());
        obj.put(context.getResources().getString(R.string.v1_redemptionCode), info.getRedemptionCode());
        obj.put(context.getResources().getString(R.string.v1_isUseCoupon), info.isUseCoupon());
        // failReason is added only for failed payments, so successful purchase events carry no
        // failReason key.
        if (!info.isPaySuccess()) {
            obj.put(context.getResources().getString(R.string.v1_failReason), info.getFailReason());
        }
        obj.put(context.getResources().getString(R.string.v1_isConvertedCourse), info.isLibrary());
        obj.put(context.getResources().getString(R.string.v2_sourceLocation), info.getFrom4());//页面来源
        obj.put(context.getResources().getString(R.string.v2_payment_method), info.getPaymentMethod());
        trackObj(context.getResources().getString(R.string.v1_ysz_buySubject), obj);
    }


    /**
     * pushId is sent as a long here, while trackPushArrive sends its pushId as a String under the
     * same resource key.
     */
    public static void pushV1PushClick(Context context, String pushTitle, boolean isMisPush, int pushType, long pushId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(context.getResources().getString(R.string.v1_pushNewsName), pushTitle);
        properties.put(context.getResources().getString(R.string.v1_isMisRelease), isMisPush);
        properties.put(context.getResources().getString(R.string.v1_pushType), pushType);
        properties.put(context.getResources().getString(R.string.v1_pushId), pushId);
        trackObj(context, R.string.v1_ysz_clickPush, properties);
    }

    public static void trackPushArrive(@Nullable Context context, String pushTitle, String pushId) {
        if (null == context) {
            return;
        }

        Map<String, Object> properties = new HashMap<>();
        properties.put(context.getResources().getString(R.string.v1_pushNewsName), pushTitle);
        properties.put(context.getResources().getString(R.string.v1_pushId), pushId);
        trackObj(context.getResources().getString(R.string.v1_ysz_displayPush), properties);
    }

    public static void showSubject(Context context, long subjectId, String subjectTitle) {
        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_subjectId), subjectId);
        obj.put(context.getResources().getString(R.string.v1_subjectTitle), subjectTitle);
        trackObj(context.getResources().getString(R.string.v1_ysz_feedShowSubject), obj);
    }


    public static void trackAuthClick(@Nullable Context context, String flag) {
        if (null == context) {
            return;
        }

        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v2_authClick_content), flag);
        // Reads authFlag from DSApplication.userInfo at call time, so userInfo must already be
        // set.
        obj.put(context.getResources().getString(R.string.v2_authClick_flag), DSApplication.userInfo.authFlag);
        trackObj(context.getResources().getString(R.string.v2_ysz_clickAuth), obj);
    }


    /**
     * 控件点击
     */
    public static void trackClick(String pageName, String eleName) {
        Map<String, Object> properties = new HashMap<>();
        // Uses literal $-prefixed keys instead of resources; all three trackClick variants report
        // under the same "$AppClick" event name.
        properties.put("$title", pageName);
        properties.put("$element_content", eleName);
        trackObj("$AppClick", properties);
    }

    /**
     * 控件点击
     */
    public static void trackClick(String eleName) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$element_content", eleName);
        trackObj("$AppClick", properties);
    }

    /**
     * 控件点击
     */
    public static void trackClickId(String id) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("$element_id", id);
        trackObj("$AppClick", properties);
    }


    /**
     * 事件时长
     */
    public static String trackDurationStart(String code) {
        // Returns whatever SensorHelper.trackTimerStart returns, unchanged; the
        // trackDurationEndFromMap overloads pass a code on to SensorHelper.trackTimerEnd.
        return SensorHelper.trackTimerStart(code);
    }

    /**
     * 事件时长
     */
    public static void trackDurationEndFromMap(String code, Map<String, Object> analyticsInfo) {
        // Null or empty properties reach trackTimerEnd as null, because they pass through
        // toJsonObject first.
        SensorHelper.trackTimerEnd(code, toJsonObject(analyticsInfo));
    }

    /**
     * 事件时长
     */
    public static void trackDurationEndFromMap(String code) {
        SensorHelper.trackTimerEnd(code);
    }


    /**
     * 页面加载时长
     */
    public static void trackPageLoadTime(Context context, String pageName, long durationMillis) {
        if (null == context) {
            return;
        }

        // 时长超过一分钟或不为正时只上报错误
        if (durationMillis > (60 * 1000) || durationMillis <= 0) {
            // Durations of 0 ms or 60001 ms take this path, while exactly 60000 ms is still
            // tracked normally; the error text joins page name, duration and uid.
            StatisticsCommandHelper
                    .reportErrorInfo("error_page_load_time", pageName + " = " + durationMillis + "，uid = " + DSApplication.userInfo.uid);
            return;
        }

        Map<String, Object> obj = new HashMap<>();
        obj.put(context.getResources().getString(R.string.v1_pageName), pageName);
        // Converts milliseconds to seconds with three decimals, e.g. 1234 gives 1234/1000f,
        // formatted as "1.234" and parsed back to 1.234. The fixed Locale.CHINA keeps '.' as the
        // separator, so Double.valueOf can parse it.
        obj.put("$event_duration", Double.valueOf(String.format(Locale.CHINA, "%.3f", durationMillis / 1000f)));
        trackObj(context.getResources().getString(R.string.v1_ysz_pageLoadTime), obj);

        LogUtils.log("tyf", "加载时长：" + pageName + " = " + durationMillis);
    }

    public static void trackObj(Context context, @StringRes int eventNameRes, Map<String, Object> analyticsInfo) {
        // Resolves the event name from the resource, so context must be non-null here.
        trackObj(context.getResources().getString(eventNameRes), analyticsInfo);
    }


    public static void trackObj(String eventName, @Nullable Map<String, Object> analyticsInfo) {
        // Every trackObj path ends in this call, so properties arrive as null whenever the map is
        // null or empty.
        SensorHelper.track(eventName, toJsonObject(analyticsInfo));
    }

    /**
     * 测试属性上报
     * android_test_attr
     * <p>
     * android_test_attr_jsonarray
     * <p>
     * android_test_attr_date
     */
    public static void testAttr() {
        Map<String, Object> properties = new HashMap<>();
        Gson gson = new Gson();

        // Fills "频道0" to "频道9" to test array-valued properties.
        List<String> defStrs = new ArrayList<>(); // 频道数组

        for (int i = 0; i < 10; i++) {
            defStrs.add("频道" + i);
        }

        // This Gson string is only logged; the event receives the list converted to a JSONArray
        // instead.
        String defStrsJson = gson.toJson(defStrs);

        // The date is sent as a formatted string, not as a Date object.
        String format = TimeHelper.formatCompleteDate(new Date(System.currentTimeMillis()));

        LogUtils.log("tyf", defStrsJson);
        LogUtils.log("tyf", format);

        properties.put("_android_test_attr_jsonarray", new JSONArray(defStrs));
        properties.put("_android_test_attr_date", format);

        AnalyticsManager.trackObj("_android_test_attr", properties);
    }

    /**
     * 属性名称
     */
    public static final String SENSOR_ATTR_APP_NAME = "app_name";
}
