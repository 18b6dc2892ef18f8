/*
 * Holds typed references to the five child views of the fragment_main layout, found once so
 * callers skip repeated lookups. inflate builds the tree from R.layout.fragment_main, adds it to a
 * parent only on request, and passes its top view to bind. bind searches for each id in order and
 * either builds the instance through the private constructor or throws, naming the first id not
 * found.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import com.pj.remotecontrol.mouseapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Narrowed to ConstraintLayout, which getRoot returns. bind casts the top view to that type to
   * fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an ImageView, and the next four btn fields as TextView, despite the prefix. bind casts
   * each lookup to these types, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final ImageView btnAppSettings;

  @NonNull
  public final TextView btnBarcodeReader;

  @NonNull
  public final TextView btnChargingAnimation;

  @NonNull
  public final TextView btnRemoteControl;

  @NonNull
  public final TextView btnToDoList;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnAppSettings,
      @NonNull TextView btnBarcodeReader, @NonNull TextView btnChargingAnimation,
      @NonNull TextView btnRemoteControl, @NonNull TextView btnToDoList) {
    this.rootView = rootView;
    this.btnAppSettings = btnAppSettings;
    this.btnBarcodeReader = btnBarcodeReader;
    this.btnChargingAnimation = btnChargingAnimation;
    this.btnRemoteControl = btnRemoteControl;
    this.btnToDoList = btnToDoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching, when asked for, is done by
    // addView, so the returned root is the layout's own top view. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null. If btnBarcodeReader is absent, the remaining ids are never
    // searched and the error names btnBarcodeReader.
    missingId: {
      id = R.id.btnAppSettings;
      ImageView btnAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSettings == null) {
        break missingId;
      }

      id = R.id.btnBarcodeReader;
      TextView btnBarcodeReader = ViewBindings.findChildViewById(rootView, id);
      if (btnBarcodeReader == null) {
        break missingId;
      }

      id = R.id.btnChargingAnimation;
      TextView btnChargingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (btnChargingAnimation == null) {
        break missingId;
      }

      id = R.id.btnRemoteControl;
      TextView btnRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoteControl == null) {
        break missingId;
      }

      id = R.id.btnToDoList;
      TextView btnToDoList = ViewBindings.findChildViewById(rootView, id);
      if (btnToDoList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the top view is not a ConstraintLayout.
      return new FragmentMainBinding((ConstraintLayout) rootView, btnAppSettings, btnBarcodeReader,
          btnChargingAnimation, btnRemoteControl, btnToDoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
