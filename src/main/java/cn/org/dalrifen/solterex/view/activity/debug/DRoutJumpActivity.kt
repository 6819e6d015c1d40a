/*
 * Builds a single scrolling screen of buttons that each open one in-app page with a fixed
 * parameter payload, above a text field and a button that open any route typed by hand. Most
 * buttons call RouteHelper.openRouteChecked with a path and a payload. The payload is either
 * serialized by JsonUtils from a params class or written as a raw JSON string. Two buttons pass an
 * already percent-encoded rk query straight to Router.openRoute, and a few start an activity, an
 * H5 page or a dialog directly. The only state that changes between clicks is the fallback route
 * kept for the jump button.
 */
package cn.org.dalrifen.solterex.view.activity.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import ext.dpToPxInt
import app.home.HomeRouteParam
import app.route.RouteHelper
import app.route.Router
import app.ui.widget.ViewFactory
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.drug.InteractListParam
import cn.org.dalrifen.solterex.drug.latestNews.DrugLatestNewsParams
import cn.org.dalrifen.solterex.drug.newDrug.NewDrugDetailParams
import cn.org.dalrifen.solterex.drug.upload.PdfDetailParam
import cn.org.dalrifen.solterex.drug.uploadDetail.UploadDetailParams
import cn.org.dalrifen.solterex.formula.feedback.ProblemFeedbackParams
import cn.org.dalrifen.solterex.formula.record.RecordListActivity
import cn.org.dalrifen.solterex.guide.DrugZoneGuideListParam
import cn.org.dalrifen.solterex.ksbd.exam.ExamPageParam
import cn.org.dalrifen.solterex.ksbd.question.BigDataQuestionActivity
import cn.org.dalrifen.solterex.ugc.mine.UgcUserCenterParams
import cn.org.dalrifen.solterex.ugc.video.detail.UgcVideoSubjectListParam
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.params.DoctorFlutterParams
import cn.org.dalrifen.solterex.view.params.ImageSelectorParams
import cn.org.dalrifen.solterex.view.params.MyDownloadDetailParams
import cn.org.dalrifen.solterex.drug.CertificationDialog

/**
 * Reads nothing from its launching Intent; every payload it sends is built inside its own methods,
 * and the companion's start is the way in.
 */
class DRoutJumpActivity : Activity() {

    /**
     * Wraps contentLayout so that only the shortcut buttons scroll, while the route field and jump
     * button above stay fixed.
     */
    private val scrollView by lazy { ViewFactory.createScrollView(this) }
    /**
     * Becomes the content view in onCreate and holds, top to bottom, the route field, the jump
     * button and scrollView.
     */
    private val rootLayout by lazy { ViewFactory.createLinearLayout(this) }
    /**
     * Receives every shortcut button in the order buildPage adds them, which is the order they
     * appear on screen.
     */
    private val contentLayout by lazy { ViewFactory.createLinearLayout(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before buildPage adds any children; the children added
        // afterwards still show because rootLayout is already attached by then.
        setContentView(rootLayout)
        buildPage()
    }

    private fun buildPage() {
        // This is the first fallback for the jump button and also the field's hint. Its rk query
        // carries the payload as raw JSON, unlike the percent-encoded rk used by
        // openClassesDetail. The click lambda captures this var and overwrites it with every route
        // it opens.
        var routePath =
            "/app/articleDetail?rk={\"sourceType\":0,\"from4\":1110015,\"locationSource\":9,\"typeId\":330314,\"title\":\"高考14次复读13年，王小明未在规定时间前往上海交大报到\"}"
        val editText = EditText(this).apply {
            // height is in pixels, so 150 dp is converted first, giving room for a long route
            // string.
            height = 150.dpToPxInt()
            // The hint is set only once, so it keeps showing this first route even after routePath
            // has been replaced.
            hint = routePath
        }
        rootLayout.addView(editText)
        rootLayout.addView(
            ViewFactory.createButton(this, "跳转") {
                routePath = jumpByInput(editText, routePath)
            }
        )

        // Every shortcut below follows this pattern: a labelled button whose click calls one
        // private method that hardcodes its route and payload.
        contentLayout.addView(
            ViewFactory.createButton(this, "历年金题剖析") {
                openKsbdExamPage()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "知识脉络速记") {
                openKnowVeinNote()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "职称考试") {
                openJobExam()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "课程筛选") {
                openCourseFilter()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "医学公式-二级列表") {
                openFormulaSecond()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "选择感兴趣的领域") {
                openInterestArea()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "验证码页面") {
                openInputCode()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "按科室筛选") {
                openDepartmentFilter()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "课程上新") {
                openLatestCourses()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "离线缓存") {
                openMyDownload()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "邀请好友") {
                openInviteFriend()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "文章频道") {
                openChannel()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "我的下载详情") {
                openDownloadedDetail()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "数据更新") {
                openHomeDataUpdate()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "图片选择") {
                openImageSelector()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "UGC个人中心") {
                openOwnUserCenter()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "UGC他人中心") {
                openOtherUserCenter()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "活动榜单") {
                openActivityTagList()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "药品最新资讯") {
                openDrugNews()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "新药认证弹窗") {
                // Here this is the activity, because the lambda does not rebind it; the helper
                // needs the activity to host the dialog.
                showNewDrugAuthDialog(this)
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "新药详情") {
                openNewDrugDetail()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "视频聚合") {
                openVideoAggregation()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "考试类型选择") {
                openSelectExamSubject()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "题库") {
                openQuestionBank()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "班次详情") {
                openClassesDetail()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "题库详情") {
                openWebViewQuestion()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "上传药品说明书新") {
                openUploaderDrugSpecification()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "上传药品说明书详情") {
                openUploadDetail()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "PDF-横向") {
                openPdfDetailHorizontal()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "PDF-竖向") {
                openPdfDetailVertical()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "上传说明") {
                // The activity is passed as the Context for the H5 page and for reading the title
                // string resource.
                openCopyrightPage(this)
            }
        )


        contentLayout.addView(
            ViewFactory.createButton(this, "公式问题反馈") {
                openFormulaFeedback()
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "公式反馈记录") {
                // The record list is started from this activity with an explicit Intent rather
                // than through the router.
                openRecordList(this)
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "大数据试题") {
                openBigDataQuestion(this)
            }
        )
        contentLayout.addView(
            ViewFactory.createButton(this, "秒夺60分秘笈") {
                openSprintPackage()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "首页") {
                openHome()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "超说明书用药") {
                openSuperMedicateSpecification()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "相互作用列表") {
                openInteractionList()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "病例") {
                openCaseList()
            }
        )

        contentLayout.addView(
            ViewFactory.createButton(this, "课程") {
                openCourseList()
            }
        )
        // contentLayout enters scrollView only after every button is in place. scrollView is added
        // to rootLayout last, so it sits under the field and the jump button.
        scrollView.addView(contentLayout)
        rootLayout.addView(scrollView)
    }

    private fun openHome() {
        // HomeRouteParam with typeId 5 is serialized to JSON and sent as the /app/home payload.
        RouteHelper.openRouteChecked(
            "/app/home",
            JsonUtils.toJson(HomeRouteParam(typeId =5 ))
        )
    }

    private fun openSuperMedicateSpecification() {
        // DrugZoneGuideListParam is shared with openCaseList and openCourseList; those two send
        // preId 52, and this one sends 86.
        RouteHelper.openRouteChecked(
            "/app/superMedicateSpecification",
            JsonUtils.toJson(DrugZoneGuideListParam(preId = 86L))
        )
    }

    private fun openInteractionList() {
        // The payload carries both a numeric drug id and a display name, each fixed here.
        RouteHelper.openRouteChecked(
            "/app/interactionList",
            JsonUtils.toJson(InteractListParam(drugId = 253601L, preName = "阿司匹林药瓶的项目和"))
        )
    }

    private fun openCaseList() {
        // openCourseList sends the same DrugZoneGuideListParam with the same preId, so the two
        // buttons differ only in route path.
        RouteHelper.openRouteChecked(
            "/app/caseList",
            JsonUtils.toJson(DrugZoneGuideListParam(preId = 52L))
        )
    }
    private fun openCourseList() {
        RouteHelper.openRouteChecked(
            "/app/courseList",
            JsonUtils.toJson(DrugZoneGuideListParam(preId = 52L))
        )
    }

    // Opens the typed route, or the previous one when the field is empty; returns the route used.
    private fun jumpByInput(editText: EditText, defaultRoutePath: String?): String {
        // Because of the trim, input made only of whitespace counts as empty and falls back to
        // defaultRoutePath.
        var routePath = editText.text.toString().trim()
        if (routePath.isEmpty()) {
            routePath = defaultRoutePath.toString()
        }
        // The whole string goes to Router.openRoute unchanged, so a typed route must carry its own
        // rk query; no payload is added here.
        Router.openRoute(routePath)
        return routePath
    }

    private fun openKsbdExamPage() {
        // openKnowVeinNote and openSprintPackage use the same ExamPageParam type; they differ in
        // appID, appEName, functionName, name and testType, and each goes to its own route.
        RouteHelper.openRouteChecked(
            "/app/ksbdExamPage",
            JsonUtils.toJson(ExamPageParam(
                appID = 1360,
                appEName = "ZC_YJSHI_YTMJ",
                functionName = "HexamAnalyseTest",
                name = "历年金题剖析",
                testType = 14
            ))
        )
    }

    private fun openKnowVeinNote() {
        RouteHelper.openRouteChecked(
            "/app/knowVeinNote",
            JsonUtils.toJson(ExamPageParam(
                appID = 1200L,
                appEName = "ZC_ZGHSWKHL_YTMJ",
                functionName = "KshorthandTest",
                name = "知识脉络速记",
                testType = 12
            ))
        )
    }

    private fun openJobExam() {
        // The payload is a hand-written JSON string rather than a serialized params class; linkUrl
        // is passed exactly as written.
        RouteHelper.openRouteChecked(
            "/app/jobExam",
            "{\"linkUrl\":\"https://m.thepaper.cn/baijiahao_16738439\"}"
        )
    }

    private fun openCourseFilter() {
        RouteHelper.openRouteChecked(
            "/app/courseFilter",
            "{\"courseFilterType\":2}"
        )
    }

    private fun openFormulaSecond() {
        // The inner parameters are built with org.json and turned into a string. That string is
        // then wrapped in DoctorFlutterParams, so it travels as a string value inside the outer
        // JSON payload.
        val param = org.json.JSONObject().apply {
            put("name", "血液病学")
            put("categoryId", 1)
            put("num", 7)
        }
        RouteHelper.openRouteChecked(
            "/app/formulaSecond",
            JsonUtils.toJson(DoctorFlutterParams(param.toString()))
        )
    }

    private fun openInterestArea() {
        // Routes that need no payload use the single-argument form of openRouteChecked.
        RouteHelper.openRouteChecked("/app/interestArea")
    }

    private fun openInputCode() {
        // The phone number is a fixed literal written directly into the JSON string.
        RouteHelper.openRouteChecked(
            "/app/inputCode",
            "{\"phone\":\"13800000000\"}"
        )
    }

    private fun openDepartmentFilter() {
        RouteHelper.openRouteChecked("/app/departmentFilter")
    }

    private fun openLatestCourses() {
        RouteHelper.openRouteChecked("/app/latestCourses")
    }

    private fun openMyDownload() {
        RouteHelper.openRouteChecked("/app/myDownload")
    }

    private fun openInviteFriend() {
        RouteHelper.openRouteChecked("/app/inviteFriend")
    }

    private fun openChannel() {
        // channelId is written as a JSON string ("34") while the name is plain text, both inside a
        // hand-written payload.
        RouteHelper.openRouteChecked(
            "/app/channel",
            "{\"channelName\":\"内分泌学\",\"channelId\":\"34\"}"
        )
    }

    private fun openDownloadedDetail() {
        // seriesId is a Long and type an Int, so both are serialized as JSON numbers.
        RouteHelper.openRouteChecked(
            "/app/downloadedDetail",
            JsonUtils.toJson(MyDownloadDetailParams(seriesId = 106808L, type = 1))
        )
    }

    private fun openHomeDataUpdate() {
        RouteHelper.openRouteChecked("/app/homeDataUpdate")
    }

    private fun openImageSelector() {
        // Every selector option is passed explicitly, including maxSelectNum 0 and enableCrop
        // false.
        RouteHelper.openRouteChecked(
            "/app/imageSelector",
            JsonUtils.toJson(ImageSelectorParams(
                cropType = 7,
                mode = 1,
                isShow = true,
                enablePreview = true,
                enableCrop = false,
                maxSelectNum = 0
            ))
        )
    }

    private fun openOwnUserCenter() {
        // The uid comes from the signed-in user held by DSApplication.userInfo.
        // openOtherUserCenter sends the same route with a fixed uid, so the two buttons differ
        // only in whose center opens.
        RouteHelper.openRouteChecked(
            "/app/creatUserCenter",
            JsonUtils.toJson(UgcUserCenterParams(uid = DSApplication.userInfo.uid))
        )
    }

    private fun openOtherUserCenter() {
        RouteHelper.openRouteChecked(
            "/app/creatUserCenter",
            JsonUtils.toJson(UgcUserCenterParams(uid = 1832314569826L))
        )
    }

    private fun openActivityTagList() {
        // tagId is the only field set; the rest of UgcVideoSubjectListParam keeps its defaults.
        RouteHelper.openRouteChecked(
            "/app/activityTagList",
            JsonUtils.toJson(UgcVideoSubjectListParam(tagId = 1))
        )
    }

    private fun openDrugNews() {
        // typeId and the drug name are both fixed in the payload.
        RouteHelper.openRouteChecked(
            "/app/drugNews",
            JsonUtils.toJson(DrugLatestNewsParams(typeId = 1, name = "阿司匹林"))
        )
    }

    private fun showNewDrugAuthDialog(activity: DRoutJumpActivity) {
        // The click callback's last expression is showAuthHint, so after the toast the lambda
        // hands true back to the dialog as its result.
        CertificationDialog(activity, onClickCB = {
            showAuthHint(activity)
        }).showDialog()
    }

    private fun showAuthHint(activity: DRoutJumpActivity): Boolean {
        // The toast is shown on this activity; no navigation follows.
        ToastUtils.showTextFull(activity, "要去认证啊")
        return true
    }

    private fun openNewDrugDetail() {
        // typeId and from4 are passed as Longs.
        RouteHelper.openRouteChecked(
            "/app/newDrugDetail",
            JsonUtils.toJson(NewDrugDetailParams(typeId = 1L, from4 = 1110014L))
        )
    }

    private fun openVideoAggregation() {
        RouteHelper.openRouteChecked("/app/videoAggregation")
    }

    private fun openSelectExamSubject() {
        RouteHelper.openRouteChecked("/app/selectExamSubject")
    }

    private fun openQuestionBank() {
        RouteHelper.openRouteChecked("/app/questionBank")
    }

    private fun openClassesDetail() {
        // This bypasses RouteHelper: the rk payload is already percent-encoded inside the path, so
        // the whole string goes to Router.openRoute in one piece.
        Router.openRoute("/app/classesDetail?rk=%7B%22vn%22%3A256%7D")
    }

    private fun openWebViewQuestion() {
        // This uses the same direct form as openClassesDetail; the long encoded rk string is
        // opened unchanged, including its trailing encoded characters.
        Router.openRoute("/app/webView?rk=%7B%22showTitle%22%3D%22true%22%2C%22title%22%3D%22%E7%AC%AC%E4%B8%80%E8%8A%82%20%E8%BE%9B%E6%B8%A9%E8%A7%A3%E8%A1%A8%E8%8D%AF%22%2C%22urlStr%22%3A%22https%3A%2F%2Ftest-web.company.example%2Fysz-h5%2Findex.html%23%2FksBao%2Fproblem%3FtestType%3D1%26module%3DBaseTest%26cptId%3D67695%26activeNum%3D0%26cptName%3D%25E7%25AC%25AC%25E4%25B8%2580%25E8%258A%2582%2520%25E8%25BE%259B%25E6%25B8%25A9%25E8%25A7%25A3%25E8%25A1%25A8%25E8%258D%25AF%22%7D%0A%0A%0A%0A%0A")
    }

    private fun openUploaderDrugSpecification() {
        RouteHelper.openRouteChecked("/app/uploaderDrugSpecification")
    }

    private fun openUploadDetail() {
        // Only typeId is given; every other field keeps the UploadDetailParams default.
        RouteHelper.openRouteChecked(
            "/app/uploadDetail",
            JsonUtils.toJson(UploadDetailParams(
                typeId = 3L
            ))
        )
    }

    private fun openPdfDetailHorizontal() {
        // This uses the same file and type as openPdfDetailVertical but leaves isHorizontal at its
        // default, whereas the vertical button sets it to false.
        RouteHelper.openRouteChecked(
            "/app/pdfDetail",
            JsonUtils.toJson(PdfDetailParam(
                type = 1,
                url = "https://ccm.company.example/ccm1672382901866.pdf"
            ))
        )
    }

    private fun openPdfDetailVertical() {
        RouteHelper.openRouteChecked(
            "/app/pdfDetail",
            JsonUtils.toJson(PdfDetailParam(
                type = 1,
                url = "https://ccm.company.example/ccm1672382901866.pdf",
                isHorizontal = false
            ))
        )
    }

    private fun openCopyrightPage(activity: DRoutJumpActivity) {
        // This opens BaseH5Activity directly instead of going through the router; the title is
        // read from the upload_copyright resource.
        BaseH5Activity.openH5PageWithTitle(
            context = activity,
            title = activity.getString(R.string.upload_copyright),
            url = "https://test-web.company.example/copyright_New/index.html#/change?id=32"
        )
    }

    private fun openFormulaFeedback() {
        // formulaName repeats one phrase four times; both it and rewardCue go into the payload
        // exactly as written.
        RouteHelper.openRouteChecked(
            "/app/formulaSaveFeedBack",
            JsonUtils.toJson(ProblemFeedbackParams(
                formulaId = 8,
                formulaName = "肺泡-动脉氧分压差肺泡-动脉氧分压差肺泡-动脉氧分压差肺泡-动脉氧分压差",
                rewardCue = "*注：提交后运营人员将在5个工作日内进行审核，审核通过将获得1~5个金米作为奖励！"
            )))
    }

    private fun openRecordList(activity: DRoutJumpActivity) {
        // The Intent is explicit and carries no extras, so the record list opens without any
        // parameters.
        val intent = Intent(activity, RecordListActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openBigDataQuestion(activity: DRoutJumpActivity) {
        // Like openRecordList, this starts the question screen directly, with no payload.
        val intent = Intent(activity, BigDataQuestionActivity::class.java)
        activity.startActivity(intent)
    }

    private fun openSprintPackage() {
        RouteHelper.openRouteChecked(
            "/app/ksbdExamEsoterica",
            JsonUtils.toJson(ExamPageParam(
                appID = UserSessionHelper.getUserInfo().ksbdSubjectId ?: 0L,
                appEName = UserSessionHelper.getUserInfo().ksbdSubjectEnName,
                functionName = "SprintPackage",
                name = "秒夺60分秘笈",
                testType = 11
            ))
        )
    }

    companion object {
        /**
         * The caller only needs a Context; the Intent carries no extras, matching onCreate, which
         * reads none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DRoutJumpActivity::class.java))
        }
    }
}
