/*
 * Binds a route bottom-sheet layout whose root is a CoordinatorLayout. bind looks up six required
 * children by id in field order and throws on the first one missing, naming its resource, so every
 * field of a returned binding is non-null.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.callscreen.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RouteBottomSheetBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  /**
   * A NestedScrollView, bound from the id routeCaptionBottomSheet, which is spelled differently
   * from the snake_case tv_continue.
   */
  @NonNull
  public final NestedScrollView routeCaptionBottomSheet;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView tvContinue;

  /**
   * Private, so only bind creates instances, and only after all six views were found.
   */
  private RouteBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull NestedScrollView routeCaptionBottomSheet,
      @NonNull TextView textView5, @NonNull TextView textView7, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.routeCaptionBottomSheet = routeCaptionBottomSheet;
    this.textView5 = textView5;
    this.textView7 = textView7;
    this.tvContinue = tvContinue;
  }

  @NonNull
  public static RouteBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id last tried, so the message after the labeled block names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and reaching the throw.
    missingId: {
      id = ViewIds.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = ViewIds.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = ViewIds.routeCaptionBottomSheet;
      NestedScrollView routeCaptionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (routeCaptionBottomSheet == null) {
        break missingId;
      }

      id = ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // tv_continue is checked last; if only it is missing, the five earlier lookups succeed and
      // id holds tv_continue when the break fires.
      id = ViewIds.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root; any other root type throws ClassCastException
      // after all children were found.
      return new RouteBottomSheetBinding((CoordinatorLayout) rootView, imageView12, imageView13,
          routeCaptionBottomSheet, textView5, textView7, tvContinue);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
