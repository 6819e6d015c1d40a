/*
 * Adds the subclass's "more" item to the end of its list. A null list yields an empty list.
 */
package cn.org.dalrifen.solterex.home.bean.feed

abstract class BaseTrackFeedFuncList<T> : BaseTrackFeedFunc(){

    private var more : T ? = null

    protected abstract fun getList():MutableList<T>?

    protected abstract fun getMore(): T

    fun getListWithMore():List<T>{
        return getList()?.let {
            // more is cached, so it is appended only on the first call that gets a non-null list.
            if(more == null){
                more = getMore()
                it.add(more!!)
            }
            it
        }?: emptyList()
    }
}
