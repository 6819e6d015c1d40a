/*
 * Subclass that reads the curtagName and type arguments, inflates the focus layout and binds its
 * views by id. It hooks the exit and edit clicks to onButtonClick before calling initViews.
 * onCreate makes this fragment's notifier current, registers itself and reads the arguments, then
 * restores the earlier notifier. onViewCreated fires the notifier so that onViewChanged runs once
 * the views exist. The builder writes the same two keys the argument reader looks up.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FocusFragment_ extends FocusFragment implements HasViews, OnViewChangedListener {

    /**
     * Shared by setCurTagName and the argument reader, so both sides use the same key.
     */
    public static final String CURTAG_NAME_ARG = "curtagName";

    public static final String TYPE_ARG = "type";

    private View rootView;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Arguments are read before super.onCreate, so curTagName and type are set well before
        // initViews runs.
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists.
        return (rootView == null) ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated only if the superclass returned no view. It is not attached here because
            // the fragment manager adds it.
            rootView = inflater.inflate(R.layout.frag_focus, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears references to the destroyed view hierarchy. onViewChanged binds them again for
        // the next view.
        rootView = null;
        successLayout = null;
        myFocusList = null;
        otherFocusList = null;
        editButton = null;
    }

    private void injectExtras_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadData2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The field names differ from the layout ids, and these ids decide which views the
        // fragment logic uses.
        successLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_success);
        myFocusList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_my_focus);
        otherFocusList = (RecyclerView) hasViews.internalFindViewById(R.id.rv_other_focus);
        editButton = (DSTextView) hasViews.internalFindViewById(R.id.tv_edit);
        {
            // Both clicks go to onButtonClick, which tells them apart by view id.
            View view = hasViews.internalFindViewById(R.id.ib_exit);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FocusFragment_.this.onButtonClick(view);
                    }
                });
            }
        }
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FocusFragment_.this.onButtonClick(view);
                }
            });
        }
        // Runs after all bindings and listeners because initViews uses every bound view.
        initViews();
    }

    private void loadData2() {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys leave the fields at their defaults, so curTagName stays null and type
            // stays 0.
            if (args.containsKey(CURTAG_NAME_ARG)) {
                curTagName = args.getString(CURTAG_NAME_ARG);
            }
            if (args.containsKey(TYPE_ARG)) {
                type = args.getInt(TYPE_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, FocusFragment> {

        @Override
        public FocusFragment build() {
            FocusFragment_ fragment_ = new FocusFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Example: builder().setCurTagName(name).setType(1).build() returns a FocusFragment_ with
         * both keys set.
         */
        public FragmentBuilder_ setCurTagName(String value) {
            args.putString(CURTAG_NAME_ARG, value);
            return this;
        }

        public FragmentBuilder_ setType(int value) {
            args.putInt(TYPE_ARG, value);
            return this;
        }
    }
}
