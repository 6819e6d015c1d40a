/*
 * Shows a swipeable preview of the images in one media folder, lets the user tick or untick each
 * image, and returns the resulting selection to the caller. start packs the folder name, the
 * current selection, the limit, a start position and a path to open at into the Intent. initViews
 * reads these back and binds the views, then the callback in loadImages fills imageList, picks the
 * start page and installs the pager adapter. selectedList is shared by the check-box handler, the
 * done-button label and finishWithResult, and entries are matched by file path rather than by
 * object identity.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.gallery.MediaFolderLoader;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalFile;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.model.LocalMediaFolder;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.PreviewViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends BaseActivity {
    /**
     * Request code that start passes to startActivityForResult; the caller should match it before
     * reading OUTPUT_LIST and IS_DONE from the result.
     */
    public static final int REQUEST_CODE = 0x44;
    /**
     * Extra keys shared by start, initViews and finishWithResult; changing a value breaks any
     * caller that reads or writes extras by these names.
     */
    public static final String PREVIEW_SELECT_LIST = "previewSelectList";
    public static final String MAX_SELECT_NUM = "maxSelectNum";
    public static final String POSITION = "position";
    public static final String IMAGE_PARENT_NAME = "imageParentName";
    public static final String IMAGE_SELECT_PATH = "imageSelectPath";
    public static final String OUTPUT_LIST = "outputList";
    public static final String IS_DONE = "isDone";

    public Toolbar toolbar;
    public TextView doneButton;
    public CheckBox originalCheckBox;

    public List<LocalFile> imageList = new ArrayList<>();
    public List<LocalFile> selectedList = new ArrayList<>();
    public PreviewViewPager viewPager;
    public LinearLayout bottomBar;
    public RelativeLayout topBar;

    /**
     * True while the bars are shown; toggleBars branches on the old value and then flips it.
     */
    public boolean barsVisible = true;
    public int maxSelectNum;
    /**
     * Starts as the POSITION extra and is replaced by the index of imageSelectPath when loadImages
     * finds that path.
     */
    public int currentPosition;
    public String imageSelectPath;

    /**
     * selectFiles is cast to ArrayList, so the list passed in must really be an ArrayList, or the
     * cast throws ClassCastException.
     */
    public static void start(Activity activity, String imageParentName, List<LocalFile> selectFiles, final int maxSelectNum, int pos, String imageSelectPath){
        Intent intent=new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra(IMAGE_PARENT_NAME,imageParentName);
        intent.putParcelableArrayListExtra(PREVIEW_SELECT_LIST,(ArrayList<? extends Parcelable>)selectFiles);
        intent.putExtra(POSITION,pos);
        intent.putExtra(MAX_SELECT_NUM,maxSelectNum);
        intent.putExtra(IMAGE_SELECT_PATH,imageSelectPath);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        initViews();
        setListeners();
    }

    /**
     * Compares paths, because the selected files arrive through the Intent while the pages come
     * from the folder loader, so they are separate objects.
     */
    public boolean isSelected(LocalFile file) {
        for (LocalFile image : selectedList) {
            if (image.getPath().equals(file.getPath())) {
                return true;
            }
        }
        return false;
    }

    public void initViews() {
        selectedList = getIntent().getParcelableArrayListExtra(PREVIEW_SELECT_LIST);
        // A limit of 9 applies when the caller leaves the extra out.
        maxSelectNum = getIntent().getIntExtra(MAX_SELECT_NUM, 9);
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        imageSelectPath = getIntent().getStringExtra(IMAGE_SELECT_PATH);
        bottomBar = findViewById(R.id.bottom_bar);
        topBar = findViewById(R.id.top_bar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar .setNavigationIcon(R.drawable.navigation_start);
        doneButton = findViewById(R.id.done_button);
        originalCheckBox= findViewById(R.id.cb_original);
        viewPager = findViewById(R.id.preview_pager);

        // Views must be bound first, because the loader callback writes to the toolbar, the done
        // button, the check box and the pager.
        loadImages();
    }
    public final void loadImages() {
        new MediaFolderLoader(this, 1, getIntent().getStringExtra(IMAGE_PARENT_NAME)).loadFolders(list -> {
            // Only the first folder the loader returns is used, and its images become the pager
            // pages.
            imageList = list.get(0).getImages();
            toolbar.setTitle(currentPosition + 1 + "/" + imageList.size());
            updateDoneButton();
            // Example: if imageSelectPath equals the path at index 4, currentPosition becomes 4
            // and the pager opens there; with no match, the POSITION extra stays in effect.
            for (int i = 0; i < imageList.size(); i++) {
                if(imageList.get(i).getPath().equals(imageSelectPath)){
                    currentPosition=i;
                    break;
                }
            }
            // Runs after imageList is filled because it indexes into that list; an out-of-range
            // index falls back to page 0.
            updateCheckBox(currentPosition);
            viewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager()));
            viewPager.setCurrentItem(currentPosition);
        });
    }
    public void setListeners() {
        // Keeps the 1-based title and the check box in step with the swiped page; for example,
        // page index 2 of 10 shows "3/10".
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                toolbar.setTitle(position + 1 + "/" + imageList.size());
                updateCheckBox(position);
            }
        });
        // The back arrow still returns the edited selection, with IS_DONE set to false.
        toolbar.setNavigationOnClickListener(v -> {
            finishWithResult(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        originalCheckBox.setOnClickListener(v -> {
            // By the time the click listener runs, the box has already toggled, so isChecked holds
            // the new state.
            boolean isChecked = originalCheckBox.isChecked();
            // Ticking is refused when the selection is full: with a limit of 9 and 9 selected, a
            // toast is shown and the box is unticked again. Unticking is not limited.
            if (selectedList.size() >= maxSelectNum && isChecked) {
               showToast(getString(R.string.picture_max_send, maxSelectNum));
                originalCheckBox.setChecked(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Uses the page that is showing now, read from the pager, because currentPosition only
            // holds the start page.
            LocalFile media = imageList.get(viewPager.getCurrentItem());
            if (!isChecked) {
                // The break right after remove stops the for-each before it advances over the
                // modified list, which would throw ConcurrentModificationException.
                for (LocalFile local : selectedList) {
                    if (local.getPath().equals(media.getPath())) {
                        selectedList.remove(local);
                        break;
                    }
                }
            }else {
                selectedList.add(media);
            }
            updateDoneButton();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        doneButton.setOnClickListener(v -> {
            finishWithResult(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Always sets RESULT_OK, so the caller can tell done from back only through IS_DONE.
     */
    public void finishWithResult(boolean isDone) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(OUTPUT_LIST, (ArrayList<? extends Parcelable>) this.selectedList);
        intent.putExtra(IS_DONE, isDone);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Indexes below 0 or at or beyond the list size are clamped to 0.
     */
    public void updateCheckBox(int position) {
        if(position>=imageList.size()||position<0){
            position=0;
        }
        originalCheckBox.setChecked(isSelected(imageList.get(position)));
    }

    /**
     * Example: with 3 of 9 selected, the label is the done string formatted with 3 and 9; with
     * none selected, the button is disabled and shows the send text.
     */
    public void updateDoneButton() {
        boolean enable = selectedList.size() != 0;
        doneButton.setEnabled(enable);
        if (enable) {
            doneButton.setText(getString(R.string.picture_done_front_num, selectedList.size(), maxSelectNum));
        } else {
            doneButton.setText(R.string.picture_send);
        }
    }

    /**
     * Creates one fragment per image from its path; the state adapter can destroy off-screen
     * pages, so getItem may run again for a page the user revisits.
     */
    public class PreviewPagerAdapter extends FragmentStatePagerAdapter {
        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return ImagePreviewFragment.getInstance(imageList.get(position).getPath());
        }
    }

    /**
     * Hides all three bars and enters fullscreen when they were visible, and does the reverse
     * otherwise; flipping the flag last keeps the two halves paired.
     */
    public void toggleBars() {
        bottomBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
        toolbar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
        topBar.setVisibility(barsVisible ? View.GONE : View.VISIBLE);
        if(barsVisible){
            enterFullscreen();
        }else {
            exitFullscreen();
        }
        barsVisible = !barsVisible;
    }
    public final void enterFullscreen() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Sets only the fullscreen bit, and setAttributes has to be called for the window to apply
        // the change.
        attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
    }

    public final void exitFullscreen() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // Clears just the fullscreen bit by ANDing with its complement, leaving the other window
        // flags unchanged.
        attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attr);
    }
}
