package app.network.body

/**
 * Resource query for the "guide" domain with optional time bounds, guideType defaulting to -1, and
 * sorting.
 */
class GuideQuery(keyword:String?,pageNum:Int):ResourceQuery("guide",keyword,pageNum){
    /**
     * 开始时间
     */
    var startTime:Long? = null

    /**
     * 结束时间
     */
    var endTime:Long? = null

    /**
     * 分类
     */
    var guideType:Int = -1


    /**
     * 排序
     */
    var sortParam:SortParam = SortParam()
}
