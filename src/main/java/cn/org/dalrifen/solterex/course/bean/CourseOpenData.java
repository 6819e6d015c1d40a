/*
 * Immutable record of whether a course is open, with a message and an open time in seconds, any of
 * which may be null. getTime turns the open time into a display string.
 */
package cn.org.dalrifen.solterex.course.bean;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.Nullable;

public final class CourseOpenData {
    @Nullable
    private final Boolean enable;
    @Nullable
    private final String msg;
    @Nullable
    private final Long openTime;


    public CourseOpenData(@Nullable Boolean enable, @Nullable String msg, @Nullable Long openTime) {
        this.enable = enable;
        this.msg = msg;
        this.openTime = openTime;
    }

    @Nullable
    public final Boolean getEnable() {
        return enable;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    @Nullable
    public final Long getOpenTime() {
        return openTime;
    }
	
	/**
	 * Formats the time with TimeHelper's YYYY_M_D_HH_MM pattern and puts the result into the
	 * course_format_open_time string resource. A null openTime is passed on as 0 ms instead of
	 * throwing; an openTime of 60 is passed as 60000 ms.
	 */
	public final String getTime() {
		SimpleDateFormat format = TimeHelper.YYYY_M_D_HH_MM;
		Long time = this.openTime;
		// openTime 为秒，转换为毫秒
		String formatted = TimeHelper.formatTime(format, time != null ? time * 1000L : 0L);
		return StringUtil.getStringFormat(R.string.course_format_open_time, formatted);
	}
}
