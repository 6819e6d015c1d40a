/*
 * Keeps one Tencent player that several pages can share. Each page-facing call names the caller's
 * TXCloudVideoView and is ignored unless that view is the one currently bound. setSource skips
 * reloading when the same source is set again, so a page that takes over keeps playback running.
 * clear detaches the player from the page by binding a fresh unattached view and dropping the
 * listener.
 */
package cn.org.dalrifen.solterex.player.impl.shared

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.AppEngine
import cn.org.dalrifen.solterex.player.base.PlayerParams
import cn.org.dalrifen.solterex.player.impl.TxPlayerControler
import com.tencent.rtmp.ui.TXCloudVideoView

class TxSharedPlayerControler : TxPlayerControler(AppEngine.getInstance().applicationContext), ISharedPlayerControler {

    override fun isOwnerPage(view: TXCloudVideoView?): Boolean {
        // A null view is treated as the owner, so a caller without a view always passes the check.
        return view == null || view == videoView
    }

    override fun setSource(params: PlayerParams): Boolean {
        val newPath = params.source
        playParams?.also { oldParams ->
            oldParams.source?.also { oldPath ->
                if (oldParams.type == params.type && oldPath.isNotEmpty() && oldPath == newPath) {
                    oldParams.isLoop = params.isLoop
                    player.setLoop(params.isLoop)
                    return false
                }
            }
        }
        return super.setSource(params)
    }

    override fun clear(view: TXCloudVideoView?) {
        if (!isOwnerPage(view))
            return
        clear()
    }

    override fun stopPlay(view: TXCloudVideoView?, source: String?) {
        if (!isOwnerPage(view))
            return
        // A caller that names the source already loaded leaves it playing, while a null or empty
        // source always stops.
        if (!source.isNullOrEmpty() && source == playParams?.source)
            return;
        stopPlay()
    }

    override fun pause(view: TXCloudVideoView?) {
        if (!isOwnerPage(view))
            return
        pause()
    }

    @Deprecated("请勿使用", ReplaceWith("TxSharedPlayerControler.clear()", "cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler"))
    override fun clear() {
        // 换成一个未挂载的视图，解除与当前页面的绑定
        setVideoView(TXCloudVideoView(DSApplication.mCtx))
        setListener(null)
    }

    @Deprecated("请勿使用", ReplaceWith("TxSharedPlayerControler.pause(TXCloudVideoView?)", "cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler"))
    override fun pause() {
        super.pause()
    }

    @Deprecated("请勿使用", ReplaceWith("TxSharedPlayerControler.stopPlay(TXCloudVideoView?,String?)", "cn.org.dalrifen.solterex.player.impl.shared.TxSharedPlayerControler"))
    override fun stopPlay() {
        super.stopPlay()
    }
}
