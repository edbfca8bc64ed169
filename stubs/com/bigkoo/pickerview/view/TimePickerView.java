// Stand-in for Android-PickerView's TimePickerView, not served: the platform's DatePickerDialog does the picking.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import java.util.Calendar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

/**
 * Shows the platform's DatePickerDialog instead of Android-PickerView's wheels, so it only picks a
 * day even when the type asks for hours, minutes or seconds. The picked day is reported at
 * midnight local time.
 */
public class TimePickerView {
    private final TimePickerBuilder options;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    /** Picks a day within the range and hands it to the listener when confirmed. */
    public void show() {
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(options.context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            options.listener.onTimeSelect(picked.getTime(), view);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (options.startDate != null) dialog.getDatePicker().setMinDate(options.startDate.getTimeInMillis());
        if (options.endDate != null) dialog.getDatePicker().setMaxDate(options.endDate.getTimeInMillis());
        if (options.titleText != null && !options.titleText.isEmpty()) dialog.setTitle(options.titleText);
        if (options.submitText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, dialog);
        if (options.cancelText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, options.cancelText, dialog);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.show();
        if (options.bgColor != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(options.bgColor));
        color(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.submitColor);
        color(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.cancelColor);
    }

    private static void color(Button button, Integer color) {
        if (button != null && color != null) button.setTextColor(color);
    }
}
