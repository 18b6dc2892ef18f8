/*
 * Binds the call_screen_themes layout to typed fields: a LinearLayout with a fragment container
 * and a bottom banner. The inflate methods build the view tree and pass it to bind, which finds
 * both children by id and throws naming the first one absent, so the binding only exists with both
 * views present.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class CallScreenThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentContentMain;

  @NonNull
  public final LinearLayout bottomBanner;

  private CallScreenThemesBinding(@NonNull LinearLayout rootView, @NonNull FragmentContainerView navHostFragmentContentMain, @NonNull LinearLayout bottomBanner) {
    this.rootView = rootView;
    this.navHostFragmentContentMain = navHostFragmentContentMain;
    this.bottomBanner = bottomBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallScreenThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallScreenThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching is done separately below, so the view is
    // added once at most.
    View root = inflater.inflate(R.layout.call_screen_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallScreenThemesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id keeps its snake_case resource name, while the field holding the view is named in
      // camelCase.
      id = R.id.nav_host_fragment_content_main;
      FragmentContainerView navHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentMain == null) {
        break missingId;
      }

      id = R.id.bottomBanner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new CallScreenThemesBinding((LinearLayout) rootView, navHostFragmentContentMain, bottomBanner);
    }
    // Reached only by a break: with the fragment container present and bottomBanner missing, id
    // still holds bottomBanner's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
