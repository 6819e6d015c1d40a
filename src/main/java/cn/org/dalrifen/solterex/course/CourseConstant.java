/*
 * Defines the integer codes that the course screens share for course state, buy button type,
 * detail item type, catalog play permission, play state, click source, refresh and empty-comment
 * actions, watch limits and answer types, along with a few mappings between content, pay, comment
 * and download type codes. The static initializer creates the single instance and the shared label
 * list together. The mapping methods are reached through INSTANCE, except
 * downloadType2ContentType, which is static.
 */
package cn.org.dalrifen.solterex.course;

import java.util.ArrayList;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * Used as a singleton: the private constructor means INSTANCE, built in the static initializer, is
 * the only object of this class.
 */
public final class CourseConstant {

    /**
     * Assigned once in the static initializer; the instance methods such as contentType2PayType
     * are called through it.
     */
    @NotNull
    public static final CourseConstant INSTANCE;

    /**
     * Starts empty when the class loads and is never replaced, so every caller of getCourseLabel
     * works on this one list and sees the others' additions and removals.
     */
    @NotNull
    private static final ArrayList<Long> courseLabels;

    /*** 课程详情页竖屏视频的宽高比*/
    public static final double PORTRAIT_VIDEO_WIDTH_HEIGHT_RATIO = 1.78;

    /** 课程状态 */
    public static final int COURSE_STATE_UNPURCHASED = 0; //未购买
    public static final int COURSE_STATE_PURCHASED = 1; //已购买
    public static final int COURSE_STATE_CODE = 2; //码
    public static final int COURSE_STATE_FREE = 3; //免费

    /** 课程购买按钮状态 */
    public static final int COURSE_DETAIL_BUY_BTN_TYPE_BUY = 0; //购买
    public static final int COURSE_DETAIL_BUY_BTN_TYPE_CODE = 1; //码
    public static final int COURSE_DETAIL_BUY_BTN_TYPE_EVALUATE = 2; //评价
    public static final int COURSE_DETAIL_BUY_BTN_TYPE_GIFT = 3; //赠送

    /** 课程type */
    public static final int COURSE_DETAIL_ITEM_TYPE_LECTURER = 0; //主讲人
    /**
     * ICourseDetailItem implementations return these values from getItemType; for example,
     * CourseDetailItemIntroduce returns 2 and CourseDetailItemThirdAuth returns 10, both written
     * as literals rather than read from here.
     */
    public static final int COURSE_DETAIL_ITEM_TYPE_TITLE = 1; //标题
    public static final int COURSE_DETAIL_ITEM_TYPE_INTRODUCE = 2; //简介
    public static final int COURSE_DETAIL_ITEM_TYPE_CATALOG = 3; //目录
    public static final int COURSE_DETAIL_ITEM_TYPE_OTHER_LEARN_TITLE = 4; //其他人还学了（标题）
    public static final int COURSE_DETAIL_ITEM_TYPE_OTHER_LEARN = 5; //其他人还学了
    public static final int COURSE_DETAIL_ITEM_TYPE_COMMENT = 6; //评论
    public static final int COURSE_DETAIL_ITEM_TYPE_COMMENT_EMPTY = 7; //无评论
    public static final int COURSE_DETAIL_ITEM_TYPE_QA = 8; //问答
    public static final int COURSE_DETAIL_ITEM_TYPE_ALL_COMMENT = 9; //全部评论
	public static final int COURSE_DETAIL_ITEM_TYPE_THIRD_AUTH = 10; //第三方认证
	public static final int COURSE_DETAIL_ITEM_TYPE_NOTE = 11; //学习笔记

    /** 目录章节是否可以播放 */
    public static final int CATALOG_CAN_PLAY_YES = 0; //可以播放
    public static final int CATALOG_CAN_PLAY_OFFLINE = 1; //是缓存
    public static final int CATALOG_CAN_PLAY_SHARE_LOCK = 2; //分享解锁
    public static final int CATALOG_CAN_PLAY_UNBUY = 3; //未购买的收费
    public static final int CATALOG_CAN_PLAY_ROUTE = 4; //路由
    public static final int CATALOG_CAN_PLAY_CONTENT_LIMIT = 5; // 视频内容限制
    public static final int CATALOG_CAN_PLAY_ANSWER = 6; //答题解锁

    /** 目录章节播放状态 */
    public static final int CATALOG_PLAY_STATE_NORMAL = 0; //默认
    public static final int CATALOG_PLAY_STATE_PLAY = 1; //播放中
    public static final int CATALOG_PLAY_STATE_PAUSE = 2; //暂停中

    /**
     * 目录点击类别
     */
    public static final int CLICK_CATALOG_TYPE_CATALOG_ITEM = 0; //竖屏模式下点击目录章节
    public static final int CLICK_CATALOG_TYPE_BOTTOM_TRY = 1; // 试看
    public static final int CLICK_CATALOG_TYPE_FULL_SCREEN_CATALOG_ITEM = 2; //全屏模式下点击目录章节
    public static final int CLICK_CATALOG_TYPE_BUY = 3; //购买
    public static final int CLICK_CATALOG_TYPE_NEXT = 4; //点击下一个
    public static final int CLICK_CATALOG_TYPE_CATALOG_AUTO = 5; //自动播放
    public static final int CLICK_CATALOG_TYPE_VIDEO_AREA_PLAY_BTN = 6; //点击视频区域播放按钮

    /**
     * 详情刷新类别
     */
    public static final int COURSE_DETAIL_REFRESH_TYPE_ADD = 1; //添加
    public static final int COURSE_DETAIL_REFRESH_TYPE_REMOVE = 2; //删除
    public static final int COURSE_DETAIL_REFRESH_TYPE_CHANGE = 3; //修改

    //1=观看视频类任务 2=肿瘤医生类任务
    public static final int COURSE_REWARD_TYPE_WATCH_TASK =1;

    public static final int COURSE_REWARD_TYPE_TUMOR_TASK =2;

    /**
     * 空评论处理类别
     */
    public static final int COURSE_DETAIL_EMPTY_COMMENT_HANDLE_TYPE_ADD = 1; //添加
    public static final int COURSE_DETAIL_EMPTY_COMMENT_HANDLE_TYPE_REMOVE = 2; //删除

    /**
     * 课程章节的内容限制
     */
    public static final int WATCH_LIMIT_NO = 0; //没有内容限制
    public static final int WATCH_LIMIT_CONTENT = 1; //内容限制
    public static final int WATCH_LIMIT_THIRD_AUTH = 2; //第三方认证
	
	/**
	 * 答案类型
	 */
	public static final int COURSE_DETAIL_ANSWER_TYPE_TEXT = 1; //文本答案类型
	public static final int COURSE_DETAIL_ANSWER_TYPE_IMG = 2; //图片答案类型

	private CourseConstant() {
	}

	/**
	 * Content type 1 maps to pay type 4; every other value, including 0 and negatives, maps to 1.
	 */
	public final int contentType2PayType(int contentType) {
		return contentType == 1 ? 4 : 1;
	}
	
	/**
	 * Content type 1 maps to comment type 2; any other value maps to 5.
	 */
	public final int contentType2CommentType(int contentType) {
		return contentType == 1 ? 2 : 5;
	}
	
	/**
	 * Content type 1 maps to download type 1 and anything else to 2. Passing the result to
	 * downloadType2ContentType gives back 1 for content type 1 but 13 for every other content
	 * type, so only content type 1 survives the round trip unchanged.
	 */
	public final int contentType2DownloadType(int contentType) {
		return contentType == 1 ? 1 : 2;
	}
	
	/**
	 * Returns the shared field itself, not a copy, so changes made through the result are global.
	 */
	@NotNull
	public final ArrayList<Long> getCourseLabel() {
		return courseLabels;
	}
	
	/**
	 * Static, so it can be called without INSTANCE. Download type 1 maps to content type 1; any
	 * other value, such as 2 or 0, maps to 13.
	 */
	@JvmStatic
	public static final int downloadType2ContentType(int downloadType) {
		return downloadType == 1 ? 1 : 13;
	}
	
	static {
		// Runs once on first use of the class, so INSTANCE and courseLabels are both set before
		// any static member can be read.
		CourseConstant instance = new CourseConstant();
		INSTANCE = instance;
		courseLabels = new ArrayList<>();
	}
}
