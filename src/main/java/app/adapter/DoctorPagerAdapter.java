/*
 * Gives a ViewPager one CouponListFragment per entry of the coupon_status string array, each
 * created with its page index. Each page title combines that entry with the matching number from
 * counts through the txt_pager_title format.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.fragment.CouponListFragment;
import androidx.fragment.app.FragmentPagerAdapter;

public class DoctorPagerAdapter extends FragmentPagerAdapter {

    public final Context context;
    public String[] titles;
    /**
     * This array is indexed by page position in getPageTitle, so it needs at least as many entries
     * as titles, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public int[] counts;

    public DoctorPagerAdapter(@NonNull Context context, @NonNull FragmentManager fm, int[] counts) {
        super(fm);
        this.context = context;
        this.counts = counts;
        titles = context.getResources().getStringArray(R.array.coupon_status);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CouponListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = titles[position];
        return String.format(context.getString(R.string.txt_pager_title), title, counts[position]);
    }
}
