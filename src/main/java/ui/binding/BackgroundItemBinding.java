/*
 * Binds the background_item layout to typed fields: a FrameLayout with a background image, the
 * caller's image, name and phone, a state icon and a like button. Both inflate methods build the
 * tree from the layout and pass it to bind, which resolves the six children in field order and
 * throws naming the first one missing. The private constructor runs only after every lookup
 * succeeds, so all six public fields hold views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class BackgroundItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView callerImage;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final TextView callerPhone;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final ImageView likeButton;

  private BackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage, @NonNull ImageView callerImage, @NonNull TextView callerName, @NonNull TextView callerPhone, @NonNull ImageView stateIcon, @NonNull ImageView likeButton) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.callerImage = callerImage;
    this.callerName = callerName;
    this.callerPhone = callerPhone;
    this.stateIcon = stateIcon;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; the view is
    // attached below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break carries the failed id out of the block; only a
    // full run reaches the return.
    missingId: {
      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.callerImage;
      ImageView callerImage = ViewBindings.findChildViewById(rootView, id);
      if (callerImage == null) {
        break missingId;
      }

      id = R.id.callerName;
      TextView callerName = ViewBindings.findChildViewById(rootView, id);
      if (callerName == null) {
        break missingId;
      }

      id = R.id.callerPhone;
      TextView callerPhone = ViewBindings.findChildViewById(rootView, id);
      if (callerPhone == null) {
        break missingId;
      }

      id = R.id.stateIcon;
      ImageView stateIcon = ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view exception.
      return new BackgroundItemBinding((FrameLayout) rootView, backgroundImage, callerImage, callerName, callerPhone, stateIcon, likeButton);
    }
    // For example, if backgroundImage through callerPhone are present and stateIcon is absent, the
    // message names stateIcon and likeButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
