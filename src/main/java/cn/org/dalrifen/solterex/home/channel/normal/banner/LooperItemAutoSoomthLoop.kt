/*
 * Moves a RecyclerView forward using an RxJava interval and a custom LinearSmoothScroller, and
 * reports each target position to listener. setRecyleView binds the view once, builds the scroller
 * and starts ticking. startAuto ignores repeat calls while a subscription is live, and stopAuto
 * disposes it so startAuto can begin again. stopAuto does not reset position, so a restart
 * continues from the last target.
 */
package cn.org.dalrifen.solterex.home.channel.normal.banner

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit
import java.util.logging.Handler

class LooperItemAutoSoomthLoop {

    private var recyclerView: RecyclerView? = null

    private var disposable: Disposable? = null

    var mSmoothScroll : LinearSmoothScroller  ?=null
    var position : Int =-1
    var listener : ((Int)-> Unit)? =null
    var handle: Handler?=null

    fun setRecyleView(context: Context,mRv :RecyclerView){
        // Only the first view is accepted; later calls, even with a different RecyclerView, do
        // nothing.
        if(recyclerView!=null){
            return
        }
        recyclerView =mRv
        mSmoothScroll = object :LinearSmoothScroller(context){
            // Returns milliseconds per pixel: at density 3.0 this is 1 ms, so a 300 px move takes
            // about 300 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
                //每一个像素移动所需要的时间
                return 3f/(displayMetrics?.density ?: 1f)
            }

            override fun getVerticalSnapPreference(): Int {
                // -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target with the start
                // edge.
                return -1
            }
        }
        startAuto()
    }

    fun startAuto(){
        if(disposable !=null){
          return
        }
        // First tick after 1 second, then every 2 seconds; ticks are handled on the main thread.
        disposable = Observable.interval(1, 2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { time ->
                if(position===-1){
                    // The first tick carries 0, so position becomes 0 and then 1 after the
                    // increment below.
                    position = time.toInt()
                }
                position++
                mSmoothScroll?.targetPosition = position
                recyclerView?.layoutManager?.let {
                    (recyclerView?.layoutManager as LinearLayoutManager).startSmoothScroll(mSmoothScroll)
                    mSmoothScroll?.let {
                        val position = it.targetPosition
                        // The listener receives the target just set: 1 on the first tick, 2 two
                        // seconds later, and so on.
                        listener?.invoke(position)
                    }

                }
            }
    }
    fun stopAuto(){
        // Clearing disposable lets a later startAuto subscribe again.
        disposable?.dispose();
        disposable =null;
    }
}
