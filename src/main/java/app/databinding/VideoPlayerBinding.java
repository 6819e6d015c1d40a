/*
 * Resolves the FrameLayout root of R.layout.view_video_player and its four required children into
 * final fields. bind checks cover_image, loading_bar, videoView and mute in that order and throws
 * on the first absent id, so callers receive either a fully populated holder or an exception,
 * never partial references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.rtmp.ui.TXCloudVideoView;
import cn.org.dalrifen.solterex.R;

/**
 * Typed view holder for view_video_player: a FrameLayout root with a cover image, loading bar and
 * TXCloudVideoView, and the mute toggle (VideoPlayerView), all required.
 */
public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final ImageView mute;

    /**
     * Argument order is root, cover, loading bar, video view, mute, matching bind's call;
     * coverImage and mute are both ImageView, so swapping them compiles but exchanges the two
     * references.
     */
    public VideoPlayerBinding(@NonNull FrameLayout rootFrame, @NonNull ImageView coverImage, @NonNull ProgressBar loadingBar, @NonNull TXCloudVideoView videoView, @NonNull ImageView mute) {
        this.rootFrame = rootFrame;
        this.coverImage = coverImage;
        this.loadingBar = loadingBar;
        this.videoView = videoView;
        this.mute = mute;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootFrame;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply only layout params; when attachToParent is true,
        // parent must be non-null for the addView call.
        View view = inflater.inflate(R.layout.view_video_player, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View view) {
        int id;
        id = R.id.cover_image;
        ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cover_image);
        if (coverImage != null) {
            id = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_bar);
            if (loadingBar != null) {
                id = R.id.videoView;
                // The cast to TXCloudVideoView throws ClassCastException if the view with id
                // videoView is some other type, before the null check runs.
                TXCloudVideoView videoView = (TXCloudVideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                if (videoView != null) {
                    id = R.id.mute;
                    ImageView mute = (ImageView) ViewBindings.findChildViewById(view, R.id.mute);
                    if (mute != null) {
                        // The root is cast to FrameLayout only after all four children are found.
                        return new VideoPlayerBinding((FrameLayout) view, coverImage, loadingBar, videoView, mute);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
