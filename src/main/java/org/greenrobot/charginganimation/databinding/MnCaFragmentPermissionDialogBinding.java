/*
 * Binds the permission dialog's close image and accept button under a LinearLayout root; if either
 * ID has no matching view, bind() throws a NullPointerException that names it.
 */
package org.greenrobot.charginganimation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.greenrobot.charginganimation.R;

public final class MnCaFragmentPermissionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Button btnAccept;

  private MnCaFragmentPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull Button btnAccept) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnAccept = btnAccept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCaFragmentPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Close is checked before accept, so when both are missing the error names ivClose.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new MnCaFragmentPermissionDialogBinding((LinearLayout) rootView, ivClose, btnAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though the cause is a layout and ID mismatch,
    // not a null value passed by the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
