/*
 * Connects the activity_onboarding layout, whose root is a LinearLayout, to four public view
 * fields: a TextView and a ProgressBar under the next-button IDs, a ViewPager2 and a
 * MultiProgressBar. inflate creates the tree from the layout resource and delegates to bind. bind
 * resolves the children in a fixed order and builds the binding only after all four are found.
 * getRoot() hands back the root view that holds them.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.genius.multiprogressbar.MultiProgressBar;

import com.pj.remotecontrol.mouseapp.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ProgressBar nextButtonProgressBar;

  @NonNull
  public final ViewPager2 onboardingViewPager;

  @NonNull
  public final MultiProgressBar storiesProgressView;

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a container.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. Attaching happens below only on
    // request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull TextView nextButton,
      @NonNull ProgressBar nextButtonProgressBar, @NonNull ViewPager2 onboardingViewPager, @NonNull MultiProgressBar storiesProgressView) {
    this.storiesProgressView = storiesProgressView;
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonProgressBar = nextButtonProgressBar;
    this.onboardingViewPager = onboardingViewPager;
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For example, if
    // onboarding_view_pager is absent, id equals R.id.onboarding_view_pager and
    // storiesProgressView is never searched.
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

      id = R.id.onboarding_view_pager;
      ViewPager2 onboardingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewPager == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      MultiProgressBar storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((LinearLayout) rootView, nextButton,
          nextButtonProgressBar, onboardingViewPager, storiesProgressView);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
