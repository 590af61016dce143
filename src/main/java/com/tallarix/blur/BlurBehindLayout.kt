package com.tallarix.blur

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Shows a blurred copy of the view behind it: that view is drawn small, then scaled up with filtering, the
 * smaller the larger blurRadius is. With liveBlur it is blurred anew on every draw, else once per view set.
 */
class BlurBehindLayout(context: Context, private val liveBlur: Boolean) : FrameLayout(context) {
    private var viewBehind: View? = null
    private var blurred: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    var blurRadius: Float = 50f

    init {
        // FrameLayout skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    fun setViewBehind(view: View?) {
        viewBehind = view
        // Clearing the cached bitmap makes the next draw capture the new view even when liveBlur
        // is off.
        blurred = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val behind = viewBehind
        // A view with zero width or height is not captured. When blur is not live, a change to
        // blurRadius takes effect only at the next capture.
        if (behind != null && behind.width > 0 && behind.height > 0 && (liveBlur || blurred == null)) {
            // The shrink factor is at least 2, so scale is at most 0.5. For example, blurRadius 50
            // gives 50/4 = 12.5, so scale is 0.08, and a 1080x1920 view becomes an 86x153 bitmap.
            val scale = 1f / Math.max(2f, blurRadius / 4f)
            // Math.max keeps each side at least 1 pixel, since a bitmap of size 0 cannot be
            // created.
            val small = Bitmap.createBitmap(
                Math.max(1, (behind.width * scale).toInt()), Math.max(1, (behind.height * scale).toInt()),
                Bitmap.Config.ARGB_8888
            )
            val smallCanvas = Canvas(small)
            smallCanvas.scale(scale, scale)
            behind.draw(smallCanvas)
            blurred = small
        }
        val image = blurred
        if (image == null) {
            // Until the first capture, the layout shows plain dark gray.
            canvas.drawColor(Color.DKGRAY)
        } else {
            // The small bitmap is stretched over the whole layout. The filter flag on paint
            // smooths the scaled-up pixels into the blur.
            canvas.drawBitmap(image, null, Rect(0, 0, width, height), paint)
        }
        super.onDraw(canvas)
    }
}
