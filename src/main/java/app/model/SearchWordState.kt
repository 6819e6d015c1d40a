/*
 * Mutable search word record; type starts at 5, and both keyword fields may stay null.
 */
package app.model

class SearchWordState {
    var searchWordId:Long =0
    var keyword:String?=null
    var hKeyword:String?=null
    var word:String=""
    var type:Int=5
    var isTeacher:Boolean=false

    var teacherTotalPv:Long =0
    var isHistory:Boolean=false
}
