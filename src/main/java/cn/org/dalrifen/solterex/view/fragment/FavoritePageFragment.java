/*
 * Shows favorites in two tabs, with one FavFragment per page. The adapter builds the page fragment
 * with type 1 for position 0 and type 2 for position 1. setupTabs links the ViewPager and
 * TabLayout once both views are bound. Tab count and labels both come from the titles array.
 */
package cn.org.dalrifen.solterex.view.fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 描述：收藏分页fragment
 */
@EFragment(R.layout.frag_favorite_page_base)
public class FavoritePageFragment extends FragForPager {

    //    ***************UI变量************
    @ViewById
    ViewPager viewPager;
    @ViewById
    TabLayout tabLayout;

    private MyViewpagerAdapter pagerAdapter;

    @AfterViews
    void setupTabs() {
        // The child fragment manager is used because the pages live inside this fragment.
        pagerAdapter = new MyViewpagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Tab labels are taken from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    class MyViewpagerAdapter extends FragmentPagerAdapter {
        /**
         * Its length drives getCount, so adding a title without a matching case in getItem makes
         * getItem return null for that position.
         */
        String[] titles = new String[]{"文章", "视频"};

        public MyViewpagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            FavFragment fragment = null;
            switch (position) {
                case 0:
                    FavFragment favFragemnt = new FavFragment_();
                    // Position 0 yields type 1 and position 1 yields type 2. The type travels in
                    // the arguments Bundle, so the page fragment keeps it when it is re-created.
                    fragment = FavFragment_.builder().setType(1).build();
                    break;
                case 1:
                    FavFragment favVidelFragemnt = new FavFragment_();
                    fragment = FavFragment_.builder().setType(2).build();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
