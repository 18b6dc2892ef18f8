/*
 * Maps a draw-style value onto a TextPaint so that text spans are drawn filled or outlined.
 * updateDrawState switches on the style: j_2.a selects fill, k_2 copies its width, miter, join and
 * cap into stroke settings, and any other value leaves the paint untouched.
 */
package app.textstyle

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b2.c3_2
import b2.d3_2
import d2.g_2
import d2.j_2
import d2.k_2

class StrokeCharacterStyle(private val style: g_2) : CharacterStyle(),
    UpdateAppearance {

    /**
     * A value that matches none of the three known caps falls back to BUTT.
     */
    private fun Int.toPaintCap(): Paint.Cap {
        return when {
            c3_2.e(this, c3_2.a.a()) -> Paint.Cap.BUTT
            c3_2.e(this, c3_2.a.b()) -> Paint.Cap.ROUND
            c3_2.e(this, c3_2.a.c()) -> Paint.Cap.SQUARE
            else -> Paint.Cap.BUTT
        }
    }

    /**
     * A value that matches none of the three known joins falls back to MITER.
     */
    private fun Int.toPaintJoin(): Paint.Join {
        return when {
            d3_2.e(this, d3_2.a.b()) -> Paint.Join.MITER
            d3_2.e(this, d3_2.a.c()) -> Paint.Join.ROUND
            d3_2.e(this, d3_2.a.a()) -> Paint.Join.BEVEL
            else -> Paint.Join.MITER
        }
    }

    override fun updateDrawState(paint: TextPaint?) {
        // The paint parameter is nullable here, and a null paint leaves nothing to change.
        if (paint == null) return
        when (val drawStyle = style) {
            j_2.a -> paint.style = Paint.Style.FILL
            is k_2 -> {
                paint.apply {
                    style = Paint.Style.STROKE
                    strokeWidth = drawStyle.e()
                    strokeMiter = drawStyle.c()
                    strokeJoin = drawStyle.b().toPaintJoin()
                    strokeCap = drawStyle.a().toPaintCap()
                    drawStyle.d()
                    pathEffect = null
                }
            }
        }
    }
}
