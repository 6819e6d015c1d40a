/*
 * Subclass of ArticleTopicActivity that reads the topic from the intent, sets the topic layout,
 * binds title_bar and recyclerView, calls afaterView and offers an intent builder for starting it.
 * onCreate loads the extras inside init_ before the parent's onCreate and then sets the layout,
 * which makes onViewChanged bind the views and run afaterView with mBean already filled. setIntent
 * reloads the extras, and setBean on the builder writes the same key that loadExtras reads.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ArticleTopicActivity_
		extends ArticleTopicActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Extra key for the topic; it must equal the key used by setBean.
	 */
	public static final String M_BEAN_EXTRA = "mBean";
	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(this.viewNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.act_article_topic);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return (T) findViewById(id);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		  // Loaded here, before the layout is set, because afaterView reads mBean right after the
		  // views are bound.
		  loadExtras();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
		title_bar = ((TitleBarView) hasViews.internalFindViewById(R.id.title_bar));
		recyclerView = ((PullToRefreshRecyclerView) hasViews.internalFindViewById(R.id.recyclerView));
		// Called only after both views are bound, since afaterView uses them at once.
		afaterView();
	}

	@Override
	public void setIntent(Intent intent) {
		super.setIntent(intent);
		// Keeps mBean in step with a replaced intent; views already on screen are not rebuilt
		// here.
		loadExtras();
	}

	private void loadExtras() {
		android.os.Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			// A missing bundle or key leaves mBean unchanged.
			if (extras_.containsKey(M_BEAN_EXTRA)) {
				mBean = ((ArticleTopicInfoBean) extras_.getParcelable(M_BEAN_EXTRA));
			}
		}
	}

	public static class IntentBuilder_
			extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder_(Context context) {
			super(context, ArticleTopicActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), ArticleTopicActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), ArticleTopicActivity_.class);
			this.supportFragment = fragment;
		}

		@Override
		public PostActivityStarter startForResult(int requestCode) {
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

		/**
		 * Stores the topic as a Parcelable extra under mBean, the key loadExtras reads back with
		 * getParcelable.
		 */
		public IntentBuilder_ setBean(ArticleTopicInfoBean bean) {
			return ((IntentBuilder_) super.extra("mBean", bean));
		}

	}

}
