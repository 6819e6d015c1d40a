/*
 * Shows a web page in a bridge WebView inside a pull-to-refresh layout, but only once the URL
 * passes a whitelist check. onViewCreated reads the URL and flags from the arguments and starts
 * the check. The check's callback sets urlWhitelisted and runs setupWebView, which wires the page
 * client, a JavaScript handler and the refresh listener. Pages load from onFirstUserVisible or
 * onRefresh. If the page becomes visible before the view or the check is ready, pendingRefresh
 * defers the load to setupWebView.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.databinding.FragCollegeBinding;
import cn.org.dalrifen.solterex.utils.TempJumpH5Util;
import app.webview.WebViewHelper;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.JsonParser;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import kotlin.Unit;

public class CollegeFragment extends FragForPager implements SwipeRefreshLayout.OnRefreshListener {
   private static final String START_COLLEGE_ACTIVITY_HANDLER = "startCollegeActivity";
   private static final String URL_KEY = "url";
   private static final String UN_REFRESH_SELF_KEY = "unRefreshSelf";
   private static final String MANUAL_LOAD_URL_KEY = "manualLoadUrl";
   private FragCollegeBinding binding;
   /**
    * Filled from the arguments in onViewCreated; both the first load and every refresh load this
    * URL.
    */
   String url;
   /**
    * When true, setupWebView disables the swipe-to-refresh gesture.
    */
   boolean unRefreshSelf;
   /**
    * When true, setupWebView loads the page right away instead of waiting for the page to become
    * visible.
    */
   boolean manualLoadUrl;
   // set when the page became visible before the view binding existed or the URL was whitelisted
   private boolean pendingRefresh = false;
   /**
    * Set only by the whitelist callback and cleared in onDestroyView; onFirstUserVisible loads the
    * page only while it is true.
    */
   private boolean urlWhitelisted = false;

   private void setupWebView() {
      // Turns off FragForPager's onPause/onResume visibility callbacks for this fragment;
      // hint-driven callbacks still run.
      this.visibilityCallbacksEnabled = false;
      FragCollegeBinding currentBinding = this.binding;
      // The whitelist callback may arrive after the view is gone; with no binding, nothing is set
      // up.
      if(currentBinding == null) {
         return;
      } else {
         SwipeRefreshLayout swipeLayout = currentBinding.swipeLayout;
         BridgeWebView wvContent = currentBinding.wvContent;
         this.setContentView((View)swipeLayout);
         swipeLayout.setEnabled(!this.unRefreshSelf);
         wvContent.getSettings().setDomStorageEnabled(true);
         wvContent.setWebViewClient(new BridgeWebViewClient(wvContent) {
            @Override
            public void onPageFinished(WebView view, String url) {
               super.onPageFinished(view, url);
               // Every finished page stops the spinner and swaps the loading layout for the
               // success view.
               swipeLayout.setRefreshing(false);
               CollegeFragment.this.showSuccessView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
               super.onReceivedError(view, request, error);
            }
         });
         wvContent.registerHandler(START_COLLEGE_ACTIVITY_HANDLER, (BridgeHandler)(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
               JsonParser parser = new JsonParser();
               // The page must send a JSON object with a string member named url, such as
               // {"url":"..."}; that URL opens the college screen.
               String url = parser.parse(data).getAsJsonObject().get(CollegeFragment.URL_KEY).getAsString();
               TempJumpH5Util.toCollegeActivity(CollegeFragment.this.getActivity(), url);
            }
         }));
         swipeLayout.setColorSchemeResources(new int[]{R.color.navigate_color});
         swipeLayout.setOnRefreshListener(this);
         this.showLoadingLayout();
         // Loads at once if asked to, or if onFirstUserVisible fired earlier without a view or a
         // whitelisted URL. The flag is cleared first so that later setups do not load again.
         if(this.manualLoadUrl || this.pendingRefresh) {
            this.pendingRefresh = false;
            this.onRefresh();
         }

      }
   }

   /**
    * Called only from the whitelist check callback, and it is the only path that runs
    * setupWebView.
    */
   private Unit onUrlWhitelisted() {
      this.urlWhitelisted = true;
      this.setupWebView();
      return null;
   }

   public static CollegeFragment newInstance(String url, boolean unRefreshSelf, boolean manualLoadUrl) {
      CollegeFragment fragment = new CollegeFragment();
      Bundle bundle = new Bundle();
      bundle.putString(URL_KEY, url);
      bundle.putBoolean(UN_REFRESH_SELF_KEY, unRefreshSelf);
      bundle.putBoolean(MANUAL_LOAD_URL_KEY, manualLoadUrl);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   protected View createLoadingView() {
      // The loading placeholder is inflated with contentContainer as its parent for layout, but is
      // not attached to it.
      return LayoutInflater.from(this.getContext()).inflate(R.layout.layout_palceholder_loading, this.contentContainer, false);
   }

   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      this.binding = FragCollegeBinding.inflate(inflater, container, false);
      return this.binding.getRoot();
   }

   public void onDestroyView() {
      super.onDestroyView();
      // Resetting needFirstLoad makes FragForPager call onFirstUserVisible again for the next
      // view. Clearing urlWhitelisted makes that view wait for a fresh check.
      this.needFirstLoad = true;
      this.urlWhitelisted = false;
   }

   public void onFirstUserVisible() {
      this.showLoadingView();
      FragCollegeBinding currentBinding = this.binding;
      if(currentBinding != null && this.urlWhitelisted) {
         BridgeWebView wvContent = currentBinding.wvContent;
         String url = this.url;
         // Passes the WebView and URL to the analytics SDK's hook, then performs the real load.
         JSHookAop.loadUrl((WebView)wvContent, url);
         wvContent.loadUrl(url);
      } else {
         // No view or no whitelisted URL yet; setupWebView picks this up.
         this.pendingRefresh = true;
      }

   }

   /**
    * Reloads the stored URL; this does nothing when there is no binding. Unlike
    * onFirstUserVisible, it does not test urlWhitelisted.
    */
   public void onRefresh() {
      FragCollegeBinding currentBinding = this.binding;
      if(currentBinding != null) {
         BridgeWebView wvContent = currentBinding.wvContent;
         String url = this.url;
         JSHookAop.loadUrl((WebView)wvContent, url);
         wvContent.loadUrl(url);
      }

   }

   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      Bundle args = this.getArguments();
      if(args != null) {
         this.url = args.getString(URL_KEY);
         this.unRefreshSelf = args.getBoolean(UN_REFRESH_SELF_KEY);
         this.manualLoadUrl = args.getBoolean(MANUAL_LOAD_URL_KEY);
      }

      final CollegeFragment fragment = this;
      // The arguments are read before this call so that the check receives the URL passed to
      // newInstance.
      WebViewHelper.INSTANCE.checkUrlWhitelist((BaseActivity)this.requireActivity(), this.url, () -> fragment.onUrlWhitelisted());
   }
}
