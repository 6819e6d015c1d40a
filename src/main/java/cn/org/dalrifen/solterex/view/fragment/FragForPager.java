/*
 * Base for pager fragments that turns lifecycle and visible-hint calls into first-visible, visible
 * and invisible callbacks. onFirstUserVisible fires only on the second initPrepare call while
 * needFirstLoad is true. One call comes from onActivityCreated and the other from a visible hint.
 * After that, visible hints and later resumes call onUserVisible, and pauses and hidden hints call
 * onUserInvisible. The first hidden hint goes to onFirstUserInvisible instead.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;

import cn.org.dalrifen.solterex.view.BaseFragment;

public abstract class FragForPager extends BaseFragment {
      private static final String TAG = "FragForPager";
      protected boolean isPrepared;
      /**
       * The first onResume returns early and never calls onUserVisible.
       */
      private boolean skipFirstResume = true;
      protected boolean needFirstLoad = true;
      private boolean needFirstInvisible = true;
      /**
       * Subclasses set this false to stop the onPause/onResume callbacks; callbacks driven by
       * setUserVisibleHint still run.
       */
      protected boolean visibilityCallbacksEnabled = true;
      protected boolean userVisible;

      /**
       * Returns false after logging and toasting a given exception, and true when e is null.
       */
      protected boolean handleException(Exception e) {
         if (e != null) {
            e.printStackTrace();
            showToastIfAttached(e.getMessage());
            return false;
         }
         return true;
      }

      protected void showToastIfAttached(String msg) {
         if (getActivity() != null) {
            showToast(msg);
         }
      }

      public synchronized void initPrepare() {
         // The first call only sets isPrepared. The second call, for example from a visible hint
         // after onActivityCreated, fires onFirstUserVisible and then clears needFirstLoad.
         if (isPrepared && needFirstLoad) {
            onFirstUserVisible();
            needFirstLoad = false;
         } else {
            isPrepared = true;
         }
      }

      public boolean isVisibleToUser() {
         return userVisible;
      }

      public void onActivityCreated(Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
         initPrepare();
      }

      public void onFirstUserVisible() {
         startPageTime();
      }


      @Override
      public void onPause() {
         super.onPause();
         if (visibilityCallbacksEnabled) {
            if (getUserVisibleHint()) {
               onUserInvisible();
            }
         }
      }

      @Override
      public void onResume() {
         super.onResume();

         if (skipFirstResume) {
            skipFirstResume = false;
            return;
         }

         if (visibilityCallbacksEnabled) {
            if (getUserVisibleHint()) {
               onUserVisible();
            }
         }
      }

      public void setUserVisibleHint(boolean isVisibleToUser) {
         super.setUserVisibleHint(isVisibleToUser);
         userVisible = isVisibleToUser;

         if (isVisibleToUser) {
            if (needFirstLoad) {
               initPrepare();
            } else {
               onUserVisible();
            }
         } else {
            if(needFirstInvisible){
               needFirstInvisible = false;
               onFirstUserInvisible();
            }else{
               onUserInvisible();
            }

         }
      }

      public void onFirstUserInvisible() {
      }

      public void onUserVisible() {
      }

      public void onUserInvisible() {
      }
}
