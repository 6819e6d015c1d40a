/*
 * View binding for the act_article_detail layout. inflate builds the tree from the layout resource
 * and passes its root to bind. bind casts that root to ConstraintLayout, looks up twenty-four
 * required descendants one by one, and passes them all to the private constructor. The results are
 * public final fields for callers, with the root also reachable through getRoot. The first lookup
 * that returns null stops the chain and throws NullPointerException with the resource name, so
 * every id and view type listed here must exist in the layout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.core.view.NestedScrollingDetailContainer;

public final class ActArticleDetailBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and it is the same object that clRoot holds.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it and rootLayout point to
     * one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final NestedScrollingDetailContainer clSuccess;

    @NonNull
    public final FrameLayout flContent;

    /**
     * A ConstraintLayout Group, which sets visibility for the views it references rather than
     * drawing content of its own.
     */
    @NonNull
    public final Group groupTitleAttention;

    @NonNull
    public final ImageView imgComment;

    @NonNull
    public final ImageView imgFavorite;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ImageView imgSupport;

    @NonNull
    public final ImageView ivAdLink;

    @NonNull
    public final ImageView ivAttentionCover;

    @NonNull
    public final ImageView ivColumnTypeLogo;

    @NonNull
    public final ImageView ivComentNum;

    @NonNull
    public final ImageView ivSupportNum;

    /**
     * The RecyclerView is only located here; adapter and layout manager must be set by the caller
     * before it shows items.
     */
    @NonNull
    public final RecyclerView listArticleDetail;

    @NonNull
    public final BaseTitleView titleBarArticle;

    @NonNull
    public final TextView tvAttention;

    @NonNull
    public final TextView tvAttentionDes;

    @NonNull
    public final TextView tvAttentionTitle;

    @NonNull
    public final TextView tvAuthedDes;

    @NonNull
    public final TextView tvGrabSofa;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLiLaiAuthed;

    /**
     * This field and the two below are typed as plain View, so the lookup accepts any view class
     * carrying these ids and callers get only base View methods.
     */
    @NonNull
    public final View vTopBottom;

    @NonNull
    public final View viewBottomBg;

    @NonNull
    public final View viewTopicBg;

    /**
     * Only stores the references; every null check has already happened in bind, which is the only
     * caller shown.
     */
    private ActArticleDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clRoot, @NonNull NestedScrollingDetailContainer clSuccess, @NonNull FrameLayout flContent, @NonNull Group groupTitleAttention, @NonNull ImageView imgComment, @NonNull ImageView imgFavorite, @NonNull ImageView imgShare, @NonNull ImageView imgSupport, @NonNull ImageView ivAdLink, @NonNull ImageView ivAttentionCover, @NonNull ImageView ivColumnTypeLogo, @NonNull ImageView ivComentNum, @NonNull ImageView ivSupportNum, @NonNull RecyclerView listArticleDetail, @NonNull BaseTitleView titleBarArticle, @NonNull TextView tvAttention, @NonNull TextView tvAttentionDes, @NonNull TextView tvAttentionTitle, @NonNull TextView tvAuthedDes, @NonNull TextView tvGrabSofa, @NonNull TextView tvLabel, @NonNull TextView tvLiLaiAuthed, @NonNull View vTopBottom, @NonNull View viewBottomBg, @NonNull View viewTopicBg) {
        this.rootLayout = rootLayout;
        this.clRoot = clRoot;
        this.clSuccess = clSuccess;
        this.flContent = flContent;
        this.groupTitleAttention = groupTitleAttention;
        this.imgComment = imgComment;
        this.imgFavorite = imgFavorite;
        this.imgShare = imgShare;
        this.imgSupport = imgSupport;
        this.ivAdLink = ivAdLink;
        this.ivAttentionCover = ivAttentionCover;
        this.ivColumnTypeLogo = ivColumnTypeLogo;
        this.ivComentNum = ivComentNum;
        this.ivSupportNum = ivSupportNum;
        this.listArticleDetail = listArticleDetail;
        this.titleBarArticle = titleBarArticle;
        this.tvAttention = tvAttention;
        this.tvAttentionDes = tvAttentionDes;
        this.tvAttentionTitle = tvAttentionTitle;
        this.tvAuthedDes = tvAuthedDes;
        this.tvGrabSofa = tvGrabSofa;
        this.tvLabel = tvLabel;
        this.tvLiLaiAuthed = tvLiLaiAuthed;
        this.vTopBottom = vTopBottom;
        this.viewBottomBg = viewBottomBg;
        this.viewTopicBg = viewTopicBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout parameters on the layout's root element are not resolved against
        // a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, which bind needs,
        // instead of the parent.
        View root = inflater.inflate(R.layout.act_article_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActArticleDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup breaks out of this labeled block to the shared error path, so the
        // constructor is reached only when all twenty-four lookups succeed.
        missingId: {
            // The cast runs before id is first set, so a root that is not a ConstraintLayout
            // throws ClassCastException here instead of the missing-view error.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            // Lookups run in a fixed order and stop at the first null, so when several views are
            // absent the message names only the earliest one in this sequence.
            id = R.id.cl_success;
            NestedScrollingDetailContainer clSuccess = ViewBindings.findChildViewById(rootView, id);
            if (clSuccess == null) {
                break missingId;
            }

            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.groupTitleAttention;
            // A Group is found like any other view in the tree, so the layout must give it this id
            // as well.
            Group groupTitleAttention = ViewBindings.findChildViewById(rootView, id);
            if (groupTitleAttention == null) {
                break missingId;
            }

            id = R.id.img_comment;
            ImageView imgComment = ViewBindings.findChildViewById(rootView, id);
            if (imgComment == null) {
                break missingId;
            }

            id = R.id.img_favorite;
            ImageView imgFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgFavorite == null) {
                break missingId;
            }

            id = R.id.img_share;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.img_support;
            ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
            if (imgSupport == null) {
                break missingId;
            }

            id = R.id.iv_ad_link;
            ImageView ivAdLink = ViewBindings.findChildViewById(rootView, id);
            if (ivAdLink == null) {
                break missingId;
            }

            id = R.id.ivAttentionCover;
            ImageView ivAttentionCover = ViewBindings.findChildViewById(rootView, id);
            if (ivAttentionCover == null) {
                break missingId;
            }

            id = R.id.ivColumnTypeLogo;
            ImageView ivColumnTypeLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivColumnTypeLogo == null) {
                break missingId;
            }

            id = R.id.ivComentNum;
            ImageView ivComentNum = ViewBindings.findChildViewById(rootView, id);
            if (ivComentNum == null) {
                break missingId;
            }

            id = R.id.ivSupportNum;
            ImageView ivSupportNum = ViewBindings.findChildViewById(rootView, id);
            if (ivSupportNum == null) {
                break missingId;
            }

            id = R.id.list_article_detail;
            // The local's type fixes the expected class, so a view with this id that is not a
            // RecyclerView fails with ClassCastException rather than reaching the missing-id path.
            RecyclerView listArticleDetail = ViewBindings.findChildViewById(rootView, id);
            if (listArticleDetail == null) {
                break missingId;
            }

            id = R.id.title_bar_article;
            BaseTitleView titleBarArticle = ViewBindings.findChildViewById(rootView, id);
            if (titleBarArticle == null) {
                break missingId;
            }

            id = R.id.tvAttention;
            TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tvAttentionDes;
            TextView tvAttentionDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionDes == null) {
                break missingId;
            }

            id = R.id.tvAttentionTitle;
            TextView tvAttentionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAttentionTitle == null) {
                break missingId;
            }

            id = R.id.tvAuthedDes;
            TextView tvAuthedDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthedDes == null) {
                break missingId;
            }

            id = R.id.tvGrabSofa;
            TextView tvGrabSofa = ViewBindings.findChildViewById(rootView, id);
            if (tvGrabSofa == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvLiLaiAuthed;
            TextView tvLiLaiAuthed = ViewBindings.findChildViewById(rootView, id);
            if (tvLiLaiAuthed == null) {
                break missingId;
            }

            id = R.id.v_top_bottom;
            // Requested as plain View, so any view class with this id passes the check.
            View vTopBottom = ViewBindings.findChildViewById(rootView, id);
            if (vTopBottom == null) {
                break missingId;
            }

            id = R.id.view_bottom_bg;
            View viewBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomBg == null) {
                break missingId;
            }

            id = R.id.viewTopicBg;
            View viewTopicBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTopicBg == null) {
                break missingId;
            }

            // rootView is cast again for rootLayout, while clRoot already holds the same reference
            // from the cast at the start of the block.
            return new ActArticleDetailBinding((ConstraintLayout) rootView, clRoot, clSuccess, flContent,
                    groupTitleAttention, imgComment, imgFavorite, imgShare, imgSupport, ivAdLink,
                    ivAttentionCover, ivColumnTypeLogo, ivComentNum, ivSupportNum, listArticleDetail,
                    titleBarArticle, tvAttention, tvAttentionDes, tvAttentionTitle, tvAuthedDes, tvGrabSofa,
                    tvLabel, tvLiLaiAuthed, vTopBottom, viewBottomBg, viewTopicBg);
        }
        // id still holds the value of the failed lookup, and getResourceName turns it into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers that catch other
        // exception types do not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
