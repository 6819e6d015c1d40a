/*
 * Flattens the two comment lists of an ArticleVideoCommentBean into one RecyclerView sequence: a
 * bar1 header followed by wonderfulComments, then a bar2 header followed by normalComments, each
 * header present only when its list is non-empty. Three things are kept in step: items
 * (empty-string placeholders at header positions, CommentBean elsewhere), viewTypes mapping each
 * position to a view type, and the article lists that getItemCount counts. Each mutation edits the
 * article lists, then either rebuilds items and viewTypes or patches them, and fires the matching
 * RecyclerView notification. bar2Position turns adapter positions into normalComments indices.
 */
package cn.org.dalrifen.solterex.view.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleVideoCommentBean;
import cn.org.dalrifen.solterex.engine.bean.CommentBean;
import cn.org.dalrifen.solterex.engine.holder.CommentBar1VH;
import cn.org.dalrifen.solterex.engine.holder.CommentBar2VH;
import cn.org.dalrifen.solterex.engine.holder.CommentViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoCommentAdapter extends RecyclerView.Adapter {
    public static final int TYPE_COMMENT_BAR1 = 4;
    public static final int TYPE_COMMENT_BAR2 = 5;
    public static final int TYPE_COMMENT = 6;

    private ArticleVideoCommentBean article;
    private LayoutInflater inflater;
    /**
     * Keys must cover 0 through getItemCount()-1; getItemViewType unboxes the stored value, so a
     * missing key throws NullPointerException.
     */
    private Map<Integer, Integer> viewTypes;// position--type
    /**
     * Raw list; only comment positions may be cast to CommentBean, header positions hold "".
     */
    private List items;
    private boolean twoColumn=false;

    /**
     * Position of the bar2 header from the last build; normal comment k sits at bar2Position+1+k.
     */
    private int bar2Position;
    /**
     * After a build this is 0 plus the number of wonderful comments, the position of the last
     * wonderful comment rather than of the bar1 header.
     */
    private int bar1Position;

    public VideoCommentAdapter(ArticleVideoCommentBean article, boolean twoColumn) {
        this(article);
        this.twoColumn = twoColumn;
    }

    public VideoCommentAdapter(ArticleVideoCommentBean article) {
        this.article = article;
        viewTypes = new HashMap<>();
        items = new ArrayList();
        // Example: 2 wonderful and 3 normal comments give bar1 at 0, wonderful at 1–2, bar2 at 3,
        // normal at 4–6, and getItemCount 3+4=7. addNewComment, setData and delComment repeat this
        // same build.
        int startPosition = 0;
        if (this.article.wonderfulComments != null && this.article.wonderfulComments.size() > 0) {
            // Runs size+1 times; the first pass writes the header placeholder, and pass i reads
            // comment i-startPosition-1.
            for (int i = startPosition; i < this.article.wonderfulComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR1);
                    bar1Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.wonderfulComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.wonderfulComments.size() + 1;
            bar1Position = bar1Position + this.article.wonderfulComments.size();
        }
        if (this.article.normalComments != null && this.article.normalComments.size() > 0) {
            for (int i = startPosition; i < this.article.normalComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR2);
                    bar2Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.normalComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.normalComments.size() + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(inflater == null){
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_COMMENT_BAR1:
                // The holder receives 2 in two-column mode and 1 otherwise.
                vh = new CommentBar1VH(inflater.inflate(R.layout.item_comment_bar1, parent, false), twoColumn?2:1);
                break;
            case TYPE_COMMENT_BAR2:
                vh = new CommentBar2VH(inflater.inflate(R.layout.item_comment_bar2, parent, false));
                break;
            case TYPE_COMMENT:
                vh = new CommentViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is no bar1 case here; the bar1 holder receives only its column count when it is
        // created.
        switch (getItemViewType(position)) {
            case TYPE_COMMENT_BAR2:
                ((CommentBar2VH) holder).bindData(this.article.sortStr, false, twoColumn?2:1);
                break;
            case TYPE_COMMENT:
                ((CommentViewHolder) holder).bindComment((CommentBean) items.get(position));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts from the article lists, not from items, so every mutation must keep items and
        // viewTypes the same length as this total.
        int size = 0;
        if (this.article.wonderfulComments != null && this.article.wonderfulComments.size() > 0) {
            size = size + this.article.wonderfulComments.size() + 1;
        }
        if (this.article.normalComments != null && this.article.normalComments.size() > 0) {
            size = size + this.article.normalComments.size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    public void updateComment(int position) {
        // position must be a comment row, because a header's "" fails the cast with
        // ClassCastException. The bean is changed in place and then redrawn through
        // notifyItemChanged.
        CommentBean item = (CommentBean) items.get(position);
        item.isPraise = true;
        item.praise++;

        notifyItemChanged(position);
    }

    public void addMoreComment(List<CommentBean> commentList) {
        if (getNormalSize() == 0) {
            // With no normal comments yet, the page starts the normal section with its bar2 header.
            this.article.normalComments = new ArrayList<>(commentList);
            setData(this.article);
            return;
        }
        items.addAll(commentList);
        // Before the append, viewTypes.size() is the old row count, so the new comments take the
        // following positions; for example, 7 rows plus 2 comments gives positions 7 and 8.
        int startPostion = viewTypes.size();
        this.article.normalComments.addAll(commentList);
        for (int i = 0; i < commentList.size(); i++) {
            viewTypes.put(i + startPostion, TYPE_COMMENT);
        }
        notifyItemRangeInserted(startPostion, commentList.size());
    }


    public void updateNormalComment(List<CommentBean> commentList, int sortType) {
        // Needs an existing normal section, since bar2Position comes from the last build. Rows up
        // to and including the bar2 header are kept, old view-type keys past it are dropped, and
        // the new comments are mapped from bar2Position+1 on.
        int oldSize = items.size();
        this.article.normalComments = commentList;
        items = items.subList(0, bar2Position+1);
        items.addAll(commentList);
        for(int i = bar2Position+1;i<oldSize;i++){
            viewTypes.remove(i);
        }
        for(int i = bar2Position+1;i<bar2Position+1+commentList.size();i++){
            viewTypes.put(i,TYPE_COMMENT);
        }
        notifyDataSetChanged();
    }

    public Object getItemBean(int position) {
        return items.get(position);
    }

    public void addNewComment(CommentBean comment) {
        int startPosition = 0;
        // A null or empty list is replaced so that add(0, …) works; the new comment becomes the
        // top of the normal section.
        if(this.article.normalComments== null || article.normalComments.size()==0) {
            this.article.normalComments = new ArrayList<>();
        }
        this.article.normalComments.add(0,comment);

        viewTypes.clear();
        items.clear();
        if (this.article.wonderfulComments != null && this.article.wonderfulComments.size() > 0) {
            for (int i = startPosition; i < this.article.wonderfulComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR1);
                    bar1Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.wonderfulComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.wonderfulComments.size() + 1;
            bar1Position = bar1Position + this.article.wonderfulComments.size();
        }
        if (this.article.normalComments != null && this.article.normalComments.size() > 0) {
            for (int i = startPosition; i < this.article.normalComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR2);
                    bar2Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.normalComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.normalComments.size() + 1;
        }
        // After the rebuild, the new comment sits at bar2Position+1. A first normal comment also
        // brings the bar2 header at bar2Position.
        if (getNormalSize() == 1) {
            notifyItemRangeInserted(bar2Position, 2);
        } else {
            notifyItemInserted(bar2Position + 1);
        }
    }

    public int getNormalSize() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return this.article.normalComments==null||this.article.normalComments.size()==0?0:this.article.normalComments.size();
    }

    public void setData(ArticleVideoCommentBean article) {
        // Replaces the bean and rebuilds everything, then redraws the whole list with
        // notifyDataSetChanged.
        this.article = article;
        viewTypes = new HashMap<>();
        items = new ArrayList();
        int startPosition = 0;
        if (this.article.wonderfulComments != null && this.article.wonderfulComments.size() > 0) {
            for (int i = startPosition; i < this.article.wonderfulComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR1);
                    bar1Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.wonderfulComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.wonderfulComments.size() + 1;
            bar1Position = bar1Position + this.article.wonderfulComments.size();
        }
        if (this.article.normalComments != null && this.article.normalComments.size() > 0) {
            for (int i = startPosition; i < this.article.normalComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR2);
                    bar2Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.normalComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.normalComments.size() + 1;
        }
        notifyDataSetChanged();
    }

    public void delComment(int position) {
        int startPosition = 0;
        // remove bean
        if (getNormalSize()>0 && position>bar2Position) {
            CommentBean tmpBean = this.article.normalComments.get(position - bar2Position - 1);
            this.article.normalComments.remove(position - bar2Position - 1);
            if(this.article.wonderfulComments!=null) {
                for (int i = 0; i < this.article.wonderfulComments.size(); i++) {
                    // The same comment can appear in both lists. It is matched by commentId, and
                    // only the first match is removed.
                    if (this.article.wonderfulComments.get(i).commentId == tmpBean.commentId) {
                        this.article.wonderfulComments.remove(i);
                        break;
                    }
                }
            }
        } else {
            CommentBean tmpBean = this.article.wonderfulComments.get(position-1);
            this.article.wonderfulComments.remove(position-1);
            if(this.article.normalComments!=null) {
                for (int i = 0; i < this.article.normalComments.size(); i++) {
                    if (this.article.normalComments.get(i).commentId == tmpBean.commentId) {
                        this.article.normalComments.remove(i);
                        break;
                    }
                }
            }
        }

        // remove view type && list bean items
        if (getNormalSize()==0){
            items.clear();
        }

        // The layout is rebuilt from the article lists, so a section whose list became empty also
        // loses its header.
        viewTypes.clear();
        items.clear();
        if (this.article.wonderfulComments != null && this.article.wonderfulComments.size() > 0) {
            for (int i = startPosition; i < this.article.wonderfulComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR1);
                    bar1Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.wonderfulComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.wonderfulComments.size() + 1;
            bar1Position = bar1Position + this.article.wonderfulComments.size();
        }
        if (this.article.normalComments != null && this.article.normalComments.size() > 0) {
            for (int i = startPosition; i < this.article.normalComments.size() + startPosition + 1; i++) {
                if (i == startPosition) {
                    viewTypes.put(i, TYPE_COMMENT_BAR2);
                    bar2Position = i;
                    items.add("");
                } else {
                    viewTypes.put(i, TYPE_COMMENT);
                    items.add(this.article.normalComments.get(i - startPosition - 1));
                }
            }
            startPosition += this.article.normalComments.size() + 1;
        }
        notifyDataSetChanged();
    }
}
