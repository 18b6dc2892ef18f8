/* Stand-in for the MultiProgressBar library, which is not served here: a small working "stories"
 * bar of N steps; each step fills in singleDisplayTime seconds, then the next one starts and the
 * listener is told the new step. */
package com.genius.multiprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

class MultiProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface ProgressStepChangeListener {
        fun onProgressStepChange(newStep: Int)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val stepEnd = Runnable { onStepEnd() }
    private var stepsCount = 1
    private var singleDisplayTimeMs = 5_000L
    private var currentStep = 0
    /** Time left of the current step when it was last started or paused. */
    private var remaining = 0L
    private var startedAt = 0L
    private var running = false
    private var listener: ProgressStepChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setProgressStepsCount(count: Int) {
        stepsCount = maxOf(1, count)
        invalidate()
    }

    fun setSingleDisplayTime(seconds: Float) {
        singleDisplayTimeMs = (seconds * 1000).toLong()
    }

    fun setListener(listener: ProgressStepChangeListener?) {
        this.listener = listener
    }

    fun getCurrentStep(): Int = currentStep

    /** Starts the current step, or resumes it after [pause]. */
    fun start() {
        if (running) return
        if (remaining <= 0) remaining = singleDisplayTimeMs
        running = true
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(stepEnd, remaining)
        invalidate()
    }

    /** Starts over from [step]. */
    fun start(step: Int) {
        clear()
        currentStep = step.coerceIn(0, stepsCount - 1)
        start()
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(stepEnd)
        remaining -= SystemClock.uptimeMillis() - startedAt
        running = false
    }

    /** Stops the bar and empties it. */
    fun clear() {
        handler.removeCallbacks(stepEnd)
        running = false
        remaining = 0
        currentStep = 0
        invalidate()
    }

    private fun onStepEnd() {
        running = false
        remaining = 0
        if (currentStep < stepsCount - 1) {
            currentStep++
            listener?.onProgressStepChange(currentStep)
            start()
        }
        invalidate()
    }

    private fun stepProgress(): Float {
        val left = if (running) remaining - (SystemClock.uptimeMillis() - startedAt) else remaining
        return if (left <= 0) (if (running) 1f else 0f) else 1f - left.toFloat() / singleDisplayTimeMs
    }

    override fun onDraw(canvas: Canvas) {
        val gap = 4 * resources.displayMetrics.density
        val width = (width - gap * (stepsCount - 1)) / stepsCount
        for (i in 0 until stepsCount) {
            val left = i * (width + gap)
            paint.color = Color.LTGRAY
            canvas.drawRect(left, 0f, left + width, height.toFloat(), paint)
            val filled = when {
                i < currentStep -> 1f
                i == currentStep -> stepProgress()
                else -> 0f
            }
            paint.color = Color.WHITE
            canvas.drawRect(left, 0f, left + width * filled, height.toFloat(), paint)
        }
        if (running) postInvalidateOnAnimation()
    }
}
