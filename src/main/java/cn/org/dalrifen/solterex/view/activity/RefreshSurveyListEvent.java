package cn.org.dalrifen.solterex.view.activity;

/*
 * 重新获取随访列表事件
 */
public final class RefreshSurveyListEvent {
}
