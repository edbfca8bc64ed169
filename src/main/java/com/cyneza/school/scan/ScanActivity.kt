package com.cyneza.school.scan

import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import com.cyneza.school.R
import com.cyneza.school.base.BaseActivity
import com.cyneza.school.scan.weight.ScanView

/**
 * The scan screen opened by the tabs' scan icon: the camera preview under the finder window, the
 * ray running while the screen is in front. cropRect is the part of the camera frame under the
 * window (what a code reader would read).
 */
class ScanActivity : BaseActivity() {

    private lateinit var scanView: ScanView
    private var camera: Camera? = null
    var cropRect: Rect? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        scanView = findViewById(R.id.scan_view)
    }

    override fun onResume() {
        super.onResume()
        // The camera is held only while the screen is in front and released in onPause. When it
        // cannot be opened, the finder and ray still run, with no preview.
        camera = try {
            Camera.open()
        } catch (e: RuntimeException) {
            Log.e(TAG, "no camera", e)
            null
        }
        camera?.apply {
            setPreviewDisplay(findViewById<SurfaceView>(R.id.surface_view).holder)
            startPreview()
        }
        scanView.startScan()
        // Posted so the size is read after layout; before layout the width and height are 0.
        scanView.post {
            cropRect = scanView.computeCropRect(camera, scanView.width, scanView.height)
            Log.i(TAG, "scan window in the camera frame: $cropRect")
        }
    }

    override fun onPause() {
        super.onPause()
        scanView.stopScan()
        camera?.apply {
            stopPreview()
            release()
        }
        // Cleared so that a released camera is never used again.
        camera = null
    }

    companion object {
        private const val TAG = "ScanActivity"
    }
}
