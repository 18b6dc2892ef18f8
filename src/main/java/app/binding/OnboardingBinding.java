/*
 * Binds the fragment_onboarding layout, which under a ConstraintLayout root holds a LinearLayout,
 * an ImageView, a ProgressBar and three TextViews. inflate builds the layout and passes its root
 * to bind. bind looks up six ids in order and either returns a binding with every field filled or
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class OnboardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bottomNextButton; the view found there must be a LinearLayout, whatever the id
   * suggests.
   */
  @NonNull
  public final LinearLayout bottomNextLayout;

  @NonNull
  public final ImageView tutorialImage;

  /**
   * Bound from R.id.nextButton and typed as TextView, so any TextView subclass, Button included,
   * fits.
   */
  @NonNull
  public final TextView nextText;

  /**
   * Bound from R.id.nextButtonProgressBar.
   */
  @NonNull
  public final ProgressBar nextProgressBar;

  /**
   * Bound from R.id.tvATutDescription; titleText below comes from R.id.tvATutTitle.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNextLayout, @NonNull ImageView tutorialImage,
      @NonNull TextView nextText, @NonNull ProgressBar nextProgressBar,
      @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomNextLayout = bottomNextLayout;
    this.tutorialImage = tutorialImage;
    this.nextText = nextText;
    this.nextProgressBar = nextProgressBar;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs; parent still
    // supplies layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If ivTutorialImage is absent, only the first lookup succeeds, id stays R.id.ivTutorialImage,
    // and the thrown message carries its resource name.
    missingId: {
      id = R.id.bottomNextButton;
      LinearLayout bottomNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomNextLayout == null) {
        break missingId;
      }

      id = R.id.ivTutorialImage;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.nextButtonProgressBar;
      ProgressBar nextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextProgressBar == null) {
        break missingId;
      }

      id = R.id.tvATutDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvATutTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all six lookups found views; the cast needs a ConstraintLayout root.
      return new OnboardingBinding((ConstraintLayout) rootView, bottomNextLayout, tutorialImage,
          nextText, nextProgressBar, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
