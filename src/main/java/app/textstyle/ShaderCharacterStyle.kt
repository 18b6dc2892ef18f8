/*
 * Draws spanned text with an alpha and a shader made from brush. The color property reads and
 * writes colorState. shaderState works out the shader from brush and that color, and gives none
 * for the marker value or when m_2.k matches. On each draw, updateDrawState passes the paint and
 * alpha to h_2.a and then installs that shader.
 */
package app.textstyle

import a2.m_2
import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import b2.x2_2
import f3.h_2
import i1.e3_2
import i1.p1_2
import i1.p3_2

class ShaderCharacterStyle(
    val brush: x2_2,
    private val alpha: Float
) : CharacterStyle(), UpdateAppearance {

    private val colorState: p1_2 = e3_2.g(m_2.c(m_2.b.a()), null, 2, null)
    var color: Long
        get() = (colorState.value as m_2).m()
        set(value) {
            colorState.value = m_2.c(value)
        }

    private val shaderState: p3_2 = e3_2.c {
        // The packed sentinel value means no shader is created
        if (color == 9205357640488583168L || m_2.k(color)) null
        else brush.b(color)
    }

    override fun updateDrawState(paint: TextPaint) {
        h_2.a(paint, alpha)
        paint.shader = shaderState.value as Shader?
    }
}
