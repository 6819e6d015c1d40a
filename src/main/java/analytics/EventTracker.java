/*
 * Builds analytics events from app data and sends them through AnalyticsHelper. Most tracking
 * methods use the passed Context to resolve both the event name and the attribute keys from string
 * resources, fill a HashMap, and call sendConvertedEvent. sendConvertedEvent turns the map into
 * JSON with mapToJson and hands it to AnalyticsHelper.track. The click helpers use fixed
 * "$"-prefixed names instead of resources. sendJson and sendSingle register properties rather than
 * sending an event. Some methods check for a null Context and return early; the others dereference
 * it directly.
 */
package analytics;

import analytics.AnalyticsHelper;

import app.model.PayOrderInfo;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.detail.ArticleDetailParams;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.DateUtil;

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
 * 用户事件统计封装类
 */
public class EventTracker {
    /**
     * Log tag that mapToJson uses when it is given no attributes.
     */
    public static final String logTag = "a";
    public static final String appNameKey = "app_name";
    /**
     * 上报用户下单
     *
     * @param ctx application
     * @param info PayOrderInfo
     */
    public static void trackOrder(final Context ctx, final PayOrderInfo info) {
        // Only pay type 0 is reported; any other type returns before a map is built.
        if (info.getPayType() != 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_order_sku_id), info.getSubjectId());
        map.put(ctx.getResources().getString(R.string.attr_order_sku_name), info.getSubjectTitle());
        map.put(ctx.getResources().getString(R.string.attr_order_sku_type), info.getSubjectMode());
        map.put(ctx.getResources().getString(R.string.attr_order_place_type), info.getPlaceSource());
        map.put(ctx.getResources().getString(R.string.attr_order_doctor_name), info.getMasterName());
        String studio = info.getStudioName();
        // A missing studio name is sent as an empty string, so the attribute is always present.
        if (studio == null) {
            studio = "";
        }
        map.put(ctx.getResources().getString(R.string.attr_order_studio_name), studio);
        map.put(ctx.getResources().getString(R.string.attr_order_sku_price), info.getSubjectPrice());
        map.put(ctx.getResources().getString(R.string.attr_order_payed_amount), info.getRealPrice());
		map.put(ctx.getResources().getString(R.string.attr_order_redemption_code), info.getRedemptionCode());
        map.put(ctx.getResources().getString(R.string.attr_order_use_coupon), info.isUseCoupon());
        // The failure reason is added only for unsuccessful payments.
        if (!info.isPaySuccess()) {
			map.put(ctx.getResources().getString(R.string.attr_fail_reason), info.getFailReason());
		}
        map.put(ctx.getResources().getString(R.string.attr_order_from_which_library), info.isLibrary());
        map.put(ctx.getResources().getString(R.string.attr_order_from4), info.getFrom4());
        map.put(ctx.getResources().getString(R.string.attr_pay_way_commit), info.getPaymentMethod());

        sendConvertedEvent(ctx.getResources().getString(R.string.event_pay_order), map);
    }

    /**
     * 上报用户的状态
     *
     * @param ctx Activity
     */
    public static void trackStatus(final Context ctx, int status) {
        // The caller must pass a non-null ctx; it is dereferenced with no check, and trackCount
        // and trackRecord do the same.
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_app_status), status);
        sendConvertedEvent(ctx.getResources().getString(R.string.event_app_status), map);
    }

    /**
     * @param ctx        activity
     * @param pageId     页面id
     * @param isLoadFail 页面是否加载失败
     * @param reason     如果加载失败，这是原因
     */
    public static void trackPageState(final Context ctx, int pageId, boolean isLoadFail, String reason) {
        // A null context drops the event silently instead of throwing.
        if (ctx == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_page_id), pageId);
        // The value sent under the "success" attribute is the negation of isLoadFail, so true here
        // means the load succeeded.
        map.put(ctx.getResources().getString(R.string.attr_is_load_page_success), !isLoadFail);
        map.put(ctx.getResources().getString(R.string.attr_fail_reason), reason);
        sendConvertedEvent(ctx.getResources().getString(R.string.event_page_status), map);
    }

    /**
     * 将map转换为json数据
     * @param attr map
     * @return json
     */
    public static JSONObject mapToJson(Map<String, Object> attr) {
        // A null or empty map becomes null, so sendConvertedEvent then passes null properties to
        // AnalyticsHelper.
        if (attr == null || attr.isEmpty()) {
            LogUtils.i(logTag, "\u5c5e\u6027\u4e3anull\u6216\u7a7a");
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        Set<String> keys = attr.keySet();
        for (String key : keys) {
            Object value = attr.get(key);
            // Each put is wrapped in its own try, so a key that fails is dropped while the
            // remaining keys are still copied.
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * 计数统计封装方法
     *
     * @param ctx   activity
     * @param count 计数统计的个数
     */
    public static void trackCount(final Context ctx, int count) {
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_count), count);
        sendConvertedEvent(ctx.getResources().getString(R.string.event_collect_count), map);
    }

    /**
     * 文章分类与code转换为type
     * @param code 分类id
     * @return 分类对应的type，未知时为-1
     */
    public static int codeToType(String code) {
        // This is a switch on a String, so a null code throws NullPointerException. Several codes
        // share a type: "24" and "32" both give 5, and "2" and "1111" both give 1.
        switch (code) {
            case "0":
                return 3;
            case "25":
                return 23;
            case "1":
                return 2;
            case "24":
            case "32":
                return 5;
            case "2":
            case "1111":
                return 1;
            case "7":
                return 7;
            case "30":
                return 18;
        }
        // Any code not listed, for example "3", falls through to -1.
        return -1;
    }

    /**
     * 指标记录统计封装方法
     *
     * @param ctx         activity
     * @param titleOrName 文章标题|病例名称
     * @param isLike      是否点赞
     * @param typeId      分类的id
     * @param articleId   文章id
     */
    public static void trackRecord(final Context ctx, String titleOrName, boolean isLike, int typeId, long articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_title), titleOrName);
        map.put(ctx.getResources().getString(R.string.attr_is_like), isLike);
        map.put(ctx.getResources().getString(R.string.attr_type_id), typeId);
        map.put(ctx.getResources().getString(R.string.attr_resource_id), articleId);
        // trackResourceEvent resolves the event's string resource id and then sends the event
        // through sendConvertedEvent.
        trackResourceEvent(ctx, R.string.event_use_library_record, map);
    }

    /**
     * 发送简单的json数据类型
     *
     * @param params 要发送的k-v
     */
    public static void sendJson(Map<String, Object> params) {
        Set<String> keySet = params.keySet();
        // One try covers both the loop and the registration, so if any put fails, none of the
        // pairs are registered.
        try {
            JSONObject json = new JSONObject();
            for (String key : keySet) {
                json.put(key, params.get(key));
            }
			// The pairs are registered as properties through AnalyticsHelper; no event is sent
			// here.
			AnalyticsHelper.registerProperties(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送单条json
     * @param key 属性名称
     * @param value 属性值
     */
    public static void sendSingle(String key, Object value) {
        Map<String, Object> param = new HashMap<>();
        param.put(key, value);
        // The single pair is wrapped in a one-entry map so it takes the same path as sendJson.
        sendJson(param);
    }

    /**
     * 构建“准备”事件属性（不上报）
     * @param ctx 上下文
     * @param currentTimeMills 当前时间
     */
    public static void prepareEvent(Context ctx, long currentTimeMills) {
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_prepare_time), currentTimeMills);
    }

    /**
     * Sends the open-resource-detail event with the type id, the title, both channel lists and the
     * action id.
     */
    public static void trackArticleDetail(Context ctx, ArticleDetailParams detailParams, int actionId) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put(ctx.getResources().getString(R.string.attr_resource_type_id), detailParams.getTypeId());
        attrs.put(ctx.getResources().getString(R.string.attr_resource_title), detailParams.getTitle());
        // Both channel lists are wrapped in JSONArray so they go out as JSON arrays inside the
        // event properties.
        attrs.put(ctx.getResources().getString(R.string.attr_channel), new JSONArray(detailParams.getChannelList()));
        attrs.put(ctx.getResources().getString(R.string.attr_show_channel), new JSONArray(detailParams.getChannelShow()));
        attrs.put(ctx.getResources().getString(R.string.attr_action), actionId);

        trackResourceEvent(ctx, R.string.event_open_resource_detail, attrs);
    }

    /**
     * 时间统计封装方法
     *
     * @param ctx        activity
     * @param sessionNum 会次的id
     * @param name       时间段的名称
     */
    public static void trackTime(final Context ctx, long sessionNum, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_order_sku_id), sessionNum);
        map.put(ctx.getResources().getString(R.string.attr_order_sku_name), name);
        sendConvertedEvent(ctx.getResources().getString(R.string.event_count_time), map);
    }

    /**
     * Builds ten strings, each ending in its index from 0 to 9, and a timestamp formatted to
     * seconds. It logs them and sends them under a fixed test event name.
     */
    public static void trackTestAttributes () {
        Map<String, Object> map = new HashMap<>();

        Gson gson = new Gson();
        List<String> channelList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            channelList.add("\u9891\u9053" + i);
        }
        String jsonarray = gson.toJson(channelList);


        String date = DateUtil.formatDateTimeSeconds(new Date(System.currentTimeMillis()));
        LogUtils.i("tyf", jsonarray);
        LogUtils.i("tyf", date);

        // Only the JSONArray is sent; the Gson string built above is just logged.
        map.put("_android_test_attr_jsonarray", new JSONArray(channelList));
        map.put("_android_test_attr_date", date);
        sendConvertedEvent("_android_test_attr", map);
    }

    public static void trackAuth(@Nullable Context context, String typeCode) {
        if (context != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(context.getResources().getString(R.string.attr_auth_type), typeCode);
            // The auth flag is read from the shared DSApplication.userInfo, not passed in by the
            // caller.
            map.put(context.getResources().getString(R.string.attr_auth_flag), DSApplication.userInfo.authFlag);
            sendConvertedEvent(context.getResources().getString(R.string.event_auth), map);
        }
    }

    /**
     * 神策采集用户点击
     *
     * @param desc 元素的介绍
     */
    public static void trackElementContent(String desc) {
        Map<String, Object> map = new HashMap<>();
        // These attribute and event names are literals, not resources; all three click helpers
        // send "$AppClick" with different attributes.
        map.put("$element_content", desc);
        sendConvertedEvent("$AppClick", map);
    }

    /**
     * 神策采集用户点击
     *
     * @param title 该按钮的名称
     * @param desc  本次的行为描述
     */
    public static void trackTitleContent(String title, String desc) {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", title);
        map.put("$element_content", desc);
        sendConvertedEvent("$AppClick", map);
    }

    /**
     * 神策采集用户点击
     *
     * @param id 元素id
     */
    public static void trackElementId(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("$element_id", id);
        sendConvertedEvent("$AppClick", map);
    }

    /**
     * 转发自定义事件
     *
     * @param eventName 事件名称
     */
    public static void forwardEvent(String eventName) {
		// The event is sent with no properties.
		AnalyticsHelper.trackEvent(eventName);
    }

    /**
     * 转发自定义事件
     *
     * @param eventName，   事件名称
     * @param eventProperties Map事件属性
     */
    public static void forwardEventWithProps(String eventName, Map<String, Object> eventProperties) {
		// Null or empty properties reach AnalyticsHelper as null, by way of mapToJson.
		AnalyticsHelper.trackEventWithProperties(eventName, mapToJson(eventProperties));
    }

    public static String queryValue(String key) {
        return AnalyticsHelper.queryValue(key);
    }

    /**
     * 神策数据统计：上报会场事件
     *
     * @param ctx  context
     * @param sessionId 分会场的id
     * @param name      分会场的名称
     * @param time      持续时长
     */
    public static void trackSession(Context ctx, int sessionId, String name, long time) {
        // A null context drops the session event without reporting it.
        if (ctx == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_session_id), sessionId);
        map.put(ctx.getResources().getString(R.string.attr_session_name), name);
        map.put(ctx.getResources().getString(R.string.attr_event_duration), time);

        sendConvertedEvent(ctx.getResources().getString(R.string.event_session), map);
    }

    public static void trackResourceEvent(Context ctx, @StringRes int eventName, Map<String, Object> map) {
        // Resolves the @StringRes id to the event name before sending.
        sendConvertedEvent(ctx.getResources().getString(eventName), map);
    }

    /**
     * 自定义事件转换调用此方法
     *
     * @param eventName 事件名称
     * @param attr      事件属性
     */
    public static void sendConvertedEvent(String eventName, @Nullable Map<String, Object> attr) {
		// Most tracking methods end here; a null or empty attr is sent as null JSON.
		AnalyticsHelper.track(eventName, mapToJson(attr));
    }

    public static void trackPageLoadTime(Context ctx, String pageName, long loadTime) {
        if (ctx == null) return;
        // Accepted load times lie in (0, 60000] ms. For example, 0 or 60001 is reported as an
        // error and produces no event.
        if (loadTime > 60000 || loadTime <= 0) {
            // 异常
            ShareStatsReporter.report("error_page_load_time", pageName + " = " + loadTime + "\uff0cuid = " + DSApplication.userInfo.uid);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(ctx.getResources().getString(R.string.attr_page_name), pageName);
        // The time is converted from milliseconds to seconds rounded to three places: 1234 becomes
        // 1.234f, then "1.234", then the Double 1.234. Locale.CHINA keeps '.' as the decimal
        // separator, so Double.valueOf can parse the result.
        map.put("$event_duration", Double.valueOf(String.format(Locale.CHINA, "%.3f", loadTime / 1000f)));

        sendConvertedEvent(ctx.getResources().getString(R.string.event_page_load_time), map);
        // Logged only after the event has been sent.
        LogUtils.i("tyf", "\u52a0\u8f7d\u65f6\u957f\uff1a" + pageName + " = " + loadTime);
    }

    /**
     * 上报访问的页面信息
     *
     * @param context 上下文
     * @param title   标题
     * @param id      标识
     */
    public static void trackPageView(Context context, String title, String id) {
        // A null context is ignored without sending anything.
        if (context == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put(context.getResources().getString(R.string.attr_title), title);
        map.put(context.getResources().getString(R.string.attr_resource_id), id);
        sendConvertedEvent(context.getResources().getString(R.string.event_page_view), map);
    }
}
