/*
 * Binds the home screen's main content: a FrameLayout root holding a menu button, a title, a
 * settings button, an included hint banner, two RecyclerViews and a progress bar. bind looks the
 * seven children up one at a time in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with that id's resource name. The hint banner is kept as its own binding,
 * so its open button is reached through hintBanner rather than through a field here. The home
 * fragment binding calls this bind on the view it finds for its content section.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;
import ui.binding.MnCstHintBannerBinding;

public final class MnCstHomeContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final MnCstHintBannerBinding hintBanner;

  @NonNull
  public final RecyclerView backgroundList;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final ProgressBar progress;

  private MnCstHomeContentBinding(@NonNull FrameLayout rootView, @NonNull ImageView menuButton, @NonNull TextView title, @NonNull ImageView settingsButton, @NonNull MnCstHintBannerBinding hintBanner, @NonNull RecyclerView backgroundList, @NonNull RecyclerView favoriteList, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.title = title;
    this.settingsButton = settingsButton;
    this.hintBanner = hintBanner;
    this.backgroundList = backgroundList;
    this.favoriteList = favoriteList;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflate with no parent; the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstHomeContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menuButton;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.hintBanner;
      // Found as a plain View; the banner's own bind then casts it to LinearLayout and requires
      // openButton inside it.
      View hintBanner = ViewBindings.findChildViewById(rootView, id);
      if (hintBanner == null) {
        break missingId;
      }
      MnCstHintBannerBinding binding_hintBanner = MnCstHintBannerBinding.bind(hintBanner);

      // The two lists are separate views with their own ids and both must exist; if both are
      // missing, only backgroundList is named.
      id = R.id.backgroundList;
      RecyclerView backgroundList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundList == null) {
        break missingId;
      }

      id = R.id.favoriteList;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all seven lookups succeed, so a wrong root type
      // shows up as ClassCastException only when every child is present.
      return new MnCstHomeContentBinding((FrameLayout) rootView, menuButton, title, settingsButton, binding_hintBanner, backgroundList, favoriteList, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
