/*
 * Shows the platform time picker dialog opened at the current hour and minute, and hands the
 * chosen time to the host activity when it implements onTimeUpdateListener. onCreateDialog
 * registers this fragment as the callback, onTimeSet drops callbacks from a picker that is not on
 * screen, and notifyTimeSet logs and dispatches. The remaining overrides call super first and then
 * report the lifecycle event to the analytics tracking helper.
 */
package cn.org.dalrifen.solterex.view.fragment.dialogfragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import cn.org.dalrifen.solterex.utils.LogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment
    implements TimePickerDialog.OnTimeSetListener{

    public interface onTimeUpdateListener{
        /**
         * hourOfDay is on the 0 to 23 scale even when the dialog shows 12-hour time.
         */
        void onUpdateTime(int hourOfDay, int minute);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Calendar ca = Calendar.getInstance();
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        // No minimum or maximum time is set; the 12- or 24-hour display follows the activity's
        // system setting.
        return new TimePickerDialog(getActivity(), this, hour, minute, DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A callback from a picker that is not shown is dropped.
        if (view.isShown()){
            notifyTimeSet(hourOfDay, minute);
        }
    }
    
    private void notifyTimeSet(int hourOfDay, int minute){
        LogUtils.log("onTimeSet hourOfDay: "+hourOfDay+"minute:"+minute);
        // Nothing is delivered when the fragment has no activity or the activity lacks the
        // listener.
        if (getActivity() != null && getActivity() instanceof onTimeUpdateListener){
            ((onTimeUpdateListener)getActivity()).onUpdateTime(hourOfDay, minute);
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
