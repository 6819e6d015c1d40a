/*
 * Lays out up to three side windows, each a FrameLayout holding one AgoraFragment, over a member
 * list it keeps by reference. The caller changes that list and then calls onMayChange, onPage,
 * onShowTypeChange or top to refresh. pageIndex is the list index of the first window. When
 * withPrev is true, index 0 is skipped by shifting every start to column 1. Each layout runs in a
 * single fragment transaction and ends by reporting button state to the callback.
 */
package cn.org.dalrifen.solterex.agora.living

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.utils.LogUtils

class SmallVideoManager(
    private val fragmentManager: FragmentManager,
    fl1: FrameLayout,
    fl2: FrameLayout,
    fl3: FrameLayout,
    memberList: List<AgoraLivingMember>,
    callback: Callback
) {
    interface Callback {
        fun onPageChange(showPageBtn: Boolean, hasPrevious: Boolean, hasNext: Boolean)
    }

    /**
     * 当前第一个小窗口对应的成员下标，-1 表示未分页
     */
    private var pageIndex = -1

    /**
     * A fragment is null exactly when its window has been removed, and a non-null one means its
     * container was made visible.
     */
    private var firstFragment: AgoraFragment? = null
    private val firstContainer = fl1
    private var secondFragment: AgoraFragment? = null
    private val secondContainer = fl2
    private var thirdFragment: AgoraFragment? = null
    private val thirdContainer = fl3
    private val members = memberList
    private val callback = callback

    /**
     * The number of windows is size minus column. For example, with size 6, withPrev true and
     * pageIndex -1, pageIndex becomes 1, and since 1+2 is below 6 it shows members 1, 2 and 3,
     * then reports (false, false, true). A start of 4 with size 6 is pulled back to 3, so the last
     * page is always full.
     */
    private fun layoutWindows(withPrev: Boolean) {
        val size = members.size
        var hasPrev = false
        val column = if (withPrev) 1 else 0
        // A negative count, such as size 0 with withPrev, reaches else: pageIndex goes 1, then -3,
        // then back to 1. showThreeWindows(1) then finds every index out of range and removes all
        // three windows.
        when (size - column) {
            0 -> {
                pageIndex = -1
                clearWindows()
                // This is the only branch that sets the first callback argument to true.
                hasPrev = true
            }
            1 -> {
                // In the one- and two-window cases pageIndex is reset to -1 and the windows start
                // at column, not at a page index.
                pageIndex = -1
                showOneWindow(column)
            }
            2 -> {
                pageIndex = -1
                showTwoWindows(column)
            }

            else -> {
                if (pageIndex == -1) {
                    pageIndex = column
                }
                if (pageIndex + 3 - 1 >= size) {
                    pageIndex = size - 3
                }
                if (pageIndex < column) {
                    pageIndex = column
                }
                showThreeWindows(pageIndex)
            }
        }
        // "Has next" needs a paged layout and at least one member past the three shown.
        callback.onPageChange(hasPrev, pageIndex > column, pageIndex != -1 && pageIndex + 3 < size)
    }

    private fun logOutOfRange(uid: Int, remark: String) {
        LogUtils.log("memberList越界$remark：$uid/${members.size}")
    }

    private fun createFragment(member: AgoraLivingMember): AgoraFragment {
        return AgoraFragment.newFragment(member, false)
    }

    /**
     * Returns false only when the fragment holds data for a different uid. A missing fragment or
     * missing data returns true, which ends onChangeName's search.
     */
    private fun updateFragmentName(
        fragment: AgoraFragment?,
        uid: String,
        name: String?
    ): Boolean {
        fragment?.run {
            val data = agoraData
            if (data != null) {
                return if (data.uid == uid) {
                    onChangeName(name)
                    true
                } else {
                    false
                }
            }
        }
        return true
    }

    private fun removeFirstWindow(transaction: FragmentTransaction) {
        firstFragment?.let {
            transaction.remove(it)
            firstFragment = null
            firstContainer.visibility = View.GONE
        }
    }

    private fun removeSecondWindow(transaction: FragmentTransaction) {
        secondFragment?.let {
            transaction.remove(it)
            secondFragment = null
            secondContainer.visibility = View.GONE
        }
    }

    private fun removeThirdWindow(transaction: FragmentTransaction) {
        thirdFragment?.let {
            transaction.remove(it)
            thirdFragment = null
            thirdContainer.visibility = View.GONE
        }
    }

    /**
     * An existing fragment is reused by swapping its agoraData. A new one is created and added
     * only when the slot is empty.
     */
    private fun showFirstWindow(transaction: FragmentTransaction, member: AgoraLivingMember) {
        if (firstFragment == null) {
            firstContainer.visibility = View.VISIBLE
            firstFragment = createFragment(member)
            transaction.add(firstContainer.id, firstFragment!!)
        } else {
            firstFragment?.agoraData = member
        }
    }

    private fun showSecondWindow(transaction: FragmentTransaction, member: AgoraLivingMember) {
        if (secondFragment == null) {
            secondContainer.visibility = View.VISIBLE
            secondFragment = createFragment(member)
            transaction.add(secondContainer.id, secondFragment!!)
        } else {
            secondFragment?.agoraData = member
        }
    }

    private fun showThirdWindow(transaction: FragmentTransaction, member: AgoraLivingMember) {
        if (thirdFragment == null) {
            thirdContainer.visibility = View.VISIBLE
            thirdFragment = createFragment(member)
            transaction.add(thirdContainer.id, thirdFragment!!)
        } else {
            thirdFragment?.agoraData = member
        }
    }

    private fun clearWindows() {
        LogUtils.log("0个小窗口")
        val transaction = fragmentManager.beginTransaction()
        removeFirstWindow(transaction)
        removeSecondWindow(transaction)
        removeThirdWindow(transaction)
        // commitAllowingStateLoss lets the change go through even after the activity state is
        // saved, at the cost of losing it if that state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * uid here is the index in members of the first window, not a member id.
     */
    private fun showOneWindow(uid: Int) {
        LogUtils.log("1个小窗口")
        val transaction = fragmentManager.beginTransaction()
        if (uid < 0 || uid >= members.size) {
            logOutOfRange(uid, "1/1")
            removeFirstWindow(transaction)
        } else {
            showFirstWindow(transaction, members[uid])
        }
        removeSecondWindow(transaction)
        removeThirdWindow(transaction)
        transaction.commitAllowingStateLoss()
    }

    private fun showTwoWindows(uid: Int) {
        LogUtils.log("2个小窗口")
        val transaction = fragmentManager.beginTransaction()
        if (uid < 0 || uid >= members.size) {
            logOutOfRange(uid, "1/2")
            removeFirstWindow(transaction)
        } else {
            showFirstWindow(transaction, members[uid])
        }

        // Each slot is bounds-checked on its own, so an index past the end clears only that
        // window.
        if (uid + 1 < 0 || uid + 1 >= members.size) {
            logOutOfRange(uid + 1, "2/2")
            removeSecondWindow(transaction)
        } else {
            showSecondWindow(transaction, members[uid + 1])
        }
        removeThirdWindow(transaction)
        transaction.commitAllowingStateLoss()

    }

    private fun showThreeWindows(uid: Int) {
        LogUtils.log("3个小窗口")
        val transaction = fragmentManager.beginTransaction()
        if (uid < 0 || uid >= members.size) {
            logOutOfRange(uid, "1/3")
            removeFirstWindow(transaction)
        } else {
            showFirstWindow(transaction, members[uid])
        }

        if (uid + 1 < 0 || uid + 1 >= members.size) {
            logOutOfRange(uid + 1, "2/3")
            removeSecondWindow(transaction)
        } else {
            showSecondWindow(transaction, members[uid + 1])
        }
        if (uid + 2 < 0 || uid + 2 >= members.size) {
            logOutOfRange(uid + 2, "3/3")
            removeThirdWindow(transaction)
        } else {
            showThirdWindow(transaction, members[uid + 2])
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Compares against each window's uid in order and returns the first match. It returns null for
     * a null uid or when no window matches.
     */
    fun getTargetFragment(uid: String?): AgoraFragment? {
        if (uid == null) {
            return null
        }
        return when (uid) {
            firstFragment?.agoraData?.uid -> {
                firstFragment
            }
            secondFragment?.agoraData?.uid -> {
                secondFragment
            }
            thirdFragment?.agoraData?.uid -> {

                thirdFragment
            }
            else -> {
                null
            }
        }

    }

    fun onChangeName(uid: String?, name: String?) {
        if (!uid.isNullOrEmpty()) {
            if (!updateFragmentName(firstFragment, uid, name)) {
                if (!updateFragmentName(secondFragment, uid, name)) {
                    updateFragmentName(thirdFragment, uid, name)
                }
            }
        }
    }

    /**
     * showType -1 is a member leaving. Below the limit it always re-lays out; otherwise it does so
     * only if the leaving uid is currently shown. Type 0 re-lays out when the list fits, or with
     * withPrev while pageIndex is 0. Type 1 re-lays out only when the list fits. Types 2 and 3
     * always re-lay out, and other values do nothing.
     */
    fun onMayChange(withPrev: Boolean, showType: Int, uid: String? = null) {
        // The limit is three windows, plus member 0 when withPrev skips it.
        val limit = if (withPrev) 4 else 3
        val size = members.size
        val column = if (withPrev) 1 else 0
        when (showType) {
            -1 -> {
                if (size < limit) {
                    layoutWindows(withPrev)
                } else {
                    if (!uid.isNullOrEmpty()) {
                        val fileFragmentUid = firstFragment?.agoraData?.uid
                        if (fileFragmentUid != uid) {
                            val secondFragmentUid = secondFragment?.agoraData?.uid
                            if (secondFragmentUid != uid) {
                                val thirdFragmentUid = thirdFragment?.agoraData?.uid
                                if (thirdFragmentUid != uid) {
                                    LogUtils.log("当前显示无退出的用户")
                                } else {
                                    layoutWindows(withPrev)
                                }
                            } else {
                                layoutWindows(withPrev)
                            }
                        } else {
                            layoutWindows(withPrev)
                        }
                    } else {
                        LogUtils.log("离开用户的声网uid=null")
                    }
                }
            }
            0 -> {
                if (size <= limit || (withPrev && pageIndex == 0)) {
                    layoutWindows(withPrev)
                } else {
                    callback.onPageChange(
                        size <= limit,
                        pageIndex > column,
                        pageIndex + 3 < size
                    )
                }
            }
            1 -> {
                if (size <= limit) {
                    layoutWindows(withPrev)
                } else {
                    callback.onPageChange(
                        false,
                        pageIndex > column,
                        pageIndex + 3 < size
                    )
                }

            }
            2 -> {
                layoutWindows(withPrev)
            }
            3 -> {
                //上移
                layoutWindows(withPrev)
            }
        }
    }

    /**
     * Moves a full page and relies on layoutWindows to clamp. With size 8 and withPrev, next from
     * 4 gives 7, which is clamped to 5 (members 5 to 7), and previous from 1 gives -2, which is
     * clamped to 1.
     */
    fun onPage(isNext: Boolean, withPrev: Boolean) {
        if (isNext) {
            pageIndex += 3
        } else {
            pageIndex -= 3
        }
        layoutWindows(withPrev)
    }

    fun onShowTypeChange(showType: Int, showState: Int) {
        if (showType == -1) {
            // A showType of -1 always forces a re-layout (type 2), with withPrev taken from
            // showState 0.
            onMayChange(showState == 0, 2)
        } else if (showType == 0 || showState == 0) {
            onMayChange(
                showState == 0, 0
            )
        } else {
            LogUtils.log("显示状态变化，不影响右侧小窗口")
        }
    }

    fun top(withPrev: Boolean, index: Int) {
        // index is the position of the moved member. If it lies on the current page, or pageIndex
        // is between -2 and 0, the windows are re-laid out.
        if ((pageIndex <= index && index <= pageIndex + 2) || (pageIndex <= 0 && (pageIndex + 2) >= 0)) {
            onMayChange(withPrev, 3)
        } else {
            val size = members.size
            // Otherwise the page moves forward by one without re-laying out, and only the buttons
            // are refreshed. For example, pageIndex 3 with size 8 becomes 4, since 4+2 is below 8,
            // and reports (false, true, true).
            pageIndex++
            if (pageIndex + 3 - 1 >= size) {
                pageIndex = size - 3
            }
            callback.onPageChange(
                size < 4 || (withPrev && size < 5),
                pageIndex > (if (withPrev) 1 else 0),
                pageIndex + 3 < size
            )
        }
    }
}
