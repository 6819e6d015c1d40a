/*
 * Mutable question popup settings: whether the popup appears automatically and the notice text to
 * show. CourseDetailItemCatalog.getAutoDialogList reads both values when it builds its question
 * entry.
 */
package cn.org.dalrifen.solterex.course.bean;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

@Keep
public final class CourseQuestionConfig {

    //是否弹出
    private boolean autoPopup;

    //文字提示
    @Nullable
    private String noticeText;

    public final boolean getAutoPopup() {
        return autoPopup;
    }

    @Nullable
    public final String getNoticeText() {
        return noticeText;
    }

    public final void setAutoPopup(boolean enabled) {
        autoPopup = enabled;
    }

    public final void setNoticeText(@Nullable String text) {
        noticeText = text;
    }
}
