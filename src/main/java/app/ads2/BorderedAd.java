/*
 * Shows a banner or native ad inside two nested CardViews, where the outer card's background and
 * content padding form a colored border around the inner card that holds the ad view. attach
 * creates the cards and calls the subclass's createAd, and the subclass reports the result through
 * onAdLoaded or onAdFailed. The handle returned by attach moves the outer card into a LinearLayout
 * and styles it. Each style attribute comes from the style passed to bind, else from currentStyle
 * (taken from the loaded ad's own views), else stays as it is. A weakly held set of all instances
 * lets destroyAll tear down every card, and the display event is logged once per instance by
 * whichever of bind or onAdLoaded first sees a loaded, attached card.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class BorderedAd {
    /**
     * Set by every bind call, including to null. When non-null it replaces currentStyle in
     * resolveStyle.
     */
    private BannerStyle overrideStyle;
    /**
     * Rebuilt from the ad's views on each successful load. The apply methods read it for any
     * attribute that the chosen style leaves null.
     */
    private BannerStyle currentStyle;
    /**
     * The activity theme's colorPrimary. It becomes the default border color in currentStyle.
     */
    private int themeColor;
    /**
     * Null before attach, when ads are disabled, and after removeAdView. bind and onAdLoaded read
     * null as having no ad to show.
     */
    private CardView outerCard;
    private CardView innerCard;
    /**
     * Start time for the load and error events. It is set just before createAd.
     */
    private long requestTime;
    /**
     * Start time for the display event. It stays 0 until onAdLoaded, which is how bind tells
     * whether loading has finished.
     */
    private long loadedTime;
    private boolean impressionLogged = false;
    private Context appContext;
    /**
     * A set backed by a WeakHashMap, so registering in the constructor does not keep otherwise
     * unreferenced ads alive.
     */
    private static final Set<BorderedAd> instances = Collections.newSetFromMap(new WeakHashMap<>());

    private int getThemePrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Both cards start transparent, and the inner card is the outer card's only child. The visible
     * border appears only once applyLayoutStyle pads the outer card and applyCardColor colors it.
     */
    private CardView createCardContainer(Activity activity) {
        CardView cardView = new CardView(activity.getApplicationContext());
        cardView.setCardBackgroundColor(0);
        innerCard = new CardView(activity.getApplicationContext());
        innerCard.setCardBackgroundColor(0);
        cardView.addView(innerCard);
        return cardView;
    }

    /**
     * The style passed to bind wins, then the one captured from the loaded ad. A fresh default is
     * built only when neither exists.
     */
    private BannerStyle resolveStyle(Context context) {
        if (overrideStyle != null) {
            return overrideStyle;
        }
        return currentStyle != null ? currentStyle : new BannerStyle.Builder(context).build();
    }

    private ViewGroup getParentGroup() {
        if (outerCard == null) {
            return null;
        }
        return (ViewGroup) outerCard.getParent();
    }

    /**
     * Static, so destroyAll and bind can use it on any container.
     */
    public static void resetLayout(ViewGroup viewGroup) {
        // Hides and empties the container. Height becomes WRAP_CONTENT, and margins are cleared only
        // when the params support them. The container must already have layout params.
        viewGroup.setVisibility(View.GONE);
        viewGroup.removeAllViews();
        viewGroup.setPadding(0, 0, 0, 0);
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 0, 0);
        }
        viewGroup.setLayoutParams(layoutParams);
    }

    /**
     * The flag makes the display event fire once per instance, even though both bind and
     * onAdLoaded can reach this.
     */
    private void logDisplayedOnce() {
        if (impressionLogged) {
            return;
        }
        impressionLogged = true;
        AdUtils.logLoadTime(appContext, "Ad_Displayed_" + getAdName(), loadedTime);
    }

    private void removeFromParent() {
        ViewGroup parentGroup = getParentGroup();
        if (parentGroup != null) {
            parentGroup.removeView(outerCard);
        }
    }

    /**
     * Copies the loaded ad's own colors and backgrounds into currentStyle, the fallback for every
     * apply method.
     */
    private void applyTextColors(Context context) {
        // A new style each time, so colors captured from an earlier ad view do not carry over.
        // Attributes whose views are missing stay null.
        currentStyle = new BannerStyle.Builder(context).build();
        currentStyle.setStrokeColor(themeColor);
        TextView attribution = innerCard.findViewById(R.id.ad_attribution);
        if (attribution != null) {
            currentStyle.setAttributionBackground(attribution.getBackground());
            currentStyle.setAttributionTextColor(attribution.getCurrentTextColor());
        }
        TextView callToAction = innerCard.findViewById(R.id.ad_call_to_action);
        if (callToAction != null) {
            currentStyle.setCallToActionBackground(callToAction.getBackground());
            currentStyle.setCallToActionTextColor(callToAction.getCurrentTextColor());
        }
        TextView headline = innerCard.findViewById(R.id.ad_headline);
        if (headline != null) {
            currentStyle.setHeadlineColor(headline.getCurrentTextColor());
        }
        TextView body = innerCard.findViewById(R.id.ad_body);
        if (body != null) {
            currentStyle.setBodyTextColor(body.getCurrentTextColor());
        }
    }

    /**
     * The outer card's background is what shows as the border color. If neither style has a stroke
     * color, the current background is left as it is.
     */
    private void applyCardColor(BannerStyle bannerStyle) {
        Integer strokeColor = bannerStyle.getStrokeColor();
        if (strokeColor == null) {
            strokeColor = currentStyle.getStrokeColor();
        }
        if (strokeColor != null) {
            outerCard.setCardBackgroundColor(strokeColor.intValue());
        }
    }

    private void applyCallToActionStyle(BannerStyle bannerStyle) {
        TextView textView = innerCard.findViewById(R.id.ad_call_to_action);
        if (textView == null) {
            return;
        }
        Drawable background = bannerStyle.getCallToActionBackground();
        if (background == null) {
            background = currentStyle.getCallToActionBackground();
        }
        if (background != null) {
            textView.setBackground(background);
        }
        // A null tint clears any tint set by an earlier style instead of keeping it.
        Integer tint = bannerStyle.getCallToActionTint();
        if (tint != null) {
            textView.setBackgroundTintList(ColorStateList.valueOf(tint.intValue()));
        } else {
            textView.setBackgroundTintList(null);
        }
        Integer textColor = bannerStyle.getCallToActionTextColor();
        if (textColor == null) {
            textColor = currentStyle.getCallToActionTextColor();
        }
        if (textColor != null) {
            textView.setTextColor(textColor.intValue());
        }
    }

    private void applyTextStyle(BannerStyle bannerStyle) {
        TextView headline;
        Integer headlineColor = bannerStyle.getHeadlineColor();
        if (headlineColor == null) {
            headlineColor = currentStyle.getHeadlineColor();
        }
        if (headlineColor != null && (headline = innerCard.findViewById(R.id.ad_headline)) != null) {
            headline.setTextColor(headlineColor.intValue());
        }
        Integer bodyTextColor = bannerStyle.getBodyTextColor();
        if (bodyTextColor == null) {
            bodyTextColor = currentStyle.getBodyTextColor();
        }
        if (bodyTextColor != null) {
            TextView body = innerCard.findViewById(R.id.ad_body);
            if (body != null) {
                body.setTextColor(bodyTextColor.intValue());
            }
        }
    }

    private void applyAttributionStyle(BannerStyle bannerStyle) {
        TextView textView = innerCard.findViewById(R.id.ad_attribution);
        if (textView == null) {
            return;
        }
        Drawable background = bannerStyle.getAttributionBackground();
        if (background == null) {
            background = currentStyle.getAttributionBackground();
        }
        if (background != null) {
            textView.setBackground(background);
        }
        // A null tint clears any earlier tint, as for the call-to-action button.
        Integer tint = bannerStyle.getAttributionTint();
        if (tint != null) {
            textView.setBackgroundTintList(ColorStateList.valueOf(tint.intValue()));
        } else {
            textView.setBackgroundTintList(null);
        }
        Integer textColor = bannerStyle.getAttributionTextColor();
        if (textColor == null) {
            textColor = currentStyle.getAttributionTextColor();
        }
        if (textColor != null) {
            textView.setTextColor(textColor.intValue());
        }
    }

    private void applyBackgroundStyle(BannerStyle bannerStyle) {
        View backgroundLayout = innerCard.findViewById(R.id.ad_bg_layout);
        if (backgroundLayout != null) {
            // Unlike the other apply methods, this one has no currentStyle fallback. With no
            // drawable in the chosen style, the existing background stays.
            Drawable background = bannerStyle.getBackgroundDrawable();
            if (background != null) {
                backgroundLayout.setBackground(background);
            }
            Integer tint = bannerStyle.getBackgroundTint();
            if (tint != null) {
                backgroundLayout.setBackgroundTintList(ColorStateList.valueOf(tint.intValue()));
            } else {
                backgroundLayout.setBackgroundTintList(null);
            }
        }
    }

    /**
     * When its flag is set, each side's padding is the border width in pixels: shadow sets left,
     * outlined top, elevated right and rounded bottom.
     */
    private void applyLayoutStyle(Context context, BannerStyle bannerStyle) {
        // For example, if dpToPx turns the border width into 4 and only rounded is set, the
        // padding is (0, 0, 0, 4). The outer card then shows a 4-pixel colored band along the
        // bottom only.
        int border = AdUtils.dpToPx(context, bannerStyle.getBorderWidth());
        int top = bannerStyle.getOutlined() ? border : 0;
        int bottom = bannerStyle.getRounded() ? border : 0;
        int left = bannerStyle.getShadow() ? border : 0;
        int right = bannerStyle.getElevated() ? border : 0;
        outerCard.setContentPadding(left, top, right, bottom);
        // Margins are set only when the outer card already has LinearLayout params, as it does
        // after bind. getDefaultMargin supplies them when the style has none.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) outerCard.getLayoutParams();
        if (layoutParams != null) {
            BannerStyle.Margin margin = bannerStyle.getMargin();
            if (margin == null) {
                margin = getDefaultMargin();
            }
            int horizontal = AdUtils.dpToPx(context, margin.getHorizontalMargin());
            int vertical = AdUtils.dpToPx(context, margin.getVerticalMargin());
            layoutParams.setMargins(horizontal, vertical, horizontal, vertical);
            outerCard.setLayoutParams(layoutParams);
        }
        int elevation = AdUtils.dpToPx(context, bannerStyle.getElevation());
        // Only the outer card casts a shadow.
        innerCard.setCardElevation(0.0f);
        outerCard.setCardElevation(elevation);
        // The inner radius is the outer radius minus the border so that the inner corners follow
        // the outer curve. For example, a 12-pixel radius with a 4-pixel border gives 8, and a
        // border wider than the radius clamps the inner radius to 0.
        int radius = AdUtils.dpToPx(context, bannerStyle.getRadius());
        outerCard.setRadius(radius);
        innerCard.setRadius(Math.max(radius - border, 0));
    }

    /**
     * Used by bind while the inner card holds no ad view. Only size, padding, margins, elevation
     * and radius are set, because there are no ad views to color yet.
     */
    private void applyDefaultStyle(Context context) {
        applyLayoutStyle(context, resolveStyle(context));
    }

    /**
     * Layout runs first, then the outer border color, then the views inside the inner card.
     */
    private void applyStyle(Context context) {
        BannerStyle style = resolveStyle(context);
        applyLayoutStyle(context, style);
        applyCardColor(style);
        applyBackgroundStyle(style);
        applyCallToActionStyle(style);
        applyAttributionStyle(style);
        applyTextStyle(style);
    }

    /**
     * Hides and empties the container the card sits in. Clearing outerCard makes a later bind hide
     * its container and a later onAdLoaded return early.
     */
    private void removeAdView() {
        ViewGroup parentGroup = getParentGroup();
        if (parentGroup != null) {
            resetLayout(parentGroup);
        }
        outerCard = null;
    }

    /**
     * Removes the card of every live instance, whatever its load state.
     */
    public static void destroyAll() {
        for (BorderedAd ad : instances) {
            ad.removeAdView();
        }
    }

    /**
     * Its constructor is private, so only attach creates handles.
     */
    public class BorderedAdHandle {

        private BorderedAdHandle() {
        }

        /**
         * With no card, bind only hides and empties the given layout. Otherwise it detaches the
         * card from any earlier parent before adding it here, because a view may have only one
         * parent. It picks the sizes from the container's height and then styles the ad in full,
         * or only its layout when no ad view is present yet. The layout must already have layout
         * params.
         */
        public final void bind(LinearLayout linearLayout, BannerStyle bannerStyle) {
            if (outerCard == null) {
                resetLayout(linearLayout);
                return;
            }
            if (loadedTime != 0) {
                logDisplayedOnce();
            }
            overrideStyle = bannerStyle;
            removeView();
            linearLayout.removeAllViews();
            linearLayout.addView(outerCard);
            ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
            // A container that wraps its content gets an inner card as tall as getAdHeight, read
            // as pixels. A fixed or matching container is filled by both cards instead.
            if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                outerCard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                int adHeight = getAdHeight(linearLayout.getContext());
                innerCard.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight));
            } else {
                outerCard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                innerCard.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (innerCard.getChildCount() > 0) {
                applyStyle(linearLayout.getContext());
            } else {
                applyDefaultStyle(linearLayout.getContext());
            }
        }

        /**
         * Does nothing when the card has since been moved to a different layout, so a stale unbind
         * cannot pull the ad out of its current place.
         */
        public final void unbind(LinearLayout linearLayout) {
            removeFromLayout(linearLayout);
        }

        public final void removeView() {
            removeFromParent();
        }
    }

    private void removeFromLayout(LinearLayout linearLayout) {
        ViewGroup parentGroup = getParentGroup();
        if (parentGroup != null && parentGroup == linearLayout) {
            parentGroup.removeView(outerCard);
        }
    }

    protected void onBeforeShow() {
    }

    /**
     * Logs the error event timed from the request and then tears down the card and its container.
     */
    protected void onAdFailed() {
        AdUtils.logLoadTime(appContext, "Ad_Error_" + getAdName(), requestTime);
        removeAdView();
    }

    /**
     * loadedTime is set before the early return, so a later display event is still timed from this
     * load.
     */
    protected void onAdLoaded(View view) {
        AdUtils.logLoadTime(appContext, "Ad_Loaded_" + getAdName(), requestTime);
        loadedTime = System.currentTimeMillis();
        // An ad that ends loading after destroyAll removed its card is not shown.
        if (outerCard == null) {
            return;
        }
        // If bind has already attached the card, the impression is logged now; otherwise bind logs
        // it later.
        if (outerCard.getParent() != null) {
            logDisplayedOnce();
        }
        // Any earlier ad view is dropped so that the inner card holds exactly one.
        innerCard.removeAllViews();
        innerCard.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Colors are captured from the new view before applyStyle, so attributes the bound style
        // leaves null fall back to this ad's own look.
        applyTextColors(view.getContext());
        applyStyle(view.getContext());
    }

    protected abstract void createAd(Activity activity);
    /**
     * The value is used directly as the inner card's height in pixels when the container wraps its
     * content.
     */
    protected abstract int getAdHeight(Context context);
    protected abstract BannerStyle.Margin getDefaultMargin();
    protected abstract String getAdName();


    /**
     * Each subclass instance registers itself so that destroyAll can reach it.
     */
    protected BorderedAd() {
        instances.add(this);
    }

    /**
     * Stores the application context rather than the activity. Each call replaces the card, and
     * requestTime is set just before createAd so the load time includes the request. A handle is
     * returned even when ads are disabled.
     */
    public BorderedAdHandle attach(Activity activity) {
        appContext = activity.getApplicationContext();
        // When AdUtils.areAdsDisabled() is true, nothing is created and the handle's bind only hides
        // containers.
        if (AdUtils.areAdsDisabled()) {
            Log.d("QW_BorderedAd", "Banner/Native ad (" + getClass().getSimpleName() + ") not shown. Ads are disabled");
        } else {
            themeColor = getThemePrimaryColor(activity);
            outerCard = createCardContainer(activity);
            requestTime = System.currentTimeMillis();
            createAd(activity);
        }
        return new BorderedAdHandle();
    }

}
