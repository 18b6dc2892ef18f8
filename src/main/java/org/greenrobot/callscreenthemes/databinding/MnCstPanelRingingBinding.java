/*
 * Binds the ringing panel layout, a FrameLayout root, to typed views including a VideoView, a
 * TopCropImageView and two LottieAnimationView fields. The path is inflate, or a parent's lookup
 * of the panel root, followed by bind. bind resolves seven ids in field order and throws, naming
 * the first absent one. ActivityCallBinding keeps the result as its ringingPanel, so every field
 * here is reachable from that object.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.pj.remotecontrol.mouseapp.R;
import org.greenrobot.callscreenthemes.view.TopCropImageView;

public final class MnCstPanelRingingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final VideoView videoView;

  /**
   * TopCropImageView comes from the view package. The generic lookup casts on assignment, so the
   * view under R.id.picture must be of that class.
   */
  @NonNull
  public final TopCropImageView picture;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout container;

  /**
   * Shares its id name with a Button in the connected panel but is a LottieAnimationView here.
   * Each panel binds only its own subtree, so the types do not interact.
   */
  @NonNull
  public final LottieAnimationView endCallButton;

  @NonNull
  public final LottieAnimationView stopServiceButton;

  private MnCstPanelRingingBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull VideoView videoView, @NonNull TopCropImageView picture, @NonNull TextView nameText, @NonNull LinearLayout container, @NonNull LottieAnimationView endCallButton, @NonNull LottieAnimationView stopServiceButton) {
    this.rootView = rootView;
    this.background = background;
    this.videoView = videoView;
    this.picture = picture;
    this.nameText = nameText;
    this.container = container;
    this.endCallButton = endCallButton;
    this.stopServiceButton = stopServiceButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstPanelRingingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstPanelRingingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mn_cst_panel_ringing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstPanelRingingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the throw after the block can name it.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.picture;
      TopCropImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.container;
      // The generic lookup casts to the declared type, so a view under R.id.container that is not
      // a LinearLayout throws ClassCastException rather than returning null.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.endCallButton;
      LottieAnimationView endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      id = R.id.stopServiceButton;
      LottieAnimationView stopServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceButton == null) {
        break missingId;
      }

      // Every field is non-null at this point; the root must be a FrameLayout.
      return new MnCstPanelRingingBinding((FrameLayout) rootView, background, videoView, picture, nameText, container, endCallButton, stopServiceButton);
    }
    // Resolves the int id to its resource name; for example, a missing picture gives a message
    // ending in :id/picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
