/*
 * Immutable open-time record with a nullable enable flag, a message and an open time.
 * getFormattedOpenTime converts the open time to milliseconds, formats it with DateUtil's short
 * date-time format and inserts the result into a string resource.
 */
package app.course.detail;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.DateUtil;

import java.text.SimpleDateFormat;

import org.jetbrains.annotations.Nullable;

public final class OpenTimeInfo {
    @Nullable
    private final Boolean enable;
    @Nullable
    private final String msg;
    @Nullable
    private final Long openTime;

    public OpenTimeInfo(@Nullable Boolean enable, @Nullable String msg, @Nullable Long openTime) {
        this.enable = enable;
        this.msg = msg;
        this.openTime = openTime;
    }

    @Nullable
    public final Boolean getEnable() {
        return this.enable;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    @Nullable
    public final Long getOpenTime() {
        return this.openTime;
    }

    // openTime is in seconds
    public final String getFormattedOpenTime() {
        // The value is multiplied by 1000 to get milliseconds; for example, 1000 seconds becomes
        // 1000000 ms. A null openTime is passed on as 0 instead of throwing, so the method still
        // returns formatted text.
        SimpleDateFormat simpleDateFormat = DateUtil.CHINESE_SHORT_DATE_TIME_FORMAT;
        Long openTime = this.openTime;
        return AppTextUtils.getFormattedString(R.string.ai_doctor_course_open_time_format, DateUtil.formatWith(simpleDateFormat, openTime != null ? openTime.longValue() * 1000 : 0L));
    }
}
