/*
 * Binds the dialer sheet layout, whose LinearLayout root is exposed both as the root and as the
 * sheet field, plus one Button found beneath it. bind looks up only the button by id and throws
 * with its resource name if it is absent.
 */
package org.greenrobot.callscreenthemes.databinding;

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

public final class MnCstDialerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final Button allowButton;

  private MnCstDialerSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sheet, @NonNull Button allowButton) {
    this.rootView = rootView;
    this.sheet = sheet;
    this.allowButton = allowButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnCstDialerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnCstDialerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_dialer_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnCstDialerSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sheet is the root itself, so it is taken by cast instead of by lookup. A root that is
      // not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout sheet = (LinearLayout) rootView;

      // This is the only lookup, so it is the only id the message below can name. id is assigned
      // before the only break, which keeps it definitely assigned for the throw.
      id = R.id.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      return new MnCstDialerSheetBinding((LinearLayout) rootView, sheet, allowButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
