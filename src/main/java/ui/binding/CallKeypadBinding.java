/*
 * Binds a call keypad layout by finding sixteen required child views by id under a
 * ConstraintLayout root and exposing them as final fields. bind tries each id in field order and
 * throws on the first one missing, naming that resource, so a binding object only exists when
 * every view was found.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callscreen.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CallKeypadBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnEndCall;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView32;

  /**
   * ivKeypad0 through ivKeypad9 hold one image for each digit, bound from iv_keypad_0 through
   * iv_keypad_9 in that order.
   */
  @NonNull
  public final ImageView ivKeypad0;

  @NonNull
  public final ImageView ivKeypad1;

  @NonNull
  public final ImageView ivKeypad2;

  @NonNull
  public final ImageView ivKeypad3;

  @NonNull
  public final ImageView ivKeypad4;

  @NonNull
  public final ImageView ivKeypad5;

  @NonNull
  public final ImageView ivKeypad6;

  @NonNull
  public final ImageView ivKeypad7;

  @NonNull
  public final ImageView ivKeypad8;

  @NonNull
  public final ImageView ivKeypad9;

  /**
   * The square and star keys are bound from iv_keypad_square and iv_keypad_star, after the ten
   * digits.
   */
  @NonNull
  public final ImageView ivKeypadSquare;

  @NonNull
  public final ImageView ivKeypadStar;

  /**
   * Bound from tv_hide_keypad, the last id checked, so it is the last one that can be reported as
   * missing.
   */
  @NonNull
  public final TextView tvHideKeypad;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private CallKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnEndCall,
      @NonNull ImageView imageView17, @NonNull ImageView imageView32, @NonNull ImageView ivKeypad0,
      @NonNull ImageView ivKeypad1, @NonNull ImageView ivKeypad2, @NonNull ImageView ivKeypad3,
      @NonNull ImageView ivKeypad4, @NonNull ImageView ivKeypad5, @NonNull ImageView ivKeypad6,
      @NonNull ImageView ivKeypad7, @NonNull ImageView ivKeypad8, @NonNull ImageView ivKeypad9,
      @NonNull ImageView ivKeypadSquare, @NonNull ImageView ivKeypadStar,
      @NonNull TextView tvHideKeypad) {
    this.rootView = rootView;
    this.btnEndCall = btnEndCall;
    this.imageView17 = imageView17;
    this.imageView32 = imageView32;
    this.ivKeypad0 = ivKeypad0;
    this.ivKeypad1 = ivKeypad1;
    this.ivKeypad2 = ivKeypad2;
    this.ivKeypad3 = ivKeypad3;
    this.ivKeypad4 = ivKeypad4;
    this.ivKeypad5 = ivKeypad5;
    this.ivKeypad6 = ivKeypad6;
    this.ivKeypad7 = ivKeypad7;
    this.ivKeypad8 = ivKeypad8;
    this.ivKeypad9 = ivKeypad9;
    this.ivKeypadSquare = ivKeypadSquare;
    this.ivKeypadStar = ivKeypadStar;
    this.tvHideKeypad = tvHideKeypad;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallKeypadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it still names the view that was not
    // found.
    int id;
    // Labeled block: every break jumps past the return below to the code that throws.
    missingId: {
      id = ViewIds.btn_end_call;
      // Searches the children of rootView and their descendants for the id; a null result means
      // the layout lacks that view.
      FrameLayout btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = ViewIds.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = ViewIds.imageView32;
      ImageView imageView32 = ViewBindings.findChildViewById(rootView, id);
      if (imageView32 == null) {
        break missingId;
      }

      // For example, if iv_keypad_3 is absent, the breaks are skipped for keys 0 to 2 and fire
      // here at key 3, with id still holding iv_keypad_3 for the error message.
      id = ViewIds.iv_keypad_0;
      ImageView ivKeypad0 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad0 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_1;
      ImageView ivKeypad1 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad1 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_2;
      ImageView ivKeypad2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad2 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_3;
      ImageView ivKeypad3 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad3 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_4;
      ImageView ivKeypad4 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad4 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_5;
      ImageView ivKeypad5 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad5 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_6;
      ImageView ivKeypad6 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad6 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_7;
      ImageView ivKeypad7 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad7 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_8;
      ImageView ivKeypad8 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad8 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_9;
      ImageView ivKeypad9 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypad9 == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_square;
      ImageView ivKeypadSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypadSquare == null) {
        break missingId;
      }

      id = ViewIds.iv_keypad_star;
      ImageView ivKeypadStar = ViewBindings.findChildViewById(rootView, id);
      if (ivKeypadStar == null) {
        break missingId;
      }

      id = ViewIds.tv_hide_keypad;
      TextView tvHideKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvHideKeypad == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A root of another type throws
      // ClassCastException here, only after all sixteen children were found.
      return new CallKeypadBinding((ConstraintLayout) rootView, btnEndCall, imageView17, imageView32,
          ivKeypad0, ivKeypad1, ivKeypad2, ivKeypad3, ivKeypad4, ivKeypad5, ivKeypad6, ivKeypad7,
          ivKeypad8, ivKeypad9, ivKeypadSquare, ivKeypadStar, tvHideKeypad);
    }
    // Reached only through a break. The local variable shares its name with the label, which Java
    // allows because labels have their own namespace; getResourceName turns the numeric id into
    // its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
