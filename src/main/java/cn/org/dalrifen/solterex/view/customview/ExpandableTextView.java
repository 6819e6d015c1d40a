/*
 * Text view that cuts its text to maxCollapsedLines plus a suffix, and expands or collapses with
 * an animated height change on click. Callers set text through setMyText, which stores
 * originalText and sets needsMeasure. The next onMeasure then measures the full text once, records
 * whether it overflows, stores both heights and sets either the shortened or the full text. Later
 * clicks go through toggle, which lets an ExpandCallback veto the change, swaps the text and calls
 * animateHeight to move between the stored heights.
 */
package cn.org.dalrifen.solterex.view.customview;

import app.note.NoteItemClickHandler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.AppTextUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    public int maxCollapsedLines;
    public boolean collapsed;
    /**
     * Set to the intended height of the view.
     */
    public int collapsedHeight;
    public int expandedHeight;
    public boolean animating;

    /**
     * TRUE if the text does not fit into the collapsed window.
     */
    public boolean overflows;

    public static final int DEFAULT_DURATION = 300;
    public static final float DEFAULT_SCALE = 0.7f;
    public long animationDuration;
    /**
     * setMyText sets this and onMeasure clears it, so each text change costs one full measurement
     * of overflow and both heights.
     */
    public boolean needsMeasure;
    @Nullable
    public ExpandCallback expandCallback;

    /**
     * Reused by every getCollapsedContent call, so a CharSequence returned earlier changes when
     * collapsed content is built again.
     */
    public final SpannableStringBuilder contentBuffer = new SpannableStringBuilder();

    public final UnderlineSpan underlineSpan = new UnderlineSpan();

    public String[] suffixes;

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyle) {
        super(context, attrs, defStyle);

        animationDuration = DEFAULT_DURATION;

        needsMeasure = true;


        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Styleable entries are read by index. Without the attributes the view shows one collapsed
        // line and starts expanded.
        maxCollapsedLines = a.getInt(1, 1);
        collapsed = a.getBoolean(0, false);
        a.recycle();

        setOnClickListener(this);
        // The default suffixes total five chars: an ellipsis with two spaces, then a two-character
        // label that appendSuffix underlines.
        setSuffix(new String[]{"…  ", "展开"});
    }


    @Nullable
    private CharSequence getCollapsedContent() {
        CharSequence wholeText = originalText;
        if (wholeText == null) return null;
        int lastLineEnd = getLayout().getLineEnd(maxCollapsedLines - 1);
        String shortLines = wholeText.subSequence(0, lastLineEnd).toString();
        shortLines = AppTextUtils.truncateByCodePoints(shortLines, lastLineEnd - suffixLength, null);
        shortLines = shortLines == null ? "" : shortLines;
        contentBuffer.clear();
        contentBuffer.append(shortLines);
        // When set, a ContentBuilder replaces appendSuffix entirely and decides how the suffixes
        // are added.
        if (contentBuilder != null) {
            contentBuilder.buildContent(contentBuffer, suffixes);
        } else {
            appendSuffix(contentBuffer, suffixes);
        }
        return contentBuffer;
    }

    public CharSequence originalText = null;
    /**
     * setSpanClick sets this when a span inside the text handled a tap. onClick consumes it once,
     * so that tap does not also toggle.
     */
    public boolean spanClickable = false;
    public int suffixLength = 0;

    public void updateCollapsed(boolean collapse) {
        // Toggles only when the requested state differs, so repeated calls with the same value do
        // nothing.
        if (this.collapsed != collapse) toggle();
    }

    public static boolean setAnimating(ExpandableTextView expandableTextView, boolean animating) {
        expandableTextView.animating = animating;
        return animating;
    }

    /**
     * Returns at once while an animation runs. toggle has already flipped collapsed, so the end
     * height is expandedHeight after an expand and collapsedHeight after a collapse.
     * ObjectAnimator drives the height property through setHeight each frame, and the end listener
     * clears animating.
     */
    public final void animateHeight() {
        if (animating) {
            return;
        }

        animating = true;
        int startHeight = getHeight();
        // Expand
        int endHeight = getHeight() + expandedHeight - getHeight();
        // Collapse
        if (collapsed) {
            endHeight = collapsedHeight;
        }
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "height",
                startHeight, endHeight);
        animator.setDuration(animationDuration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setAnimating(ExpandableTextView.this, false);
            }
        });
        animator.start();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A span click has already run its own action, so the flag is cleared and the click is
        // only tracked.
        if (spanClickable) {
            spanClickable = false;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        toggle();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void toggle() {
        // Text that fits the collapsed lines never toggles; the click goes to the callback only
        // when it is a NoteItemClickHandler. Otherwise collapsed flips first, then the callback is
        // asked about the new state. A true answer vetoes the change and restores the flag; with
        // no callback the change always goes ahead.
        if (!overflows) {
            if (expandCallback instanceof NoteItemClickHandler) {
                ((NoteItemClickHandler) expandCallback).onItemClick();
            }
            return;
        }
        collapsed = !collapsed;
        boolean veto = expandCallback != null;
        if (collapsed) {
            if (veto && !expandCallback.onBeforeCollapse()) {
                veto = false;
            }
        } else {
            if (veto) {
                veto = expandCallback.onBeforeExpand();
            }
        }
        if (veto) {
            collapsed = !collapsed;
            return;
        }
        setText(collapsed ? getCollapsedContent() : originalText);
        animateHeight();
    }

    /**
     * Listener interface that will inform an instance of this class when the view has been clicked.
     */
    public interface ExpandCallback {

        /**
         * Called when the view is about to be collapsed.
         *
         * @return TRUE if the click should be vetoed.
         */
        boolean onBeforeCollapse();

        /**
         * Called after each full measurement with whether the text needs more than
         * maxCollapsedLines lines.
         */
        void onOverflowChecked(boolean overFlow);

        /**
         * Called when the view is about to be expanded.
         *
         * @return TRUE if the click should be vetoed.
         */
        boolean onBeforeExpand();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The full pass runs once per text change and never while GONE; every other pass falls
        // through to the plain measurement.
        if (needsMeasure && getVisibility() != GONE) {
            needsMeasure = false;

            // Lifts any earlier collapsed line limit so getLineCount reports the full text's
            // lines.
            setMaxLines(Integer.MAX_VALUE);

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            overflows = getLineCount() > maxCollapsedLines;

            if (expandCallback != null) {
                expandCallback.onOverflowChecked(overflows);
            }
            if (overflows) {
                expandedHeight = computeHeight(getLineCount());
                if (collapsed) {
                    setMaxLines(maxCollapsedLines);
                }

                //在setText之前设置，目的是确定收起时的height
                if (collapsed) {
                    setMeasuredDimension(
                            MeasureSpec.getSize(widthMeasureSpec), computeHeight(maxCollapsedLines)
                    );
                    //收起打省略号
                    CharSequence content = getCollapsedContent();

                    setText(content);

                } else {
                    collapsedHeight = computeHeight(maxCollapsedLines);
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), expandedHeight);
                    setText(originalText);
                }

                if (collapsed) collapsedHeight = getMeasuredHeight();


            }


        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }


    }

    /**
     * The only path that fills originalText, so text set with plain setText is not restored on
     * expand. Layout params must already exist, for example after the view is added to a parent;
     * their height is reset to WRAP_CONTENT before the remeasure.
     */
    public void setMyText(@Nullable CharSequence str) {
        clearAnimation();
        needsMeasure = true;
        originalText = str;
        setText(str);
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void setSpanClick(boolean clickable) {
        spanClickable = clickable;
    }

    public void setSuffix(String[] newSuffix) {
        // Counts chars of the non-null entries only; a null array gives 0.
        int suffixLength = 0;
        if (newSuffix != null) for (String str : newSuffix) {
            if (str != null) suffixLength += str.length();
        }
        setSuffixWithLength(newSuffix, suffixLength);
    }

    public void setSuffixWithLength(String[] newSuffix, int suffixLength) {
        suffixes = newSuffix;
        this.suffixLength = suffixLength;
    }

    /**
     * getLineTop(numLines) is the bottom of line numLines - 1. For example, numLines 2 gives the
     * bottom of the second line, plus top and bottom compound padding.
     */
    public final int computeHeight(int numLines) {
        return getLayout().getLineTop(numLines) + getCompoundPaddingTop()
                + getCompoundPaddingBottom();
    }

    /**
     * Requires a non-null array. Empty entries are skipped and only the final entry is underlined,
     * so an empty last entry leaves no underline.
     */
    public final void appendSuffix(SpannableStringBuilder buffer, String[] suffixes) {
        int n = suffixes.length;
        for (int i = 0; i < n; i++) {
            String suffix = suffixes[i];
            if (AppTextUtils.isEmpty(suffix)) continue;
            int start = -1;
            if (i == n - 1)
                start = buffer.length();
            buffer.append(suffix);
            if (start > -1)
                buffer.setSpan(underlineSpan, start, buffer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public ContentBuilder contentBuilder;

    public ExpandableTextView setExpandCallback(@Nullable ExpandCallback expandCallback) {
        this.expandCallback = expandCallback;
        return this;
    }

    public ExpandableTextView setContentBuilder(@NonNull ContentBuilder contentBuilder) {
        this.contentBuilder = contentBuilder;
        return this;
    }

    public interface ContentBuilder {
        void buildContent(SpannableStringBuilder contentBuffer, String[] mSuffixes);
    }
}
