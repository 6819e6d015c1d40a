package cn.org.dalrifen.solterex.engine.bean

/**
 * @description 选中文本的bean，复制和智能校正
 */
class SelectTextBean {

    /**
     * Defaults to 0, which matches neither COPY (1) nor CORRECTION (2).
     */
    var type : Int = 0

    var menu :String? = null

    var content :String? = null

    companion object{
        const val COPY = 1

        const val CORRECTION = 2
    }

}
