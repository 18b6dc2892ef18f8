/*
 * Binds the hint banner layout, a LinearLayout whose only required child is the open button. bind
 * serves both inflate paths and is also called by the home content binding on the banner it finds,
 * so a banner without openButton fails there too.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class MnCstHintBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button openButton;

  private MnCstHintBannerBinding(@NonNull LinearLayout rootView, @NonNull Button openButton) {
    this.rootView = rootView;
    this.openButton = openButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstHintBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstHintBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_hint_banner, parent, false);
    if (attachToParent) {
      // The root was inflated unattached, so it is added here only when asked; its layout params
      // still come from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstHintBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.openButton;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      return new MnCstHintBannerBinding((LinearLayout) rootView, openButton);
    }
    // The message carries the full resource name of openButton, the only id this bind can miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
