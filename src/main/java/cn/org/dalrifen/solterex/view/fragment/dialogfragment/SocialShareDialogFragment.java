/*
 * Builds the share board entirely in code. newInstance parcels the ShareInfoBean into the
 * arguments, and onCreateView reads it back. It turns the bean's has*Item flags into an ordered
 * list of ShareItemBean values and shows them in a four-column grid. A tap on a cell calls
 * SocialCustomlUtil.shareInfo with that channel and the bean, then dismisses the dialog. The
 * arguments bundle is the only state, so the bean survives the fragment being recreated.
 */
package cn.org.dalrifen.solterex.view.fragment.dialogfragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.engine.bean.ShareInfoBean;
import cn.org.dalrifen.solterex.engine.enums.ShareItemBean;
import cn.org.dalrifen.solterex.utils.SocialCustomlUtil;
import cn.org.dalrifen.solterex.view.adapter.SocialShareAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Share board for a ShareInfoBean: one cell per channel the bean allows; a tap shares the bean
 * through SocialCustomlUtil on that channel and closes the board.
 */
public class SocialShareDialogFragment extends DialogFragment {
    private static final String ARG_SHARE_INFO = "share_info";
    private static final int SPAN_COUNT = 4;

    public static SocialShareDialogFragment newInstance(ShareInfoBean bean) {
        SocialShareDialogFragment fragment = new SocialShareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SHARE_INFO, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments or without the parcel, the bean stays null and the grid is empty.
        final ShareInfoBean bean = getArguments() == null ? null
                : (ShareInfoBean) getArguments().getParcelable(ARG_SHARE_INFO);
        // Cells appear in this fixed order, four per row. For example, a bean with only hasQQItem,
        // hasStationItem and hasCopyItem set gives one row of three cells: QQ, SEND2STATION, COPY.
        List<ShareItemBean> items = new ArrayList<>();
        if (bean != null) {
            if (bean.hasWeChatItem) items.add(ShareItemBean.WECHAT);
            if (bean.hasWeChatCircleItem) items.add(ShareItemBean.WEIXINCIRCLE);
            if (bean.hasQQItem) items.add(ShareItemBean.QQ);
            if (bean.hasQQZoneItem) items.add(ShareItemBean.QQZone);
            if (bean.hasStationItem) items.add(ShareItemBean.SEND2STATION);
            if (bean.hasCopyItem) items.add(ShareItemBean.COPY);
        }
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        SocialShareAdapter adapter = new SocialShareAdapter();
        adapter.setData(items);
        // The lambda captures the bean read above, so every cell shares that same instance.
        adapter.setOnShareItemClickListener(type -> {
            SocialCustomlUtil.getInstance().shareInfo(type, bean);
            dismiss();
        });
        list.setAdapter(adapter);
        return list;
    }
}
