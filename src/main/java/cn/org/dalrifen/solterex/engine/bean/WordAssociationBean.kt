package cn.org.dalrifen.solterex.engine.bean

class WordAssociationBean {
    var searchWordId: Long = 0
    var keyword: String? = null
    var word: String = ""

    /**
     * 0:课程 1:专家 2:专题 3:展会 4:名医说 5:用户搜索记录 6:热门搜索词
     */
    var type:Int = 5

    var isTeacher = false

    var teacherTotalPv: Long = 0

    var isHistory: Boolean = false

    var hKeyword: String? = null
}
