/*
 * Gathers the string identifiers for communication between Android and Flutter. Most are dotted
 * names of the form area.action, such as ui.pageShow or sensor.track, and two bare keys, isTest
 * and user, name values to be passed. The prefixes METHOD_, CALLBACK_, SYNC_ and KEY_ group them
 * roughly by the role their doc comments give, and the part before the dot groups related calls
 * (common, guide, course, live, sensor and so on). Every value is distinct, so a match on the name
 * selects exactly one entry. Each field is a static final String set from a literal, which makes
 * it a compile-time constant that javac copies into every class that refers to it; after a value
 * changes, those classes must also be recompiled or they keep the old text.
 */
package cn.org.dalrifen.solterex.flutter;

import org.jetbrains.annotations.NotNull;

/**
 * Flutter Android通信常量
 */
public final class FlutterConstant {
    /**
     * Exposes one shared object even though the class declares no instance fields or methods. The
     * constants are static and need no instance, so they are read directly as
     * FlutterConstant.NAME.
     */
    @NotNull
    public static final FlutterConstant INSTANCE = new FlutterConstant();

    /**
     * Private so that only this class can construct it; together with the final modifier, this
     * keeps INSTANCE as the sole object built through normal code.
     */
    private FlutterConstant() {
    }

    /**
     * 方法：页面显示（外部隐藏了整个flutter）
     */
    @NotNull
    public static final String METHOD_COMMON_PAGE_SHOW = "ui.pageShow";

    /**
     * 方法：页面隐藏（外部隐藏了整个flutter）
     */
    @NotNull
    public static final String METHOD_COMMON_PAGE_HIDE = "ui.pageHide";

    /**
     * 方法：定位到对应路由
     */
    @NotNull
    public static final String CALLBACK_COMMON_ROUTER = "common.router";

    /**
     * 方法：初始将参数传递（抓换为公共用Android处理）
     */
    @NotNull
    public static final String METHOD_COMMON_INIT = "common.init";


    /**
     * 方法：登录成功，需要更新信息刷新
     */
    @NotNull
    public static final String METHOD_COMMON_LOGIN_SUCCESS = "common.loginSuccess";

    /**
     * 回调：关闭页面
     */
    @NotNull
    public static final String CALLBACK_COMMON_CLOSE_PAGE = "common.closePage";

    /**
     * 回调：检查是否登录
     */
    @NotNull
    public static final String CALLBACK_CHECK_LOGIN = "common.checkLogin";

    /**
     * 回调：升级
     */
    @NotNull
    public static final String CALLBACK_UPGRADE = "common.upgrade";

    /**
     * 回调：下载新版本
     */
    @NotNull
    public static final String CALLBACK_UPDATE_DOWNLOAD = "common.updateDownload";

    /**
     * 回调：分享
     */
    @NotNull
    public static final String CALLBACK_COMMON_SHARE = "common.share";

    /**
     * 回调：路由到微信小程序扫码
     */
    @NotNull
    public static final String CALLBACK_ROUTER_TO_WX_SCAN = "router.toWxScan";

    /**
     * 回调：ksbd题库跳转
     */
    @NotNull
    public static final String METHOD_KSBD_QUESTION_ROUTER = "ksbd.questionRouter";

    /**
     * 回调：绑定/解绑微信
     */
    @NotNull
    public static final String CALLBACK_USER_BIND_WX = "user.bindWx";

    /**
     * 指南回调：加载历史
     */
    @NotNull
    public static final String CALLBACK_GUIDE_LOAD_HISTORY = "guide.loadHistory";
    /**
     * 指南回调：删除历史
     */
    @NotNull
    public static final String CALLBACK_GUIDE_DELETE_HISTORY = "guide.deleteHistory";


    /**
     * 公式回调：保存历史
     */
    @NotNull
    public static final String CALLBACK_FORMULA_SAVE_HISTORY = "formula.saveHistory";


    /**
     * 学习笔记：获取笔记当前catalog数据
     */
    @NotNull
    public static final String METHOD_COURSE_NOTE_CATALOG_INFO = "course.noteCatalogInfo";

    /**
     * 学习笔记：获取笔记课程数据
     */
    @NotNull
    public static final String METHOD_COURSE_NOTE_COURSE_INFO = "course.noteCourseInfo";

    /**
     * 学习笔记：设置学习笔记数据
     */
    @NotNull
    public static final String METHOD_COURSE_NOTE_INFO = "course.noteInfo";

    /**
     * 主页回调：刷新
     */
    @NotNull
    public static final String METHOD_UI_REFRESH = "ui.refresh";

    /**
     * 任务回调：当前已选的tab
     */
    @NotNull
    public static final String METHOD_SELECTED_CHANNEL = "ui.selectedChannel";

    /**
     * 回调：首页底部阴影
     */
    @NotNull
    public static final String CALLBACK_HOME_BOTTOM_SHADOW = "ui.homeBottomShadow";

    /**
     * 回调：关闭任务流渠道shortcut dialog
     */
    @NotNull
    public static final String METHOD_CLOSE_CHANNEL_DIRECT_DIALOG = "ui.closeChannelDirectDialog";

    /**
     * 回调：刷新任务中心医米数量
     */
    @NotNull
    public static final String CALLBACK_REFRESH_TASK_CENTER_YIMI = "task.refreshTaskCenterYimi";

    /**
     * 回调：新的哨兵埋点开始
     */
    @NotNull
    public static final String CALLBACK_SENSOR_START = "sensor.start";

    /**
     * 回调：哨兵新的埋点词条
     */
    @NotNull
    public static final String CALLBACK_SENSOR_TRACK = "sensor.track";

    /**
     * 回调：结束
     */
    @NotNull
    public static final String CALLBACK_SENSOR_END = "sensor.end";


    /**
     * 同步：是否是测试模式
     */
    @NotNull
    public static final String KEY_IS_TEST = "isTest";

    /**
     * 同步：用户信息
     */
    @NotNull
    public static final String KEY_USER_INFO = "user";

    /**
     * 同步：用户信息裁剪，即弹窗同步用户信息
     */
    @NotNull
    public static final String CALLBACK_USER_INFO = "user.syncInfo";

    /**
     * 同步：用户VIP信息裁剪，即弹窗同步VIP信息
     */
    @NotNull
    public static final String SYNC_USER_MEMBER_INFO = "user.syncMemberInfo";

    /**
     * 同步：课程标签
     */
    @NotNull
    public static final String SYNC_COURSE_LABEL = "course.label";


    /**
     * 同步：公共主题关注状态
     */
    @NotNull
    public static final String SYNC_ARTICLE_TOPIC_FOCUS = "articleColumn.focus";

    /**
     * 同步：协议是否同意
     */
    @NotNull
    public static final String SYNC_AGREEMENT = "android.agreement";

    /**
     * T方法：通知下载课程数量
     */
    @NotNull
    public static final String METHOD_DOWNLOAD_NUM = "download.num";

    /**
     * 同步：进入的直播工作室信息，有登录信息则不传
     */
    @NotNull
    public static final String METHOD_SYNC_LIVE_INFO = "live.info";

    /**
     * 同步：直播工作室信息
     */
    @NotNull
    public static final String METHOD_SYNC_STUDIO_INFO = "live.studioInfo";

    /**
     * 同步：直播工作室信息关注状态
     */
    @NotNull
    public static final String SYNC_STUDIO_FOCUS = "live.studioFocus";

    /**
     * 回调：消息未读数量
     */
    @NotNull
    public static final String METHOD_MSG_UNREAD_NUM = "msg.unreadNum";
    /**
     * 事件：登录或登录成功，main tab飞入课程tab
     */
    @NotNull
    public static final String METHOD_COURSE_ENTER_SHOW = "course.enterShow";

    /**
     * 事件：更新main tab选中index
     */
    @NotNull
    public static final String METHOD_COURSE_ENTER_UPDATE = "course.enterUpdate";


}
