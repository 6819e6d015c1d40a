/*
 * Bottom sheet fragment hosting a text-size picker whose starting step comes from the arguments
 * bundle. Size changes go straight from the picker to the hosting context, but only when that
 * context implements the picker's listener; the link is cut again in onDestroyView. Cancel
 * dismisses the sheet, and the lifecycle overrides report pause, resume, visibility and view
 * creation to the analytics tracker after the normal handling. A static helper maps a step index
 * to a web view zoom factor.
 */
package cn.org.dalrifen.solterex.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cn.org.dalrifen.solterex.databinding.DlgBottomSettextBinding;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.view.customview.SetTextSizeNewView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SetTextSizeBottomDialog extends BottomSheetDialogFragment {

    private static final String ARG_INDEX = "index";

    private SetTextSizeNewView.OnSizeChangeListener sizeChangeListener;

    private DlgBottomSettextBinding binding;

    /**
     * Step shown first; it stays 0 when there are no arguments or the index key is absent.
     */
    int selectedIndex;

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The index is stored in arguments so it is read back in onViewCreated, also after recreation.
     */
    public static SetTextSizeBottomDialog newInstance(int index) {
        SetTextSizeBottomDialog fragment = new SetTextSizeBottomDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context that does not implement the listener leaves sizeChangeListener null, so size
        // changes are not passed on.
        if(context instanceof SetTextSizeNewView.OnSizeChangeListener) {
            sizeChangeListener = (SetTextSizeNewView.OnSizeChangeListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for onViewCreated and for detaching the listener in onDestroyView.
        binding = DlgBottomSettextBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if(binding != null) {
            // Clearing the picker's listener and the field means the destroyed view no longer
            // forwards changes to the context.
            binding.sizeview.setOnSizeChangeListener(null);
        }
        sizeChangeListener = null;
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            selectedIndex = bundle.getInt(ARG_INDEX, 0);
        }
        if(binding != null) {
            SetTextSizeNewView sizeView = binding.sizeview;
            // Both the step and the listener are applied only when the binding exists, which
            // onCreateView guarantees for the normal lifecycle.
            sizeView.setSelectStep(selectedIndex);
            sizeView.setOnSizeChangeListener(sizeChangeListener);
            binding.tvCancel.setOnClickListener(this::onCancelClicked);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        try {
            // Any exception thrown while showing, such as committing after state has been saved,
            // is logged and swallowed, so callers never see it.
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Returns a scale factor, not a point size: index 0 gives 0.8, 1 gives 1.0, 2 gives 1.2, and
     * any other index, for example 5, falls back to 1.0.
     */
    public static float getWebViewTextSize(int sizeIndex) {
        float textZoom = 1f;
        switch (sizeIndex) {
            case 0:
                textZoom = 0.8f;
                break;
            case 1:
                textZoom = 1f;
                break;
            case 2:
                textZoom = 1.2f;
                break;
        }
        return textZoom;
    }

    /**
     * These overrides keep the base behavior and then pass the lifecycle event to the analytics
     * tracker.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
