/*
 * Holds typed references to two text views and a plain View inside the item_device layout. inflate
 * builds the tree and passes its top view to bind. bind looks up the three ids in order and
 * returns a new instance, or throws naming the first missing id. The fields are final, so one
 * binding stays with one item tree.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import com.pj.remotecontrol.mouseapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHardwareAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so it offers View methods alone. It is found under R.id.view.
   */
  @NonNull
  public final View view;

  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHardwareAddress, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.tvHardwareAddress = tvHardwareAddress;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout params while the returned root
    // stays the item's own top view.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With tvName absent, the block exits after tvHardwareAddress is found and the error names
    // tvName. view is never searched.
    missingId: {
      id = R.id.tvHardwareAddress;
      TextView tvHardwareAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The item's top view must be a ConstraintLayout for this cast to succeed.
      return new ItemDeviceBinding((ConstraintLayout) rootView, tvHardwareAddress, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
