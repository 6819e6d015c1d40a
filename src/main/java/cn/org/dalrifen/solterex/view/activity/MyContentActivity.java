/*
 * Shows two pages in a ViewPager that two tab buttons switch between, keeping the buttons'
 * selected state and currentIndex in step with the visible page whether the change comes from a
 * swipe or a tap. setupViews runs once the views are bound: it selects the left button, installs
 * ContentAdapter and registers this activity as both page-change and click listener.
 */
package cn.org.dalrifen.solterex.view.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.fragment.FavoritePageFragment_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_my_content_base)
public class MyContentActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{

    @ViewById(R.id.vp)
    ViewPager viewPager;

    @ViewById(R.id.btLeft)
    Button leftButton;

    @ViewById(R.id.btRight)
    Button rightButton;

    /**
     * Holds either 0 or 1 and is written by both onPageSelected and onClick.
     */
    private int currentIndex = 0;

    @AfterViews
    void setupViews(){

        // The left button starts selected because the pager opens on page 0.
        leftButton.setSelected(true);
        rightButton.setSelected(false);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);

    }

    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {

                    // Both positions return a new FavoritePageFragment_. FragmentPagerAdapter asks
                    // getItem only for a position it has no fragment for yet.
                    if(position == 0){
                        return new FavoritePageFragment_();
                    }else{
                        return new FavoritePageFragment_();
                    }

        }

        @Override
        public int getCount() {
            // Two pages, one for each tab button.
            return 2;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 is treated as the right page; with a count of 2 that can only
        // be position 1.
        if (position == 0) {
            leftButton.setSelected(true);
            rightButton.setSelected(false);
            currentIndex = 0;
        } else {
            leftButton.setSelected(false);
            rightButton.setSelected(true);
            currentIndex = 1;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btLeft:
                leftButton.setSelected(true);
                rightButton.setSelected(false);
                currentIndex = 0;
                // setCurrentItem also leads to onPageSelected when the page changes, and that sets
                // the same button state again.
                viewPager.setCurrentItem(currentIndex);
                break;
            case R.id.btRight:
                leftButton.setSelected(false);
                rightButton.setSelected(true);
                currentIndex = 1;
                viewPager.setCurrentItem(currentIndex);
                break;
            // setupViews registers only the two tab buttons with this listener. This case opens
            // GlobalSearchActivity_ with type 1.
            case R.id.bt_search:
                GlobalSearchActivity_.intent(this).setType(1).start();
                break;
        }
    }
}
