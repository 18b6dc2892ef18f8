package org.greenrobot.callscreenthemes.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * Simple top-crop image view.
 *
 * Uses matrix scaling.
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // imageMatrix only takes effect with the MATRIX scale type.
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        super.setFrame(left, top, right, bottom)

        applyTopCrop()

        return true
    }

    private fun applyTopCrop() {
        // Without an image yet there is nothing to crop; setting one lays the view out again.
        val drawable = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom

        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight

        // Takes the larger of the two ratios so the drawable covers the padded area. E.g. a
        // 100x200 drawable in a 300x300 view: 100*300 < 200*300, so scale = 300/100 = 3, giving
        // 300x600 with the bottom 300 cut off.
        val scale: Float =
            if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
                viewHeight.toFloat() / drawableHeight.toFloat()
            } else {
                viewWidth.toFloat() / drawableWidth.toFloat()
            }

        // Apply scaling only. No translation = always top crop
        val matrix = Matrix()
        matrix.setScale(scale, scale)

        imageMatrix = matrix
    }
}
