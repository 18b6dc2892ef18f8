/*
 * Binds the preview layout, rooted at a CoordinatorLayout, to typed fields for media, contact,
 * navigation and action views, plus a nested dialer sheet. inflate builds the tree and calls bind,
 * which resolves twelve children by id in field order and throws a NullPointerException naming the
 * first id not found. The last child is not kept as a View. Its root is handed to
 * MnCstDialerSheetBinding.bind, so the dialer sheet's own views are reached through a nested
 * binding.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pj.remotecontrol.mouseapp.R;
import org.greenrobot.callscreenthemes.databinding.MnCstDialerSheetBinding;

public final class FragmentPreviewBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it; getRoot returns this same
   * object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView pickContactButton;

  @NonNull
  public final ImageView contactPhoto;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final ImageView prevButton;

  /**
   * LottieAnimationView fields are bound like any other view; loading or playing animations is
   * left to callers.
   */
  @NonNull
  public final LottieAnimationView firstAnimationView;

  @NonNull
  public final LottieAnimationView secondAnimationView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final Button applyButton;

  /**
   * A binding rather than a View. dialerSheet.getRoot() returns the view found under
   * R.id.dialerSheet, and that sheet's allowButton is reached through this field.
   */
  @NonNull
  public final MnCstDialerSheetBinding dialerSheet;

  private FragmentPreviewBinding(@NonNull CoordinatorLayout rootView, @NonNull VideoView videoView, @NonNull ImageView imageView, @NonNull ImageView backButton, @NonNull ImageView pickContactButton, @NonNull ImageView contactPhoto, @NonNull TextView contactName, @NonNull ImageView prevButton, @NonNull LottieAnimationView firstAnimationView, @NonNull LottieAnimationView secondAnimationView, @NonNull ImageView nextButton, @NonNull Button applyButton, @NonNull MnCstDialerSheetBinding dialerSheet) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.imageView = imageView;
    this.backButton = backButton;
    this.pickContactButton = pickContactButton;
    this.contactPhoto = contactPhoto;
    this.contactName = contactName;
    this.prevButton = prevButton;
    this.firstAnimationView = firstAnimationView;
    this.secondAnimationView = secondAnimationView;
    this.nextButton = nextButton;
    this.applyButton = applyButton;
    this.dialerSheet = dialerSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the attach below is explicit. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order, and id is updated before each so a break carries the
    // failing id out of the block. If both videoView and applyButton were absent, only videoView
    // would be named.
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pickContactButton;
      ImageView pickContactButton = ViewBindings.findChildViewById(rootView, id);
      if (pickContactButton == null) {
        break missingId;
      }

      id = R.id.contactPhoto;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.firstAnimationView;
      LottieAnimationView firstAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimationView == null) {
        break missingId;
      }

      id = R.id.secondAnimationView;
      LottieAnimationView secondAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimationView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.dialerSheet;
      // Fetched as a View because its children are bound by MnCstDialerSheetBinding.bind, which
      // casts it to LinearLayout and needs an allowButton inside it.
      View dialerSheet = ViewBindings.findChildViewById(rootView, id);
      if (dialerSheet == null) {
        break missingId;
      }
      // A missing allowButton throws from the nested bind with its own message, not from the throw
      // at the end of this method.
      MnCstDialerSheetBinding binding_dialerSheet = MnCstDialerSheetBinding.bind(dialerSheet);

      // The CoordinatorLayout cast fails with ClassCastException if the layout's root is a
      // different class.
      return new FragmentPreviewBinding((CoordinatorLayout) rootView, videoView, imageView, backButton, pickContactButton, contactPhoto, contactName, prevButton, firstAnimationView, secondAnimationView, nextButton, applyButton, binding_dialerSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
