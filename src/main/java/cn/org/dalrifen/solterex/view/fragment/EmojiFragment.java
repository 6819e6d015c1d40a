/*
 * Shows one page of 21 emoji from People.DATA in a 7-column grid, which gives three rows per page.
 * newInstance stores the page's first index in the arguments. setupViews runs once the views are
 * bound, copies 21 entries starting at that index into emojis and passes them, together with the
 * index, to EmojiconAdapter.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.adapter.EmojiconAdapter;
import cn.org.dalrifen.solterex.view.layoutmanager.FullyGridLayoutManager;

import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_emoji_base)
public class EmojiFragment extends BaseFragment
{
    private static final String ARG_START_AT = "start_at";
    @ViewById
    RecyclerView recyclerView;

    EmojiconAdapter adapter;

    private int startIndex = 0;

    /**
     * Sized for exactly one page, and setupViews fills every slot.
     */
    private Emojicon[] emojis = new Emojicon[21];

    @AfterViews
    void setupViews()
    {
        recyclerView.setHasFixedSize(true);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getActivity(), 7);
        recyclerView.setLayoutManager(layoutManager);
        // Example: a start_at of 21 copies People.DATA[21] through People.DATA[41].
        startIndex = getArguments().getInt(ARG_START_AT);
        for(int i= 0;i<21;i++)
        {
            emojis[i] = People.DATA[startIndex+i];
        }
        adapter = new EmojiconAdapter(emojis,startIndex);
        recyclerView.setAdapter(adapter);
    }

    public static EmojiFragment newInstance(int startIndex)
    {
        // The underscore subclass is what binds recyclerView and calls setupViews; a plain
        // EmojiFragment would leave the list unbound.
        EmojiFragment fragment = new EmojiFragment_();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_START_AT,startIndex);
        fragment.setArguments(bundle);
        return fragment;
    }
}
