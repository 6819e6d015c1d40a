/*
 * Builds one CouponFragment tab for each entry in the coupon_state string array and titles each
 * tab with its label plus a count.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.fragment.CouponFragment;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Indexed by tab position, so it needs at least as many entries as coupon_state has labels.
     */
    private int[] counts;
    private final Context context;

    public CouponPagerAdapter(Context ctx, FragmentManager fm, int[] counts) {
        super(fm);
        this.context = ctx;
        this.counts = counts;
        titles = context.getResources().getStringArray(R.array.coupon_state);

    }


    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment from the position alone, so the tab order follows the array order.
        return CouponFragment.newInstance(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return String.format(context.getString(R.string.format_coupon_total), titles[position], counts[position]);
    }
}
