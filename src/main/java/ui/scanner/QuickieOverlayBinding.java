/*
 * Binds the four child views of the scanner overlay layout to final fields. inflate adds that
 * layout to a non-null parent and then calls bind on the parent, so the lookups search the
 * parent's children. bind looks the views up one at a time, stops at the first one that is
 * missing, and throws with that view's resource name.
 */
package ui.scanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import bh.LayoutIds;
import bh.ViewIds;

public final class QuickieOverlayBinding {
    private final View rootView;
    public final AppCompatImageView closeImageView;
    public final LinearLayout progressView;
    public final AppCompatTextView titleTextView;
    public final AppCompatImageView torchImageView;

    private QuickieOverlayBinding(View rootView, AppCompatImageView closeImageView, LinearLayout progressView, AppCompatTextView titleTextView, AppCompatImageView torchImageView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.progressView = progressView;
        this.titleTextView = titleTextView;
        this.torchImageView = torchImageView;
    }

    /**
     * id is reassigned before each lookup, so after a failed lookup it still holds that view's id.
     * For example, if progress_view is absent, the message names progress_view and not
     * close_image_view.
     */
    public static QuickieOverlayBinding bind(View aView) {
        int id = ViewIds.close_image_view;
        AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(aView, id);
        if (closeImageView != null) {
            id = ViewIds.progress_view;
            LinearLayout progressView = (LinearLayout) ViewBindings.findChildViewById(aView, id);
            if (progressView != null) {
                id = ViewIds.title_text_view;
                AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(aView, id);
                if (titleTextView != null) {
                    id = ViewIds.torch_image_view;
                    AppCompatImageView torchImageView = (AppCompatImageView) ViewBindings.findChildViewById(aView, id);
                    if (torchImageView != null) {
                        return new QuickieOverlayBinding(aView, closeImageView, progressView, titleTextView, torchImageView);
                    }
                }
            }
        }
        String missingId = aView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static QuickieOverlayBinding inflate(LayoutInflater layoutInflater, ViewGroup aParent) {
        // A null parent is rejected before inflating, because the new views must be attached to it
        // and then found under it.
        if (aParent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument LayoutInflater.inflate attaches the new views to aParent, so
            // rootView ends up as aParent rather than as the inflated layout.
            layoutInflater.inflate(LayoutIds.quickie_overlay_view, aParent);
            return bind(aParent);
        }
    }
}
