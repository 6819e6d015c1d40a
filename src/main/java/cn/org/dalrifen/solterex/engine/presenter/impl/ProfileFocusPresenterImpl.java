/*
 * Backs the channel subscription screen. loadData requests the channel list, and the reply arrives
 * as a BaseNetEvent on the main thread, where onNetResult fills focuses, ticks the rows found in
 * DSApplication.FOCUS_CATS and refreshes the view. Taps toggle ticks in place through
 * FocusAdapter, which reads focuses directly. getSelectedFocus followed by submitFocus saves the
 * ticked catids, and on success the submitted list replaces FOCUS_CATS. The constructor registers
 * the presenter on the EventBus, so onDestroy must be called to unregister it and drop the view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Focus;
import cn.org.dalrifen.solterex.engine.listener.ProfileFocusView;
import cn.org.dalrifen.solterex.engine.presenter.ProfileFocusPresenter;
import cn.org.dalrifen.solterex.net.EncryptedCommand;
import cn.org.dalrifen.solterex.net.HttpHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The channel subscription list: fetches all channels (user_user get_focus_list), ticks the ones
 * the user has (DSApplication.FOCUS_CATS), toggles a tick per tap (channels with status -1 can't
 * be chosen) and saves the ticked ones (set_focus_list), which become FOCUS_CATS.
 */
public class ProfileFocusPresenterImpl implements ProfileFocusPresenter {
    /**
     * Both tags get toString() appended when used, so replies meant for another instance of this
     * presenter are ignored.
     */
    private static final String TAG_FETCH = "ProfileFocusPresenterImpl_fetch_focus_list";
    private static final String TAG_SUBMIT = "ProfileFocusPresenterImpl_submit_focus_list";

    /**
     * Nulled by onDestroy; onNetResult checks it first, because replies can arrive after the
     * screen is gone.
     */
    private ProfileFocusView view;
    /** How the screen was opened ("fromMain", "fromLogin" or a profile entry). */
    private final String type;
    /**
     * Backing list of FocusAdapter; it is refilled on each successful fetch, and each Focus
     * carries its own tick state.
     */
    private final List<Focus> focuses = new ArrayList<>();
    /**
     * Catids of the last submitFocus call, kept until its reply so that FOCUS_CATS changes only
     * after the server accepted them.
     */
    private List<Integer> submittedCats;
    /**
     * One adapter for the presenter's whole lifetime; getAdapter always returns this same object.
     */
    private final FocusAdapter adapter = new FocusAdapter();

    public ProfileFocusPresenterImpl(ProfileFocusView view, String type) {
        this.view = view;
        this.type = type;
        // Registration happens here, so every instance must reach onDestroy or the bus keeps it
        // and its view referenced.
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void loadData() {
        // The loading layout stays until onNetResult shows either success or an error.
        view.showLoadingLayout();
        EncryptedCommand command = new EncryptedCommand("user_user", "get_focus_list") {
            @Override
            public Object buildBody() {
                return null;
            }
        };
        // The request carries no body, and the reply is matched back by this tag in onNetResult.
        new HttpHelper(command, TAG_FETCH + toString()).fetchData();
    }

    @Override
    public List<Focus> getSelectedFocus() {
        // A new list on each call that holds the same Focus objects as focuses; it is empty when
        // nothing is ticked.
        List<Focus> selected = new ArrayList<>();
        for (Focus f : focuses) {
            if (f.isChecked()) {
                selected.add(f);
            }
        }
        return selected;
    }

    @Override
    public void submitFocus(List<Focus> selected) {
        // Only catids are sent; e.g. ticked channels with catids 3 and 7 give the body
        // {"catids":[3,7]}, and an empty selection sends an empty array.
        final List<Integer> cats = new ArrayList<>();
        for (Focus f : selected) {
            cats.add(f.catid);
        }
        // Kept in a field because the reply arrives later in onNetResult, which needs the list
        // that was actually sent.
        submittedCats = cats;
        EncryptedCommand command = new EncryptedCommand("user_user", "set_focus_list") {
            @Override
            public Object buildBody() {
                JSONObject body = new JSONObject();
                try {
                    body.put("catids", new JSONArray(cats));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };
        // The view is cast to Activity for this request, so the screen using this presenter must
        // be an Activity.
        HttpHelper helper = new HttpHelper(command, (Activity) view, TAG_SUBMIT + toString());
        helper.setShouldShowDlg(true);
        helper.fetchData();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetResult(BaseNetEvent event) {
        // Replies can arrive after onDestroy, and with the view gone there is nothing to update.
        if (view == null) {
            return;
        }
        if ((TAG_FETCH + toString()).equals(event.tag)) {
            if (event.result == 0) {
                try {
                    // The array is turned back into JSON text so Gson can map it onto Focus
                    // objects; a missing "focuses" key throws JSONException and leads to error 20
                    // below.
                    List<Focus> list = new Gson().fromJson(event.getObj().getJSONArray("focuses").toString(),
                            new TypeToken<List<Focus>>() {
                            }.getType());
                    // Old rows are dropped only after parsing succeeded, so a bad reply leaves the
                    // previous list in place.
                    focuses.clear();
                    if (list != null) {
                        for (Focus f : list) {
                            // Ticks are rebuilt from FOCUS_CATS on every fetch, so ticks that were
                            // never saved are lost; a null FOCUS_CATS leaves every row unticked.
                            f.setChecked(DSApplication.FOCUS_CATS != null && DSApplication.FOCUS_CATS.contains(f.catid));
                            focuses.add(f);
                        }
                    }
                    // Rows are refreshed before the success layout replaces the loading one.
                    view.notifyDataSetChanged();
                    view.showSuccessLayout();
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(20);
                }
            } else {
                handleFailure(event);
            }
        } else if ((TAG_SUBMIT + toString()).equals(event.tag)) {
            if (event.result == 0) {
                // Only now does the global set change, so a failed save keeps the old
                // subscriptions.
                DSApplication.FOCUS_CATS = submittedCats;
                view.setFocusSucces();
            } else {
                handleFailure(event);
            }
        }
    }

    /** 1 and 3: the login is gone; 10: network; anything else: server. */
    private void handleFailure(BaseNetEvent event) {
        // These two codes get the login dialog instead of a toast and an error layout.
        if (event.result == 1 || event.result == 3) {
            view.showLoginErrorDlg();
        } else {
            view.showToast(event.failedMsg);
            // Every code other than 10 becomes 20; e.g. result 5 shows the toast of
            // event.failedMsg and then error 20.
            view.showError(event.result == 10 ? 10 : 20);
        }
    }

    @Override
    public void onDestroy() {
        // The view is cleared so that any later call of onNetResult returns at its null check.
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /** One row per channel: name, a "NEW" mark for new channels, and the tick. */
    private class FocusAdapter extends RecyclerView.Adapter<FocusAdapter.FocusVH> {

        @Override
        public FocusVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FocusVH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_profile_focus_item, parent, false));
        }

        @Override
        public void onBindViewHolder(FocusVH holder, int position) {
            Focus f = focuses.get(position);
            holder.nameView.setText(f.getName());
            // Status -1 marks a channel that can't be chosen: its name turns gray and its tick is
            // removed from the layout.
            boolean usable = f.getStatus() != -1;
            holder.nameView.setTextColor(usable ? Color.BLACK : Color.GRAY);
            holder.checkView.setVisibility(usable ? View.VISIBLE : View.GONE);
            holder.checkView.setBackgroundResource(f.isChecked() ? R.drawable.icon_added_guan : R.drawable.icon_add_guan);
            // The "NEW" mark shows only on usable channels with flag 1; INVISIBLE rather than GONE
            // keeps the row's layout the same either way.
            holder.tipsView.setVisibility(usable && f.getFlag() == 1 ? View.VISIBLE : View.INVISIBLE);
            if (usable && f.getFlag() == 1) {
                holder.tipsView.setText("NEW");
            }
        }

        @Override
        public int getItemCount() {
            return focuses.size();
        }

        class FocusVH extends RecyclerView.ViewHolder implements View.OnClickListener {
            final TextView nameView;
            final TextView tipsView;
            final ImageView checkView;

            FocusVH(View itemView) {
                super(itemView);
                nameView = (TextView) itemView.findViewById(R.id.focus_item_text);
                tipsView = (TextView) itemView.findViewById(R.id.tips);
                checkView = (ImageView) itemView.findViewById(R.id.checked);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition is -1 (NO_POSITION) while a row is being laid out or removed;
                // the checks also reject taps on channels with status -1, which matches their
                // hidden tick.
                int position = getAdapterPosition();
                if (position < 0 || position >= focuses.size() || focuses.get(position).getStatus() == -1) {
                    return;
                }
                Focus f = focuses.get(position);
                // The tick changes on the shared Focus object, so getSelectedFocus sees it with no
                // other bookkeeping.
                f.setChecked(!f.isChecked());
                // Only this row is rebound, which swaps its tick icon.
                notifyItemChanged(position);
            }
        }
    }
}
