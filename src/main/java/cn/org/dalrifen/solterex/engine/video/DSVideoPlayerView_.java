/*
 * A VideoPlayerView that inflates layout_ds_video_player into itself and binds its child views
 * through the AndroidAnnotations view-change notifier. Each constructor registers the instance as
 * a listener on its own notifier. onFinishInflate inflates once, then notifies, which calls
 * onViewChanged to assign videoView and loadingView and run initView before the superclass finish
 * runs. The static build methods construct an instance and call onFinishInflate themselves, for
 * views created in code rather than from XML.
 */
package cn.org.dalrifen.solterex.engine.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.dsvideoview.widget.VideoView;

public final class DSVideoPlayerView_
    extends VideoPlayerView
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and listeners are notified at most once per
     * instance, even if both build and the framework call it.
     */
    private boolean alreadyInflated_ = false;
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    public DSVideoPlayerView_(Context context) {
        super(context);
        init_();
    }

    public DSVideoPlayerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public DSVideoPlayerView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static VideoPlayerView build(Context context) {
        DSVideoPlayerView_ instance_ = new DSVideoPlayerView_(context);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onFinishInflate() {
    	if (!alreadyInflated_) {
    		alreadyInflated_ = true;
    		inflate(getContext(), R.layout.layout_ds_video_player, this);
    		onViewChangedNotifier_.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    	}
    	super.onFinishInflate();
    }

    private void init_() {
        // Makes this instance's notifier current only while registering, so the static register
        // call attaches the listener to it; the notifier that was current before is then put back.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(((org.androidannotations.api.view.OnViewChangedListener) this));
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static VideoPlayerView build(Context context, AttributeSet attrs) {
        DSVideoPlayerView_ instance_ = new DSVideoPlayerView_(context, attrs);
        instance_.onFinishInflate();
        return instance_;
    }

    public static VideoPlayerView build(Context context, AttributeSet attrs, int defStyle) {
        DSVideoPlayerView_ instance_ = new DSVideoPlayerView_(context, attrs, defStyle);
        instance_.onFinishInflate();
        return instance_;
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // Runs after inflation, so these ids exist; the casts require the layout to declare these
        // view types.
        videoView = ((VideoView) hasViews.internalFindViewById(R.id.video_view));
        loadingView = ((LinearLayout) hasViews.internalFindViewById(R.id.video_loading));
        initView();
    }

}
