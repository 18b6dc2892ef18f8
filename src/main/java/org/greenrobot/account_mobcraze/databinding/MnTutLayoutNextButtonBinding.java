/*
 * Binds the mn_tut_layout_next_button layout, a ConstraintLayout holding a TextView and a
 * ProgressBar. The inflate overloads create the tree and defer to bind. bind resolves both
 * children by ID in order and fails fast, naming the first one absent; on success callers get
 * typed references to both.
 */
package org.greenrobot.account_mobcraze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.account_mobcraze.R;

public final class MnTutLayoutNextButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  private MnTutLayoutNextButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nextButton, @NonNull ProgressBar nextButtonProgressBar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonProgressBar = nextButtonProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, since the inflater itself is told
    // not to attach.
    View root = inflater.inflate(R.layout.mn_tut_layout_next_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnTutLayoutNextButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for lookup failures. If nextButton is found but
    // nextButtonProgressBar is not, id holds R.id.nextButtonProgressBar when control reaches the
    // throw.
    missingId: {
      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextButtonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonProgressBar == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException after both lookups succeed.
      return new MnTutLayoutNextButtonBinding((ConstraintLayout) rootView, nextButton,
          nextButtonProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
