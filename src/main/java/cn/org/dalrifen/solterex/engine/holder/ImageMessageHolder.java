/*
 * Adds an image view to the chat row that ChatItemHolder builds and fills it for each message.
 * initView creates the view, the constructor sizes it after the super constructor has returned,
 * and bindData picks a source each time the row is bound. Taps on the picture are posted on the
 * default EventBus; all other taps go to the parent.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.chat.MyImageMessage;
import cn.org.dalrifen.solterex.net.event.ChatItemImageClickedEvent;

import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Chat row for an image message: the picture at a third of the screen width, from the local file
 * while it is being sent, else from its URL. A tap posts ChatItemImageClickedEvent with tag.
 */
public class ImageMessageHolder extends ChatItemHolder {
    private SimpleDraweeView imageView;
    private final DisplayMetrics metrics;

    public ImageMessageHolder(Context context, ViewGroup parent, boolean isRight, DisplayMetrics metrics, String tag) {
        super(context, parent, isRight, false);
        this.metrics = metrics;
        this.tag = tag;
        // A square a third of the screen wide: a 1080 px wide screen gives 360 x 360.
        int size = metrics.widthPixels / 3;
        imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    }

    @Override
    protected void initView() {
        super.initView();
        imageView = new SimpleDraweeView(getContext());
        contentLayout.addView(imageView);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        // A message that is not an image keeps only what the parent bound.
        if (!(message instanceof AVIMImageMessage)) {
            return;
        }
        AVIMImageMessage imageMessage = (AVIMImageMessage) message;
        TextMessageHolder.showSender(nameView, avatarView, imageMessage.getAttrs());
        // Only MyImageMessage carries a local path; plain image messages get null here.
        String localPath = message instanceof MyImageMessage ? ((MyImageMessage) message).mlocalPath : null;
        // The local file wins while it still exists, so a message that is being sent shows at
        // once. When the path is empty or the file is gone, the remote URL is used instead.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            imageView.setImageURI(Uri.fromFile(new File(localPath)));
        } else if (!TextUtils.isEmpty(imageMessage.getFileUrl())) {
            imageView.setImageURI(Uri.parse(imageMessage.getFileUrl()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v == imageView && message instanceof AVIMImageMessage) {
            EventBus.getDefault().post(new ChatItemImageClickedEvent((AVIMImageMessage) message, tag));
            return;
        }
        super.onClick(v);
    }
}
