/*
 * Binds a scanner layout's root FrameLayout, its overlay view and its camera preview view. inflate
 * and inflateAttached inflate that layout without attaching it, add it to the parent only when
 * asked, and then pass the inflated view to bind. bind checks each child id in turn and throws,
 * naming the first missing one.
 */
package ui.scanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import bh.LayoutIds;
import bh.ViewIds;

import io.github.g00fy2.quickie.QROverlayView;

public final class QuickieScannerBinding {
    private final FrameLayout rootView;
    public final QROverlayView overlayView;
    public final PreviewView previewView;

    private QuickieScannerBinding(FrameLayout rootView, QROverlayView overlayView, PreviewView previewView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.previewView = previewView;
    }

    public static QuickieScannerBinding bind(View aView) {
        int id = ViewIds.overlay_view;
        QROverlayView overlayView = (QROverlayView) ViewBindings.findChildViewById(aView, id);
        if (overlayView != null) {
            id = ViewIds.preview_view;
            PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(aView, id);
            if (previewView != null) {
                // The cast requires the bound view itself to be a FrameLayout; any other root type
                // throws ClassCastException.
                return new QuickieScannerBinding((FrameLayout) aView, overlayView, previewView);
            }
        }
        String missingId = aView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static QuickieScannerBinding inflate(LayoutInflater aLayoutInflater) {
        return inflateAttached(aLayoutInflater, (ViewGroup) null, false);
    }

    public static QuickieScannerBinding inflateAttached(LayoutInflater layoutInflater, ViewGroup aParent, boolean aAttachToRoot) {
        // Inflating with attach false returns the layout's own root rather than the parent, and
        // bind needs that root. When aAttachToRoot is true, aParent must be non-null, or addView
        // fails.
        View attachedView = layoutInflater.inflate(LayoutIds.quickie_scanner_activity, aParent, false);
        if (aAttachToRoot) {
            aParent.addView(attachedView);
        }

        return bind(attachedView);
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }
}
