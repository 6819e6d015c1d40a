/*
 * Gives a pager with nine EmojiFragment pages. Each page is created with a start offset of its
 * index times 20.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.org.dalrifen.solterex.view.fragment.EmojiFragment;

public class EmojiPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 9;

    public EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Page 3, for example, gets offset 60.
        return EmojiFragment.newInstance(position * 20);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

}
