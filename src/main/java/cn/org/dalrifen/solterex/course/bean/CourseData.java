/*
 * Mutable container for the data a course detail page is built from: course info, comments,
 * catalog sections, professors, recommended and question courses, play records, payment methods,
 * share info, third-party auth and evaluation data. Each field is a plain getter and setter pair,
 * and no member reads another field. Object and list fields start null, while questionNeedAuth
 * starts false and evaluateAlertFullTime starts 0. Lists are stored and returned by reference, so
 * editing a returned list changes this object's data.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.course.detail.evaluate.CourseEvaluateData;
import cn.org.dalrifen.solterex.engine.bean.CourseShareBean;
import cn.org.dalrifen.solterex.pay.PaymentMethodData;
import cn.org.dalrifen.solterex.subject.limit.bean.ThirdCompanyAuthData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Fields with no value in the source stay null, so callers must null-check every object or list
 * getter before use.
 */
public final class CourseData {
    //课程评论信息
    @Nullable
    private CourseDetailCommentData commentInfo;
    //课程具体信息
    @Nullable
    private CourseInfoData courseInfo;
    //类目信息
    @Nullable
    private List<CourseDetailItemCatalog> videoClassifyList;
    //专家信息
    @Nullable
    private List<CourseProfessorData> professorList;
    //相关课程
    @Nullable
    private List<? extends CourseRecommendData> recommendCourseList;
    //问答课程
    @Nullable
    private List<CourseQuestionData> questionList;

    /*** 问答是否需要加鉴权权限*/
    private boolean questionNeedAuth;

    //任务id
    @Nullable
    private Long taskId;
    //最后记录的播放记录
    @Nullable
    private CoursePlayRecordData playRecord;
    //未解锁章节最后点击的播放记录
    @Nullable
    private CoursePlayRecordData nodePlayRecord;
    //课程支付方式信息
    @Nullable
    private ArrayList<PaymentMethodData> paymentMethods;
    // 该课程分享的信息
    @Nullable
    private CourseShareBean shareInfo;

    /*** 满多少时间弹出评价*/
    private int evaluateAlertFullTime;

    //第三方认证信息
    @Nullable
    private ThirdCompanyAuthData thirdPlatformAuth;

    //评价模块信息
    @Nullable
    private CourseEvaluateData evaluateInfo;

    @Nullable
    public final CourseDetailCommentData getCommentInfo() {
        return commentInfo;
    }

    @Nullable
    public final CourseInfoData getCourseInfo() {
        return courseInfo;
    }

    /**
     * 0 until setEvaluateAlertFullTime is called; nothing here checks the range.
     */
    public final int getEvaluateAlertFullTime() {
        return evaluateAlertFullTime;
    }

    @Nullable
    public final CourseEvaluateData getEvaluateInfo() {
        return evaluateInfo;
    }

    /**
     * Stored apart from playRecord; setting one never changes the other, so both can be non-null
     * at once.
     */
    @Nullable
    public final CoursePlayRecordData getNodePlayRecord() {
        return nodePlayRecord;
    }

    @Nullable
    public final ArrayList<PaymentMethodData> getPaymentMethods() {
        // Returns the stored ArrayList itself, so adding or removing entries changes this object's
        // payment methods.
        return paymentMethods;
    }

    @Nullable
    public final CoursePlayRecordData getPlayRecord() {
        return playRecord;
    }

    @Nullable
    public final List<CourseProfessorData> getProfessorList() {
        return professorList;
    }

    @Nullable
    public final List<CourseQuestionData> getQuestionList() {
        return questionList;
    }

    /**
     * False until set, so a container filled without this flag reports that questions need no
     * auth.
     */
    public final boolean getQuestionNeedAuth() {
        return questionNeedAuth;
    }

    /**
     * The stored list may have been set as a list of a subtype such as CourseListBean. The cast
     * returns that same list under the wider element type, without copying the list or checking
     * its elements.
     */
    @Nullable
    public final List<CourseRecommendData> getRecommendCourseList() {
        return (List<CourseRecommendData>) recommendCourseList;
    }

    @Nullable
    public final CourseShareBean getShareInfo() {
        return shareInfo;
    }

    /**
     * Boxed so that "not set" can be null. Unboxing the result to long when it is null throws
     * NullPointerException, so check it first.
     */
    @Nullable
    public final Long getTaskId() {
        return taskId;
    }

    @Nullable
    public final ThirdCompanyAuthData getThirdPlatformAuth() {
        return thirdPlatformAuth;
    }

    @Nullable
    public final List<CourseDetailItemCatalog> getVideoClassifyList() {
        return videoClassifyList;
    }

    public final void setCommentInfo(@Nullable CourseDetailCommentData commentInfo) {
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

    public final void setNodePlayRecord(@Nullable CoursePlayRecordData nodePlayRecord) {
        this.nodePlayRecord = nodePlayRecord;
    }

    /**
     * Keeps the caller's list instead of copying it; later changes the caller makes to that list
     * show through getPaymentMethods.
     */
    public final void setPaymentMethods(@Nullable ArrayList<PaymentMethodData> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public final void setPlayRecord(@Nullable CoursePlayRecordData playRecord) {
        this.playRecord = playRecord;
    }

    public final void setProfessorList(@Nullable List<CourseProfessorData> professorList) {
        this.professorList = professorList;
    }

    public final void setQuestionList(@Nullable List<CourseQuestionData> questionList) {
        this.questionList = questionList;
    }

    public final void setQuestionNeedAuth(boolean questionNeedAuth) {
        this.questionNeedAuth = questionNeedAuth;
    }

    /**
     * Accepts any subtype list, for example a List of CourseListBean, which getRecommendCourseList
     * later returns through an unchecked cast.
     */
    public final void setRecommendCourseList(@Nullable List<? extends CourseRecommendData> recommendCourseList) {
        this.recommendCourseList = recommendCourseList;
    }

    public final void setShareInfo(@Nullable CourseShareBean shareInfo) {
        this.shareInfo = shareInfo;
    }

    public final void setTaskId(@Nullable Long taskId) {
        this.taskId = taskId;
    }

    public final void setThirdPlatformAuth(@Nullable ThirdCompanyAuthData thirdPlatformAuth) {
        this.thirdPlatformAuth = thirdPlatformAuth;
    }

    /**
     * Stored by reference like the other list setters; passing null clears the catalog, and
     * getVideoClassifyList then returns null, not an empty list.
     */
    public final void setVideoClassifyList(@Nullable List<CourseDetailItemCatalog> videoClassifyList) {
        this.videoClassifyList = videoClassifyList;
    }
}
