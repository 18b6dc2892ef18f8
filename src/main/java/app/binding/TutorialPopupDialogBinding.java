/*
 * Binds the fragment_tutorial_popup_dialog layout, which under a ConstraintLayout root holds two
 * ImageViews, a DotsIndicator, a nested ConstraintLayout, a CircleProgressBar, two TextViews and a
 * ViewPager2. inflate creates the layout and passes its root to bind. bind looks up eight ids in
 * order and returns a binding only when all of them are present. Nothing here links pageIndicator
 * to contentPager or fills the pager; the binding only holds the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;
import com.pj.remotecontrol.mouseapp.view.CircleProgressBar;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class TutorialPopupDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bgPopup; closeImage below comes from R.id.ivPopupClose.
   */
  @NonNull
  public final ImageView backgroundImage;

  /**
   * Bound from R.id.indicatorPopup; DotsIndicator comes from the viewpagerdotsindicator library,
   * so the layout must use that class for this id.
   */
  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from R.id.startButtonCL; it shares the root's type but is a separate view found by id.
   */
  @NonNull
  public final ConstraintLayout startButtonLayout;

  /**
   * Bound from R.id.startButtonProgressBar; the layout must declare this id on the app's own
   * CircleProgressBar class, or the typed assignment fails.
   */
  @NonNull
  public final CircleProgressBar startProgressBar;

  /**
   * nextText comes from R.id.tvBtnPopupNext, and startText below comes from R.id.tvBtnPopupStart.
   */
  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView startText;

  /**
   * Bound from R.id.viewPagerPopupContent.
   */
  @NonNull
  public final ViewPager2 contentPager;

  private TutorialPopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull DotsIndicator pageIndicator,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout startButtonLayout,
      @NonNull CircleProgressBar startProgressBar, @NonNull TextView nextText,
      @NonNull TextView startText, @NonNull ViewPager2 contentPager) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.pageIndicator = pageIndicator;
    this.closeImage = closeImage;
    this.startButtonLayout = startButtonLayout;
    this.startProgressBar = startProgressBar;
    this.nextText = nextText;
    this.startText = startText;
    this.contentPager = contentPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tutorial_popup_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialPopupDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If startButtonCL is absent, the first three lookups succeed, id is left at
    // R.id.startButtonCL, and the message names it; the later four lookups never run.
    missingId: {
      id = R.id.bgPopup;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.indicatorPopup;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.ivPopupClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.startButtonCL;
      ConstraintLayout startButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (startButtonLayout == null) {
        break missingId;
      }

      id = R.id.startButtonProgressBar;
      CircleProgressBar startProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (startProgressBar == null) {
        break missingId;
      }

      id = R.id.tvBtnPopupNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvBtnPopupStart;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.viewPagerPopupContent;
      ViewPager2 contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      // Reached only when all eight lookups found views; the cast needs a ConstraintLayout root.
      return new TutorialPopupDialogBinding((ConstraintLayout) rootView, backgroundImage,
          pageIndicator, closeImage, startButtonLayout, startProgressBar, nextText, startText,
          contentPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
