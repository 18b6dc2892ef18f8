/*
 * Binds the fragment_tutorial_popup_pager layout, whose LinearLayout root holds an ImageView and
 * two TextViews. inflate builds the layout and passes the root to bind. bind finds the three ids
 * in order and throws a NullPointerException naming the first absent one; unlike the other
 * bindings here, it casts the root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.pj.remotecontrol.mouseapp.R;

public final class TutorialPopupPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ivPopupModulePhoto.
   */
  @NonNull
  public final ImageView photoImage;

  /**
   * subtitleText comes from R.id.tvPopupSubtitle, and titleText below comes from
   * R.id.tvPopupTitle.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private TutorialPopupPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoImage,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPopupPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated LinearLayout as the returned view, which bind needs;
    // attaching is left to the branch below.
    View root = inflater.inflate(R.layout.fragment_tutorial_popup_pager, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialPopupPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivPopupModulePhoto;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tvPopupSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvPopupTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new TutorialPopupPagerBinding((LinearLayout) rootView, photoImage, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
