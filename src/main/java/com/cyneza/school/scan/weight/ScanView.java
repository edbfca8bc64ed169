/*
 * Hosts a finder overlay and a RayView inflated from view_scan, links the ray to the finder, and
 * forwards scan start and stop to the ray. computeCropRect maps the ray's screen rectangle into
 * camera preview coordinates as a square crop region. It needs the ray to be laid out and returns
 * null when the camera or its preview size cannot be read.
 */
package com.cyneza.school.scan.weight;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.cyneza.school.R;

public class ScanView extends RelativeLayout {

    public RayView rayView;

    public ScanView(Context context) {
        super(context);
        initView(context);
    }

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * 计算剪切框大小
     *
     * @param camera 相机
     * @return rect dst rect
     */
    public Rect computeCropRect(Camera camera, int viewWidth, int viewHeight) {
        if (camera == null) {
            return null;
        }
        // The ray view's on-screen position marks the area to crop.
        int[] screenLocation = new int[2];
        rayView.getLocationOnScreen(screenLocation);

        Rect rect = new Rect(screenLocation[0], screenLocation[1], screenLocation[0] + rayView.getWidth(), screenLocation[1] + rayView.getHeight());

        Camera.Size previewSize;
        try {
            previewSize = camera.getParameters().getPreviewSize();
            if (previewSize == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

        // 相机分辨率和屏幕分辨率宽高相反
        double heightRatio = (double) previewSize.height / viewWidth;
        // Example: a 1920x1080 preview on a 1080x1920 view gives both ratios 1.0.
        double widthRatio = (double) previewSize.width / viewHeight;
        // 扩大一些
        int marginX = (int) (rayView.getWidth() * 0.05);
        // A 5% margin on each side enlarges the area by 10% in each direction, matching the 1.1
        // factor in getCropWidth.
        int marginY = (int) (rayView.getHeight() * 0.05);
        // The view's top and bottom become the crop's left and right, and its left and right
        // become top and bottom, turning the rectangle by 90 degrees; ray (100,400)-(600,900) with
        // ratios 1.0 and margins 25 gives (375,75)-(925,625).
        Rect cropRect = new Rect(
                (int) ((rect.top - marginY) * widthRatio),       // left
                (int) ((rect.left - marginX) * heightRatio),// top
                (int) ((rect.bottom + marginY) * widthRatio), // right
                (int) ((rect.right + marginX) * heightRatio)// bottom
        );
        //调整到相机分辨率的取值范围
        cropRect = new Rect(
                cropRect.left < 0 ? 0 : cropRect.left,            // left
                cropRect.top < 0 ? 0 : cropRect.top,              // top
                cropRect.width() > previewSize.width ? previewSize.width : cropRect.width(),         // right
                cropRect.height() > previewSize.height ? previewSize.height : cropRect.height()                                                                         // bottom
        );

        //4字节对齐
        cropRect = new Rect(
                cropRect.left / 4 * 4,            // left
                cropRect.top / 4 * 4,              // top
                cropRect.right / 4 * 4,         // right
                cropRect.bottom / 4 * 4                                                                         // bottom
        );
        // 取较大的边长，并把较短一侧的起点前移
        int width = Math.max(cropRect.right, cropRect.bottom);
        // From the clamp step on, right and bottom hold the crop's width and height, rounded down
        // to multiples of 4; offset is half their difference rounded down to a multiple of 4, so
        // sides 640 and 480 give 160/8*4 = 80.
        int offset = Math.abs(cropRect.right - cropRect.bottom) / 8 * 4;
        // The start of the shorter side moves back by offset so a square of the longer side covers
        // the region centred; with 640 and 480, top moves up 80 and both sizes become 640.
        if (cropRect.right > cropRect.bottom) {
            cropRect = new Rect(cropRect.left, cropRect.top - offset, width, width);
        } else {
            cropRect = new Rect(cropRect.left - offset, cropRect.top, width, width);
        }
        // The result holds a start corner in left and top and the square's side length in right
        // and bottom.
        return cropRect;
    }

    public final void initView(Context context) {
        // Attaches the inflated layout to this view, so the finder and ray become its children.
        LayoutInflater.from(context).inflate(R.layout.view_scan, this, true);
        FinderView finderView = findViewById(R.id.finder_view);
        rayView = findViewById(R.id.ray_view);
        // Linking here lets the ray hand its screen bounds to the finder on each layout.
        rayView.setFinderView(finderView);
    }

    public void startScan() {
        rayView.startScan();
    }

    public void stopScan() {
        rayView.stopScan();
    }

    public float getCropWidth() {
        // Ray width plus the two 5% margins added in computeCropRect.
        return rayView.getWidth() * 1.1F;
    }
}
