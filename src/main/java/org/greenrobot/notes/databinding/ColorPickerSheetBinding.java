/*
 * Binds the color picker sheet: a close image, a RadioGroup, seven color radio buttons from none
 * to dark blue, and apply and cancel buttons, all under a LinearLayout root. inflate() builds the
 * sheet's layout and passes it to bind(), which finds each view by ID in a fixed order and throws
 * a NullPointerException naming the first one missing.
 */
package org.greenrobot.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class ColorPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Bound on its own; the seven color buttons below are also found by their own IDs, not through
   * this group.
   */
  @NonNull
  public final RadioGroup colorsContainer;

  /**
   * colorNone is a required view like the colors; a layout without it fails bind().
   */
  @NonNull
  public final RadioButton colorNone;

  @NonNull
  public final RadioButton colorGreenLight;

  @NonNull
  public final RadioButton colorYellow;

  @NonNull
  public final RadioButton colorPink;

  @NonNull
  public final RadioButton colorOrange;

  @NonNull
  public final RadioButton colorBlueLight;

  @NonNull
  public final RadioButton colorBlueDark;

  @NonNull
  public final Button applyButton;

  /**
   * Like applyButton, cancelButton is required, so the sheet cannot bind without both action
   * buttons.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Only bind() calls this, after all eleven lookups have succeeded.
   */
  private ColorPickerSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RadioGroup colorsContainer, @NonNull RadioButton colorNone, @NonNull RadioButton colorGreenLight, @NonNull RadioButton colorYellow, @NonNull RadioButton colorPink, @NonNull RadioButton colorOrange, @NonNull RadioButton colorBlueLight, @NonNull RadioButton colorBlueDark, @NonNull Button applyButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.colorsContainer = colorsContainer;
    this.colorNone = colorNone;
    this.colorGreenLight = colorGreenLight;
    this.colorYellow = colorYellow;
    this.colorPink = colorPink;
    this.colorOrange = colorOrange;
    this.colorBlueLight = colorBlueLight;
    this.colorBlueDark = colorBlueDark;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.color_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close image is checked first; if it and later views are all missing, the error names
      // only closeButton.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Each step overwrites id before the search, so the error path knows which lookup failed.
      id = R.id.colorsContainer;
      RadioGroup colorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorsContainer == null) {
        break missingId;
      }

      id = R.id.colorNone;
      RadioButton colorNone = ViewBindings.findChildViewById(rootView, id);
      if (colorNone == null) {
        break missingId;
      }

      id = R.id.colorGreenLight;
      RadioButton colorGreenLight = ViewBindings.findChildViewById(rootView, id);
      if (colorGreenLight == null) {
        break missingId;
      }

      id = R.id.colorYellow;
      RadioButton colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.colorPink;
      RadioButton colorPink = ViewBindings.findChildViewById(rootView, id);
      if (colorPink == null) {
        break missingId;
      }

      id = R.id.colorOrange;
      RadioButton colorOrange = ViewBindings.findChildViewById(rootView, id);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.colorBlueLight;
      RadioButton colorBlueLight = ViewBindings.findChildViewById(rootView, id);
      if (colorBlueLight == null) {
        break missingId;
      }

      id = R.id.colorBlueDark;
      RadioButton colorBlueDark = ViewBindings.findChildViewById(rootView, id);
      if (colorBlueDark == null) {
        break missingId;
      }

      // For example, a layout with every color but no applyButton passes the nine earlier steps
      // and throws here, naming applyButton.
      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a sheet layout with any other root type throws
      // ClassCastException.
      return new ColorPickerSheetBinding((LinearLayout) rootView, closeButton, colorsContainer, colorNone, colorGreenLight, colorYellow, colorPink, colorOrange, colorBlueLight, colorBlueDark, applyButton, cancelButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // <package>:id/<name>.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
