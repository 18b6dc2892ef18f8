/*
 * Holds typed references to an image and two text views in the fragment_onboarding layout. inflate
 * builds the tree from that layout, adds it to a parent only on request, and passes the top view
 * to bind. bind finds the three ids in order and returns a new instance, or throws naming the
 * first one missing.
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

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorialImage;

  @NonNull
  public final TextView tvATutDescription;

  @NonNull
  public final TextView tvATutTitle;

  /**
   * Private, so every instance comes from bind with all three views already checked for null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTutorialImage, @NonNull TextView tvATutDescription,
      @NonNull TextView tvATutTitle) {
    this.rootView = rootView;
    this.ivTutorialImage = ivTutorialImage;
    this.tvATutDescription = tvATutDescription;
    this.tvATutTitle = tvATutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from that parent
    // while still returning the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivTutorialImage is absent, the block exits on the first check and the two text views are
    // never looked up.
    missingId: {
      id = R.id.ivTutorialImage;
      ImageView ivTutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialImage == null) {
        break missingId;
      }

      id = R.id.tvATutDescription;
      TextView tvATutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvATutDescription == null) {
        break missingId;
      }

      id = R.id.tvATutTitle;
      TextView tvATutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvATutTitle == null) {
        break missingId;
      }

      // Casts the top view to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, ivTutorialImage,
          tvATutDescription, tvATutTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
