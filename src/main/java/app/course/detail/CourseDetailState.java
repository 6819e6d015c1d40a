/*
 * Mutable aggregate that gathers the separately typed parts of a course's detail data: course
 * info, comments, evaluation data, two play records, payment methods, professors, recommended
 * courses, share data, a task id, a third-party auth prompt config, video chapters,
 * classifications and questions. Every reference field is nullable and starts as null, the boolean
 * starts false and the int starts at 0. Each setter replaces its field without checks and each
 * getter returns the stored reference, so no call order is required. Callers must null-check
 * whatever they read.
 */
package app.course.detail;

import cn.org.dalrifen.solterex.course.bean.CourseChapterData;
import cn.org.dalrifen.solterex.course.bean.CourseDetailItemCatalog;
import cn.org.dalrifen.solterex.course.bean.CourseInfoData;
import cn.org.dalrifen.solterex.course.bean.CourseQuestionData;
import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.engine.bean.CourseShareBean;
import cn.org.dalrifen.solterex.pay.PaymentMethodData;

import java.util.ArrayList;
import java.util.List;

import app.network.report.AuthPromptConfig;
import org.jetbrains.annotations.Nullable;

public final class CourseDetailState {
    /**
     * Wraps a CommentPage whose own list may also be null, so a reader checks both levels before
     * iterating.
     */
    @Nullable
    private CommentPage commentInfo;
    @Nullable
    private CourseInfoData courseInfo;
    /**
     * This and playRecord are two separate PlayRecord slots, each with its own setter and getter.
     * Nothing here copies or links one to the other.
     */
    @Nullable
    private PlayRecord nodePlayRecord;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList and callers
     * receive ArrayList methods.
     */
    @Nullable
    private ArrayList<PaymentMethodData> paymentMethods;
    @Nullable
    private PlayRecord playRecord;
    @Nullable
    private List<ProfessorInfo> professorList;
    /**
     * Wildcard type, so a list of any CourseListItem subtype, such as List<StudioCourse>, can be
     * stored without copying.
     */
    @Nullable
    private List<? extends CourseListItem> recommendCourseList;
    @Nullable
    private CourseShareBean shareInfo;
    /**
     * Boxed Long, so null stays distinct from an id of 0.
     */
    @Nullable
    private Long taskId;
    @Nullable
    private AuthPromptConfig thirdPlatformAuth;
    @Nullable
    private List<CourseChapterData> videoChapterList;
    @Nullable
    private List<CourseDetailItemCatalog> videoClassifyList;
    @Nullable
    private List<CourseQuestionData> questionList;
    /**
     * Defaults to false and is set independently of questionList, so the flag may be true while
     * the list is still null.
     */
    private boolean questionNeedAuth;
    @Nullable
    private CourseEvaluateData evaluateInfo;
    /**
     * Plain int with default 0. No unit or range is enforced here.
     */
    private int evaluateAlertFullTime;

    public final void setRecommendCourseList(@Nullable List<? extends CourseListItem> recommendCourseList) {
        this.recommendCourseList = recommendCourseList;
    }

    public final void setShareInfo(@Nullable CourseShareBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final void setTaskId(@Nullable Long taskId) {
        this.taskId = taskId;
    }

    public final void setThirdPlatformAuth(@Nullable AuthPromptConfig thirdPlatformAuth) {
        this.thirdPlatformAuth = thirdPlatformAuth;
    }

    public final void setVideoChapterList(@Nullable List<CourseChapterData> videoChapterList) {
        this.videoChapterList = videoChapterList;
    }

    public final void setVideoClassifyList(@Nullable List<CourseDetailItemCatalog> videoClassifyList) {
        this.videoClassifyList = videoClassifyList;
    }

    @Nullable
    public final CommentPage getCommentInfo() {
        return this.commentInfo;
    }

    @Nullable
    public final CourseInfoData getCourseInfo() {
        return this.courseInfo;
    }

    public final int getEvaluateAlertFullTime() {
        return this.evaluateAlertFullTime;
    }

    @Nullable
    public final CourseEvaluateData getEvaluateInfo() {
        return this.evaluateInfo;
    }

    @Nullable
    public final PlayRecord getNodePlayRecord() {
        return this.nodePlayRecord;
    }

    @Nullable
    public final ArrayList<PaymentMethodData> getPaymentMethods() {
        return this.paymentMethods;
    }

    @Nullable
    public final PlayRecord getPlayRecord() {
        return this.playRecord;
    }

    @Nullable
    public final List<ProfessorInfo> getProfessorList() {
        return this.professorList;
    }

    @Nullable
    public final List<CourseQuestionData> getQuestionList() {
        return this.questionList;
    }

    public final boolean isQuestionNeedAuth() {
        return this.questionNeedAuth;
    }

    @Nullable
    public final List<CourseListItem> getRecommendCourseList() {
        // The unchecked cast returns the very list that was stored, retyped from List<? extends
        // CourseListItem> to List<CourseListItem> so callers can read entries without a wildcard.
        return (List<CourseListItem>) this.recommendCourseList;
    }

    @Nullable
    public final CourseShareBean getShareInfo() {
        return this.shareInfo;
    }

    @Nullable
    public final Long getTaskId() {
        return this.taskId;
    }

    @Nullable
    public final AuthPromptConfig getThirdPlatformAuth() {
        return this.thirdPlatformAuth;
    }

    @Nullable
    public final List<CourseChapterData> getVideoChapterList() {
        return this.videoChapterList;
    }

    @Nullable
    public final List<CourseDetailItemCatalog> getVideoClassifyList() {
        return this.videoClassifyList;
    }

    public final void setCommentInfo(@Nullable CommentPage commentInfo) {
        this.commentInfo = commentInfo;
    }

    public final void setCourseInfo(@Nullable CourseInfoData courseInfo) {
        this.courseInfo = courseInfo;
    }

    public final void setEvaluateAlertFullTime(int evaluateAlertFullTime) {
        this.evaluateAlertFullTime = evaluateAlertFullTime;
    }

    public final void setEvaluateInfo(@Nullable CourseEvaluateData evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public final void setNodePlayRecord(@Nullable PlayRecord nodePlayRecord) {
        this.nodePlayRecord = nodePlayRecord;
    }

    public final void setPaymentMethods(@Nullable ArrayList<PaymentMethodData> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public final void setPlayRecord(@Nullable PlayRecord playRecord) {
        this.playRecord = playRecord;
    }

    public final void setProfessorList(@Nullable List<ProfessorInfo> professorList) {
        this.professorList = professorList;
    }

    public final void setQuestionList(@Nullable List<CourseQuestionData> questionList) {
        this.questionList = questionList;
    }

    public final void setQuestionNeedAuth(boolean questionNeedAuth) {
        this.questionNeedAuth = questionNeedAuth;
    }
}
