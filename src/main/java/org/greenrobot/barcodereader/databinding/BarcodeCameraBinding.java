/*
 * Binds the barcode_camera layout, whose root is a FrameLayout; no child views are bound, so it
 * exposes only that root.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class BarcodeCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BarcodeCameraBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked; attaching needs a
    // non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.barcode_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCameraBinding bind(@NonNull View rootView) {
    // An explicit check that gives a NullPointerException naming rootView, even though the
    // parameter is marked NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails with a ClassCastException when the root is not a FrameLayout.
    return new BarcodeCameraBinding((FrameLayout) rootView);
  }
}
