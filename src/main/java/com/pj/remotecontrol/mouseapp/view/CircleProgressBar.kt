package com.pj.remotecontrol.mouseapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import config.Styleable

/** A circular progress ring: [progress] of [max], drawn from the top clockwise. */
class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    var max = 100
        set(value) {
            field = value
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, Styleable.CircleProgressBar)
        val width = a.getDimension(Styleable.CircleProgressBar_progress_stroke_width, 4 * resources.displayMetrics.density)
        backgroundPaint.strokeWidth = width
        progressPaint.strokeWidth = width
        backgroundPaint.color = a.getColor(Styleable.CircleProgressBar_progress_background_color, Color.LTGRAY)
        progressPaint.color = a.getColor(Styleable.CircleProgressBar_progress_start_color, Color.WHITE)
        max = a.getInt(Styleable.CircleProgressBar_progressMax, 100)
        progress = a.getInt(Styleable.CircleProgressBar_progresss, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = progressPaint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, 0f, 360f, false, backgroundPaint)
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * progress / max, false, progressPaint)
    }
}
