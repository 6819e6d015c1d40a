/*
 * Tracks which list items are selected while an EditView bar is in edit mode, and drives the
 * confirm-then-delete flow. In init the EditView's callback is replaced: select-all fills or
 * empties the selection, and delete opens a confirmation dialog, asks the SelectionCallback for a
 * delete request, binds it through the BaseView and calls deleteSelected on success. toggleItem
 * handles single items and keeps the bar's select-all and delete-enabled states in step with the
 * count. setEditMode shows the bar with an empty selection, or resets it through resetUi.
 */
package cn.org.dalrifen.solterex.utils

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.customview.EditView
import java.util.LinkedList
import app.model.SelectableItem
import io.reactivex.Observable
import app.presenter.ErrorToastApiObserver
import app.device.ApiResponse
import app.base.BaseView

/**
 * 编辑模式：通用选择+删除逻辑
 */
class SelectionDeleteHelper<T : SelectableItem>(
    private val activity: Activity?,
    private val view: BaseView,
    private val items: List<T>,
    private val editView: EditView,
    private val callback: SelectionCallback<T>?
) {

    /**
     * Holds the selection in toggle order; membership checks use equals, so toggleItem appends an
     * item only when it is not already present.
     */
    private val selected = LinkedList<T>()
    private var titleResId: Int = R.string.delete
    private var messageResId: Int = R.string.del_deleteConfirm

    private var editMode = false
    val selectedCount: Int get() = selected.size
    private var selectionListener: ((allSelected: Boolean, selectedCount: Int, editView: EditView) -> Unit)? =
        null

    init {
        // Assigning the callback overwrites any callback the EditView already had, so only one
        // helper drives a given EditView.
        editView.callback = object : EditView.EditCallback {
            override fun onSelectAllChanged(allSelected: Boolean) {
                // Select-all is all-or-nothing: earlier picks are dropped, then every entry of
                // items is added, so 5 items give selectedCount 5 and unchecking gives 0.
                selected.clear()
                if (allSelected) {
                    selected.addAll(items)
                }
                editView.deleteEnable = selected.isNotEmpty()
                selectionListener?.invoke(allSelected, selected.size, editView)
                callback?.onSelectionChanged(allSelected)
            }

            override fun onDeleteClicked() {
                activity?.let{
                    if (selected.isNotEmpty()) {
                        AlertDialog.Builder(it, R.style.alertDialog)
                        .setTitle(titleResId)
                        .setMessage(messageResId)
                        .setPositiveButton(R.string.confirm) { dialog, _ ->
                            dialog.dismiss()
                            // Without a SelectionCallback, the confirm button only dismisses the
                            // dialog, and nothing is requested or deleted.
                            callback?.apply {
                                // The live selected list itself is passed, and the same list later
                                // goes to onDeleted.
                                val call = requestDelete(selected)
                                view.bindRequest(call).subscribe(object : ErrorToastApiObserver<ApiResponse>(view) {
                                    override fun onSuccess(baseResult: ApiResponse) {
                                        // Only onSuccess is overridden here, so on failure this
                                        // code neither resets the UI nor reports a deletion.
                                        deleteSelected()
                                    }
                                })
                            }
                        }
                        .setNegativeButton(R.string.cancel, null)
                        .show()
                    } else view.showToast(it.getString(R.string.examineLocal))
                }
            }
        }
    }

    fun isSelected(item: T): Boolean {
        return item in selected
    }

    interface ToggleListener {
        fun onToggle(selected: Boolean)
    }

    interface ToggleSelectable : ToggleListener {
        fun isSelectable(): Boolean
        fun isSelected(): Boolean
    }

    interface SelectionCallback<T> {
        /**
         * 返回删除的接口调用
         */
        fun requestDelete(items: List<T>): Observable<ApiResponse>

        /**
         * 成功返回之后删除操作
         */
        fun onDeleted(selected: LinkedList<T>)

        /**
         * 全选监听器（接口封装）
         */
        fun onSelectionChanged(allSelected: Boolean)
    }

    /**
     * 切换 item 的选中状态（自动回调全选状态同步）
     * @return 当前是否被选中
     */
    fun toggleItem(item: T) : Boolean {
        // Flips membership and returns the new state: an unselected item is appended and true is
        // returned, while a selected one is removed and false is returned.
        val checked = isSelected(item)
        if (checked) {
            selected.remove(item)
        } else {
            selected.add(item)
        }
        // All-selected compares counts only: with 3 items, selecting the third gives true, and
        // deselecting any of them gives false.
        selectionListener?.invoke(
            /* allSelected = */ selected.size == items.size,
            /* selectedCount = */ selected.size,
            /* editView = */ editView
        )
        // Unlike onSelectAllChanged, this path also syncs the bar's select-all state, and the
        // listener fires before the bar is updated.
        editView.selectAll = selected.size == items.size
        editView.deleteEnable = selected.isNotEmpty()
        return !checked
    }

    fun resetUi() {
        editView.binding.tvDelConfirm.text = "删除"
        // Clears each item's own isSelected flag but keeps the selected list, so deleteSelected
        // can still hand the items to onDeleted.
        selected.forEach { item -> item.isSelected = false }
        editView.selectAll = false
        editView.deleteEnable = false
        editView.visibility = View.GONE
    }

    /**
     * 清空选中列表并刷新 UI
     */
    fun clearSelection() {
        editView.selectAll = false
        editView.deleteEnable = false
        // Unlike resetUi, this leaves the items' isSelected flags and the bar's visibility
        // untouched.
        selected.clear()
    }

    fun isEditMode(): Boolean = editMode

    fun setEditMode(enabled: Boolean) {
        this.editMode = enabled
        if (enabled) {
            // Entering edit mode starts with an empty selection; the bar's select-all and
            // delete-enabled states are not changed here.
            selected.clear()
            editView.visibility = View.VISIBLE
        } else {
            resetUi()
        }
    }

    fun deleteSelected() {
        // resetUi runs first and hides the bar, but it does not clear the list, so onDeleted
        // receives the items that were just deleted.
        resetUi()
        callback?.onDeleted(selected)
    }

    fun getTitleResId(): Int = titleResId

    fun getMessageResId(): Int = messageResId

    /**
     * 设置删除提示对话框的标题 string 资源
     * @param titleResId 对话框标题 string 资源
     */
    fun setTitleResId(titleResId: Int) {
        this.titleResId = titleResId
    }

    /**
     * 设置删除提示对话框的内容 string 资源
     * @param messageResId 对话框内容 string 资源
     */
    fun setMessageResId(messageResId: Int) {
        this.messageResId = messageResId
    }

    /**
     * The listener receives allSelected, the current count and the bar on both select-all changes
     * and single toggles.
     */
    fun setSelectionListener(listener: (allSelected: Boolean, selectedCount: Int, editView: EditView) -> Unit) {
        this.selectionListener = listener
    }

    /**
     * 设置全选按钮状态
     */
    fun setSelectAll(value: Boolean) {
        // Sets only the bar's select-all state; the selected list is not touched by this method.
        editView.selectAll = value
    }
}
