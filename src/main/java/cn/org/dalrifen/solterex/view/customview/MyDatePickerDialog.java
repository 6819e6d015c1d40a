/*
 * DatePickerDialog whose onStop does nothing, leaving date reporting to the dialog's confirm
 * button.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * Date picker dialog that reports the date only when the user confirms: closing the dialog
 * (back, outside tap, cancel) sets nothing.
 */
public class MyDatePickerDialog extends DatePickerDialog {

    /**
     * monthOfYear is zero-based, as DatePickerDialog expects: 0 is January.
     */
    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStop() {
        // DatePickerDialog of old platforms reports the date again when it stops; it is skipped here.
    }
}
