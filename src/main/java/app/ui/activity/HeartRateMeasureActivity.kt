package app.ui.activity

import android.view.SurfaceHolder

class HeartRateMeasureActivity {
    /**
     * All three surface events are received and ignored.
     */
    class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
        }
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        override fun surfaceDestroyed(holder: SurfaceHolder) {}
    }
}
