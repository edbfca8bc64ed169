package com.cyneza.school.scan.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * The finder over the camera preview: dims everything outside the scan window and marks the
 * window's corners. The window is where the RayView lies (its bounds on screen, see
 * setScanWindowLocation).
 */
public class FinderView extends View {

    /** The scan window in this view's coordinates. */
    public final Rect scanWindow = new Rect();
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    /**
     * Reused on every call, so no array is allocated per update.
     */
    private final int[] location = new int[2];

    public FinderView(Context context) {
        this(context, null);
    }

    public FinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        cornerPaint.setColor(0xFF00C853);
    }

    /** Takes the window's bounds on screen and redraws the finder around them. */
    public void setScanWindowLocation(int left, int top, int right, int bottom) {
        getLocationOnScreen(location);
        // Turns screen coordinates into this view's own. E.g. with the view at y 80 on screen, a
        // window top of 300 becomes 220.
        scanWindow.set(left - location[0], top - location[1], right - location[0], bottom - location[1]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a window is set, so the preview stays undimmed.
        if (scanWindow.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        Rect w = scanWindow;
        // Four bands dim the view: one above and one below at full width, and two beside the
        // window. The window itself stays clear.
        canvas.drawRect(0, 0, width, w.top, maskPaint);
        canvas.drawRect(0, w.top, w.left, w.bottom, maskPaint);
        canvas.drawRect(w.right, w.top, width, w.bottom, maskPaint);
        canvas.drawRect(0, w.bottom, width, height, maskPaint);
        // Each corner arm is 1/8 of the window width, and its thickness is at least 4 px. E.g.
        // width 480 gives arms of 60 and thickness 10; width 160 gives 20 and 4.
        int length = w.width() / 8;
        int thick = Math.max(4, length / 6);
        // Each corner takes two bars: one along the top or bottom edge and one along the side.
        canvas.drawRect(w.left, w.top, w.left + length, w.top + thick, cornerPaint);
        canvas.drawRect(w.left, w.top, w.left + thick, w.top + length, cornerPaint);
        canvas.drawRect(w.right - length, w.top, w.right, w.top + thick, cornerPaint);
        canvas.drawRect(w.right - thick, w.top, w.right, w.top + length, cornerPaint);
        canvas.drawRect(w.left, w.bottom - thick, w.left + length, w.bottom, cornerPaint);
        canvas.drawRect(w.left, w.bottom - length, w.left + thick, w.bottom, cornerPaint);
        canvas.drawRect(w.right - length, w.bottom - thick, w.right, w.bottom, cornerPaint);
        canvas.drawRect(w.right - thick, w.bottom - length, w.right, w.bottom, cornerPaint);
    }
}
