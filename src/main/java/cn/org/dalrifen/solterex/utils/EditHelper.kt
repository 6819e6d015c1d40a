/*
 * Manages edit mode for a list screen: it shows or hides the EditView bar, tracks which items of
 * list are chosen for deletion in deleteList, and keeps the bar's select-all and delete-enabled
 * states in step. Item taps go through addOrDeleteFromList, the bar's own select-all and delete
 * buttons go through the callback set in init, and toggleEdit switches the mode. Deleting asks for
 * confirmation, subscribes to Callback.getDeleteObservable through view.autoCompose, and on
 * success leaves edit mode and reports the deleted items.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.view.View

import androidx.appcompat.app.AlertDialog

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.EditBean
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import cn.org.dalrifen.solterex.view.customview.EditView

import io.reactivex.Observable

import java.util.LinkedList

/**
 * 适用于结果为List的列表
 */
class EditHelper<T : EditBean>(
    private val activity: Activity?,
    private val view: IBaseView,
    private val list: List<T>,
    private val editView: EditView,
    private val callback: Callback<T>?
) {
    interface I2Edit {
        fun toggleEdit(toEdit: Boolean)
    }

    interface IEdit : I2Edit {
        fun can2Edit(): Boolean

        /**
         * whether it is currently in edit mode
         */
        fun isEdit(): Boolean
    }

    init {
        // These callbacks read deleteList, hintTitle and hintContent only when the bar is used, so
        // those properties are initialized by then even though they are declared below.
        editView.setCallback(object : EditView.Callback {
            override fun selectAll(selected: Boolean) {
                // Select-all replaces the selection rather than merging: true copies every item of
                // list, false leaves it empty.
                deleteList.clear()
                if (selected) {
                    deleteList.addAll(list)
                }
                editView.deleteEnable = deleteList.size > 0
                selectListener?.invoke(selected, deleteList.size, editView)
                callback?.selectAll(selected)
            }

            override fun delete() {
                // Without an activity nothing happens; an empty selection only shows a toast,
                // otherwise a confirmation dialog comes before the delete request.
                activity?.let {
                    if (deleteList.size > 0) {
                        AlertDialog.Builder(it, R.style.AlertDialogCustom)
                            .setTitle(hintTitle)
                            .setMessage(hintContent)
                            .setPositiveButton(R.string.confirm) { dialog, which ->
                                dialog.dismiss()
                                // Without a callback, confirming only closes the dialog and sends
                                // no request.
                                callback?.let {
                                    view.autoCompose(
                                        it.getDeleteObservable(deleteList)
                                    ).subscribe(object : SimpleCallBackToastWrapper<BaseResult>(view) {
                                        override fun onSuccess(baseResult: BaseResult) {
                                            finishDelete()
                                        }
                                    })
                                }
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .show()
                    } else {
                        view.showToast(it.getString(R.string.unselected))
                    }
                }
            }
        })
    }

    private val deleteList = LinkedList<T>()
    private var selectListener: ((isSelectAll: Boolean, selectCount: Int, editView: EditView) -> Unit)? =
        null

    var hintTitle: Int = R.string.delete_history
    var hintContent: Int = R.string.confirm_delete

    /**
     * register a select listener
     */
    fun registerSelectListener(listener: (isSelectAll: Boolean, selectCount: Int, editView: EditView) -> Unit) {
        this.selectListener = listener
    }

    /**
     * Clears the selection and the bar's state but, unlike outEdit, leaves the items' isSelected
     * flags and the bar's visibility unchanged.
     */
    fun resetSelect() {
        editView.selectAll = false
        editView.deleteEnable = false
        deleteList.clear()
    }

    fun setSelectAllText(isSelectAll: Boolean) {
        editView.selectAll = isSelectAll
    }

    /**
     * Entering edit mode starts from an empty selection; leaving goes through outEdit, which does
     * not empty deleteList.
     */
    fun toggleEdit(isEdit: Boolean) {
        this.isEdit = isEdit
        if (isEdit) {
            deleteList.clear()
            editView.visibility = View.VISIBLE
        } else {
            outEdit()
        }
    }

    /**
     * Toggles t in the selection and returns true if it was added. With 5 items and 4 selected,
     * adding the fifth passes (true, 5) to selectListener and sets selectAll.
     */
    fun addOrDeleteFromList(t: T): Boolean {
        val isAdd = if (deleteList.contains(t)) {
            deleteList.remove(t)
            false
        } else {
            deleteList.add(t)
            true
        }
        selectListener?.invoke(deleteList.size == list.size, deleteList.size, editView)
        editView.selectAll = deleteList.size == list.size
        var delEnable = true
        if (deleteList.size <= 0) {
            delEnable = false
        }
        editView.deleteEnable = delEnable
        return isAdd
    }

    /**
     * Restores the delete label, clears isSelected on each selected item, and resets and hides the
     * bar; deleteList keeps its items.
     */
    fun outEdit() {
        editView.binding.tvDelConfirm.text = "删除"
        deleteList.forEach { it.isSelected = false }
        editView.selectAll = false
        editView.deleteEnable = false
        editView.visibility = View.GONE
    }


    fun isInDeleteList(t: T): Boolean = deleteList.contains(t)

    val deletListSize: Int
        get() {
            return deleteList.size
        }

    var isEdit: Boolean = false
        private set

    interface Callback<T> {
        fun getDeleteObservable(deleteList: List<T>): Observable<BaseResult>

        fun deleteComplete(deleteList: LinkedList<T>)

        fun selectAll(isSelect: Boolean)
    }

    /**
     * outEdit runs first but keeps deleteList, so deleteComplete still receives the items that
     * were just deleted.
     */
    internal fun finishDelete() {
        outEdit()
        callback?.deleteComplete(deleteList)
    }
}
