/*
 * Holds string labels for app launch sources and page names. Public START_SOURCE_ fields name
 * where a start came from or which page opened. Private fields hold further page labels and a
 * milliseconds-per-second factor. Most values are Chinese display text; a few are ASCII, such as
 * push and H5.
 */
package cn.org.dalrifen.solterex.analytics.sensor;

import org.jetbrains.annotations.NotNull;

/**
 * 启动来源及页面名称
 */
public final class AppStartAnalyticsKt {
    /**
     * Dividing a long millisecond count by this gives whole seconds, e.g. 3500 / 1000 = 3.
     */
    private static final long millisPerSecond = 1000L;


    /**
     * 推送唤醒app
     */
    @NotNull
    public static final String START_SOURCE_PUSH = "push";
    /**
     * 自然启动
     */
    @NotNull
    public static final String START_SOURCE_DEFAULT = "自然启动";

    /**
     * 打开计算公式首页
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_FORMULA_HOME = "公式首页";

    /**
     * Label for the image selection page.
     */
    @NotNull
    public static final String START_SOURCE_IMAGE_SELECTOR = "选择图片页";
    /** 话题详情页面*/
    @NotNull
    public static final String START_SOURCE_DETAIL_SUBJECT = "话题详情";
    /**
     * Label for the medical meeting page.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_MEDICINE_MEETING = "医学会议";

    /** 文章详情页面*/
    @NotNull
    public static final String START_SOURCE_DETAIL_ARTICLE = "文章详情";
    /** 课程详情页面*/
    @NotNull
    public static final String START_SOURCE_DETAIL_COURSE = "课程详情";
    /**
     * Plain home page label, kept separate from the formula home label 公式首页.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_HOME = "首页";
    /**
     * Label for column reading.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_TOPIC = "专栏阅读";
    /**
     * Label for favorites.
     */
    @NotNull
    private static final String favorite = "收藏";
    /**
     * Guideline detail page, paired with the clinical guideline home label below.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_GUIDE_DETAIL = "指南详情页";
    @NotNull
    public static final String START_SOURCE_DETAIL_GUIDE_HOME = "临床指南";

    /**
     * Label for an external link as the source.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_URL = "外链";
    @NotNull
    public static final String START_SOURCE_ARTICLE_CHANNEL = "文章频道";
    /**
     * ASCII label for web pages, unlike the Chinese labels around it.
     */
    @NotNull
    public static final String START_SOURCE_H5 = "H5";
    /**
     * Label for a home data update.
     */
    @NotNull
    public static final String START_SOURCE_HOME_DATA_UPDATE = "首页数据更新";


    /**
     * Fallback label for an unknown launch source.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_UNKNOW = "未知来源";

    /** 消息页面启动来源key*/
    @NotNull
    public static final String START_SOURCE_DETAIL_MESSAGE_MAIL = "消息-站长来信";
    /**
     * Message page source for interaction messages; it shares the 消息- prefix with the mail label
     * above.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_MESSAGE_INTERACT = "消息-互动消息";
    /**
     * Survey label without the 消息- prefix, unlike the two message labels before it.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_MESSAGE_SURVEY = "调研";


    /** 我的下载详情*/
    @NotNull
    public static final String START_SOURCE_DOWNLOADED_DETAIL = "我的下载详情";

    /** 注册选择*/
    @NotNull
    public static final String START_SOURCE_REGISTER_SELECT = "注册选择";
    /** 登陆输入验证码页面*/
    @NotNull
    public static final String START_SOURCE_INPUT_CODE = "验证码页面";
    /** 编辑兴趣领域*/
    @NotNull
    public static final String START_SOURCE_INTEREST_AREA = "兴趣领域";
    /** 编辑关注频道*/
    @NotNull
    public static final String START_SOURCE_EDIT_FOCUS = "编辑频道";
    /** 课程上新*/
    @NotNull
    public static final String START_SOURCE_LATEST_COURSES = "课程上新";
    /** 按科室筛选*/
    @NotNull
    public static final String START_SOURCE_DEPARTMENT_FILTER = "按科室筛选";
    /** 课程筛选*/
    @NotNull
    public static final String START_SOURCE_COURSE_FILTER = "课程筛选";

    /** 优惠券*/
    @NotNull
    public static final String START_SOURCE_DETAIL_COUPON = "优惠券";
    /** 优惠券列表*/
    @NotNull
    public static final String START_SOURCE_DETAIL_COUPON_LIST= "优惠券列表";



    /** 用药查询*/
    @NotNull
    public static final String START_SOURCE_DETAIL_DRUG_HOME = "用药查询";

    /** 用药说明书*/
    @NotNull
    public static final String START_SOURCE_DETAIL_DRUG_INSTRUCTION = "用药说明书";
    /**
     * Formula detail page, alongside the formula home and second-level list labels.
     */
    @NotNull
    public static final String START_SOURCE_DETAIL_FORMULA_DETAIL = "公式详情";

    /** 签到活动*/
    @NotNull
    public static final String START_SOURCE_DETAIL_SIGN_TASK = "签到任务";
    /** 公式二级列表*/
    @NotNull
    public static final String START_SOURCE_FORMULA_SECOND  = "医学公式二级列表";
    /** 邀请好友*/
    @NotNull
    public static final String START_SOURCE_DETAIL_INVITE_FRIEND  = "邀请好友";

    //职称考试页面
    @NotNull
    public static final String START_SOURCE_JOB_EXAM= "职称考试";
    //登陆
    @NotNull
    private static final String login = "登录";
    //搜索
    @NotNull
    private static final String search = "搜索";
    //图片预览
    @NotNull
    private static final String imagePreview = "图片预览";
    //设置
    @NotNull
    private static final String settings= "设置";
    //扫描登陆页
    @NotNull
    private static final String scanLogin = "扫描登录";
    //个人信息页
    @NotNull
    private static final String personalInfo = "个人信息";
    //勋章列表
    @NotNull
    private static final String medalList = "勋章列表";
    //已购课程
    @NotNull
    private static final String purchasedCourses = "已购课程";
    //离线缓存
    @NotNull
    private static final String offlineCache = "离线缓存";
    //进入直播
    @NotNull
    private static final String enterLive = "进入直播";
    //创建直播间
    @NotNull
    private static final String startLive = "我要直播";
    //我的直播间
    @NotNull
    private static final String myLiveRoom= "我的直播间";
    //今日直播
    @NotNull
    private static final String todayLive= "今日直播";

    //我的
    //我的排行
    @NotNull
    private static final String myRanking= "我的排行";
    //我的钱包
    @NotNull
    private static final String myWallet= "我的钱包";

    //认证页
    //认证第一步
    @NotNull
    private static final String authStep = "认证[1/2]";
    //认证结果页
    @NotNull
    private static final String authResultPage = "认证结果页";

    /**
     * Label for a mini program.
     */
    @NotNull
    private static final String miniProgram = "小程序";

    //意见反馈
    @NotNull
    private static final String feedback = "意见反馈";


    //我的调研
    @NotNull
    private static final String myResearch= "我的调研";
    /**
     * Label for a poster.
     */
    @NotNull
    private static final String poster = "海报";

    /*
    播放历史
     */
    @NotNull
    private static final String playHistory = "播放历史";
    
    /*
    视频专题
     */ 
    @NotNull
    private static final String videoSpecial = "视频专题";


    /*
    商城
     */
    @NotNull
    private static final String mall = "医米商城";

    /**
    精品课列表
     */
    @NotNull
    private static final String featuredCourseList = "精品课列表";


    /**
     * Survey page marked with the old suffix [旧], distinct from 调研 and 我的调研.
     */
    @NotNull
    private static final String surveyOld = "调研[旧]";

    /**
     * Label for binding a phone number.
     */
    @NotNull
    private static final String  bindPhone = "绑定手机号";

    /**
     * Label for the all-live-rooms list, next to the my-live-room and today's-live labels.
     */
    @NotNull
    private static final String  allLiveRooms = "全部直播间";

    /**
     * Label for the upgrade prompt page.
     */
    @NotNull
    private static final String upgradePromptPage = "升级提示页";

    /**
     * Label for a deep link as the source.
     */
    @NotNull
    private static final String sensorsDeeplink = "神策deeplink";
    /**
     * Label for a WeChat official account as the source.
     */
    @NotNull
    private static final String wechatOfficialAccount = "微信公众号";
}
