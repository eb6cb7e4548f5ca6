// Stand-in for the whiteelephant MonthAndYearPicker library's MonthPickerDialog, written for this
// project. It has only the members the app calls; it wraps a plain AlertDialog with two NumberPickers.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** A month-and-year picker dialog. Months are 0-based, as in {@link java.util.Calendar}. */
public class MonthPickerDialog {

    /** Called with the chosen 0-based month and the year when "OK" is pressed. */
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(Builder b) {
        Context context = b.context;
        final String[] names = Arrays.copyOf(DateFormatSymbols.getInstance().getShortMonths(), 12);
        final int minYear = Math.min(b.minYear, b.maxYear);
        final int minMonth = Math.max(0, Math.min(Calendar.DECEMBER, b.minMonth));
        int year = Math.max(minYear, Math.min(b.maxYear, b.year));

        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(b.maxYear);
        yearPicker.setValue(year);
        yearPicker.setWrapSelectorWheel(false);
        setMonthRange(monthPicker, names, year == minYear ? minMonth : 0);
        monthPicker.setValue(Math.max(monthPicker.getMinValue(), Math.min(Calendar.DECEMBER, b.month)));
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) ->
                setMonthRange(monthPicker, names, newVal == minYear ? minMonth : 0));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(monthPicker, lp);
        layout.addView(yearPicker, lp);

        final OnDateSetListener listener = b.listener;
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton("OK", (d, which) -> {
                    monthPicker.clearFocus(); // commits typed values
                    yearPicker.clearFocus();
                    if (listener != null) {
                        listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /** Shows months lo..11 by name, keeping the current month where it is still allowed. */
    private static void setMonthRange(NumberPicker picker, String[] names, int lo) {
        int value = Math.max(lo, picker.getValue());
        picker.setDisplayedValues(null);
        picker.setMinValue(lo);
        picker.setMaxValue(Calendar.DECEMBER);
        picker.setDisplayedValues(Arrays.copyOfRange(names, lo, 12));
        picker.setValue(value);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int year;
        private int month;
        private int minMonth = 0;
        private int minYear = 1900;
        private int maxYear = 2100;

        /** {@code year} and {@code month} (0-based) are the initially selected values. */
        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        /** Lowest month offered in the minimum year. */
        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
