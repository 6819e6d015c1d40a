package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.LiveVideoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.FragmentBuilder;

public final class LiveClassDetailFragment_ extends LiveClassDetailFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Argument key that must match the key named on the parent's liveVideoBean field;
     * injectFragmentArguments_ and withLiveVideoBean both use it.
     */
    public static final String M_LIVE_VIDEO_BEAN_ARG = "mLiveVideoBean";
    private View rootView;

    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier points at this instance's own notifier only while register
        // and super.onCreate run, and is restored afterwards.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // register also injects the arguments here, before super.onCreate, so liveVideoBean is set
        // well before initViews runs once the view exists.
        register(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view is held, so fields looked up then are null.
        return (rootView == null ? null : rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used first; only a null result inflates fragment_live_detail,
        // without attaching it to container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_detail, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling focusText here is what makes setFocus ignore calls after the view is gone.
        rootView = null;
        titleText = null;
        focusText = null;
        iconView = null;
        nameText = null;
        positionText = null;
        hospitalIconView = null;
        hospitalText = null;
        briefText = null;
        teacherText = null;
    }

    private void register(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read only in onCreate, so changing them later does not update
        // liveVideoBean.
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs the binding only once the view hierarchy exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LiveClassDetailFragment_.FragmentBuilder_ builder() {
        return new LiveClassDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        titleText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_title));
        focusText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_focus));
        iconView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_live_detail_icon));
        nameText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_name));
        positionText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_position));
        hospitalIconView = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_live_detail_hospital_icon));
        hospitalText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_hospital));
        briefText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_class_brief));
        teacherText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_live_detail_teacher));
        View view_copyright = hasViews.internalFindViewById(R.id.tv_copyright);
        // Each listener is attached only if the layout holds that id. Every listener forwards to
        // the same itemClick, which switches on the view id.
        if (focusText != null) {
            focusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (iconView != null) {
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (nameText != null) {
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (positionText != null) {
            positionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (hospitalIconView != null) {
            hospitalIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (hospitalText != null) {
            hospitalText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        if (view_copyright != null) {
            view_copyright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LiveClassDetailFragment_.this.itemClick(view);
                }
            });
        }
        // Called last, after every field and listener is in place, so bindData can write to all
        // nine views.
        initViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // With no arguments or no matching key, liveVideoBean keeps its current value, which is
        // null on a fresh instance.
        if (args != null) {
            if (args.containsKey(M_LIVE_VIDEO_BEAN_ARG)) {
                // Read back as Serializable, matching putSerializable in the builder.
                liveVideoBean = ((LiveVideoBean) args.getSerializable(M_LIVE_VIDEO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, LiveClassDetailFragment> {

        public LiveClassDetailFragment build() {
            // Returns the concrete subclass, so argument injection and view binding always apply
            // to fragments made this way.
            LiveClassDetailFragment_ fragment_ = new LiveClassDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withLiveVideoBean(LiveVideoBean mLiveVideoBean) {
            // Returns the builder for chaining, as in builder().withLiveVideoBean(bean).build().
            args.putSerializable(M_LIVE_VIDEO_BEAN_ARG, mLiveVideoBean);
            return this;
        }
    }
}
