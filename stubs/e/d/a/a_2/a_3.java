// Stand-in for Android-PickerView's TimePickerBuilder (e.d.a.a_2.a_3), not served: builds a picker on the platform's date dialog.
package e.d.a.a_2;

import android.content.Context;

import java.util.Calendar;

import e.d.a.f.c;

public class a_3 {
    public final Context context;
    public final b listener;
    public boolean[] type = {true, true, true, false, false, false};
    public String cancelText;
    public String submitText;
    public String titleText;
    public int contentSize;
    public int titleSize;
    public boolean outSideCancelable = true;
    public boolean cyclic;
    public Integer titleColor;
    public Integer submitColor;
    public Integer cancelColor;
    public Integer titleBgColor;
    public Integer bgColor;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String[] labels;
    public boolean centerLabel = true;
    public boolean dialog;

    public a_3(Context context, b listener) {
        this.context = context;
        this.listener = listener;
    }

    /** setType(year, month, day, hours, minutes, seconds) */
    public a_3 e0(boolean[] type) {
        this.type = type;
        return this;
    }

    /** setCancelText */
    public a_3 S(String text) {
        cancelText = text;
        return this;
    }

    /** setSubmitText */
    public a_3 Z(String text) {
        submitText = text;
        return this;
    }

    /** setContentTextSize */
    public a_3 T(int size) {
        contentSize = size;
        return this;
    }

    /** setTitleSize */
    public a_3 c0(int size) {
        titleSize = size;
        return this;
    }

    /** setTitleText */
    public a_3 d0(String text) {
        titleText = text;
        return this;
    }

    /** setOutSideCancelable */
    public a_3 W(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** isCyclic */
    public a_3 O(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** setTitleColor */
    public a_3 b0(int color) {
        titleColor = color;
        return this;
    }

    /** setSubmitColor */
    public a_3 Y(int color) {
        submitColor = color;
        return this;
    }

    /** setCancelColor */
    public a_3 R(int color) {
        cancelColor = color;
        return this;
    }

    /** setTitleBgColor */
    public a_3 a0(int color) {
        titleBgColor = color;
        return this;
    }

    /** setBgColor */
    public a_3 Q(int color) {
        bgColor = color;
        return this;
    }

    /** setDate: the date the picker opens on. */
    public a_3 U(Calendar date) {
        this.date = date;
        return this;
    }

    /** setRangDate */
    public a_3 X(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** setLabel */
    public a_3 V(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[] {year, month, day, hours, mins, seconds};
        return this;
    }

    /** isCenterLabel */
    public a_3 N(boolean center) {
        centerLabel = center;
        return this;
    }

    /** isDialog */
    public a_3 P(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    /** build */
    public c M() {
        return new c(this);
    }
}
