/*
 * Looks up the animation screen's video, thumbnail, progress bar, back image and button under a
 * FrameLayout root and holds them as fields. bind() throws a NullPointerException naming the first
 * of these views it cannot find, so a layout that drops one of the IDs fails at bind time.
 */
package org.greenrobot.charginganimation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.greenrobot.charginganimation.R;

public final class MnCaFragmentAnimationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button button;

  /**
   * Private: instances come only from bind().
   */
  private MnCaFragmentAnimationBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView, @NonNull ImageView ivThumbnail, @NonNull ProgressBar progressBar, @NonNull ImageView ivBack, @NonNull Button button) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.ivThumbnail = ivThumbnail;
    this.progressBar = progressBar;
    this.ivBack = ivBack;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCaFragmentAnimationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the view that was
    // missing.
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new MnCaFragmentAnimationBinding((FrameLayout) rootView, videoView, ivThumbnail, progressBar, ivBack, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, as in <package>:id/ivBack.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
