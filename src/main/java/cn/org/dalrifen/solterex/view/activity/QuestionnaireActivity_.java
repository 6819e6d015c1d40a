/*
 * Subclass of QuestionnaireActivity that fills its annotated url field from the intent and binds
 * its webView and titleBar views before afterViews is called. onCreate installs this instance's
 * view notifier, registers itself as listener, injects extras, and sets the layout after restoring
 * the previous notifier. setContentView then notifies the listener, and onViewChanged binds the
 * views and calls afterViews. IntentBuilder_ builds the launching intent and starts it from a
 * context, a platform fragment or a support fragment.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuestionnaireActivity_
extends QuestionnaireActivity
implements HasViews, OnViewChangedListener
{

	/**
	 * One notifier per activity, so only this instance's onViewChanged is called when its content
	 * view changes.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * The extra key is "url", so the extra name must match it when the activity is launched.
	 */
	public final static String URL_EXTRA = "url";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The static notifier is swapped in before init_ so the registration lands on this
		// instance's notifier, then restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout here is what runs onViewChanged and, through it, afterViews.
		setContentView(R.layout.act_quesionnaire);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		return ((T)(findViewById(id)));
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
		
		injectExtras_();
	}

	/**
	 * Every setContentView overload notifies, so each later call binds the views again and reruns
	 * afterViews.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));		
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));		
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(((HasViews) this));		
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
		// Binds by the ids wv_content and titleBar; afterViews needs both to be present in the
		// layout.
		webView = ((BridgeWebView) hasViews.internalFindViewById(R.id.wv_content));
		titleBar = ((TitleBarView) hasViews.internalFindViewById(R.id.titleBar));
		afterViews();
	}

	private void injectExtras_() {
		Intent intent = getIntent();
		Bundle extras_ = intent.getExtras();
		// The url field is left unchanged when there are no extras or no "url" key.
		if (extras_!= null) {
			if (extras_.containsKey(URL_EXTRA)) {
				this.url = extras_.getString(URL_EXTRA);
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		// Re-reads the extras so url follows the new intent, though the page already loaded is not
		// reloaded here.
		super.setIntent(newIntent);
		injectExtras_();
	}

	public static class IntentBuilder_
	extends ActivityIntentBuilder<QuestionnaireActivity_.IntentBuilder_>
	{

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder_(Context context) {
			super(context, QuestionnaireActivity_.class);
		}

		public IntentBuilder_(Fragment fragment) {
			super(fragment.getActivity(), QuestionnaireActivity_.class);
			this.fragment = fragment;
		}

		public IntentBuilder_(android.support.v4.app.Fragment fragment) {
			super(fragment.getActivity(), QuestionnaireActivity_.class);
			this.supportFragment = fragment;
		}

		/**
		 * The launch source is tried in a fixed order: support fragment, then platform fragment,
		 * then an Activity context.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (supportFragment!= null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						// From a context that is not an Activity, the activity starts without a
						// result and requestCode is dropped.
						context.startActivity(intent, lastOptions);
					}
				}
			}
			return new PostActivityStarter(context);
		}

		/**
		 * Puts the url under URL_EXTRA, so injectExtras_ finds it on the other side.
		 */
		public QuestionnaireActivity_.IntentBuilder_ setUrl(String url) {
			return ((QuestionnaireActivity_.IntentBuilder_) super.extra(URL_EXTRA, url));
		}

	}

}
