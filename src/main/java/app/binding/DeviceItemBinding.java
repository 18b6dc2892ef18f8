/*
 * Holds typed references to the views of the item_device layout so callers skip repeated id
 * lookups. inflate builds the layout and hands its root to bind, which finds each required child
 * by id in a fixed order and either returns a binding or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class DeviceItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tv_hardware_address.
   */
  @NonNull
  public final TextView hardwareAddressText;

  @NonNull
  public final TextView nameText;

  /**
   * Bound from R.id.view and typed only as View, so any view kind with that id satisfies bind.
   */
  @NonNull
  public final View divider;

  private DeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hardwareAddressText, @NonNull TextView nameText, @NonNull View divider) {
    this.rootView = rootView;
    this.hardwareAddressText = hardwareAddressText;
    this.nameText = nameText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while parent
    // still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_hardware_address;
      TextView hardwareAddressText = ViewBindings.findChildViewById(rootView, id);
      if (hardwareAddressText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DeviceItemBinding((ConstraintLayout) rootView, hardwareAddressText, nameText,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
