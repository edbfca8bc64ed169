// Stand-in for the Cube SDK's tools: view capture.
package com.antfin.cube.cubecore.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class CKTools {

    /** Draws the view into a bitmap: its visible part, or for a document capture its height plus its scroll. */
    public static CKSnapshot capture(CKView view, String type, Object options) {
        int width = view.getWidth();
        int height = "capture_type_document".equals(type) ? view.getHeight() + view.getScrollY() : view.getHeight();
        if (width <= 0 || height <= 0) {
            throw new IllegalStateException("view has no size");
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-view.getScrollX(), "capture_type_document".equals(type) ? 0 : -view.getScrollY());
        view.draw(canvas);
        return new CKSnapshot(bitmap);
    }

    public static class CKSnapshot {
        private final Bitmap bitmap;

        CKSnapshot(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }
}
