package cn.org.dalrifen.solterex.home.channel.recommend.header

/**
 * 头部自定义页面跟父Fragment交互接口
 */
interface IRecommendHeaderCallback {

    /**
     * 根据数据状态展示不同页面
     */
    fun resetUI(showLoading: Boolean, showError: Boolean, message: String? = null)
}
