/*
 * Shows one full-screen image, picked by a drawable resource id in the intent, and closes when it
 * is tapped.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.net.Uri;

import cn.org.dalrifen.solterex.R;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 引导页
 */
@EActivity(R.layout.act_guide_base)
public class BaseGuideActivity extends BaseActivity {

    /**
     * Intent key for the drawable id; without it, the launcher icon is shown.
     */
    public static final String RESOURSE_ID = "resourse_id";

    @ViewById(R.id.sdv_pic)
    SimpleDraweeView imageView;


    @AfterViews
    void init() {
        setSwipeBackEnabled(false);
        imageView.setImageURI(Uri.parse("res:///" + getIntent().getIntExtra(RESOURSE_ID, R.drawable
                .ic_launcher)));
    }

    @Click(R.id.sdv_pic)
    void onImageClick() {
        finish();
    }
}
