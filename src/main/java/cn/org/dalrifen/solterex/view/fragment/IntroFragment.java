/*
 * Shows one full-screen intro image: newInstance stores a raw resource id in the arguments,
 * createView decodes that resource into a bitmap and sets it as the placeholder of a
 * SimpleDraweeView, and onDestroy recycles the bitmap if the soft reference still holds it.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.BaseFragment;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.lang.ref.SoftReference;

public class IntroFragment extends BaseFragment {
    private SoftReference<Bitmap> cachedBitmap;
    private Bitmap bitmap;

    /**
     * The id must name a resource that openRawResource can open, since createView reads it back
     * under the same "IMG" key.
     */
    public static IntroFragment newInstance(int imgRid) {
        IntroFragment f = new IntroFragment();
        Bundle args = new Bundle();
        args.putInt("IMG", imgRid);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater);

    }

    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_intro, null, false);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // ARGB_4444 stores 2 bytes per pixel instead of 4, so a 1080×1920 image takes about 4 MB
        // rather than about 8 MB.
        opts.inPreferredConfig = Bitmap.Config.ARGB_4444;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bg = BitmapFactory.decodeStream(DimenUtils.getContext().getResources()
                .openRawResource(getArguments().getInt("IMG")), null, opts);
        cachedBitmap = new SoftReference<>(bg);
        BitmapDrawable bd = new BitmapDrawable(bg);
        // The decoded image is the placeholder, stretched with FIT_XY to the view's bounds
        // regardless of its aspect ratio.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setFadeDuration(300)
                .setPlaceholderImage(bd, ScalingUtils.ScaleType.FIT_XY)
                .build();
        SimpleDraweeView sdvIntro = (SimpleDraweeView) view.findViewById(R.id.iv_intro);
        sdvIntro.setHierarchy(hierarchy);

        return view;
    }

    @Override
    public void onDestroy() {
        if (cachedBitmap != null && cachedBitmap.get() != null) {
            cachedBitmap.get().recycle();
        }
        super.onDestroy();
    }

}
