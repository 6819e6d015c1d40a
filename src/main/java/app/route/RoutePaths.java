/*
 * Holds the app's navigation path strings, plus a helper that attaches a serialized Parcelable to
 * a path. Callers pass a constant such as HOME or PDF_DETAIL to the router. When extra data must
 * travel with the path, appendRkParam, reached through INSTANCE, turns the object into JSON,
 * URL-encodes it and adds it as the rk query parameter. rkData is a static entry point that takes
 * the instance plus a bit mask, drops the data argument when the bit with value 2 is set, and then
 * delegates. The class keeps no mutable state: every String field is a constant literal, and the
 * only other field is the single instance.
 */
package app.route;

import android.os.Parcelable;

import cn.org.dalrifen.solterex.utils.JsonUtils;

import java.net.URLEncoder;

import org.jetbrains.annotations.Nullable;

public final class RoutePaths {
    /**
     * The body is empty, so a call does nothing; the method's only content is the
     * kotlin.Deprecated annotation with its message. deprecatedNoOp2 through deprecatedNoOp6 below
     * follow the same pattern, so removing any of them breaks only callers that still reference
     * it.
     */
    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp1() {
    }


    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp2() {
    }

    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp3() {
    }

    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp4() {
    }


    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp5() {
    }

    @kotlin.Deprecated(
            message = "8.3.1删除"
    )
    public static final void deprecatedNoOp6() {
    }

    /**
     * Single shared instance. appendRkParam is non-static, so code outside the class calls it as
     * RoutePaths.INSTANCE.appendRkParam(...), and rkData expects this object as its first
     * argument.
     */
    public static final RoutePaths INSTANCE = new RoutePaths();

    /**
     * Leading segment shared by the route values below. Those constants are written as full
     * literals rather than built from this one, so changing this string alone leaves them
     * untouched. Of the other String constants, only INTERCEPTOR_JUMP does not start with it.
     */
    public static final String APP_PREFIX = "/app/";

    /**
     * Each value is a router key matched as an exact, case-sensitive string, not display text. A
     * path with no registered target can end in DegradeRouteService.onLost instead of opening a
     * page.
     */
    public static final String SPLASH = "/app/splash";
    public static final String HOME = "/app/home";
    public static final String CHANNEL = "/app/channel";
    public static final String SUB_SELECT_CHANNELS = "/app/subSelectChannels";

    public static final String SEARCH = "/app/search";
    public static final String COLUMN_SEARCH = "/app/columnSearch";

    public static final String HISTORY = "/app/history";
    public static final String JOB_EXAM = "/app/jobExam";
    public static final String NEW_DRUG_GUIDE_LIST = "/app/newDrugGuideList";
    public static final String NEW_DRUG_GUIDE_INTRO = "/app/newDrugGuideIntro";
    public static final String BIG_DATA_QUESTION = "/app/bigDataQuestion";
    public static final String INPUT_CODE = "/app/inputCode";
    public static final String MEDAL_LIST = "/app/medalList";
    public static final String PDF_DETAIL = "/app/pdfDetail";
    public static final String GUIDE_PDF = "/app/guidePDF";
    public static final String GUIDE_BROWSE_HISTORY = "/app/guideBrowseHistory";
    public static final String PIC_PREVIEW = "/app/picPreview";

    public static final String WEB_VIEW = "/app/webView";
    public static final String GUIDE_HOME_PAGE = "/app/guideHomePage";
    public static final String ARTICLE_DETAIL = "/app/articleDetail";
    public static final String ARTICLE_THEME = "/app/articleTheme";
    public static final String VIDEO_THEME = "/app/videoTheme";
    public static final String THEME_LIST = "/app/themeList";
    public static final String VIDEO_THEME_LIST = "/app/videoThemeList";
    public static final String UGC_VIDEO_DETAIL = "/app/ugcVideoDetail";
    public static final String MY_COLLECTION_SEARCH = "/app/myCollectionSearch";
    public static final String MY_COLLECTION_SEARCH_MORE = "/app/myCollectionSearchMore";
    public static final String COLLECTION = "/app/collection";
    public static final String GUIDE_SUMMARY = "/app/guideSummary";
    public static final String COMMENT_DETAIL_LIST = "/app/commentDetailList";

    public static final String DRUG_HOME_PAGE = "/app/drugHomePage";
    public static final String DRUG_DETAIL = "/app/drugDetail";
    public static final String GUIDE_TOPIC_LIST = "/app/guideTopicList";
    public static final String GUIDE_TOPIC_DETAIL = "/app/guideTopicDetail";
    public static final String MEDICATION_COMMENT = "/app/medicationComment";

    public static final String CASE_LIST = "/app/caseList";

    public static final String MEDICATION_CATALOG_INFO = "/app/medicationCatalogInfo";

    public static final String PRESCRIBING_CHALLENGE_LIST = "/app/prescribingChallengeList";

    public static final String AGORA_LIVE = "/app/agoraLive";
    public static final String MEETING_LIST = "/app/meetingList";
    public static final String MEETING_DETAIL = "/app/meetingDetail";
    public static final String USER_INFO = "/app/userInfo";
    public static final String LOGIN = "/app/login";

    public static final String OTHER_LOGIN = "/app/otherLogin";

    public static final String VERSION_ERROR = "/app/versionError";
    public static final String SETTING = "/app/setting";
    public static final String HOME_DATA_UPDATE = "/app/homeDataUpdate";
    public static final String COMMON = "/app/common";
    public static final String RANKING = "/app/ranking";

    public static final String KSBD_EXAM_PAGE = "/app/ksbdExamPage";
    public static final String KSBD_EXAM_ESOTERICA = "/app/ksbdExamEsoterica";
    public static final String KSBD_COURSE_DETAIL = "/app/ksbdCourseDetail";
    /**
     * After the prefix the value spells ksbdexam in lower case, unlike the constant name and its
     * KSBD_ neighbours. Code that rebuilds this path by hand from the name would therefore not
     * match it.
     */
    public static final String KSBDEXAM_SHORTHAND = "/app/ksbdexamShorthand";
    public static final String KSBD_QUESTION_LIST = "/app/ksbdQuestionList";
    public static final String KNOW_VEIN_NOTE = "/app/knowVeinNote";

    public static final String COMPLETE_INFO = "/app/completeInfo";
    public static final String COMPLETE_PHONE = "/app/completePhone";

    public static final String PRIVACY_SETTING = "/app/privacySetting";
    public static final String CANCEL_ACCOUNT = "/app/cancelAccount";

    public static final String PUSH_SETTING = "/app/pushSetting";

    public static final String DEV_OPTION = "/app/devOption";
    public static final String COURSE_LIST = "/app/courseList";
    public static final String COURSE_DETAIL = "/app/courseDetail";
    public static final String COURSE_FILTER = "/app/courseFilter";
    public static final String ALL_STUDIO_LIST = "/app/allStudioList";

    public static final String CREATE_STUDIO = "/app/createStudio";
    public static final String STUDIO_SEARCH = "/app/studioSearch";

    public static final String SELECT_HOSPITAL = "/app/selectHospital";

    public static final String QUESTION_BANK = "/app/questionBank";
    public static final String SUBJECT_DETAIL = "/app/subjectDetail";
    public static final String CREATE_SUBJECT = "/app/createSubject";
    public static final String EDIT_SUBJECT_TITLE_INTRO = "/app/editSubjectTitleIntro";
    public static final String SELECT_MAJOR = "/app/selectMajor";
    public static final String SUBJECT_MEMBER = "/app/subjectMember";
    public static final String APPLY_STUDIO = "/app/applyStudio";
    public static final String INVITE_FRIEND = "/app/inviteFriend";
    public static final String EBOOK_DETAIL_HOME = "/app/ebookDetailHome";
    public static final String EBOOK_READ_DETAIL = "/app/ebookReadDetail";
    public static final String EBOOK_TAG = "/app/ebookTag";
    public static final String EBOOK_READ_HISTORY = "/app/ebookReadHistory";
    public static final String EBOOK_CATEGORY_LIST = "/app/ebookCategoryList";
    public static final String EBOOK_MANAGE_LIST = "/app/ebookManageList";
    public static final String INTERACT_DETAIL = "/app/interactDetail";
    public static final String REPLY_COMMENT = "/app/replyComment";

    public static final String SEARCH_STUDIO = "/app/searchStudio";

    public static final String UGC_VIDEO_PUBLISH = "/app/ugcVideoPublish";
    public static final String SELECT_PUBLISH_UGC_VIDEO = "/app/selectPublishUgcVideo";

    public static final String DOWNLOADED_DETAIL = "/app/downloadedDetail";

    public static final String SELECT_EXAM_SUBJECT = "/app/selectExamSubject";


    public static final String TODAY_LIVE = "/app/todayLive";

    public static final String USER_AUTH_STEP_ONE = "/app/userAuthStepOne";
    public static final String USER_AUTH_RESULT = "/app/userAuthResult";

    public static final String CREAT_USER_CENTER = "/app/creatUserCenter";

    public static final String SPECIAL_CROWD_MEDICATION = "/app/specialCrowdMedication";
    public static final String SEARCH_HOS_SCH = "/app/searchHosSch";

    public static final String VIDEO_AGGREGATION = "/app/videoAggregation";

    public static final String CATALOG_COURSE_LIST = "/app/catalogCourseList";
    public static final String LATEST_COURSES = "/app/latestCourses";
    public static final String GOOD_COURSE_LIST = "/app/goodCourseList";

    public static final String FORMULA_HOME_PAGE = "/app/formulaHomePage";
    public static final String FORMULA_SECOND = "/app/formulaSecond";
    public static final String FORMULA_FEED_BACK_DETAIL = "/app/formulaFeedBackDetail";
    public static final String FORMULA_SAVE_FEED_BACK = "/app/formulaSaveFeedBack";

    public static final String IMAGE_SELECTOR = "/app/imageSelector";

    public static final String MY_DOWNLOAD = "/app/myDownload";
    public static final String MY_DOWNLOAD_LOADING = "/app/myDownloadLoading";

    public static final String NEW_DRUG_DETAIL = "/app/newDrugDetail";

    public static final String NOTE_COURSE_LIST = "/app/noteCourseList";
    public static final String COURSE_NOTE_DETAIL = "/app/courseNoteDetail";
    public static final String COURSE_EDIT_NOTE = "/app/courseEditNote";

    public static final String MEDICATION_COMMENT_PUBLISH = "/app/medicationCommentPublish";

    public static final String ALL_TASK = "/app/allTask";

    public static final String MINI_PROGRAM = "/app/miniProgram";

    public static final String POST_WEB = "/app/postWeb";

    public static final String COURSE_NOTE_LIST = "/app/courseNoteList";

    public static final String UPLOAD_DETAIL = "/app/uploadDetail";

    public static final String UGC_FANS = "/app/ugcFans";

    public static final String MY_WALLET = "/app/myWallet";

    public static final String ROOM_HOME_PAGE = "/app/roomHomePage";

    public static final String CHARGE_MODE = "/app/chargeMode";

    public static final String SETTING_PWD = "/app/settingPwd";

    public static final String SHIPPING_ADDRESS = "/app/shippingAddress";

    public static final String YIMI_MALL = "/app/yimiMall";

    public static final String YIMI_TASK = "/app/yimiTask";

    /**
     * The value is all lower case after the prefix, although the name holds two words. Because
     * matching is exact, pass the constant rather than retyping a camel-case form.
     */
    public static final String SCAN_LOGIN = "/app/scanlogin";

    public static final String CHOSE_MODIFY_PWD_METHOD = "/app/choseModifyPwdMethod";

    public static final String REGISTER_SELECT = "/app/registerSelect";

    public static final String TO_OTHER_APP = "/app/toOtherApp";

    public static final String INTEREST_AREA = "/app/interestArea";
    public static final String MODIFY_PHONE = "/app/modifyPhone";
    public static final String RESET_PWD_BY_OLD = "/app/resetPwdByOld";
    public static final String RESET_PWD_BY_PHONE = "/app/resetPwdByPhone";

    public static final String PHARMACY_SECTION_LIST = "/app/pharmacySectionList";

    /**
     * This value and WEB_VIEW are distinct strings and therefore distinct routes, so switching a
     * caller between them changes which target is looked up.
     */
    public static final String WEB_VIEW_OLD = "/app/webViewOld";

    public static final String FEED_BACK_CHAT = "/app/feedBackChat";

    public static final String ACCOUNT_AND_SAFE = "/app/accountAndSafe";

    public static final String MESSAGE = "/app/message";

    /**
     * It has neither a leading slash nor APP_PREFIX, so it is not in the path form of the other
     * constants, and a startsWith(APP_PREFIX) check is false for it.
     */
    public static final String INTERCEPTOR_JUMP = "interceptorJump";

    public static final String NEW_DRUG_MESSAGE_LIST = "/app/newDrugMessageList";

    public static final String SEARCH_DEPARTMENT_MASTER = "/app/searchDepartmentMaster";
    public static final String CREATE_EDIT_MASTER = "/app/createEditMaster";
    public static final String SELECT_MASTER = "/app/selectMaster";
    public static final String SELECT_SCHOOL = "/app/selectSchool";
    public static final String SELECT_DEPARTMENT_MASTER = "/app/selectDepartmentMaster";
    public static final String EDIT_SPECIALTY = "/app/editSpecialty";
    public static final String EDIT_NORMAL_INFO = "/app/editNormalInfo";
    public static final String EDIT_POSITION_COMPANY = "/app/editPositionCompany";
    public static final String AI_HOME = "/app/aiHome";
    public static final String MEDICATION_INSURANCE_SEARCH = "/app/medicationInsuranceSearch";
    public static final String ABOUT_YSZ = "/app/aboutYsz";
    public static final String UNION_MEDICATION_EXPERIENCE = "/app/unionMedicationExperience";
    public static final String DRUG_NEWS = "/app/drugNews";
    public static final String DRUG_WARNING = "/app/drugWarning";
    public static final String APPLICABLE_COURSE = "/app/applicableCourse";
    public static final String APPLICABLE_STUDIO = "/app/applicableStudio";
    public static final String COUPON_LIST = "/app/couponList";
    public static final String EXCHANGE_KIMMY = "/app/exchangeKimmy";
    public static final String INVESTIGATION_DETAIL = "/app/investigationDetail";
    public static final String INTERACTION_LIST = "/app/interactionList";
    public static final String CLASSES_DETAIL = "/app/classesDetail";
    public static final String MY_INVESTIGATION = "/app/myInvestigation";
    public static final String THREE_CLINICAL_DETAIL = "/app/threeClinicalDetail";
    public static final String SUPER_MEDICATE_SPECIFICATION = "/app/superMedicateSpecification";
    public static final String PAID_COURSE = "/app/paidCourse";
    public static final String NEW_DRUG_CLINICAL_LIST = "/app/newDrugClinicalList";


    public static final String DRUG_ZONE_LIVE_LIST = "/app/drugZoneLiveList";

    public static final String QUALITY_COURSE_LIST = "/app/qualityCourseList";

    public static final String UPLOADER_DRUG_SPECIFICATION = "/app/uploaderDrugSpecification";

    public static final String UPLOADER_DRUG_LIST = "/app/uploaderDrugList";
    public static final String DEPARTMENT_FILTER = "/app/departmentFilter";
    public static final String ACTIVITY_TAG_LIST = "/app/activityTagList";

    public static final String DEGRADE = "/app/degrade";

    /**
     * Private, so INSTANCE stays the only object of this class; every other member apart from
     * appendRkParam is static.
     */
    private RoutePaths() {
    }

    /**
     * Builds a route string that carries one serialized object: path, then ?rk=, then the
     * URL-encoded JSON of data. For example, with path "/app/pdfDetail" and an object whose JSON
     * were {"id":1}, the result would be /app/pdfDetail?rk=%7B%22id%22%3A1%7D. The separator is
     * always ?, whatever path already contains.
     */
    @Nullable
    public final String appendRkParam(@Nullable String path, @Nullable Parcelable data) {
        // A null path gives null even when data is present, so the object is dropped and the
        // caller must handle a null route.
        if (path == null) {
            return null;
        } else if (data == null) {
            return path;
        } else {
            // JsonUtils.toJson turns the Parcelable into text. URLEncoder then escapes characters
            // such as {, ", :, & and = and turns spaces into +, so the JSON stays one query value
            // and cannot split into extra parameters.
            return path + "?rk=" + URLEncoder.encode(JsonUtils.toJson(data));
        }
    }

    // Default-argument bridge: bit 2 of the mask means "data" was omitted.
    public static String rkData(RoutePaths paths, String path, Parcelable data, int mask, Object marker) {
        // Only the bit with value 2 is tested: mask 2 or 3 passes null and gives the bare path,
        // while mask 0 or 1 passes data through. marker is never read, and paths must be non-null
        // because its method is called on it directly.
        return paths.appendRkParam(path, (mask & 2) != 0 ? null : data);
    }

}
