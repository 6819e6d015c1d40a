/*
 * Shows the platform date picker dialog opened on today, limited to dates from now through one
 * year ahead, and hands the chosen date to the host activity when it implements
 * onDateUpdateListener. onCreateDialog registers this fragment as the callback, onDateSet drops
 * callbacks from a picker that is not on screen, and notifyDateSet logs and dispatches. The
 * remaining overrides call super first and then report the lifecycle event to the analytics
 * tracking helper.
 */
package cn.org.dalrifen.solterex.view.fragment.dialogfragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import cn.org.dalrifen.solterex.utils.LogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
    implements DatePickerDialog.OnDateSetListener {

    /**
     * month arrives as the picker delivers it, zero-based, so January is 0.
     */
    public interface onDateUpdateListener{
        void onUpdateDate(int year, int month, int dayOfMonth);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(getActivity(),this,year,month,day);
        DatePicker dp = datePicker.getDatePicker();
        // The lower bound is the current instant, so today stays selectable but earlier days are
        // not.
        dp.setMinDate(c.getTimeInMillis());
        // Reuses the same Calendar, so this shift must follow setMinDate; the maximum becomes the
        // same day and time one year later.
        c.add(Calendar.YEAR,1);
        dp.setMaxDate(c.getTimeInMillis());
        return datePicker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only a picker that is currently shown forwards its date; otherwise the callback is
        // ignored.
        if (view.isShown()){
            notifyDateSet(year, month, dayOfMonth);
        }
    }

    private void notifyDateSet(int year, int month, int dayOfMonth){
        LogUtils.log("DatePicker year: "+year+"month:"+month+"day:"+dayOfMonth);
        // Nothing is delivered when the fragment has no activity or the activity does not
        // implement the listener.
        if (getActivity() != null && getActivity() instanceof onDateUpdateListener){
            ((onDateUpdateListener)getActivity()).onUpdateDate(year, month, dayOfMonth);
        }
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
