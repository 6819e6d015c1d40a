/*
 * Subclass that wires the annotated parts of the chat fragment and wraps voice recording and photo
 * taking in permission checks. Arguments are read in onCreate, the four views are bound in
 * onViewChanged before initViews runs, and FragmentBuilder_ writes the matching argument keys.
 * startVoiceRecord and takePhoto share the pendingPermission flag with onRequestPermissionsResult.
 * The first call asks ChatFragmentPermissionsDispatcher, and the dispatcher's call back into the
 * same method runs the real action.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.InputBottomBar;

import org.androidannotations.api.builder.FragmentBuilder;

public final class ChatFragment_
    extends ChatFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    public static final String CONVERSATION_ID_ARG = "conversationId";
    public static final String GROUP_ID_ARG = "groupId";
    public static final String NEED_SET_ARG = "needSet";
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;
    /**
     * True while a permission check started by startVoiceRecord or takePhoto is in progress; both
     * actions share this one flag.
     */
    private boolean pendingPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes the registration inside injectArguments target this fragment's
        // onViewChangedNotifier_. The old notifier is put back after onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        injectArguments(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no content view is held, that is, before onCreateView or after
        // onDestroyView.
        return ((T)(((contentView_ == null)?null:contentView_.findViewById(id))));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_chat, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        chatContainer = null;
        chatRecyclerView = null;
        refreshLayout = null;
        // All bound views are released so that nothing still refers to the destroyed view
        // hierarchy.
        inputBottomBar = null;
    }

    private void injectArguments(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * The Builder using builder pattern for building fragments.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        chatContainer = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_content));
        chatRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.fragment_chat_rv_chat));
        refreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.fragment_chat_srl_pullrefresh));
        inputBottomBar = ((InputBottomBar) hasViews.internalFindViewById(R.id.fragment_chat_inputbottombar));
        // initViews runs only after all four views are bound.
        initViews();
    }

    private void initData() {
        Bundle args__ = getArguments();
        if (args__!= null) {
            if (args__.containsKey(CONVERSATION_ID_ARG)) {
                this.conversationId = args__.getString(CONVERSATION_ID_ARG);
            }
            if (args__.containsKey(GROUP_ID_ARG)) {
                this.groupId = args__.getInt(GROUP_ID_ARG);
            }
            if (args__.containsKey(NEED_SET_ARG)) {
                // The needSet argument is stored in keyboardListenerEnabled.
                this.keyboardListenerEnabled = args__.getBoolean(NEED_SET_ARG);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ChatFragmentPermissionsDispatcher.dispatchPermissionResult(this, requestCode, grantResults);
        // The flag is cleared after dispatch. If the permission was granted, the dispatcher's call
        // back into startVoiceRecord or takePhoto already found the flag set and ran the real
        // action. If it was denied, this reset lets the next tap ask again.
        pendingPermission = false;
    }

    @Override
    void startVoiceRecord() {
        // Trace: the first tap sets the flag and asks the dispatcher. If the permission is held,
        // the dispatcher calls this method again; it now sees the flag, clears it and runs the
        // parent's recording. Without permission, a request is made and the call returns through
        // onRequestPermissionsResult.
        if (!pendingPermission) {
            pendingPermission = true;
            ChatFragmentPermissionsDispatcher.requestRecordAudioPermission(this);
        } else {
            pendingPermission = false;
            super.startVoiceRecord();
        }
    }

    @Override
    void takePhoto() {
        // Same two-pass flow as startVoiceRecord, ending in the parent's takePhoto.
        if (!pendingPermission) {
            pendingPermission = true;
            ChatFragmentPermissionsDispatcher.requestCameraPermission(this);
        } else {
            pendingPermission = false;
            super.takePhoto();
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ChatFragment>
    {


        @Override
        public ChatFragment build() {
            ChatFragment_ fragment_ = new ChatFragment_();
            // The builder's args bundle becomes the fragment's arguments, which initData reads in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withConversationId(String conversationId) {
            args.putString(CONVERSATION_ID_ARG, conversationId);
            return this;
        }

        public FragmentBuilder_ withGroupId(int groupId) {
            args.putInt(GROUP_ID_ARG, groupId);
            return this;
        }

        public FragmentBuilder_ withNeedSet(boolean needSet) {
            args.putBoolean(NEED_SET_ARG, needSet);
            return this;
        }

    }

}
