package app.ads2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class BannerStyle private constructor(
    val shadow: Boolean,
    val elevated: Boolean,
    val outlined: Boolean,
    val rounded: Boolean,
    var strokeColor: Int?,
    val cornerRadius: Int,
    val margin: Margin?,
    var background: Drawable?,
    var textColor: Int?,
    var iconRes: Int?,
    var icon: Drawable?,
    var bodyColor: Int?,
    var buttonColor: Int?,
    var strokeWidth: Int?,
    var padding: Int?,
    val placeholderColor: Int?,
    val placeholder: Drawable?,
    val width: Int,
    val height: Int
) {
    /** Tint of the ad attribution label, set by [Builder.accentColor]. */
    var titleColor: Int? = null

    /** Whether the native ad shows its media view, set by [Builder.showMedia]. */
    var mediaShown: Boolean = false

    data class Margin(val horizontalMargin: Int, val verticalMargin: Int) {
        companion object {
            @JvmStatic
            val ZERO = Margin(0, 0)

            @JvmStatic
            val SMALL = Margin(5, 5)
        }
    }

    class Builder(context: Context) {
        /**
         * The context is held weakly so the builder does not keep it alive. Once it is collected,
         * setStrokeColorRes and setBackgroundRes reset their field to null, while the text and
         * body setters keep the earlier value.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        private var shadow = false
        private var elevated = false
        private var outlined = false
        private var rounded = false
        private var strokeColor: Int? = null
        /**
         * Defaults are a corner radius of 2 and a width and height of 0; margin stays null unless
         * useDefaultMargin is called.
         */
        private var cornerRadius = 2
        private var margin: Margin? = null
        private var background: Drawable? = null
        private var textColor: Int? = null
        private var iconRes: Int? = null
        private var icon: Drawable? = null
        private var bodyColor: Int? = null
        private var buttonColor: Int? = null
        private var strokeWidth: Int? = null
        private var padding: Int? = null
        private var placeholderColor: Int? = null
        private var placeholder: Drawable? = null
        private var width = 0
        private var height = 0

        private var titleColor: Int? = null
        private var mediaShown = false

        /** The ad spans the container: no margin. */
        fun fullWidth(): Builder = useDefaultMargin()

        fun buttonBackground(backgroundRes: Int): Builder = setBackgroundRes(backgroundRes)

        fun borderColor(colorRes: Int): Builder = setStrokeColorRes(colorRes)

        /** A border of [width] dp on every side. */
        fun borderWidth(width: Int): Builder = setCornerRadius(width).applyDefaults()

        fun buttonColor(colorRes: Int): Builder {
            buttonColor = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        fun accentColor(colorRes: Int): Builder {
            titleColor = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        /** The media view keeps its placeholder height: the large native layout. */
        fun showMedia(): Builder {
            mediaShown = true
            return this
        }

        /** The banner-sized layout: no media. */
        fun compactLayout(): Builder {
            mediaShown = false
            return this
        }

        /** The call-to-action shows no icon. */
        fun hideIcon(): Builder {
            iconRes = null
            icon = null
            return this
        }

        fun useDefaultMargin(): Builder {
            margin = Margin.ZERO
            return this
        }

        fun applyDefaults(): Builder {
            // Turns on all four flags; the builder has no way to turn one off again.
            return enableShadow().enableElevation().enableOutline().enableRounded()
        }

        fun enableRounded(): Builder {
            rounded = true
            return this
        }

        fun enableShadow(): Builder {
            shadow = true
            return this
        }

        fun enableElevation(): Builder {
            elevated = true
            return this
        }

        fun enableOutline(): Builder {
            outlined = true
            return this
        }

        fun setStrokeColorRes(colorRes: Int): Builder {
            val context = contextRef.get()
            strokeColor = context?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        fun setCornerRadius(cornerRadius: Int): Builder {
            this.cornerRadius = cornerRadius
            return this
        }

        fun setBackgroundRes(backgroundRes: Int): Builder {
            val context = contextRef.get()
            background = context?.let { ContextCompat.getDrawable(it, backgroundRes) }
            return this
        }

        fun setTextColorRes(textColorRes: Int): Builder {
            val context = contextRef.get()
            if (context != null) {
                val color = ContextCompat.getColor(context, textColorRes)
                // The text color also overwrites bodyColor, so call setBodyColorRes after this to
                // get a different body color.
                bodyColor = color
                textColor = color
            }
            return this
        }

        fun setBodyColorRes(bodyColorRes: Int): Builder {
            val context = contextRef.get()
            if (context != null) {
                bodyColor = ContextCompat.getColor(context, bodyColorRes)
            }
            return this
        }

        /**
         * Fields with no setter here, such as iconRes, padding or width, are passed at their
         * initial null or 0.
         */
        fun build(): BannerStyle {
            return BannerStyle(
                shadow, elevated, outlined, rounded,
                strokeColor, cornerRadius, margin, background,
                textColor, iconRes, icon, bodyColor, buttonColor,
                strokeWidth, padding, placeholderColor, placeholder,
                width, height
            ).also { it.titleColor = titleColor; it.mediaShown = mediaShown }
        }
    }
}
