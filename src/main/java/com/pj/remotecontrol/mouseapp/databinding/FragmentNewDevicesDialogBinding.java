/*
 * Holds typed references into the fragment_new_devices_dialog layout: a cancel button, a
 * LinearLayout, a RecyclerView and a TextView. inflate builds the tree and hands its top view to
 * bind. bind finds each id in turn and either returns a new instance or throws a
 * NullPointerException naming the first id absent.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import com.pj.remotecontrol.mouseapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentNewDevicesDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.btn_cancel. The field name differs from the id, which keeps its underscore.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Found and typed here only. This class sets no adapter or layout manager, so the caller must
   * supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TextView textView7;

  private FragmentNewDevicesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull LinearLayout linearLayout2,
      @NonNull RecyclerView rvDevices, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.linearLayout2 = linearLayout2;
    this.rvDevices = rvDevices;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewDevicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewDevicesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added, so bind receives the layout's top view and not the parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_devices_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewDevicesDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported: with both rvDevices and textView7 absent,
    // the message names rvDevices.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.rvDevices;
      RecyclerView rvDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvDevices == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The top view must be a ConstraintLayout, or this cast throws.
      return new FragmentNewDevicesDialogBinding((ConstraintLayout) rootView, btnCancel,
          linearLayout2, rvDevices, textView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
