/*
 * Connects the activity_first layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each required child by ID and passes them
 * all to the private constructor, so an instance exists only when every view was found. A missing
 * child ends binding with a NullPointerException that names its ID. The root view is exposed
 * twice, as getRoot() and as splashRoot.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class ActivityFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout splashRoot;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logoImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout splashRoot,
      @NonNull TextView textView6, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.splashRoot = splashRoot;
    this.textView6 = textView6;
    this.textView8 = textView8;
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried. A lookup that breaks out of this block therefore leaves
    // the error below naming the first missing view in lookup order, and the views after it are
    // never searched.
    missingId: {
      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      ConstraintLayout splashRoot = (ConstraintLayout) rootView;

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      return new ActivityFirstBinding((ConstraintLayout) rootView, logoImage, progressBar,
          splashRoot, textView6, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
