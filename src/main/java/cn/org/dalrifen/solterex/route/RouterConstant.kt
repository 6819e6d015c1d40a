/*
 * Holds the fixed set of in-app route paths and one helper that turns a path plus an optional
 * Parcelable into a route URL. Every path constant is PRE followed by a page name and is resolved
 * at compile time, so callers compare and pass plain strings such as "/app/home". RouterJump works
 * with the same shape. Its parseRoute drops the first five characters of an incoming path, which
 * is the length of PRE, and rebuilds the path with "/app/" in front. getRouterUrl here appends an
 * rk query whose value is URL-encoded JSON.
 */
package cn.org.dalrifen.solterex.route

import android.os.Parcelable
import cn.org.dalrifen.solterex.utils.JsonUtil
import java.net.URLEncoder

/**
 * Being a Kotlin object, it has a single instance, and members are reached as RouterConstant.X.
 * The const vals inline their string values at each use site, so a changed value only takes effect
 * in code that is rebuilt. The KDoc above each constant is the only description of the page each
 * path names.
 */
object RouterConstant {

    /**
     * 截取Scheme后面的路由path时使用 [RouterConstant.PRE]
     */
    const val PRE = "/app/"
    /**
     * The template uses only PRE, itself a const, so the whole value is a compile-time constant,
     * here "/app/userInfo". PRE in front matters because parseRoute rebuilds every decrypted path
     * as "/app/" plus the decrypted text, giving paths of exactly this shape.
     */
    const val USER_INFO = "${PRE}userInfo"
    /**
     * Resolves to "/app/accountAndSafe". Kotlin string equality is case-sensitive, so a path such
     * as "/app/accountandsafe" would not equal this value; the part after PRE has to be carried
     * with the same letters and case.
     */
    const val ACCOUNT_AND_SAFE = "${PRE}accountAndSafe"
    /**
     * Resolves to "/app/home". Constant names and their path text need not match, as MY_STUDIO
     * ("/app/roomHomePage") and FAVORITE ("/app/collection") show, so search by value when tracing
     * a URL back to its constant.
     */
    const val HOME = "${PRE}home"

    /**
     * 微信登录
     */
    const val LOGIN = "${PRE}login"

    /**
     * 其他登录
     */
    const val OTHER_LOGIN = "${PRE}otherLogin"

    /**
     * 开屏
     */
    const val CHANNEL = "${PRE}channel"

    /**
     * 我的工作室
     */
    const val MY_STUDIO = "${PRE}roomHomePage"

    /**
     * 绑定手机号
     */
    const val BIND_PHONE = "${PRE}bindPhone"

    /**
     * 旧版h5页面
     */
    const val H5PAGE_OLD = "${PRE}webViewOld"

    /**
     * h5页面
     */
    const val H5PAGE = "${PRE}webView"

    /**
     * pdf详情页
     */
    const val PDF_DETAIL = "${PRE}pdfDetail"

    /**
     * 图片选择
     */
    const val IMAGE_SELECTOR = "${PRE}imageSelector"

    /**
     * 图片预览
     */
    const val PHOTO_PREVIEW = "${PRE}picPreview"

    /**
     * 上次访问界面
     */
    const val PLAY_HISTORY = "${PRE}history"

    /**
     * 验证码输入界面
     */
    const val INPUT_CODE = "${PRE}inputCode"

    /**
     * 课程详情页
     */
    const val COURSE_DETAIL = "${PRE}courseDetail"

    /**
     * 我的调查
     */
    const val MY_SURVEY = "${PRE}myInvestigation"

    /**
     * 调查详情(旧)
     */
    const val SURVEY_OLD = "${PRE}investigationDetail"

    /**
     * 指南库首页
     */
    const val GUIDE_CLINICAL = "${PRE}guideHomePage"

    /**
     * 指南详情页
     */
    const val GUIDE_DETAIL = "${PRE}guidePDF"

    /**
     * 指南专题列表
     */
    const val GUIDE_TOPIC_LIST = "${PRE}guideTopicList"

    /**
     * 指南专题详情
     */
    const val GUIDE_TOPIC_DETAIL = "${PRE}guideTopicDetail"

    /**
     * 指南摘要
     */
    const val GUIDE_SUMMARY = "${PRE}guideSummary"

    /**
     * 药学百科首页
     */
    const val DRUG_WIKI = "${PRE}drugHomePage"

    /**
     * 用药科普列表
     */
    const val DRUG_INFORMATION = "${PRE}newDrugMessageList"

    /**
     * 药物说明书
     */
    const val DRUG_INSTRUCTION = "${PRE}drugDetail"

    /**
     * 专题分类页
     */
    const val COLUMN_LIST = "${PRE}themeList"

    /**
     * 专栏搜索页
     */
    const val COLUMN_SEARCH = "${PRE}columnSearch"

    /**
     * 专栏文章详情页
     */
    const val ARTICLE_DETAIL = "${PRE}articleDetail"

    /**
     * 专题详情页
     */
    const val ARTICLE_TOPIC = "${PRE}articleTheme"

    /**
     * 专栏首页视频专栏详情页面
     */
    const val VIDEO_TOPIC = "${PRE}videoTheme"

    /**
     * 专栏首页视频专栏更多详情页面
     */
    const val VIDEO_TOPIC_LIST = "${PRE}videoThemeList"

    /**
     * 视频合集页
     */
    const val VIDEO_AGGREGATION = "${PRE}videoAggregation"

    /**
     * 最新课程
     */
    const val LATEST_COURSES = "${PRE}latestCourses"

    /**
     * 精品课程列表
     */
    const val QUALITY_COURSE_LIST = "${PRE}qualityCourseList"

    /**
     * 降级页面
     */
    const val DEGRADE = "${PRE}degrade"

    /**
     * 用药指导：临床必备使用说明
     */
    const val DRUG_GUIDE_INTRODUCE = "${PRE}newDrugGuideIntro"

    /**
     * 药物相互作用列表页
     */
    const val DRUG_INTERACTION_LIST = "${PRE}interactionList"

    /**
     * 课程列表
     */
    const val DRUG_COURSE_LIST = "${PRE}courseList"

    /**
     * 相互作用详情
     */
    const val DRUG_INTERACT_DETAIL = "${PRE}interactDetail"

    /**
     * 购买记录
     */
    const val PAID_COURSE = "${PRE}paidCourse"

    /**
     * 我的下载
     */
    const val MY_DOWNLOAD = "${PRE}myDownload"

    /**
     * 我的收藏
     */
    const val FAVORITE = "${PRE}collection"

    /**
     * 活动
     */
    const val ACTIVITY_RANK = "${PRE}activityTagList"

    /**
     * 医患沟通案例列表
     */
    const val DRUG_CASE_LIST = "${PRE}caseList"

    /**
     * 微信小程序
     */
    const val WE_CHAT_MINI_PROGRAM = "${PRE}miniProgram"

    /**
     * 收藏搜索界面
     */
    const val FAVORITE_SEARCH = "${PRE}myCollectionSearch"

    /**
     * 在线笔记
     */
    const val COURSE_NOTE_LIST = "${PRE}courseNoteList"

    /**
     * 全局搜索
     */
    const val GLOBAL_SEARCH = "${PRE}search"

    /**
     * 在线笔记详情
     */
    const val COURSE_NOTE_DETAIL = "${PRE}courseNoteDetail"

    /**
     * 在线笔记编辑
     */
    const val COURSE_EDIT_NOTE = "${PRE}courseEditNote"

    /**
     * 全部任务
     */
    const val ALL_TASK_LIST = "${PRE}allTask"

    /**
     * 我的下载详情
     */
    const val MY_DOWNLOADED_DETAIL = "${PRE}downloadedDetail"

    /**
     * 版本升级页
     */
    const val UPDATE_VERSION = "${PRE}versionError"

    /**
     * 我的排名
     */
    const val MY_RANK = "${PRE}ranking"

    /**
     * 笔记课程列表
     */
    const val NOTE_COURSE_LIST = "${PRE}noteCourseList"

    /**
     * 课程筛选
     */
    const val COURSE_FILTER = "${PRE}courseFilter"

    /**
     * 今日直播
     */
    const val TODAY_LIVE = "${PRE}todayLive"

    /**
     * 首页数据更新
     */
    const val HOME_DATA_UPDATE = "${PRE}homeDataUpdate"

    /**
     * 选择兴趣分区
     */
    const val INTEREST_AREA = "${PRE}interestArea"

    /**
     * 兴趣分区筛选
     */
    const val DEPARTMENT_FILTER = "${PRE}departmentFilter"

    /**
     * 通用
     */
    const val COMMON = "${PRE}common"

    /**
     * 设置
     */
    const val SETTING = "${PRE}setting"

    /**
     * 消息中心
     */
    const val MESSAGE_CENTER = "${PRE}message"

    /**
     * 我的钱包界面
     */
    const val MY_WALLET = "${PRE}myWallet"

    /**
     * 勋章列表
     */
    const val MEDAL_LIST = "${PRE}medalList"

    /**
     * 优惠券列表
     */
    const val COUPON_LIST = "${PRE}couponList"

    /**
     * 目录课程列表
     */
    const val COURSE_CATALOG_COURSE_LIST="${PRE}catalogCourseList"
    /**
     * 直播详情页
     */
    const val SUBJECT_DETAIL = "${PRE}subjectDetail"
    /**
     * 口碑评论详情
     */
    const val COMMENT_DETAIL_LIST = "${PRE}commentDetailList"
    /**
     * 回复评论
     */
    const val COMMENT_REPLY = "${PRE}replyComment"
    /**
     * 创建/查看ugc视频
     */
    const val UGC_VIDEO_PUBLISH = "${PRE}ugcVideoPublish"
    /**
     * 投稿视频详情
     */
    const val UGC_VIDEO_DETAIL = "${PRE}ugcVideoDetail"
    /**
     * 我的粉丝
     */
    const val UGC_FANS = "${PRE}ugcFans"
    /**
     * 个人中心
     */
    const val UGC_USER_CENTER = "${PRE}creatUserCenter"
    /**
     * 邀请好友
     */
    const val INVITE_FRIEND = "${PRE}inviteFriend"

    /**
     * 上传详情
     */
    const val UPLOAD_DETAIL = "${PRE}uploadDetail"

    /**
     * 选择发布视频页
     */
    const val SELECT_PUBLISH_UGC_VIDEO = "${PRE}selectPublishUgcVideo"

    /**
     * 扫码登录
     */
    const val SWEEP_LOGIN = "${PRE}scanlogin"

    /**
     * 创建直播间
     */
    const val CREATE_LIVE = "${PRE}createSubject"

    /**
     * 海报h5页面
     */
    const val POSTER_WEB = "${PRE}postWeb"

    /**
     * 搜索工作室
     */
    const val SEARCH_STUDIO = "${PRE}searchStudio"

    /**
     * 工作室搜索
     */
    const val STUDIO_SEARCH = "${PRE}studioSearch"

    /**
     * 创建工作室
     */
    const val CREATE_STUDIO = "${PRE}createStudio"

    /**
     * 全部工作室
     */
    const val ALL_STUDIO = "${PRE}allStudioList"

    /**
     * 申请入驻工作室
     */
    const val APPLY_STUDIO = "${PRE}applyStudio"

    /**
     * 兑换金米
     */
    const val EXCHANGE_KIMMY = "${PRE}exchangeKimmy"

    /**
     * 易米商城界面
     */
    const val YIMI_MALL = "${PRE}yimiMall"

    /**
     * 易米任务
     */
    const val YIMI_TASK = "${PRE}yimiTask"

    /**
     * 处方挑战列表
     */
    const val PRESCRIBING_CHALLENGE = "${PRE}prescribingChallengeList"

    /**
     * 联合用药经验
     */
    const val UNION_MEDICATION_EXPERIENCE = "${PRE}unionMedicationExperience"

    /**
     * 药房专区列表
     */
    const val DRUG_ZONE_LIST = "${PRE}pharmacySectionList"

    /**
     * 药房专区直播列表
     */
    const val DRUG_ZONE_LIVE_LIST = "${PRE}drugZoneLiveList"

    /**
     * 药房专区指南精选
     */
    const val DRUG_ZONE_GUIDE_LIST = "${PRE}newDrugGuideList"

    /**
     * 新药说明书详情
     */
    const val NEW_DRUG_DETAIL = "${PRE}newDrugDetail"

    /**
     * 指南浏览历史
     */
    const val GUIDE_BROWSE_HISTORY = "${PRE}guideBrowseHistory"

    /**
     * 药房专区三临床
     */
    const val THREE_CLINICAL_LIST = "${PRE}newDrugClinicalList"

    /**
     * 三临床详情页
     */
    const val THREE_CLINICAL_DETAIL = "${PRE}threeClinicalDetail"

    /**
     * 药房专区药品上传界面
     */
    const val DRUG_UPLOAD_INVENTORY = "${PRE}uploaderDrugList"

    /**
     * 药房专区 特殊人群用药
     */
    const val SPECIAL_CROWD_MEDICATION = "${PRE}specialCrowdMedication"

    /**
     * 药房专区 药物资讯
     */
    const val DRUG_LATEST_NEWS = "${PRE}drugNews"

    /**
     * APP跳转外部链接web界面
     */
    const val TO_OTHER_APP = "${PRE}toOtherApp"

    /**
     * 超级用药说明书界面
     */
    const val DRUG_SUPER_MEDICATE_SPECIFICATION = "${PRE}superMedicateSpecification"

    /**
     * 上传者对应的本地药品上传详情说明书界面
     */
    const val UPLOADER_DRUG_SPECIFICATION = "${PRE}uploaderDrugSpecification"

    /**
     * 药物警戒
     */
    const val DRUG_WARNING = "${PRE}drugWarning"

    /**
     * 用药评论
     */
    const val MEDICATION_COMMENT = "${PRE}medicationComment"

    /**
     * 发布用药评论
     */
    const val MEDICATION_COMMENT_PUBLISH = "${PRE}medicationCommentPublish"

    /**
     * 医保目录搜索
     */
    const val MEDICAL_INSURANCE_CATALOG = "${PRE}medicationInsuranceSearch"

    /**
     * 医保目录信息
     */
    const val MEDICATION_INSURANCE_CATALOGINFO = "${PRE}medicationCatalogInfo"

    /**
     * 公式首页
     */
    const val FORMULA_HOME = "${PRE}formulaHomePage"

    /**
     * 公式二级页
     */
    const val FORMULA_SECOND = "${PRE}formulaSecond"

    /**
     * 公式问题反馈
     */
    const val FORMULA_PROBLEM_FEEDBACK = "${PRE}formulaSaveFeedBack"

    /**
     * 公式反馈详情
     */
    const val FORMULA_FEEDBACK_DETAIL = "${PRE}formulaFeedBackDetail"

    /**
     * 会议列表
     */
    const val MEETING_LIST = "${PRE}meetingList"

    /**
     * 会议详情
     */
    const val MEETING_DETAIL = "${PRE}meetingDetail"

    /**
     * 说明书权益申请审核界面
     */
    const val AUTH_STEP_ONE = "${PRE}userAuthStepOne"

    /**
     * 说明书权益申请审核结果界面
     */
    const val AUTH_RESULT = "${PRE}userAuthResult"

    /**
     * 注册选择
     */
    const val REGISTER_SELECT = "${PRE}registerSelect"

    /**
     * 声网直播间
     */
    const val AGORA_ENTER_LIVE = "${PRE}agoraLive"

    /**
     * 课程或专病-适用药品
     */
    const val APPLICABLE_COURSE = "${PRE}applicableCourse"

    /**
     * 用药方案-适用病种功能
     */
    const val APPLICABLE_STUDIO = "${PRE}applicableStudio"

    /**
     * 电子书
     */
    @Deprecated("8.3.1删除")
    const val EBOOK_DETAIL_HOME = "${PRE}ebookDetailHome"
    @Deprecated("8.3.1删除")
    const val EBOOK_DETAIL = "${PRE}ebookReadDetail"
    /**
     * Deprecated but still a usable constant; resolves to "/app/ebookReadHistory" for any caller
     * that still references it.
     */
    @Deprecated("8.3.1删除")
    const val EBOOK_HISTORY = "${PRE}ebookReadHistory"
    /**
     * Deprecated; resolves to "/app/ebookManageList", built from PRE like every other path.
     */
    @Deprecated("8.3.1删除")
    const val EBOOK_MANAGE_LIST = "${PRE}ebookManageList"
    /**
     * Deprecated; resolves to "/app/ebookCategoryList".
     */
    @Deprecated("8.3.1删除")
    const val EBOOK_CATEGORY_LIST = "${PRE}ebookCategoryList"
    /**
     * Deprecated; resolves to "/app/ebookTag", the last of the ebook group.
     */
    @Deprecated("8.3.1删除")
    const val EBOOK_TAG = "${PRE}ebookTag"

    /**
     * 问题反馈功能
     */
    const val FEEDBACK = "${PRE}feedBackChat"

    /**
     * 专病智能化统计-跟出题
     */
    const val KSBD_QUESTION_LIST = "${PRE}ksbdQuestionList"

    /**
     * 专病智能化统计-专属题库
     */
    const val KSBD_QUESTION_BANK = "${PRE}questionBank"

    /**
     * 专病智能化统计-跟大数据出题
     */
    const val KSBD_BIG_DATA_QUESTION = "${PRE}bigDataQuestion"

    /**
     * 专病智能化统计-智能解题课
     */
    const val KSBD_CLASSES_DETAIL = "${PRE}classesDetail"

    /**
     * 考试必备
     */
    const val JOB_EXAM = "${PRE}jobExam"

    /**
     * 知识脉络笔记
     */
    const val KSBD_KNOW_VEIN_NOTE = "${PRE}knowVeinNote"

    /**
     * 专病八股文笔记
     */
    const val KSBD_KNOW_SHORTHAND = "${PRE}ksbdexamShorthand"

    /**
     * 考试必备笔记本
     */
    const val KSBD_EXAM_ESOTERICA = "${PRE}ksbdExamEsoterica"

    /**
     * 选择考试科目
     */
    const val KSBD_SUBJECT_SELECT = "${PRE}selectExamSubject"

    /**
     * 考试课程详情页
     */
    const val KSBD_COURSE_DETAIL = "${PRE}ksbdCourseDetail"

    /**
     * Unlike its neighbours it carries no KDoc; its value is "/app/ksbdExamPage", built from PRE
     * the same way.
     */
    const val KSBD_EXAM_PAGE = "${PRE}ksbdExamPage"

    /**
     * 拦截器直接跳转路由标志
     */
    const val INTERCEPTOR_JUMP = "interceptorJump"

    /**
     * 生成带rk参数的路由url
     */
    fun getRouterUrl(name: String?, params: Parcelable? = null): String? {
        // Returns null when name is null, so callers must handle a null URL; otherwise the let
        // block's result is the URL. With params null the name comes back untouched, e.g.
        // getRouterUrl(RouterConstant.HOME) gives "/app/home". With params set, the Parcelable is
        // serialized by JsonUtil.object2Json, URL-encoded and appended as the single query
        // parameter rk. If the JSON were {"id":1}, the result would be
        // "/app/home?rk=%7B%22id%22%3A1%7D".
        return name?.let {
            // Unlike RouterJump.getRouteUrl, this helper accepts only a Parcelable and always
            // encodes it, and it alone allows the path itself to be null.
            if (null == params) {
                name
            } else name + "?rk=" + URLEncoder.encode(JsonUtil.object2Json(params))
        }
    }
}
