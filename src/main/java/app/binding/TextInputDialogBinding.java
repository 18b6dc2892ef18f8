/*
 * Binds the fragment_text_input layout, an ImageView and an EditText under a ConstraintLayout
 * root. inflate builds the layout, and bind checks both ids in order, throwing a
 * NullPointerException named for the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class TextInputDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.btn_close; it is a plain ImageView, so any click handling is attached by the
   * caller.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * Bound from R.id.txt_input.
   */
  @NonNull
  public final EditText inputText;

  private TextInputDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull EditText inputText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.inputText = inputText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.txt_input;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      // Reached only when both lookups found views; the cast needs a ConstraintLayout root.
      return new TextInputDialogBinding((ConstraintLayout) rootView, closeButton, inputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
