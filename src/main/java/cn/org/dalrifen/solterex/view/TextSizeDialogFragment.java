package cn.org.dalrifen.solterex.view;

import android.os.Bundle;

/**
 * The text size bottom sheet (SetTextSizeBottomDialog) under the name the detail screens use;
 * getTextScale maps a size step to the page zoom factor.
 */
public class TextSizeDialogFragment extends SetTextSizeBottomDialog {

    private static final String ARG_INDEX = "index";

    public static TextSizeDialogFragment newInstance(int index) {
        TextSizeDialogFragment fragment = new TextSizeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_INDEX, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Zoom factor of size step sizeIndex: 0 gives 0.8, 1 gives 1.0, 2 gives 1.2.
     */
    public static float getTextScale(int sizeIndex) {
        return getWebViewTextSize(sizeIndex);
    }
}
