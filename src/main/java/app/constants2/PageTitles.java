/*
 * Gathers page and source name strings, plus one numeric delay, as compile-time constants; nothing
 * is computed. Java copies such constants into calling classes at compile time, so a changed value
 * reaches a caller only after that caller is recompiled.
 */
package app.constants2;

/**
 * 页面与来源名称常量
 */
public final class PageTitles {

    public static final String HOME_PAGE = "首页";
    public static final String SEARCH = "搜索";
    public static final String LOGIN = "登录";
    public static final String FAVORITES = "收藏";
    public static final String POSTER = "海报";
    public static final String IMAGE_PREVIEW = "图片预览";
    public static final String PLAY_HISTORY = "播放历史";
    public static final String SETTINGS = "设置";
    public static final String SCAN_LOGIN = "扫描登录";
    public static final String PERSONAL_INFO = "个人信息";
    public static final String MEDAL_LIST = "勋章列表";
    public static final String PURCHASED_COURSES = "已购课程";
    public static final String OFFLINE_CACHE = "离线缓存";
    public static final String ENTER_LIVE = "进入直播";
    public static final String START_LIVE = "我要直播";
    public static final String MY_LIVE_ROOM = "我的直播间";
    public static final String MY_RANKING = "我的排行";
    public static final String MY_WALLET = "我的钱包";
    /**
     * The "[1/2]" is part of the text itself, so any exact match must include it.
     */
    public static final String AUTH_STEP = "认证[1/2]";
    public static final String AUTH_RESULT_PAGE = "认证结果页";
    public static final String FEEDBACK = "意见反馈";
    public static final String MY_SURVEY = "我的调研";
    public static final String TODAY_LIVE = "今日直播";
    public static final String PREMIUM_COURSE_LIST = "精品课列表";
    public static final String ALL_LIVE_ROOMS = "全部直播间";
    public static final String BIND_PHONE = "绑定手机号";
    /**
     * The only member that is not a String: 1000 typed as long, so mixing it into int arithmetic
     * widens the result to long.
     */
    public static final long DEFAULT_DELAY_MS = 1000;
    public static final String UPGRADE_PROMPT_PAGE = "升级提示页";
    public static final String NATURAL_LAUNCH = "自然启动";
    public static final String VIDEO_TOPIC = "视频专题";
    /**
     * PUSH_SOURCE and H5_SOURCE hold ASCII text, and String.equals is case-sensitive, so "Push" or
     * "h5" would not match them.
     */
    public static final String PUSH_SOURCE = "push";
    public static final String MEDI_MALL = "医米商城";
    public static final String H5_SOURCE = "H5";
    /**
     * SURVEY, declared further down, is a prefix of this value, so a startsWith test on SURVEY
     * also accepts SURVEY_LEGACY.
     */
    public static final String SURVEY_LEGACY = "调研[旧]";
    public static final String MINI_PROGRAM = "小程序";
    public static final String TITLE_EXAM = "职称考试";
    public static final String DEEPLINK = "神策deeplink";
    public static final String MEDICAL_FORMULA_LIST = "医学公式二级列表";
    public static final String WECHAT_OFFICIAL = "微信公众号";
    public static final String INTEREST_FIELD = "兴趣领域";
    /**
     * Lacks the trailing 页 of ArticlePages.ARTICLE_DETAIL_PAGE, so the two never compare equal.
     */
    public static final String ARTICLE_DETAIL = "文章详情";
    public static final String COURSE_FILTER = "课程筛选";
    public static final String COURSE_DETAIL = "课程详情";
    public static final String REGISTER_CHOICE = "注册选择";
    public static final String EXTERNAL_LINK = "外链";
    public static final String VERIFY_CODE_PAGE = "验证码页面";
    public static final String TOPIC_DETAIL = "话题详情";
    public static final String DEPARTMENT_FILTER = "按科室筛选";
    /**
     * COUPON is likewise a prefix of COUPON_LIST, declared two constants below.
     */
    public static final String COUPON = "优惠券";
    public static final String NEW_COURSES = "课程上新";
    public static final String COUPON_LIST = "优惠券列表";
    public static final String EDIT_CHANNEL = "编辑频道";
    public static final String MEDICAL_CONFERENCE = "医学会议";
    public static final String ARTICLE_CHANNEL = "文章频道";
    public static final String COLUMN_READING = "专栏阅读";
    public static final String MY_DOWNLOAD_DETAIL = "我的下载详情";
    public static final String MESSAGE_LETTER = "消息-站长来信";
    public static final String HOME_DATA_UPDATE = "首页数据更新";
    public static final String MESSAGE_INTERACTION = "消息-互动消息";
    public static final String SELECT_IMAGE_PAGE = "选择图片页";
    public static final String SURVEY = "调研";
    public static final String UNKNOWN_SOURCE = "未知来源";
    public static final String CHECK_IN_TASK = "签到任务";
    public static final String INVITE_FRIEND = "邀请好友";
    public static final String DRUG_INSTRUCTIONS = "用药说明书";
    /**
     * Ends in 页, unlike TOPIC_DETAIL and COURSE_DETAIL in this class, so the suffix cannot be
     * assumed from the kind of page.
     */
    public static final String GUIDE_DETAIL_PAGE = "指南详情页";
    public static final String DRUG_QUERY = "用药查询";
    public static final String CLINICAL_GUIDE = "临床指南";
    public static final String FORMULA_HOME = "公式首页";
    public static final String FORMULA_DETAIL = "公式详情";
}
