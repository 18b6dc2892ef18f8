/*
 * Binds the home screen's animation list and progress bar under a FrameLayout root; bind() checks
 * the list first and throws a NullPointerException naming whichever required view is absent.
 */
package org.greenrobot.charginganimation.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.greenrobot.charginganimation.R;

public final class MnCaFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAnimations;

  @NonNull
  public final ProgressBar progressBar;

  private MnCaFragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAnimations, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.rvAnimations = rvAnimations;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCaFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.rvAnimations;
      RecyclerView rvAnimations = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimations == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the passed view is a FrameLayout.
      return new MnCaFragmentHomeBinding((FrameLayout) rootView, rvAnimations, progressBar);
    }
    // For example, a layout without the progress bar yields "<package>:id/progressBar" here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
