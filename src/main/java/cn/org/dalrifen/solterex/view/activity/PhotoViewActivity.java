/*
 * Shows a swipeable pager of images passed in by Intent and, depending on the caller type, lets
 * the user delete images or save the current one to storage. initViews reads the extras once the
 * views are bound, then builds the pager. Unless the screen is in head-image, comment or
 * subject-chat mode, it keeps the title's page counter in step with swipes. The right button
 * either removes the current image and records its path in removedPaths, or downloads the image on
 * a background thread. returnResult hands removedPaths back to the caller; it runs on bt_back, on
 * system back, and when the last image is deleted.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ImageInfoBean;
import cn.org.dalrifen.solterex.utils.FileUtil;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.StatusBarUtil;
import cn.org.dalrifen.solterex.utils.IoUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.customview.photoview.HackyViewPager;
import cn.org.dalrifen.solterex.view.customview.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 图片浏览类
 */
@EActivity(R.layout.activity_photo_view)
public class PhotoViewActivity extends BaseActivity {

    /**
     * Intent extra keys read in initViews; returnResult also reuses PHOTO_PAHT as the result key
     * for the removed paths.
     */
    public static final String IS_FROM_HEAD = "is_from_head";
    public static final String PHOTO_PAHT = "photoPath";
    public static final String CURRTENT_POSITION = "currentPosition";
    public static final String FROM_TYPE = "start_from";//从哪里跳转进来的，做出不同的处理
    public static final String IS_RIGHT_BTN_SHOW = "is_right_btn_show";
    /**
     * Values for the FROM_TYPE extra. TYPE_AUTH is the default and is the one type where the right
     * button deletes; the other three make it save.
     */
    public static final int TYPE_AUTH = 1;//来自认证界面
    public static final int TYPE_CHAT = 2;//来自聊天界面
    public static final int TYPE_COMMENT = 3;//来自评论界面
    public static final int TYPE_SUBJECT_CHAT= 4;//来自学习读片主题聊天
    /**
     * Views are bound by id from activity_photo_view before initViews runs.
     */
    @ViewById(R.id.bt_back)
    ImageButton backButton;
    @ViewById(R.id.tv_title)
    TextView titleText;
    @ViewById(R.id.tv_right_btn)
    TextView rightButton;
    @ViewById(R.id.vp_photo_activity_view_content)
    HackyViewPager viewPager;
    @ViewById(R.id.title_bar)
    RelativeLayout titleBarLayout;
    @ViewById(R.id.ll_content)
    LinearLayout contentLayout;
    @ViewById(R.id.ib_back)
    ImageButton ibBackButton;
    /**
     * Images to page through, taken from the PHOTO_PAHT extra; the adapter reads this list
     * directly for its count and pages.
     */
    private ArrayList<ImageInfoBean> images;
    /**
     * One-based page number for the title, set to currentIndex + 1 whenever the title is updated.
     */
    private int pageNumber;
    /**
     * Zero-based index of the image that delete and save act on; it follows swipes only when the
     * page listener is installed.
     */
    private int currentIndex;
    /**
     * 记录被删除的图片的地址
     */
    private ArrayList<String> removedPaths;
    private MyPagerAdapter adapter;
    /**
     * True in head-image mode, which uses a black layout without a title bar and passes a drawable
     * to each PhotoView.
     */
    private boolean fromHead;
    /**
     * Caller type from FROM_TYPE, defaulting to TYPE_AUTH.
     */
    private int startFrom;

    @AfterViews
    void initViews() {
        setSwipeBackEnabled(false);
        fromHead = getIntent().getBooleanExtra(IS_FROM_HEAD, false);
        // images must be non-null here, because both the title and the adapter call images.size().
        images = getIntent().getParcelableArrayListExtra(PHOTO_PAHT);
        currentIndex = getIntent().getIntExtra(CURRTENT_POSITION, 0);
        startFrom = getIntent().getIntExtra(FROM_TYPE, TYPE_AUTH);
        // removedPaths is created only when the right button is shown, and deleting depends on it.
        boolean showRightBtn = getIntent().getBooleanExtra(IS_RIGHT_BTN_SHOW, true);
        if (showRightBtn) {
            removedPaths = new ArrayList<>();
            // Caller types that save rather than delete relabel the button; TYPE_AUTH keeps the
            // layout's text.
            if (startFrom == TYPE_CHAT || startFrom == TYPE_SUBJECT_CHAT || startFrom == TYPE_COMMENT) {
                rightButton.setText("保存");
            }
            rightButton.setVisibility(View.VISIBLE);
        }
        // Comment and subject-chat callers get no page counter. Otherwise, for example, index 2 of
        // 5 images reads "3/5".
        if (startFrom == TYPE_COMMENT||startFrom == TYPE_SUBJECT_CHAT) {
            titleText.setVisibility(View.GONE);
        } else {
            pageNumber = currentIndex + 1;
            titleText.setText(pageNumber + "/" + images.size());
        }
        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        // The adapter has to be set first, or the pager has no pages to move to.
        viewPager.setCurrentItem(currentIndex);
        if (!fromHead) {
            //来自评论界面不通过ViewPager改变页数
            if (startFrom != TYPE_COMMENT&&startFrom != TYPE_SUBJECT_CHAT) {
                // Keeps currentIndex and the counter on the visible page, so delete and save act
                // on the image the user sees.
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        currentIndex = position;
                        pageNumber = currentIndex + 1;
                        titleText.setText(pageNumber + "/" + images.size());

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

        } else {
            // Head-image mode uses a black status bar and background, and hides the title bar in
            // favour of the ib_back button.
            StatusBarUtil.setColor(getResources().getColor(R.color.black), PhotoViewActivity.this);
            contentLayout.setBackgroundColor(getResources().getColor(R.color.black));
            titleBarLayout.setVisibility(View.GONE);
            ibBackButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    protected void initViewData() {

    }

    protected void initListeners() {

    }

    @Override
    public void scrollToFinishActivity() {
        super.scrollToFinishActivity();
    }

    /**
     * bt_back returns the removed paths before finishing, while ib_back finishes without setting a
     * result.
     */
    @Click({R.id.bt_back, R.id.tv_right_btn, R.id.ib_back})
    void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                returnResult();
                finish();
                break;
            case R.id.tv_right_btn:
                if (startFrom == TYPE_AUTH) {
                    // The path is recorded before the image is removed, because removal shifts
                    // later images down to currentIndex.
                    removedPaths.add(images.get(currentIndex).path);
                    images.remove(currentIndex);
                    // Once every image is deleted, the result is returned and the screen closes
                    // instead of showing an empty pager.
                    if (images.size() == 0) {
                        returnResult();
                        finish();
                    } else {
                        // After a delete the view jumps back to the first image. For example,
                        // deleting index 2 of 4 leaves "1/3". A new adapter is set because
                        // getItemPosition keeps PagerAdapter's default of unchanged, so existing
                        // pages would otherwise not be rebuilt.
                        currentIndex = 0;
                        pageNumber = currentIndex + 1;
                        titleText.setText(pageNumber + "/" + images.size());
                        viewPager.setAdapter(new MyPagerAdapter());
                    }
                }else if(startFrom == TYPE_CHAT|| startFrom == TYPE_SUBJECT_CHAT || startFrom == TYPE_COMMENT){
                    saveImage();
                }
                break;
            //只有图片来自头像时，才能看到这个按钮,点击退出该页
            case R.id.ib_back:
                finish();
                break;
        }
    }

    /**
     * 下载图片到SD卡，并提示下载的位置
     */
    private void saveImage() {
        // The target folder depends on the current user's uid. An empty result is taken as no SD
        // card, and the save is abandoned.
        final String imageDir = FileUtil.getImageSaveFile(DSApplication.userInfo.uid);
        if(StringUtil.isEmpty(imageDir)){
            ToastUtil.show(PhotoViewActivity.this,"请先插入SDCard...");
            return;
        }
        final String url= images.get(currentIndex).path;
        // The file name comes from the URL alone, so saving the same URL again finds the existing
        // file and only shows the toast.
        final File file = new File(imageDir, StringUtil.getMD5Str(url)+".jpg");
        boolean alreadySaved = file.exists();
        if (alreadySaved) {
            ToastUtil.show(PhotoViewActivity.this, "图片已保存至" + imageDir + "文件夹");
        } else {
            // Network and file I/O run on a new thread, and every toast is posted back to the UI
            // thread with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    InputStream is =null;
                    FileOutputStream fos = null;
                    HttpURLConnection connection = null;
                    try {
                        connection=(HttpURLConnection) new URL(url).openConnection();
                        // Only an HTTP 200 response is written to disk; any other code shows the
                        // server-failure toast.
                        if(200==connection.getResponseCode()){
                            is = connection.getInputStream();
                            fos = new FileOutputStream(file);
                            // Copies the body in 1024-byte chunks until read returns -1 at end of
                            // stream.
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            while ((len=is.read(buffer))!=-1){
                                fos.write(buffer,0,len);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(PhotoViewActivity.this, "图片已保存至" + imageDir + "文件夹");
                                }
                            });
                        }else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.show(PhotoViewActivity.this, "连接服务器失败..");
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // A partly written file is deleted on error, so a later save does not find
                        // it and report success.
                        if (file.exists()) {
                            file.delete();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.show(PhotoViewActivity.this, "请检查网络..");
                            }
                        });
                    } finally {
                        // The connection and both streams are released whether the copy succeeded,
                        // failed or never started.
                        if(connection!=null){
                            connection.disconnect();
                        }
                        IoUtils.closeQuietly(is);
                        IoUtils.closeQuietly(fos);
                    }
                }
            }).start();
        }
    }

    /**
     * Sends the removed paths back with RESULT_OK under PHOTO_PAHT. The list is null when the
     * right button was hidden, and empty if nothing was deleted.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(PHOTO_PAHT, removedPaths);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        returnResult();
        super.onBackPressed();
    }

    /**
     * Each page is a new PhotoView built on demand from images and removed from the container when
     * the pager discards it.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView;
            if (fromHead) {
                photoView = new PhotoView(container.getContext(), R.drawable.pic_men);
            } else {
                photoView = new PhotoView(container.getContext());
            }
            ImageInfoBean imageInfoBean = images.get(position);
            // Negative scale sizes are replaced with 50 by 50 on the bean itself, so later pages
            // for this image reuse the corrected values.
            if(imageInfoBean.scaleWidth<0||imageInfoBean.scaleHeight<0){
                imageInfoBean.scaleHeight=50;
                imageInfoBean.scaleWidth=50;
            }
            photoView.loadImage(imageInfoBean.path, imageInfoBean.scaleWidth, imageInfoBean.scaleHeight);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

    }

}
