/*
 * Describes one catalog group whose trial videos the fragment lists after it. Its nullable pop and
 * open flags decide whether a click shows a hint, a dialog or navigates.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import androidx.annotation.Keep

import cn.org.dalrifen.solterex.ksbd.course.ExpandableCatalogItem

@Keep
class ClassesCatalogListBean : ExpandableCatalogItem {

    var experienceVideo: ArrayList<ClassesCatalogInfoBean>? = null

    var key: String? = null

    private var isOpen: Boolean? = null

    private var isPop:Boolean? = null

    private var status: Int? = 0

    var testNum: Int? = null

    var value: String? = null

    var routerUrl: String? = null

    override fun getTitle(): String? = value

    override fun getStep(): Int = 0


    var videoCount: Int? = null

    private var state = 0

    override fun getState(): Int = state

    override fun setState(state: Int) {
        this.state = state
    }

    override fun getCourseNum() = videoCount ?: 0

    fun setBuied() {
        status = 0
    }

    fun unopen():Boolean{
        // True only when isPop is true and isOpen is exactly false; a null isOpen counts as open.
        return if(shouldShowHint() && this.isOpen == false){
            true
        }else{
            false
        }
    }

    fun shouldShowHint() = isPop == true

}
