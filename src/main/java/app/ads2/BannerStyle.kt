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
    val borderWidth: Int,
    val margin: Margin?,
    var callToActionBackground: Drawable?,
    var callToActionTextColor: Int?,
    var callToActionTint: Int?,
    var attributionBackground: Drawable?,
    var attributionTextColor: Int?,
    var headlineColor: Int?,
    var bodyTextColor: Int?,
    var backgroundTint: Int?,
    val placeholderColor: Int?,
    val backgroundDrawable: Drawable?,
    val radius: Int,
    val elevation: Int
) {
    /** Tint of the ad attribution label, set by [Builder.accentColor]. */
    var attributionTint: Int? = null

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
         * setStrokeColorRes and setCallToActionBackgroundRes reset their field to null, while the
         * text color setters keep the earlier value.
         */
        private val contextRef: WeakReference<Context> = WeakReference(context)
        private var shadow = false
        private var elevated = false
        private var outlined = false
        private var rounded = false
        private var strokeColor: Int? = null
        /**
         * Defaults are a border width of 2 and a radius and elevation of 0; margin stays null unless
         * useDefaultMargin is called.
         */
        private var borderWidth = 2
        private var margin: Margin? = null
        private var callToActionBackground: Drawable? = null
        private var callToActionTextColor: Int? = null
        private var callToActionTint: Int? = null
        private var attributionBackground: Drawable? = null
        private var attributionTextColor: Int? = null
        private var headlineColor: Int? = null
        private var bodyTextColor: Int? = null
        private var backgroundTint: Int? = null
        private var placeholderColor: Int? = null
        private var backgroundDrawable: Drawable? = null
        private var radius = 0
        private var elevation = 0

        private var attributionTint: Int? = null
        private var mediaShown = false

        /** The ad spans the container: no margin. */
        fun fullWidth(): Builder = useDefaultMargin()

        fun buttonBackground(backgroundRes: Int): Builder = setCallToActionBackgroundRes(backgroundRes)

        fun borderColor(colorRes: Int): Builder = setStrokeColorRes(colorRes)

        /** A border of [width] dp on every side. */
        fun borderWidth(width: Int): Builder = setBorderWidth(width).applyDefaults()

        fun buttonColor(colorRes: Int): Builder {
            headlineColor = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
            return this
        }

        fun accentColor(colorRes: Int): Builder {
            attributionTint = contextRef.get()?.let { ContextCompat.getColor(it, colorRes) }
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

        /** No call-to-action tint and no attribution background. */
        fun hideIcon(): Builder {
            callToActionTint = null
            attributionBackground = null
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

        fun setBorderWidth(borderWidth: Int): Builder {
            this.borderWidth = borderWidth
            return this
        }

        fun setCallToActionBackgroundRes(backgroundRes: Int): Builder {
            val context = contextRef.get()
            callToActionBackground = context?.let { ContextCompat.getDrawable(it, backgroundRes) }
            return this
        }

        fun setTextColorRes(textColorRes: Int): Builder {
            val context = contextRef.get()
            if (context != null) {
                val color = ContextCompat.getColor(context, textColorRes)
                // The text color also overwrites attributionTextColor, so call
                // setAttributionTextColorRes after this to get a different attribution color.
                attributionTextColor = color
                callToActionTextColor = color
            }
            return this
        }

        fun setAttributionTextColorRes(colorRes: Int): Builder {
            val context = contextRef.get()
            if (context != null) {
                attributionTextColor = ContextCompat.getColor(context, colorRes)
            }
            return this
        }

        /**
         * Fields with no setter here, such as callToActionTint, backgroundTint or radius, are
         * passed at their initial null or 0.
         */
        fun build(): BannerStyle {
            return BannerStyle(
                shadow, elevated, outlined, rounded,
                strokeColor, borderWidth, margin, callToActionBackground,
                callToActionTextColor, callToActionTint, attributionBackground,
                attributionTextColor, headlineColor, bodyTextColor, backgroundTint,
                placeholderColor, backgroundDrawable,
                radius, elevation
            ).also { it.attributionTint = attributionTint; it.mediaShown = mediaShown }
        }
    }
}
