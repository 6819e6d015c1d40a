/*
 * Subclass that inflates and binds RealNameItemView's child views. Each constructor registers the
 * instance as a listener on its own OnViewChangedNotifier. onFinishInflate then inflates
 * act_real_name_example_item once and fires the notifier, which calls onViewChanged to look up the
 * three children and run updateViews. The static build methods construct an instance and call
 * onFinishInflate at once, so views created in code come back already bound.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealNameItemView_ extends RealNameItemView
        implements HasViews, OnViewChangedListener {
    /**
     * This flag makes repeated onFinishInflate calls inflate and bind only the first time.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public RealNameItemView_(Context context) {
        super(context);
        init();
    }

    public RealNameItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RealNameItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public static RealNameItemView build(Context context) {
        RealNameItemView_ instance = new RealNameItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.act_real_name_example_item, this);
            this.notifier.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after binding, on every call, including calls that
        // skip inflation.
        super.onFinishInflate();
    }

    private void init() {
        // The current notifier is swapped for this view's own, the listener is registered, and the
        // previous notifier is restored. This ties the registration to this instance's notifier
        // without disturbing whichever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.notifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static RealNameItemView build(Context context, AttributeSet attrs) {
        RealNameItemView_ instance = new RealNameItemView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static RealNameItemView build(Context context, AttributeSet attrs, int defStyle) {
        RealNameItemView_ instance = new RealNameItemView_(context, attrs,
                defStyle);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The ids tv_example, img_left and img_right map to exampleView, leftImage and rightImage.
        // updateViews runs only after all three are assigned.
        this.exampleView = ((DSTextView) hasViews
                .internalFindViewById(R.id.tv_example));
        this.leftImage = ((ImageView) hasViews
                .internalFindViewById(R.id.img_left));
        this.rightImage = ((ImageView) hasViews
                .internalFindViewById(R.id.img_right));
        updateViews();
    }
}
