// Stand-in for the shagi MaterialDatePicker library's DatePickerFragmentDialog, written for this
// project. It has only the members the app calls and hands on to android.app.DatePickerDialog.
package com.shagi.materialdatepicker.date;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * A date picker in a DialogFragment. Months are 0-based. The listener lives in a field only, so it
 * is not restored if the fragment is re-created after process death.
 */
public class DatePickerFragmentDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerFragmentDialog dialog, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;
    private Integer accentColor;

    public static DatePickerFragmentDialog newInstance(OnDateSetListener listener, int year,
            int monthOfYear, int dayOfMonth) {
        DatePickerFragmentDialog f = new DatePickerFragmentDialog();
        f.listener = listener;
        f.year = year;
        f.monthOfYear = monthOfYear;
        f.dayOfMonth = dayOfMonth;
        return f;
    }

    /** Colour for the dialog's buttons. */
    public void setAccentColor(int color) {
        accentColor = color;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new DatePickerDialog(requireContext(), (view, y, m, d) -> {
            if (listener != null) {
                listener.onDateSet(this, y, m, d);
            }
        }, year, monthOfYear, dayOfMonth);
    }

    @Override
    public void onStart() {
        super.onStart(); // shows the dialog, so its buttons exist afterwards
        if (accentColor != null && getDialog() instanceof AlertDialog) {
            AlertDialog d = (AlertDialog) getDialog();
            for (int which : new int[] {Dialog.BUTTON_POSITIVE, Dialog.BUTTON_NEGATIVE}) {
                if (d.getButton(which) != null) {
                    d.getButton(which).setTextColor(accentColor);
                }
            }
        }
    }
}
