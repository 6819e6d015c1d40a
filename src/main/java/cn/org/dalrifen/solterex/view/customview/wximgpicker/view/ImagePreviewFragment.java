/*
 * Shows one image full-size, scaled to fit and centred, with a placeholder drawable while it
 * loads. getInstance stores the path or URL in the arguments under PATH. onCreateView inflates the
 * binding, and onViewCreated reads the path back and hands it to the shared image loader. Each
 * lifecycle override also forwards its event to the analytics fragment tracker.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.databinding.FragmentImagePreviewBinding;
import cn.org.dalrifen.solterex.utils.imageloader.ImageLoaderUtil;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ImagePreviewFragment extends Fragment {
    public static final String PATH = "path";

    /**
     * Valid only between onCreateView and onDestroyView; it is cleared there so the fragment does
     * not keep the destroyed view tree.
     */
    private FragmentImagePreviewBinding binding;

    public static ImagePreviewFragment getInstance(String url) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PATH, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImagePreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the fragment was built without arguments, filePath stays null and is passed to the
        // loader as is.
        String filePath = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            filePath = bundle.getString(PATH);
        }

        // binding is non-null here because onViewCreated always runs after onCreateView has
        // returned its root.
        ImageLoaderUtil.getInstance().loadFitCenterImage(filePath, binding.previewImage, R.drawable.ic_placeholder);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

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
