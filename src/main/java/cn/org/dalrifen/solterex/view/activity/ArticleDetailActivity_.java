/*
 * Subclass of ArticleDetailActivity that sets the article detail layout, binds its views into the
 * parent's fields, wires their click handlers and offers a builder for intents that start it.
 * onCreate installs this instance's view notifier, registers itself on it, runs the parent's
 * onCreate, restores the previous notifier and only then sets the layout. Each setContentView
 * overload fires onViewChanged, which looks up the views, attaches listeners and ends by calling
 * initViews. The parent's view fields are therefore not bound until a layout has been set.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.NoTouchEventWebView;
import cn.org.dalrifen.solterex.view.customview.PairedScrollView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleDetailActivity_
		extends ArticleDetailActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Holds the listener registered in init_; every setContentView overload notifies it after the
	 * content changes.
	 */
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static current notifier is swapped for this instance's one so init_ registers onto
		// it, and it is put back after the parent's onCreate so later registrations do not land on
		// this activity's notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout last, after the notifier is restored, triggers onViewChanged, so view
		// binding runs after the parent's onCreate has finished.
		setContentView(R.layout.act_article_detail);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: the type the caller assigns to must match the view in the layout, or a
		// ClassCastException is thrown at that assignment.
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Binding again on every content change keeps the parent's fields pointing at the current
		// hierarchy; setting the same layout twice reruns binding, listener setup and initViews.
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		this.viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		this.viewNotifier.notifyViewChanged(this);
	}

	/**
	 * Each intent overload returns a builder aimed at this subclass, since only this subclass
	 * binds the views and wires the clicks.
	 */
	public static IntentBuilder_ intent(Context context) {
		return new IntentBuilder_(context);
	}

	public static IntentBuilder_ intent(Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	public static IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
		return new IntentBuilder_(fragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Views are found by id in the current hierarchy; an id absent from the layout leaves null
		// in the field.
		scrollView = ((PairedScrollView) hasViews.internalFindViewById(R.id.sv_success));
		commentList = ((RecyclerView) hasViews.internalFindViewById(R.id.list_article_detail));
		contentWebView = ((NoTouchEventWebView) hasViews.internalFindViewById(R.id.wb_head));
		supportText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_support));
		commentText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_comment));
		collectText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_add_fav));
		receiveText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_receiver_reward));
		receiveRewardLayout = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_receiver_reward));
		receiveRewardContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_receiver_reward));
		// These views are needed only to attach listeners, so they stay local instead of being
		// stored in fields.
		View view_back = hasViews.internalFindViewById(R.id.bt_back);
		View view_more = hasViews.internalFindViewById(R.id.bt_more);
		View view_share = hasViews.internalFindViewById(R.id.rl_share);
		View view_copyRight = hasViews.internalFindViewById(R.id.tv_copyright);
		View view_collect = hasViews.internalFindViewById(R.id.rl_add_fav);
		View view_support = hasViews.internalFindViewById(R.id.rl_support);
		View view_comment = hasViews.internalFindViewById(R.id.rl_comment);
		if (view_back != null) {
			view_back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommonClick(view);
				}
			});
		}
		if (view_more != null) {
			view_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommonClick(view);
				}
			});
		}
		if (view_share != null) {
			view_share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommonClick(view);
				}
			});
		}
		if (receiveRewardLayout != null) {
			receiveRewardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommonClick(view);
				}
			});
		}
		if (view_copyRight != null) {
			view_copyRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommonClick(view);
				}
			});
		}
		// Favorite, support and comment each call their own handler, which takes no arguments.
		if (view_collect != null) {
			view_collect.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onAddFavoriteClicked();
				}
			});
		}
		if (view_support != null) {
			view_support.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onSupportClicked();
				}
			});
		}
		if (view_comment != null) {
			view_comment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
						((ArticleDetailActivity_) ArticleDetailActivity_.this).onCommentClicked();
				}
			});
		}
		// Called last so initViews runs with every field bound and every listener attached.
		initViews();
	}

	/**
	 * Builds the intent for this activity from a context, a framework fragment or a support
	 * fragment; the fragment is kept so a result can go back to it.
	 */
	public static class IntentBuilder_
			extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder_(Context context) {
			super(context, ArticleDetailActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), ArticleDetailActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), ArticleDetailActivity_.class);
			this.supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
			// A support fragment takes precedence, then a framework fragment, then an Activity
			// context; a plain Context can only start the activity, so no result is delivered for
			// requestCode.
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context .startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

	}

}
