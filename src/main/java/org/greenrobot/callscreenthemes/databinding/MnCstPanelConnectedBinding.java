/*
 * Binds the connected-call panel layout, a FrameLayout root, to typed fields for a background
 * image, three text views and four buttons. inflate builds the tree and bind fills the fields.
 * When the panel sits inside the call layout, ActivityCallBinding instead finds this panel's root
 * by id and calls bind on it directly. bind checks the eight ids in order and throws a
 * NullPointerException naming the first missing one, so a caller binding the enclosing layout sees
 * the inner id, not the panel's.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class MnCstPanelConnectedBinding implements ViewBinding {
  /**
   * Root FrameLayout; when bound from ActivityCallBinding, this is the view found there under
   * R.id.connectedPanel.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Button muteButton;

  @NonNull
  public final Button showKeypadButton;

  @NonNull
  public final Button speakerButton;

  @NonNull
  public final Button endCallButton;

  private MnCstPanelConnectedBinding(@NonNull FrameLayout rootView, @NonNull ImageView background, @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView durationText, @NonNull Button muteButton, @NonNull Button showKeypadButton, @NonNull Button speakerButton, @NonNull Button endCallButton) {
    this.rootView = rootView;
    this.background = background;
    this.nameText = nameText;
    this.numberText = numberText;
    this.durationText = durationText;
    this.muteButton = muteButton;
    this.showKeypadButton = showKeypadButton;
    this.speakerButton = speakerButton;
    this.endCallButton = endCallButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstPanelConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for a panel built apart from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstPanelConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. Attaching is the addView call below, which needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mn_cst_panel_connected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstPanelConnectedBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share id so that a break leaves the failing id in it. The order here decides
    // which id is reported when several are absent.
    missingId: {
      // R.id.background is also looked up by the ringing and theme panels. Each lookup searches
      // only under this rootView, so panels bound from different roots do not clash.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.numberText;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.muteButton;
      Button muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.showKeypadButton;
      Button showKeypadButton = ViewBindings.findChildViewById(rootView, id);
      if (showKeypadButton == null) {
        break missingId;
      }

      id = R.id.speakerButton;
      Button speakerButton = ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.endCallButton;
      Button endCallButton = ViewBindings.findChildViewById(rootView, id);
      if (endCallButton == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the root must be a FrameLayout for the cast.
      return new MnCstPanelConnectedBinding((FrameLayout) rootView, background, nameText, numberText, durationText, muteButton, showKeypadButton, speakerButton, endCallButton);
    }
    // For a missing muteButton, getResourceName returns a name ending in :id/muteButton, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
