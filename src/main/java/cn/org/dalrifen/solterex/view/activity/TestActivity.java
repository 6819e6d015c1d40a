/*
 * Plays a fixed stream address in the layout's video view using the live player SDK as soon as the
 * views are bound. initViews calls startPlayback, which creates the player, logs the SDK version
 * when it has three parts, and sets up view, listener, software decoding, rotation and render mode
 * before starting playback. A startPlay result of -2 shows a short toast. Both listener callbacks
 * are left empty.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.os.Bundle;
import android.widget.Toast;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.DragTXCloudVideoView;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_test)
public class TestActivity extends BaseActivity implements ITXLivePlayListener{

    /**
     * Called from TestActivity_.onViewChanged after videoView is bound, so setPlayerView receives
     * a real view.
     */
    @AfterViews
    public void initViews() {
        startPlayback();
    }

    @ViewById(R.id.video_view)
    DragTXCloudVideoView videoView;

    /**
     * A new player is created on each startPlayback and stored here.
     */
    private TXLivePlayer mLivePlayer;

    /**
     * Returns true whatever startPlay reports; only a result of -2 gets any feedback.
     */
    private boolean startPlayback() {
        mLivePlayer = new TXLivePlayer(this);
        int[] version = TXLivePlayer.getSDKVersion();
        // The length check guards the three index reads in the format call.
        if (version != null && version.length >= 3) {
            LogUtils.log(String.format("rtmp sdk version:%d.%d.%d ", version[0], version[1],
                    version[2]));
        }

        // for player sdk
        mLivePlayer.setPlayerView(videoView);  // 设置view控件显示
        mLivePlayer.setPlayListener(this); // 设置播放回调
        mLivePlayer.enableHardwareDecode(false);  //设置软硬解， false 表示软解
        mLivePlayer.setRenderRotation(0); //设置画面旋转角度
        mLivePlayer.setRenderMode(1); //设置填充模式：1 表示屏幕边缘和屏幕边缘对其， 0表示铺满全屏，有部分画面被遮挡，画质佳
        int result = mLivePlayer.startPlay("http://YOUR_BIZID.liveplay.myqcloud.com/live/YOUR_STREAM_ID.flv", 1);
        if(result ==-2 ){
            Toast.makeText(this, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Playback events and network status updates are received but not acted on.
     */
    @Override
    public void onPlayEvent(int i, Bundle bundle) {

    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }
}
