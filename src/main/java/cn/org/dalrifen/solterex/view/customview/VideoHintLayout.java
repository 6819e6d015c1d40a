/*
 * Shows a video placeholder made of a cover image, a hint text and a play icon, inflated from
 * layout_video_hint into this LinearLayout. The constructor inflates first and then looks up the
 * three children, so the setters can write to them directly. Taps on the play icon are forwarded
 * to an optional listener through onClick.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class VideoHintLayout extends LinearLayout implements View.OnClickListener {
    private SimpleDraweeView coverView;
    private DSTextView hintView;
    private ImageView playIconView;
    private OnPlayImageClickListener playImageClickListener;

    public VideoHintLayout(Context context) {
        this(context, null);
    }
    public VideoHintLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
    public VideoHintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with this view as the parent, so the layout's children become direct children
        // and findViewById can resolve them.
        inflate(context,R.layout.layout_video_hint,this);
        initViews();
    }

    private void initViews() {
        coverView = (SimpleDraweeView) findViewById(R.id.sdv_ppt_cover);
        hintView = (DSTextView) findViewById(R.id.tv_hint);
        playIconView = (ImageView) findViewById(R.id.img_play_icon);
        // Only the play icon is given this listener; the cover has none in this class.
        playIconView.setOnClickListener(this);
    }

    public void setCoverUrl(@Nullable String url){
        coverView.setImageURI(url);
    }
    public void setHintText(String hint){
        hintView.setText(hint);
    }
    public void setHintText(@StringRes int id){
        hintView.setText(id);
    }
    public void setHintTextVisibility(@TitleBarView.Visibility int visibility){
        hintView.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // The id check restricts dispatch to the play icon, and a missing listener makes the tap a
        // no-op.
        if (v.getId() == playIconView.getId() && playImageClickListener != null){
            playImageClickListener.onPlayClick();
        }
    }

    /**
     * After clearing, play taps are ignored until a new listener is set.
     */
    public void clearPlayImageClickListener(){

        playImageClickListener = null;
    }
    public void setOnPlayImageClickListener(OnPlayImageClickListener listener){
        playImageClickListener = listener;
    }

    public interface OnPlayImageClickListener{
        void onPlayClick();
        void onCoverClick();
    }
}
