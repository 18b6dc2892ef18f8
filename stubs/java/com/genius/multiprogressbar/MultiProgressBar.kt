/* Stand-in for the MultiProgressBar library, which is not served here: a small working "stories"
 * bar of N steps; each step fills in singleDisplayTime seconds, then the next one starts and the
 * listener is told the new step. */
package com.genius.multiprogressbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

class MultiProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    fun interface ProgressStepChangeListener {
        fun onProgressStepChange(newStep: Int)
    }

    private var stepsCount = 1
    private var singleDisplayTimeMs = 5_000L
    private var currentStep = 0
    private var stepProgress = 0f
    private var listener: ProgressStepChangeListener? = null
    private var animator: ValueAnimator? = null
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
        val running = animator
        if (running != null && running.isPaused) running.resume() else if (running == null) runStep()
    }

    /** Starts over from [step]. */
    fun start(step: Int) {
        clear()
        currentStep = step.coerceIn(0, stepsCount - 1)
        runStep()
    }

    fun pause() {
        animator?.pause()
    }

    /** Stops the bar and empties it. */
    fun clear() {
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        currentStep = 0
        stepProgress = 0f
        invalidate()
    }

    private fun runStep() {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = singleDisplayTimeMs
            interpolator = LinearInterpolator()
            addUpdateListener {
                stepProgress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator = null
                    if (currentStep < stepsCount - 1) {
                        currentStep++
                        stepProgress = 0f
                        listener?.onProgressStepChange(currentStep)
                        runStep()
                    }
                }
            })
            start()
        }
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
                i == currentStep -> stepProgress
                else -> 0f
            }
            paint.color = Color.WHITE
            canvas.drawRect(left, 0f, left + width * filled, height.toFloat(), paint)
        }
    }
}
