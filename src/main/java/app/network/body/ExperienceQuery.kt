/*
 * Resource query for the "experience" domain whose optional time bounds stay null unless set.
 */
package app.network.body

class ExperienceQuery(keyword:String?,pageNum:Int):ResourceQuery("experience",keyword,pageNum){

    /**
     * 开始时间
     */
    var startTime:Long? = null

    /**
     * 结束时间
     */
    var endTime:Long? = null

    /**
     * 排序
     */
    var sortParam: SortParam = SortParam()
}
