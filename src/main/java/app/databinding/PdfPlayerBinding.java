/*
 * Collects the views of the pdf_player layout inside a ConstraintLayout root: a PDF view, a page
 * seek bar, page and time labels, a title bar, a thumbnail, two divider views and two
 * ConstraintLayout Group helpers. bind finds thirteen children by id in a fixed order and stops at
 * the first missing one with a NullPointerException naming its id; otherwise it passes them to the
 * constructor along with the cast root. inflate creates the layout detached, optionally attaches
 * it to the parent, and then binds it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.github.barteksc.pdfviewer.PDFView;
import cn.org.dalrifen.solterex.R;

public final class PdfPlayerBinding implements ViewBinding {
    /**
     * controlGroup and loadingGroup are ConstraintLayout Group helpers, which refer to other views
     * of the layout by id rather than containing them.
     */
    @NonNull
    public final Group controlGroup;

    /**
     * Held as a plain View because bind looks up both dividers without a cast.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final Group loadingGroup;

    @NonNull
    public final TextView pageCountLabel;

    /**
     * A nested ConstraintLayout found by id, distinct from the root kept in rootLayout.
     */
    @NonNull
    public final ConstraintLayout playerLayout;

    @NonNull
    public final SeekBar pageSeekBar;

    @NonNull
    public final TextView pageLabel;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final BaseTitleView titleBar;

    @NonNull
    public final TextView timeLabel;

    @NonNull
    public final View topDivider;

    /**
     * The parameter order differs from the field declarations; bind passes the views by position
     * in this order, so both must change together.
     */
    public PdfPlayerBinding(@NonNull final ConstraintLayout rootLayout,
        @NonNull final ConstraintLayout playerLayout, @NonNull final Group controlGroup,
        @NonNull final Group loadingGroup, @NonNull final ImageView thumbnail, @NonNull final BaseTitleView titleBar,
        @NonNull final PDFView pdfView, @NonNull final SeekBar pageSeekBar, @NonNull final TextView pageLabel,
        @NonNull final TextView pageCountLabel, @NonNull final TextView timeLabel,
        @NonNull final TextView durationLabel, @NonNull final View topDivider, @NonNull final View bottomDivider) {
        this.rootLayout = rootLayout;
        this.playerLayout = playerLayout;
        this.controlGroup = controlGroup;
        this.loadingGroup = loadingGroup;
        this.thumbnail = thumbnail;
        this.titleBar = titleBar;
        this.pdfView = pdfView;
        this.pageSeekBar = pageSeekBar;
        this.pageLabel = pageLabel;
        this.pageCountLabel = pageCountLabel;
        this.timeLabel = timeLabel;
        this.durationLabel = durationLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static PdfPlayerBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The parent only supplies layout params during inflation; addView needs a non-null parent
        // when attachToParent is true.
        final View root = inflater.inflate(R.layout.pdf_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPlayerBinding bind(@NonNull final View rootView) {
        // id is reassigned before each lookup, so at a break it names the view that could not be
        // found.
        int id;
        // Any null lookup breaks out of this block to the exception below; the thirteen searches
        // run in order and stop at the first missing view.
        missingId: {
            id = R.id.player_layout;
            final ConstraintLayout playerLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
                break missingId;
            }

            id = R.id.control_group;
            final Group controlGroup = (Group)ViewBindings.findChildViewById(rootView, id);
            if (controlGroup == null) {
                break missingId;
            }

            id = R.id.loading_group;
            final Group loadingGroup = (Group)ViewBindings.findChildViewById(rootView, id);
            if (loadingGroup == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            final ImageView thumbnail = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.title_bar;
            final BaseTitleView titleBar = (BaseTitleView)ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            final PDFView pdfView = (PDFView)ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.page_seek_bar;
            final SeekBar pageSeekBar = (SeekBar)ViewBindings.findChildViewById(rootView, id);
            if (pageSeekBar == null) {
                break missingId;
            }

            id = R.id.page_label;
            final TextView pageLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (pageLabel == null) {
                break missingId;
            }

            id = R.id.page_count_label;
            final TextView pageCountLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (pageCountLabel == null) {
                break missingId;
            }

            id = R.id.time_label;
            final TextView timeLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (timeLabel == null) {
                break missingId;
            }

            id = R.id.duration_label;
            final TextView durationLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.top_divider;
            // No cast is needed since the field type is View, so any view with this id is
            // accepted.
            final View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root is cast only after all thirteen children are found, so a root of another
            // type throws ClassCastException here.
            return new PdfPlayerBinding((ConstraintLayout)rootView, playerLayout, controlGroup, loadingGroup, thumbnail,
                titleBar, pdfView, pageSeekBar, pageLabel, pageCountLabel, timeLabel, durationLabel, topDivider,
                bottomDivider);
        }
        // For example, if the seek bar is missing, the six lookups before it succeed, id stays at
        // R.id.page_seek_bar, and the message ends in id/page_seek_bar.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to the constructor, not playerLayout.
        return this.rootLayout;
    }
}
