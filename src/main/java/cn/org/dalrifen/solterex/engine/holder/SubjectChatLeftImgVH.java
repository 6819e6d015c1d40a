/*
 * Shows an image message inside the left-side chat bubble. initView inflates an image view into
 * the container supplied by the base holder. bindMessage loads either the message's local file or
 * its remote URL with a size suffix appended, then sizes the view to fit inside a 200dp square.
 * Tapping the image posts a list click event on the default EventBus carrying the holder's adapter
 * position.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;

public class SubjectChatLeftImgVH extends BaseSubjectChatMsgLeftVH implements View.OnClickListener {
    public static final String TAG_CLICK_IMG = "SubjectChatLeftImgVH_click_subject_chat_left";

    private float maxWidth;
    private float maxHeight;

    /**
     * Static, so every instance shares it, and each constructor call overwrites it with values
     * from its own context.
     */
    private static String imageSuffix;

    private SimpleDraweeView imageView;

    /**
     * One event object is reused for every tap; its fields are overwritten before each post, so a
     * subscriber that keeps it will later see changed values.
     */
    private BaseListClickEvent clickEvent;

    public SubjectChatLeftImgVH(Context context, ViewGroup parent) {
        super(context, parent);
        maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
        maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
        // The string resource is formatted with both bounds truncated to whole pixels.
        imageSuffix = context.getString(R.string.qiniu_image_api, (int) maxWidth, (int) maxHeight);

        clickEvent = new BaseListClickEvent();
    }


    @Override
    void initView() {
        View view = inflater.inflate(R.layout.item_subject_chat_left_base_image, containerLayout, false);
        containerLayout.addView(view, 0);
        imageView = (SimpleDraweeView)itemView.findViewById(R.id.sdv_img);
        imageView.setOnClickListener(this);
    }

    @Override
    void bindMessage(MessageInfoBean.MsgListBean bean) {
        // A non-empty local path takes priority, so the remote URL is fetched only when no local
        // file is set.
        if (TextUtils.isEmpty(bean.localUrl)) {
            imageView.setImageURI(Uri.parse(bean.imgUrl + imageSuffix));
        } else {
            imageView.setImageURI(Uri.fromFile(new File(bean.localUrl)));
        }

        resizeImage(bean.imgWidth, bean.imgHeight);

    }

    private void resizeImage(int width, int height) {
        // Zero sizes fall back to 100px so the view never collapses to nothing.
        if (width == 0) {
            width = 100;
        }
        if (height == 0) {
            height = 100;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Example: at density 2 each bound is 400px; an 800x200 image gives scale 2 and hScale
        // 0.5, the larger ratio 2 wins, and the result is 400x100. Images already within both
        // bounds keep their pixel size and are never enlarged.
        if (width > maxWidth || height > maxHeight) {
            // scale down by the larger ratio so the image fits both bounds
            double scale = width / maxWidth;
            double hScale = height / maxHeight;
            if (scale < hScale) {
                scale = hScale;
            }
            params.width = (int) (width/scale);
            params.height = (int) (height/scale);
        } else {
            params.width = (int) (width);
            params.height = (int) (height);
        }
        imageView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.sdv_img) {
            clickEvent.position = getAdapterPosition();
            clickEvent.tag = TAG_CLICK_IMG;
            EventBus.getDefault().post(clickEvent);
        }
    }
}
