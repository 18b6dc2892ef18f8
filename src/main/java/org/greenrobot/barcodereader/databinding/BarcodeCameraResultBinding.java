/*
 * Binds the barcode_camera_result layout: a LinearLayout root that holds a result text, an actions
 * row, and copy and open buttons. bind looks up each child by id and throws when any child is
 * absent, so every field of a constructed binding refers to a real view.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class BarcodeCameraResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final LinearLayout layoutActions;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnOpen;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BarcodeCameraResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvResult, @NonNull LinearLayout layoutActions, @NonNull Button btnCopy, @NonNull Button btnOpen) {
    this.rootView = rootView;
    this.tvResult = tvResult;
    this.layoutActions = layoutActions;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCameraResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCameraResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params; attaching is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_camera_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCameraResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block as soon as a view is missing. id then still
    // holds the id that failed, which names it in the error below.
    missingId: {
      id = R.id.tvResult;
      // The lookups run in a fixed order, so the first missing view in that order is the one
      // reported.
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      LinearLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must also be a LinearLayout, or the
      // cast fails.
      return new BarcodeCameraResultBinding((LinearLayout) rootView, tvResult, layoutActions, btnCopy, btnOpen);
    }
    // Example: for a layout without btnOpen, the message ends with the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
