/*
 * Stand-in for com.whiteelephant:monthpicker (not served by the Maven registry): a dialog picking a
 * month and a year with two NumberPickers, built through the library's Builder.
 */
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.appcompat.app.AlertDialog;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Shows a month wheel and a year wheel within the Builder's checked year range, and hands their
 * values to the listener when OK is pressed.
 */
public class MonthPickerDialog extends AlertDialog {
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    private MonthPickerDialog(Context context, final OnDateSetListener callBack,
                              int minYear, int maxYear, int year, int month) {
        super(context);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(Calendar.JANUARY);
        monthPicker.setMaxValue(Calendar.DECEMBER);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(year);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        content.addView(monthPicker);
        content.addView(yearPicker);
        setView(content);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (DialogInterface dialog, int which) -> {
            if (callBack != null) callBack.onDateSet(monthPicker.getValue(), yearPicker.getValue());
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface dialog, int which) -> dismiss());
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener callBack;
        private final int activatedYear;
        private final int activatedMonth;
        private int minYear;
        private int maxYear;

        /**
         * @param month the month selected at first, 0 (Calendar.JANUARY) to 11 (Calendar.DECEMBER).
         * The years offered run from 1900 (or year, if earlier) to this year (or year, if later).
         */
        public Builder(Context context, OnDateSetListener callBack, int year, int month) {
            if (month < Calendar.JANUARY || month > Calendar.DECEMBER) {
                throw new IllegalArgumentException("Month range should be between 0 (Calender.JANUARY) to 11 (Calendar.DECEMBER)");
            }
            if (year < 1) throw new IllegalArgumentException("Selected year should be > 1");
            this.context = context;
            this.callBack = callBack;
            this.activatedYear = year;
            this.activatedMonth = month;
            this.minYear = Math.min(1900, year);
            this.maxYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), year);
        }

        /** First year in the picker. */
        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        /** Last year in the picker. */
        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public MonthPickerDialog build() {
            if (minYear > maxYear) {
                throw new IllegalArgumentException("Minimum year should always smaller then maximum year.");
            }
            if (activatedYear < minYear || activatedYear > maxYear) {
                throw new IllegalArgumentException("Activated year should always in between Minimum year and maximum year.");
            }
            return new MonthPickerDialog(context, callBack, minYear, maxYear, activatedYear, activatedMonth);
        }
    }

    /** Called with the month (0-11, as Calendar.MONTH) and the year the user set. */
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }
}
