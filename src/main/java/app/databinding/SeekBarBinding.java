/*
 * Binds a layout with a left-hand image and a SeekBar. Unlike the other bindings it has no
 * standalone inflate, only inflateInto, which adds the layout to a given parent and then binds
 * that parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.viewbinding.ViewBinding;

// 进度条
public final class SeekBarBinding implements ViewBinding {
    /**
     * Whatever view bind received; after inflateInto it is the parent, not a view created by the
     * inflater.
     */
    @androidx.annotation.NonNull
    public final View rootView;

    @androidx.annotation.NonNull
    public final ImageView imageLeft;

    @androidx.annotation.NonNull
    public final SeekBar seekBar;

    public SeekBarBinding(
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull ImageView imageLeft,
            @androidx.annotation.NonNull SeekBar seekBar) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.seekBar = seekBar;
    }

    @androidx.annotation.NonNull
    public static SeekBarBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId:
        {
            id = 2131297050;
            ImageView imageLeft = ViewFinder.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = 2131297561;
            SeekBar seekBar = ViewFinder.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            return new SeekBarBinding(rootView, imageLeft, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static SeekBarBinding inflateInto(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // An explicit null check, so a null parent fails with a message naming it before anything
        // is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated layout to parent, since attachToRoot
        // defaults to true for a non-null root.
        inflater.inflate(2131493487, parent);
        // bind runs on parent itself, so the lookups start from parent and rootView becomes
        // parent.
        return bind(parent);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
