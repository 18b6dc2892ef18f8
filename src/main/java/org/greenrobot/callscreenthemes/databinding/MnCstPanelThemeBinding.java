/*
 * Binds the theme panel layout, a FrameLayout root, to eleven typed children: five ImageViews,
 * three TextViews and three Buttons. inflate creates the view tree and bind resolves the children
 * by id in field order, so the private constructor only ever receives non-null views. Otherwise
 * the first id not found is reported in a NullPointerException. ActivityCallBinding binds this
 * panel from the view it finds under R.id.themePanel and exposes it as themePanel.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class MnCstPanelThemeBinding implements ViewBinding {
  /**
   * Root FrameLayout; when bound through ActivityCallBinding, it is the view found under the
   * themePanel id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView themeName;

  /**
   * durationText and background share id names with the connected panel. Lookups search only under
   * this root, so the panels do not pick up each other's views.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView clockText;

  @NonNull
  public final ImageView prevThemeButton;

  @NonNull
  public final ImageView themeThumb;

  @NonNull
  public final ImageView nextThemeButton;

  @NonNull
  public final Button callButton;

  @NonNull
  public final Button smsButton;

  @NonNull
  public final Button addContactButton;

  /**
   * Private, so instances come only from bind, which passes all eleven views non-null.
   */
  private MnCstPanelThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull ImageView closeButton, @NonNull TextView themeName, @NonNull TextView durationText, @NonNull TextView clockText, @NonNull ImageView prevThemeButton, @NonNull ImageView themeThumb, @NonNull ImageView nextThemeButton, @NonNull Button callButton, @NonNull Button smsButton, @NonNull Button addContactButton) {
    this.rootView = rootView;
    this.background = background;
    this.closeButton = closeButton;
    this.themeName = themeName;
    this.durationText = durationText;
    this.clockText = clockText;
    this.prevThemeButton = prevThemeButton;
    this.themeThumb = themeThumb;
    this.nextThemeButton = nextThemeButton;
    this.callButton = callButton;
    this.smsButton = smsButton;
    this.addContactButton = addContactButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstPanelThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the root is returned unattached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstPanelThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added explicitly. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.mn_cst_panel_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstPanelThemeBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in field order, each setting id before it runs, and the first null breaks
    // out with that id.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.themeName;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.clockText;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.prevThemeButton;
      ImageView prevThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (prevThemeButton == null) {
        break missingId;
      }

      // The ImageView cast happens on assignment from the generic lookup, so a themeThumb of an
      // unrelated type throws ClassCastException.
      id = R.id.themeThumb;
      ImageView themeThumb = ViewBindings.findChildViewById(rootView, id);
      if (themeThumb == null) {
        break missingId;
      }

      id = R.id.nextThemeButton;
      ImageView nextThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (nextThemeButton == null) {
        break missingId;
      }

      id = R.id.callButton;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.smsButton;
      Button smsButton = ViewBindings.findChildViewById(rootView, id);
      if (smsButton == null) {
        break missingId;
      }

      id = R.id.addContactButton;
      Button addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      // Reached only with all eleven views present; the root cast requires a FrameLayout.
      return new MnCstPanelThemeBinding((FrameLayout) rootView, background, closeButton, themeName, durationText, clockText, prevThemeButton, themeThumb, nextThemeButton, callButton, smsButton, addContactButton);
    }
    // For example, a missing smsButton leads to a message ending in :id/smsButton, built from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
