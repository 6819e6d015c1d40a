/*
 * Shows medals in a list, picking one of two row layouts from each MedalBean's type and binding
 * name, brief and picture into a MedalItemHolder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.MedalBean;
import cn.org.dalrifen.solterex.engine.holder.MedalItemHolder;
import cn.org.dalrifen.solterex.expansion.CommonExtentionKt;
import cn.org.dalrifen.solterex.utils.ImageViewUtilKt;

import java.util.ArrayList;
import java.util.List;

public class MedalListAdapter extends RecyclerView.Adapter<MedalItemHolder> {

    //数据
    private List<MedalBean> medals = new ArrayList<MedalBean>();

    /**
     * The empty list set at the field is always replaced by the constructor argument, so a null
     * argument leaves the field null.
     */
    public MedalListAdapter(List<MedalBean> medals) {
        this.medals = medals;
    }

    @Override
    public int getItemViewType(int position) {
        // The medal's type is used directly as the view type, so onCreateViewHolder receives it
        // unchanged.
        return medals.get(position).getType();
    }

    @Override
    public MedalItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 0 gets the achievement layout; every other type value falls back to the default
        // layout.
        if (viewType==0) {
            // 成就
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_medallist_item, parent, false);
        }else{
            // 默认
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_medallist_item_default, parent, false);
        }
        return new MedalItemHolder(view);
    }

    @Override
    public void onBindViewHolder(MedalItemHolder holder, int position) {
        MedalBean medalBean = medals.get(position);

        holder.mTextViewName.setText(medalBean.getName());
        holder.mTextViewBrief.setText(medalBean.getBrief());

        final ImageView mMedalDrawee = holder.mMedalDrawee;
        final String picUrl = medalBean.getPicUrl();
        // Loads the picture into the image view with CENTER_CROP and a 4dp value from getDp,
        // passing news_pic_default for both drawable arguments.
        ImageViewUtilKt.load(mMedalDrawee, picUrl, null, 0, 0, 0, 0, CommonExtentionKt.getDp(4), false, ImageView.ScaleType.CENTER_CROP, R.drawable.news_pic_default, R.drawable.news_pic_default, 0, 0);
    }

    @Override
    public int getItemCount() {
        return medals.size();
    }
}
