/*
 * Binds the mn_tut_layout_prev_next layout: previous and next TextViews, a DotsIndicator from the
 * viewpagerdotsindicator library, and a ProgressBar under a ConstraintLayout root. Callers either
 * inflate the layout or pass an existing tree to bind. bind resolves all four children by ID in a
 * fixed order, then either returns a binding holding all of them or throws, naming the first one
 * absent.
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

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.greenrobot.account_mobcraze.R;

public final class MnTutLayoutPrevNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ProgressBar prevNextProgressBar;

  private MnTutLayoutPrevNextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrev, @NonNull DotsIndicator dotsIndicator,
      @NonNull ProgressBar prevNextProgressBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.dotsIndicator = dotsIndicator;
    this.prevNextProgressBar = prevNextProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnTutLayoutPrevNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnTutLayoutPrevNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params apply, yet attached only through addView below.
    View root = inflater.inflate(R.layout.mn_tut_layout_prev_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnTutLayoutPrevNextBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the ID whose lookup returned null. With btnNext and btnPrev present
    // but no dots_indicator, the message reports R.id.dots_indicator, and prevNextProgressBar is
    // never searched.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      TextView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.prevNextProgressBar;
      ProgressBar prevNextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (prevNextProgressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field of the binding is non-null. The
      // root cast still throws if the tree's root is not a ConstraintLayout.
      return new MnTutLayoutPrevNextBinding((ConstraintLayout) rootView, btnNext, btnPrev,
          dotsIndicator, prevNextProgressBar);
    }
    // The exception carries the resolved package:type/entry name rather than the raw integer, so
    // the absent view can be matched to its layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
