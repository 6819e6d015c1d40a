/*
 * Shows a row of banner images that loops without end and pages itself every three seconds.
 * bindData stores the banners, installs BannerPagerAdapter, wires the indicator and a touch
 * listener, then calls start. autoScrollTask moves one page forward and reposts itself through
 * mHandler, while release cancels the pending post. Touching the pager pauses the cycle and
 * lifting the finger resumes it. Tapping a banner posts a BaseListClickEvent on the default
 * EventBus.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.net.Uri;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.BannerBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.CirclePageIndicator;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RecommendLooperVH extends RecyclerView.ViewHolder {
    private CirclePageIndicator indicator;
    private ViewPager           viewPager;
    private FrameLayout         looperContainer;

    private List<BannerBean>  banners;
    private BannerPagerAdapter adapter;

    public RecommendLooperVH(View itemView) {
        super(itemView);
        viewPager = (ViewPager) itemView.findViewById(R.id.vp);
        looperContainer = (FrameLayout) itemView.findViewById(R.id.fl_looper);
        indicator = (CirclePageIndicator) itemView.findViewById(R.id.looper_indicator);
        // The container is sized to half the screen width, so the banner area is always a 2:1 box
        // whatever the device.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) looperContainer.getLayoutParams();
        params.height = itemView.getContext().getResources().getDisplayMetrics().widthPixels / 2;
        looperContainer.setLayoutParams(params);
    }

    public void bindData(List<BannerBean> data) {
        this.banners = data;
        // start and release rely on mHandler and banners, and both are set here, so bindData must
        // run before either is called.
        mHandler = new Handler();
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        if (banners.size() > 1) {
            indicator.setSnap(true);
            indicator.setViewPager(viewPager, banners.size());

            // Down and move events cancel the pending auto-scroll, and up or cancel reschedules
            // it. Returning false leaves the event to the ViewPager, so swiping still works.
            viewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            release();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            start();
                    }
                    return false;
                }
            });
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }

        start();
        viewPager.setCurrentItem(0);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With more than one banner the count is effectively unbounded and positions wrap by
            // modulo, so paging forward never reaches an end. A single banner gives one fixed
            // page.
            return banners.size() > 1 ? Integer.MAX_VALUE : 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView v = new SimpleDraweeView(itemView.getContext());
            //this is the pic's ratio.
            v.setAspectRatio(3.0f);

            GenericDraweeHierarchy hierarchy = v.getHierarchy();
            hierarchy.setPlaceholderImage(itemView.getResources().getDrawable(R.drawable.banner_default_pic), ScalingUtils.ScaleType.CENTER);
            // position % size maps the virtual page to a banner; for example, page 7 with 3
            // banners shows banner 1.
            v.setController(Fresco.newDraweeControllerBuilder()
                                  .setUri(Uri.parse(banners.get(position % banners.size()).coverUrl))
                                  .setOldController(v.getController())
                                  .build());
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseListClickEvent e = new BaseListClickEvent();
                    // The index comes from the pager's current item, wrapped the same way, not
                    // from the position this view was created for.
                    e.position = viewPager.getCurrentItem() % banners.size();
                    e.tag = "RecommendAdapter_click_looper";
                    EventBus.getDefault().post(e);
                }
            });
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public Handler mHandler;

    public void release() {
        if (mHandler != null && autoScrollTask != null)
            mHandler.removeCallbacks(autoScrollTask);
    }

    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int current = viewPager.getCurrentItem();
            // Advancing by one and then calling start again reposts this task, giving a page
            // change every 3000 ms until release removes it.
            viewPager.setCurrentItem(current + 1);
            start();
        }
    };

    public void start() {
        if (banners.size() > 1) {
            mHandler.postDelayed(autoScrollTask, 3 * 1000);
        }
    }
}
