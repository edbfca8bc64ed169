// Stand-in for Android-PickerView's OnTimeSelectListener (e.d.a.a_2.b), not served.
package e.d.a.a_2;

import android.view.View;

import java.util.Date;

public interface b {
    /** onTimeSelect(date, view): the date the user picked. */
    void a(Date date, View view);
}
