package cn.org.dalrifen.solterex.flutter.page.guide

import androidx.annotation.Keep

//浏览指南列表数据
@Keep
class GuideBrowseListBean(
    var data: MutableList<GuideBean>,
    var isEnd: Boolean = true,
    var refresh: Boolean = true
)
