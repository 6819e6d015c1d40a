/*
 * Shows a sliding page of up to three members from memberList, each in its own VideoMemberFragment
 * inside one of three FrameLayouts. The page starts at currentIndex. When isDoctor is true the
 * first list entry is excluded from the windows. The public entry points decide between a full
 * relayout through adjustPage and only reporting paging flags through WindowCallback. adjustPage
 * picks zero to three windows from the member count and clamps currentIndex. The show functions
 * then reuse, add or remove fragments in one transaction per layout. memberList is read on every
 * call, so its current size drives each decision.
 */
package cn.org.dalrifen.solterex.agora.living

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cn.org.dalrifen.solterex.engine.bean.AgoraLivingMember
import cn.org.dalrifen.solterex.utils.LogUtils

/**
 * 参与成员窗口管理类
 *
 */
class MemberWindowManager(
    private val fragmentManager: FragmentManager,
    private val fl1: FrameLayout,
    private val fl2: FrameLayout,
    private val fl3: FrameLayout,
    private val memberList: List<AgoraLivingMember>,
    private val callback: WindowCallback
) {

    /**
     * Each slot is non-null exactly while this class has added its fragment and made its
     * FrameLayout visible.
     */
    private var windowOne: VideoMemberFragment? = null
    private var windowTwo: VideoMemberFragment? = null
    private var windowThree: VideoMemberFragment? = null

    // 窗口游标(从0开始)
    private var currentIndex: Int = -1

    /**
     * enable -1 always relays out, through refreshLayout mode 2. Otherwise a relayout happens only
     * when enable is 0 or userCount is 0, for example enable 1 with userCount 2 just logs. In
     * every case isDoctor is passed as userCount == 0.
     */
    fun onVisibilityChanged(enable: Int, userCount: Int) {
        if (enable == -1) {
            refreshLayout(userCount == 0, 2)
            return
        }

        if (enable != 0 && userCount != 0) {
            LogUtils.log("显示状态变化，不影响右侧小窗口")
            return
        }

        if (enable == 0 || userCount == 0) {
            refreshLayout(userCount == 0, 0)
        }
    }

    private fun removeWindowOne(transaction: FragmentTransaction) {
        windowOne?.also {
            transaction.remove(it)
            windowOne = null
            fl1.visibility = View.GONE
        }
    }

    private fun removeWindowTwo(transaction: FragmentTransaction) {
        windowTwo?.also {
            transaction.remove(it)
            windowTwo = null
            fl2.visibility = View.GONE
        }
    }

    private fun removeWindowThree(transaction: FragmentTransaction) {
        windowThree?.also {
            transaction.remove(it)
            windowThree = null
            fl3.visibility = View.GONE
        }
    }

    // isDoctor 为 true 时列表首位成员不占用小窗口
    private fun adjustPage(isDoctor: Boolean) {
        // Example with isDoctor true, size 5 and currentIndex -1: totalSize is 4, so the index
        // starts at 1 and stays there because 3 < 5. Members 1 to 3 are shown, hasPrevious is
        // false and hasNext is true, since 4 < 5. With isDoctor false, size 6 and currentIndex 6
        // after a scroll, the index is clamped to 3. That shows 3 to 5 with hasPrevious true and
        // hasNext false.
        val size = memberList.size
        val totalSize = if (isDoctor) size - 1 else size
        when (totalSize) {
            0 -> {
                currentIndex = -1
                showZeroWindows()
            }
            1 -> {
                currentIndex = -1
                showOneWindow(if (isDoctor) 1 else 0)
            }
            2 -> {
                currentIndex = -1
                showTwoWindows(if (isDoctor) 1 else 0)
            }
            else -> {
                if (currentIndex == -1) { // 未定位时取起始位置
                    currentIndex = if (isDoctor) 1 else 0
                }
                // 边界值处理
                if (currentIndex + 2 >= size) {
                    currentIndex = size - 3
                }
                if (currentIndex < if (isDoctor) 1 else 0) {
                    currentIndex = if (isDoctor) 1 else 0
                }
                showThreeWindows(currentIndex)

            }
        }
        // For zero to two windows currentIndex is -1, so both flags come out false.
        val hasPrevious = currentIndex > if (isDoctor) 1 else 0
        val hasNext = currentIndex != -1 && currentIndex + 3 < size
        callback.onWindowsUpdated(totalSize == 0, hasPrevious, hasNext)
    }

    fun findWindowByUid(uid: String?): VideoMemberFragment? {
        // The windows are checked in order, and the first whose member uid matches is returned.
        if (uid == null) return null
        return when {
            windowOne?.member?.uid == uid -> windowOne
            windowTwo?.member?.uid == uid -> windowTwo
            windowThree?.member?.uid == uid -> windowThree
            else -> null
        }
    }

    private fun warnOutOfRange(index: Int, tag: String) {
        LogUtils.log("memberList越界$tag：$index/${memberList.size}")
    }

    private fun createWindow(member: AgoraLivingMember): VideoMemberFragment {
        return VideoMemberFragment.newInstance(member, false)
    }

    /**
     * 更新窗口数据
     */
    fun updateWindowName(singleUid: String?, singleName: String?) {
        // A null or empty uid changes nothing. The search stops at the first slot for which
        // updateMatchingWindow returns true.
        if (singleUid.isNullOrEmpty() || updateMatchingWindow(
                windowOne,
                singleUid,
                singleName
            )
        ) return
        if (updateMatchingWindow(windowTwo, singleUid, singleName)) return
        if (updateMatchingWindow(windowThree, singleUid, singleName)) return
    }

    private fun updateMatchingWindow(
        window: VideoMemberFragment?,
        singleUid: String?,
        singleName: String?
    ): Boolean {
        // An empty slot returns true, which ends updateWindowName's search at that slot.
        var member = window?.member ?: return true;
        if (member.uid == singleUid) {
            window.setDisplayName(singleName)
            return true
        }
        return false
    }


    fun refreshLayout(isDoctor: Boolean, isVideo: Int, uid: String? = null) {
        // state is the list size up to which all shown members fit in three windows: 3, or 4 when
        // the first entry is excluded.
        val state = if (isDoctor) 4 else 3
        val size = memberList.size
        when (isVideo) {
            0 -> {
                // Mode 0 relays out when everything fits, or when isDoctor is true with
                // currentIndex 0. Otherwise the current page is only reported. For example, with
                // size 5, isDoctor false and currentIndex 0, the callback gets (false, false,
                // true).
                if (size <= state || (isDoctor && currentIndex == 0)) {
                    adjustPage(isDoctor)
                } else {
                    callback.onWindowsUpdated(
                        size <= state,
                        currentIndex > (if (isDoctor) 1 else 0),
                        currentIndex + 3 < size
                    )
                }
            }
            // Same as mode 0 but without the currentIndex exception, and isEnd is reported as
            // false.
            1 -> {
                if (size <= state) {
                    adjustPage(isDoctor)
                } else {
                    callback.onWindowsUpdated(
                        false,
                        currentIndex > (if (isDoctor) 1 else 0),
                        currentIndex + 3 < size
                    )
                }
            }
            2 -> {
                adjustPage(isDoctor)
            }
            3 -> {
                adjustPage(isDoctor)
            }
            -1 -> { // 有人退出列表
                // A departure relays out when the list is small. Otherwise it relays out only when
                // the leaving uid is in a visible window.
                if (size < state) {
                    adjustPage(isDoctor)
                    return
                }
                if (uid.isNullOrEmpty()) {
                    LogUtils.log("离开用户的声网uid=null")
                    return
                }
                // curUid is either uid or null, and uid is non-empty here, so the comparison below
                // is true only when a window shows that user. Mode values other than 0, 1, 2, 3
                // and -1 do nothing.
                val curUid = when {
                    windowOne?.member?.uid == uid -> windowOne?.member?.uid
                    windowTwo?.member?.uid == uid -> windowTwo?.member?.uid
                    windowThree?.member?.uid == uid -> windowThree?.member?.uid
                    else -> null
                }
                if (curUid == uid) {
                    adjustPage(isDoctor)
                } else {
                    LogUtils.log("当前显示无退出的用户")
                }
            }
        }

    }

    /**
     * Moves by a full page and lets adjustPage clamp the result. For example, with size 7,
     * isDoctor false and currentIndex 3, next gives 6, which is clamped to 4, showing members 4 to
     * 6.
     */
    fun scrollPage(isNext: Boolean, isDoctor: Boolean) {
        if (isNext)
            currentIndex += 3
        else
            currentIndex -= 3
        adjustPage(isDoctor)
    }

    private fun showWindowOne(transaction: FragmentTransaction, member: AgoraLivingMember) {
        // An existing fragment is rebound by assigning member. Only a new fragment is added to the
        // transaction and makes its frame visible.
        windowOne?.also {
            it.member = member
        } ?: run {
            fl1.visibility = View.VISIBLE
            windowOne = createWindow(member)
            transaction.add(fl1.id, windowOne!!)
        }
    }

    private fun showWindowTwo(transaction: FragmentTransaction, member: AgoraLivingMember) {
        windowTwo?.also {
            it.member = member
        } ?: run {
            fl2.visibility = View.VISIBLE
            windowTwo = createWindow(member)
            transaction.add(fl2.id, windowTwo!!)
        }
    }

    private fun showWindowThree(transaction: FragmentTransaction, member: AgoraLivingMember) {
        windowThree?.also {
            it.member = member
        } ?: run {
            fl3.visibility = View.VISIBLE
            windowThree = createWindow(member)
            transaction.add(fl3.id, windowThree!!)
        }
    }

    private fun showZeroWindows() {
        LogUtils.log("0个小窗口")
        val transaction = fragmentManager.beginTransaction()
        removeWindowOne(transaction)
        removeWindowTwo(transaction)
        removeWindowThree(transaction)
        // commitAllowingStateLoss permits committing after state is saved, but the change may then
        // be lost if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    private fun showOneWindow(index: Int) {
        LogUtils.log("1个小窗口")
        val transaction = fragmentManager.beginTransaction()
        // An out-of-range index logs and removes the window instead of throwing.
        if (index >= 0 && index < memberList.size) {
            showWindowOne(transaction, memberList[index])
        } else {
            warnOutOfRange(index, "1/1")
            removeWindowOne(transaction)
        }
        removeWindowTwo(transaction)
        removeWindowThree(transaction)
        transaction.commitAllowingStateLoss()
    }

    private fun showTwoWindows(index: Int) {
        LogUtils.log("2个小窗口")
        val transaction = fragmentManager.beginTransaction()
        if (index >= 0 && index < memberList.size) {
            showWindowOne(transaction, memberList[index])
        } else {
            warnOutOfRange(index, "1/2")
            removeWindowOne(transaction)
        }
        val two = index + 1
        if (two >= 0 && two < memberList.size) {
            showWindowTwo(transaction, memberList[two])
        } else {
            warnOutOfRange(two, "2/2")
            removeWindowTwo(transaction)
        }
        removeWindowThree(transaction)
        transaction.commitAllowingStateLoss()
    }

    private fun showThreeWindows(index: Int) {
        LogUtils.log("3个小窗口")
        val transaction = fragmentManager.beginTransaction()
        if (index >= 0 && index < memberList.size) {
            showWindowOne(transaction, memberList[index])
        } else {
            warnOutOfRange(index, "1/3")
            removeWindowOne(transaction)
        }
        val two = index + 1
        if (two >= 0 && two < memberList.size) {
            showWindowTwo(transaction, memberList[two])
        } else {
            warnOutOfRange(two, "2/3")
            removeWindowTwo(transaction)
        }
        val three = index + 2
        if (three >= 0 && three < memberList.size) {
            showWindowThree(transaction, memberList[three])
        } else {
            warnOutOfRange(three, "3/3")
            removeWindowThree(transaction)
        }
        transaction.commitAllowingStateLoss()
    }

    fun scrollNext(isDoctor: Boolean, breakIndex: Int) {
        // && binds tighter than ||. So this relays out when breakIndex lies within the visible
        // page currentIndex..currentIndex+2, or when currentIndex is between -2 and 0.
        if (currentIndex <= breakIndex && breakIndex <= currentIndex + 2 ||
            (currentIndex <= 0 && currentIndex + 2 >= 0)
        ) {
            refreshLayout(isDoctor, 3)
            return
        }
        val size = memberList.size
        // This path moves the index by one and only reports flags; no transaction runs, so the
        // windows keep their members. For example, with size 7, currentIndex 3 and breakIndex 1,
        // the index becomes 4. The callback then gets hasPrevious true and hasNext false, since 7
        // < 7 fails.
        currentIndex += 1
        if (currentIndex + 2 >= size) {
            currentIndex = size - 3
        }
        val isEnd = size < 4 || size < 5 && isDoctor
        val hasPrevious = currentIndex > if (isDoctor) 1 else 0
        val hasNext = currentIndex + 3 < size
        callback.onWindowsUpdated(isEnd, hasPrevious, hasNext)

    }

    /**
     * Receives the paging flags after each layout decision; isEnd is computed differently by
     * adjustPage, refreshLayout and scrollNext.
     */
    interface WindowCallback {
        fun onWindowsUpdated(isEnd: Boolean, hasPrevious: Boolean, hasNext: Boolean)
    }

}
