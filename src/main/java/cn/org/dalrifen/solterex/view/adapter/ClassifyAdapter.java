/*
 * Groups course beans into a two-section list for a RecyclerView, each section opened by a header
 * row. The constructor splits the input by type into content and question lists and flattens them
 * into one items list with a header bean before each non-empty section. getItemViewType works out
 * header positions from the content list's size. Child holders report taps back through the
 * PositionListener methods, which read and write currentPos; onBindViewHolder uses currentPos to
 * draw the selected child row disabled.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.holder.ClassifyChildHolder;
import cn.org.dalrifen.solterex.engine.holder.ClassifyHeadHolder;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ClassifyChildHolder.PositionListener {
    private final static int TYPE_HEAD = 0;
    private final static int TYPE_CHILD = 1;
    /**
     * Beans with type 1, kept for sizing the first section in getItemViewType.
     */
    private List<ClassifyBean> contentItems;
    private List<ClassifyBean> questionItems;
    /**
     * Flattened list the adapter shows: headers plus both sections, in order.
     */
    private List<ClassifyBean> items;
    /**
     * Position of the selected child row. It starts at 0, which is a header whenever any section
     * exists, so no child starts disabled.
     */
    private int currentPos = 0;

    public ClassifyAdapter(List<ClassifyBean> items) {
        this.items = new ArrayList<ClassifyBean>();
        contentItems = new ArrayList<ClassifyBean>();
        questionItems = new ArrayList<ClassifyBean>();
        // Beans whose type is neither 1 nor 2 are dropped. For example, 3 of type 1, 2 of type 2
        // and 1 of type 5 give 7 rows: header, 3 content, header, 2 questions.
        for (ClassifyBean classifyBean : items) {
            if (classifyBean.type == 1) {
                contentItems.add(classifyBean);
            } else if (classifyBean.type == 2) {
                questionItems.add(classifyBean);
            }
        }
        // A header is added only for a non-empty section, so an empty section leaves no stray
        // heading.
        if (contentItems.size() > 0) {
            this.items.add(new ClassifyBean("课程内容"));
            this.items.addAll(contentItems);
        }

        if (questionItems.size() > 0) {
            this.items.add(new ClassifyBean("问答"));
            this.items.addAll(questionItems);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = null;
        switch (viewType) {
            case TYPE_HEAD:
                view = inflater.inflate(R.layout.layout_catalog_head, parent, false);
                holder = new ClassifyHeadHolder(view);
                break;
            case TYPE_CHILD:
                view = inflater.inflate(R.layout.layout_catalog_child, parent, false);
                // The adapter passes itself as the listener, so every child holder shares the one
                // currentPos.
                holder = new ClassifyChildHolder(view, this);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEAD:
                ClassifyHeadHolder classifyHeadHolder = (ClassifyHeadHolder) holder;
                classifyHeadHolder.tv_head.setText(items.get(position).title);
                break;
            case TYPE_CHILD:
                ClassifyChildHolder classifyChildHolder = (ClassifyChildHolder) holder;
                // The selected row is drawn with its icon and texts disabled. Every row sets both
                // states because holders are reused.
                if ( currentPos == position ) {
                    classifyChildHolder.iv_zb_icon.setEnabled(false);
                    classifyChildHolder.tv_title.setEnabled(false);
                    classifyChildHolder.tv_duration.setEnabled(false);
                } else {
                    classifyChildHolder.iv_zb_icon.setEnabled(true);
                    classifyChildHolder.tv_title.setEnabled(true);
                    classifyChildHolder.tv_duration.setEnabled(true);
                }

                classifyChildHolder.tv_duration.setText(items.get(position).duration);
                classifyChildHolder.tv_title.setText(items.get(position).title);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The second header sits at contentItems.size()+1, after the first header and the content
        // rows. With 3 content beans, headers are at 0 and 4. With no content beans, position 0 is
        // the question header and is the only header.
        return position == 0 || (contentItems.size() > 0 && position == contentItems.size()+1) ? TYPE_HEAD : TYPE_CHILD;
    }

    public ClassifyBean getItemData(int position) {
        return items.get(position);
    }

    public List<ClassifyBean> getData() {
        return items;
    }

    @Override
    public void onPosChange(int pos) {
        // This only stores the position. The caller must call a notify method to redraw the old
        // and new rows.
        setCurrentPos(pos);
    }

    @Override
    public int getCurPos() {
        return getCurrentPos();
    }

    public final static int TYPE_SUB_TITILE = 0;
    public final static int TYPE_CONTENT = 1;

    public void setCurrentPos(int pos) {
        currentPos = pos;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public ClassifyBean getCurrentBean(int pos) {
        return items.get(pos);
    }

}
