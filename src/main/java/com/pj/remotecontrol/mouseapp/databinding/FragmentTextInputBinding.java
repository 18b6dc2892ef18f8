/*
 * Holds typed references to the close image and the EditText in the fragment_text_input layout.
 * inflate builds that layout and passes its top view to bind. bind finds both ids in order and
 * returns a new instance, or throws a NullPointerException naming the first id not found.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import com.pj.remotecontrol.mouseapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as an ImageView and looked up under R.id.btn_close, whose id keeps its underscore.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * Typed as EditText, so callers read and change the entered text through it.
   */
  @NonNull
  public final EditText txtInput;

  private FragmentTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull EditText txtInput) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txtInput = txtInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_text_input, parent, false);
    // addView runs only on request, and then the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txtInput;
      EditText txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      // Reached once both lookups succeed. The top view must be a ConstraintLayout for this cast.
      return new FragmentTextInputBinding((ConstraintLayout) rootView, btnClose, txtInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
