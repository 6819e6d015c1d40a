package app.content

import app.device.BaseBean
import app.model.SubjectBean2

/**
 * 今日直播列表项数据
 */
data class TodayLiveListData(
    /**
     * 简介
     */
    val brief: String,
    /**
     * 网址
     */
    val topUrl: String
) : BaseBean<SubjectBean2>()
