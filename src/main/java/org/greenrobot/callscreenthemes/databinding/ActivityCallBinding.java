/*
 * Binds the call activity layout, a FrameLayout root holding four panels, each bound by its own
 * binding class. bind finds each panel's root by id and then passes it to that panel's bind, so
 * the result is a tree of bindings reachable from one object. Failure can come from two places: a
 * missing panel id throws here with that id's name, while a missing view inside a panel throws
 * from the panel's bind with the inner id's name.
 */
package org.greenrobot.callscreenthemes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;
import org.greenrobot.callscreenthemes.databinding.MnCstPanelConnectedBinding;
import org.greenrobot.callscreenthemes.databinding.MnCstPanelRingingBinding;
import org.greenrobot.callscreenthemes.databinding.MnCstPanelThemeBinding;
import ui.binding.CallKeypadBinding;

public final class ActivityCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child binding, not a View; its getRoot gives the panel's root view inside this FrameLayout.
   */
  @NonNull
  public final MnCstPanelRingingBinding ringingPanel;

  @NonNull
  public final MnCstPanelConnectedBinding connectedPanel;

  @NonNull
  public final MnCstPanelThemeBinding themePanel;

  @NonNull
  public final CallKeypadBinding keypadPanel;

  private ActivityCallBinding(@NonNull FrameLayout rootView, @NonNull MnCstPanelRingingBinding ringingPanel, @NonNull MnCstPanelConnectedBinding connectedPanel, @NonNull MnCstPanelThemeBinding themePanel, @NonNull CallKeypadBinding keypadPanel) {
    this.rootView = rootView;
    this.ringingPanel = ringingPanel;
    this.connectedPanel = connectedPanel;
    this.themePanel = themePanel;
    this.keypadPanel = keypadPanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating this layout yields the whole tree, so bind below finds every panel root already in
    // place under this root.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ringingPanel;
      // Looked up as a plain View because its children are typed by MnCstPanelRingingBinding.bind
      // in the next step.
      View ringingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ringingPanel == null) {
        break missingId;
      }
      // Runs before the next panel is looked up, so an error inside the ringing panel surfaces
      // before any later panel is checked.
      MnCstPanelRingingBinding binding_ringingPanel = MnCstPanelRingingBinding.bind(ringingPanel);

      id = R.id.connectedPanel;
      View connectedPanel = ViewBindings.findChildViewById(rootView, id);
      if (connectedPanel == null) {
        break missingId;
      }
      MnCstPanelConnectedBinding binding_connectedPanel = MnCstPanelConnectedBinding.bind(connectedPanel);

      id = R.id.themePanel;
      View themePanel = ViewBindings.findChildViewById(rootView, id);
      if (themePanel == null) {
        break missingId;
      }
      MnCstPanelThemeBinding binding_themePanel = MnCstPanelThemeBinding.bind(themePanel);

      id = R.id.keypadPanel;
      View keypadPanel = ViewBindings.findChildViewById(rootView, id);
      if (keypadPanel == null) {
        break missingId;
      }
      // CallKeypadBinding comes from another package but is bound the same way, from the view
      // found under the keypadPanel id.
      CallKeypadBinding binding_keypadPanel = CallKeypadBinding.bind(keypadPanel);

      return new ActivityCallBinding((FrameLayout) rootView, binding_ringingPanel, binding_connectedPanel, binding_themePanel, binding_keypadPanel);
    }
    // Only panel ids reach this message; exceptions thrown by a panel's own bind pass through
    // unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
