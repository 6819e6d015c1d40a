/*
 * One video entry in a course detail catalog, shown in a multi-type list as item type 3. Most
 * fields are plain getter and setter pairs, but two lists are derived and cached on first read.
 * getUnjoinSurveys filters surveyList down to the uncompleted surveys. getAutoDialogList builds a
 * sorted list of popup entries from the question config and those surveys. Neither cache is
 * rebuilt when its inputs change unless it is reset to null through its setter. Play position is
 * kept in playDuration and lastPlayDuration, and setProgress can only raise playDuration. The is*
 * methods turn integer codes such as isLock and isAnswerQuestionLock into booleans.
 */
package cn.org.dalrifen.solterex.course.bean;

import app.course.detail.CoursePopupConfig;
import app.course.detail.CoursewareItem;
import app.course.detail.TypedItem;
import app.course.detail.ReportGroupEntry;
import app.course.detail.ProfessorInfo;

import app.color.ViewExtKt;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.course.detail.CourseSortItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class CourseDetailItemCatalog implements TypedItem {
    /**
     * Lazy cache for getAutoDialogList; null means the list has not been built yet.
     */
    @Nullable
    private List<CourseSortItem> autoDialogList;
    private long classifyId;

    @Nullable
    private List<VideoPointData> courseNodeRecords;
    @Nullable
    private List<CoursewareItem> courseWares;
    @Nullable
    private String coverUrl;
    /**
     * Total video length; isCompleted never reports completion when this is 0 or less.
     */
    private int duration;
    private long fileSize;
    private boolean isShare;
    /**
     * Resume position. When it is 0, getLastPlayDuration and setPlayDuration fill it in from
     * playDuration.
     */
    private int lastPlayDuration;
    private int orderNum;
    private int playDuration;
    private int playState;
    @Nullable
    private String playUrl;
    @Nullable
    private ProfessorInfo professor;
    private int progress;

    private long totalPlayDuration;

    @Nullable
    private ReportGroupEntry questionInfo;

    /**
     * Watch time that getAutoDialogList places in the question popup entry.
     */
    private long questionNeedWatchTime;

    @Nullable
    private List<CoursePopupConfig> surveyList;

    @Nullable
    private String surveyTaskName;

    @Nullable
    private String title;

    /**
     * Lazy cache of the uncompleted entries in surveyList; null means it has not been computed
     * yet.
     */
    @Nullable
    private List<CoursePopupConfig> unjoinSurveys;

    private int videoType;

    private long videoTypeId;

    @Nullable
    private CourseQuestionConfig questionConfig;

    /**
     * isNeedShare is true only when this is 1.
     */
    private int isLock;
    /**
     * isOffline is true only when this is 1.
     */
    private int isStayOnline;
    /**
     * isTrySee is true only when this is 1.
     */
    private int isWatch;
    @Nullable
    private String routerUrl;
    /**
     * isAnswerLock is true for any nonzero value and isAnswered only for 2. setAnswered moves 1 to
     * 2 and leaves every other value alone.
     */
    private int isAnswerQuestionLock;

    public CourseDetailItemCatalog() {
    }

    /**
     * Builds the list once and caches it, so later calls return the same list even after the
     * survey or question data change, until setAutoDialogList(null) clears the cache.
     */
    @Nullable
    public final List<CourseSortItem> getAutoDialogList() {
        if (this.autoDialogList == null) {
            List list = new ArrayList<>();
            // A question entry of kind 1 is added only when all of these hold: the config enables
            // auto popup, question info exists, isGoToReport is false, and the group id is
            // non-null.
            CourseQuestionConfig questionConfig = this.questionConfig;
            if (questionConfig != null && questionConfig.getAutoPopup()) {
                ReportGroupEntry questionInfo = this.questionInfo;
                if (questionInfo != null && !questionInfo.isGoToReport()) {
                    String groupId = questionInfo.getGroupId();
                    if (groupId != null) {
                        // Example: groupId "g1" with questionNeedWatchTime 300 gives
                        // CourseSortItem(1, "g1", 300, the config's notice text, false,
                        // classifyId).
                        list.add(new CourseSortItem(1, groupId, this.questionNeedWatchTime, questionConfig.getNoticeText(), false, this.classifyId));
                    }
                }
            }

            // Calling getUnjoinSurveys also fills the unjoinSurveys cache as a side effect.
            List unjoinSurveys = getUnjoinSurveys();
            if (unjoinSurveys != null){
                Iterator iterator = unjoinSurveys.iterator();
                while(iterator.hasNext()) {
                    CoursePopupConfig survey = (CoursePopupConfig)iterator.next();
                    // A survey becomes a kind-0 entry when it auto-pops, is not completed, and is
                    // either required or has not popped before. The completed check repeats the
                    // filter in getUnjoinSurveys, which matters when setUnjoinSurveys has supplied
                    // the list directly.
                    if (survey.getAutoPopup() && !survey.getCompleted() && (survey.isRequireFiled() || !survey.isPopHistory())) {
                        list.add(new CourseSortItem(0, String.valueOf(survey.getId()), survey.getWatchTimeLimit(), survey.getNoticeText(), survey.isRequireFiled(), this.classifyId));
                    }
                }
            }
            // The raw list is sorted by CourseSortItem's natural ordering, so the elements must be
            // Comparable at runtime.
            CollectionsKt.sort(list);
            autoDialogList = list;
        }
        return this.autoDialogList;
    }

    public final long getClassifyId() {
        return classifyId;
    }

    @Nullable
    public final List<VideoPointData> getCourseNodeRecords() {
        return this.courseNodeRecords;
    }

    @Nullable
    public final List<CoursewareItem> getCourseWares() {
        return this.courseWares;
    }

    @Nullable
    public final String getCoverUrl() {
        return this.coverUrl;
    }

    public final int getDuration() {
        return duration;
    }

    public final long getFileSize() {
        return fileSize;
    }

    /**
     * If the resume point is 0, this copies playDuration into it and keeps the copy, so calling
     * this getter can change state. Example: lastPlayDuration 0 and playDuration 120 returns 120
     * and stores 120.
     */
    public final int getLastPlayDuration() {
        if (this.lastPlayDuration == 0) {
            this.lastPlayDuration = playDuration;
        }

        return lastPlayDuration;
    }

    public final int getOrderNum() {
        return orderNum;
    }

    public final int getPlayDuration() {
        return playDuration;
    }

    public final int getPlayState() {
        return playState;
    }

    @Nullable
    public final String getPlayUrl() {
        return playUrl;
    }

    @Nullable
    public final ProfessorInfo getProfessor() {
        return professor;
    }

    public final int getProgress() {
        return progress;
    }

    @Nullable
    public final ReportGroupEntry getQuestionInfo() {
        return this.questionInfo;
    }

    public final long getQuestionNeedWatchTime() {
        return questionNeedWatchTime;
    }

    @Nullable
    public final String getRouterUrl() {
        return this.routerUrl;
    }

    @Nullable
    public final String getSurveyTaskName() {
        // Falls back to the title_my_survey string resource when the stored name is null or empty.
        return this.surveyTaskName != null && this.surveyTaskName.length() != 0 ?
                surveyTaskName :
                ViewExtKt.getString(R.string.title_my_survey);
    }

    @Override
    public int getItemType() {
        // Fixed view type 3 for multi-type lists.
        return 3;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final long getTotalPlayDuration() {
        return totalPlayDuration;
    }

    /**
     * Keeps the surveys whose getCompleted is false, in their original order, and caches the
     * result. A null surveyList caches an empty list, not null.
     */
    @Nullable
    public final List<CoursePopupConfig> getUnjoinSurveys() {
        if (unjoinSurveys == null){
            List<CoursePopupConfig> list = new ArrayList();
            List<CoursePopupConfig> surveys = this.surveyList;
            if (surveys != null) {
                Iterable<CoursePopupConfig> iterable = surveys;
                Collection<CoursePopupConfig> pending = new ArrayList<>();
                Iterator<CoursePopupConfig> iterator = iterable.iterator();

                while(iterator.hasNext()) {
                    CoursePopupConfig survey = iterator.next();
                    if (!survey.getCompleted()) {
                        pending.add(survey);
                    }
                }
                list.addAll(pending);
            }
            unjoinSurveys = list;
        }
        return this.unjoinSurveys;
    }

    public final int getVideoType() {
        return this.videoType;
    }

    public final long getVideoTypeId() {
        return videoTypeId;
    }

    /**
     * Checks the raw surveyList, so this is true even when every survey is completed and
     * getUnjoinSurveys is empty.
     */
    public final boolean hasSurvey() {
        Collection surveys = (Collection)this.surveyList;
        return !(surveys == null || surveys.isEmpty());
    }

    /**
     * True whenever routerUrl is non-empty, regardless of any other field.
     */
    public final boolean is2OtherPage() {
        CharSequence url = (CharSequence)this.routerUrl;
        return !(url == null || url.length() == 0);
    }

    public final boolean isAnswerLock() {
        return this.isAnswerQuestionLock != 0;
    }

    public final boolean isAnswered() {
        return this.isAnswerQuestionLock == 2;
    }

    /**
     * Example: with duration 600, a playDuration of 600 counts as complete and 599 does not. A
     * duration of 0 is never complete, whatever was played.
     */
    public final boolean isCompleted() {
        return duration > 0 && playDuration >= duration;
    }



    public final boolean isNeedShare() {
        return isLock == 1;
    }

    /**
     * Returns false only in one case: isLock is 1 and isShare is false.
     */
    public final boolean isNoShareLimit() {
        return !isNeedShare() || isShare;
    }

    public final boolean isOffline() {
        return this.isStayOnline == 1;
    }

    /**
     * Unlike isNoShareLimit, this returns false when no share is needed at all.
     */
    public final boolean isShared() {
        return isNeedShare() && isShare;
    }

    public final boolean isTrySee() {
        return this.isWatch == 1;
    }

    /**
     * Moves the lock code from 1 to 2 and reports whether it changed anything; a second call
     * returns false.
     */
    public final boolean setAnswered() {
        if (this.isAnswerQuestionLock == 1) {
            this.isAnswerQuestionLock = 2;
            return true;
        }
        return false;
    }

    /**
     * Passing null makes the next getAutoDialogList call rebuild the list.
     */
    public final void setAutoDialogList(@Nullable List<CourseSortItem> list) {
        this.autoDialogList = list;
    }

    public final void setClassifyId(long classifyId) {
        this.classifyId = classifyId;
    }

    public final void setCourseNodeRecords(@Nullable List<VideoPointData> list) {
        this.courseNodeRecords = list;
    }

    public final void setCourseWares(@Nullable List<CoursewareItem> list) {
        this.courseWares = list;
    }

    public final void setCoverUrl(@Nullable String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setLastPlayDuration(int lastPlayDuration) {
        this.lastPlayDuration = lastPlayDuration;
    }

    public final void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * getLastPlayDuration first copies the old playDuration into a zero resume point, so the new
     * value becomes the resume point only when the old playDuration was also 0. Example: old 0 and
     * set 50 gives resume 50; old 30 and set 50 gives resume 30.
     */
    public final void setPlayDuration(int playDuration) {
        if (getLastPlayDuration() == 0) {
            this.lastPlayDuration = playDuration;
        }
        this.playDuration = playDuration;
    }

    public final void setPlayState(int playState) {
        this.playState = playState;
    }

    public final void setPlayUrl(@Nullable String playUrl) {
        this.playUrl = playUrl;
    }

    public final void setProfessor(@Nullable ProfessorInfo professorInfo) {
        this.professor = professorInfo;
    }

    /**
     * Raises playDuration when progress is ahead of it; a lower progress leaves playDuration
     * unchanged.
     */
    public final void setProgress(int progress) {
        if (playDuration < progress) {
            setPlayDuration(progress);
        }
        this.progress = progress;
    }

    public final void setQuestionInfo(@Nullable ReportGroupEntry questionInfo) {
        this.questionInfo = questionInfo;
    }

    public final void setQuestionNeedWatchTime(long questionNeedWatchTime) {
        this.questionNeedWatchTime = questionNeedWatchTime;
    }

    public final void setRouterUrl(@Nullable String routerUrl) {
        this.routerUrl = routerUrl;
    }

    /**
     * One-way change: nothing in this class sets isShare back to false.
     */
    public final void setShared() {
        this.isShare = true;
    }

    public final void setSurveyTaskName(@Nullable String surveyTaskName) {
        this.surveyTaskName = surveyTaskName;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTotalPlayDuration(long totalPlayDuration) {
        this.totalPlayDuration = totalPlayDuration;
    }

    /**
     * Passing null makes getUnjoinSurveys rebuild from surveyList on its next call. The auto
     * dialog cache is not cleared by this.
     */
    public final void setUnjoinSurveys(@Nullable List<CoursePopupConfig> list) {
        this.unjoinSurveys = list;
    }

    public final void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public final void setVideoTypeId(long videoTypeId) {
        this.videoTypeId = videoTypeId;
    }
}
