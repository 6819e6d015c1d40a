/*
 * Binds one page of a converted PPT: the constructor looks up the image and number views once, and
 * bindData fills them for each position.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImageInfo;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One page of a PPT result (item_ppt_result): the page image and its one-based page number.
 */
public class PptResultHolder extends RecyclerView.ViewHolder {

    private SimpleDraweeView imageView;
    private TextView numberView;

    public PptResultHolder(View itemView) {
        super(itemView);
        imageView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_ppt_img);
        numberView = (TextView) itemView.findViewById(R.id.tv_ppt_num);
    }

    /**
     * The uploaded url is shown; a page not uploaded yet shows its local file.
     */
    public void bindData(ImageInfo info, int number) {
        // A null or empty url counts as not uploaded yet.
        if (!TextUtils.isEmpty(info.url)) {
            imageView.setImageURI(info.url);
        } else if (!TextUtils.isEmpty(info.localUrl)) {
            imageView.setImageURI("file://" + info.localUrl);
        }
        // number is shown exactly as passed, e.g. 3 shows as "3".
        numberView.setText(String.valueOf(number));
    }
}
