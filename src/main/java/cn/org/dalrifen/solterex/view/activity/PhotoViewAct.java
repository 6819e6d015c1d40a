/*
 * Full-screen image viewer: it reads a list of ImgInfoBean from the imgs intent extra and pages
 * through it in a MultiTouchViewPager, with each page a zoomable PhotoDraweeView loaded by Fresco.
 * initViews sets the adapter. With more than one image it also links the dot indicator and jumps
 * to the position extra; with a single image it hides the indicator. Tapping the photo or the view
 * around it finishes the activity.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImgInfoBean;
import cn.org.dalrifen.solterex.view.customview.MultiTouchViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import me.relex.photodraweeview.OnPhotoTapListener;
import me.relex.photodraweeview.OnViewTapListener;
import me.relex.photodraweeview.PhotoDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_photo_view)
public class PhotoViewAct extends BaseActivity {
    /**
     * Set in initViews before the adapter is attached, because the adapter reads its size and
     * entries for every page.
     */
    private List<ImgInfoBean>imageList;
    private int startPosition;

    @ViewById(R.id.view_pager)
    MultiTouchViewPager viewPager;
    @ViewById(R.id.indicator)
    CircleIndicator indicator;

    @AfterViews
    void initViews(){

        setSwipeBackEnabled(false);
        imageList = getIntent().getParcelableArrayListExtra("imgs");
        viewPager.setAdapter(new DraweePagerAdapter());
        // The start position is read only when there are several images. For example, 3 images
        // with position 2 open on the third page. A single image stays on page 0 with the
        // indicator hidden.
        if(imageList.size()>1){
            startPosition = getIntent().getIntExtra("position",0);
            indicator.setViewPager(viewPager);
            // Page 0 is already where the pager starts, so no jump is needed for it.
            if (startPosition!=0){
                viewPager.setCurrentItem(startPosition);
            }
        }else
            indicator.setVisibility(View.GONE);
    }


    /**
     * Builds each page as a new PhotoDraweeView and returns that view as the page key, which is
     * why isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    public class DraweePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final PhotoDraweeView photoView = new PhotoDraweeView(container.getContext());
            photoView.setOnPhotoTapListener(new MyOnPhotoTapListener(PhotoViewAct.this));
            photoView.setOnViewTapListener(new MyOnViewTapListener(PhotoViewAct.this));
            // The icon_middle placeholder is centred, and update sizes the view to it until the
            // real image's size is known.
            Drawable backonploading = getResources().getDrawable(R.drawable.icon_middle);
            photoView.getHierarchy().setPlaceholderImage(backonploading, ScalingUtils.ScaleType.CENTER);
            photoView.update(backonploading.getIntrinsicWidth(), backonploading.getIntrinsicHeight());
            Uri uri;
            if (imageList.get(position).url.startsWith("http")){
                uri = Uri.parse(imageList.get(position).url);
            }else{
                uri = Uri.fromFile(new File(imageList.get(position).url));
            }

            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setOldController(photoView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    onImageInfoReady(id, imageInfo, animatable);
                }

                // After the final image is set, its real width and height replace the placeholder
                // size; a null ImageInfo keeps the placeholder size.
                public void onImageInfoReady(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    if (imageInfo == null) {
                        return;
                    }
                    photoView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoView.setController(controller.build());
            try {
                // A failed addView is only printed, and the view is still returned as the page
                // key.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoView;
        }

    }

    /**
     * Holds the activity through a WeakReference so the listener does not keep it reachable, and
     * finishes it only if it is still alive.
     */
    private static class MyOnPhotoTapListener implements OnPhotoTapListener {
        private WeakReference<PhotoViewAct> activityRef;
        public MyOnPhotoTapListener(PhotoViewAct photoViewAct){
            activityRef = new WeakReference<>(photoViewAct);
        }
        @Override
        public void onPhotoTap(View view, float x, float y) {
            PhotoViewAct activity = activityRef.get();
            if (activity!=null){
                activity.finish();
            }
        }
    }

    /**
     * Same weak-reference pattern as the photo-tap listener, but for taps outside the image.
     */
    private static class MyOnViewTapListener implements OnViewTapListener {


        private WeakReference<PhotoViewAct> activityRef;
        public MyOnViewTapListener(PhotoViewAct photoViewAct){
            activityRef = new WeakReference<>(photoViewAct);
        }
        @Override
        public void onViewTap(View view, float x, float y) {
            PhotoViewAct activity = activityRef.get();
            if (activity!=null){
                activity.finish();
            }
        }
    }
}
