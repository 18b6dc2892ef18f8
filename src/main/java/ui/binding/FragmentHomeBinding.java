/*
 * Binds the home screen layout, whose root is a DrawerLayout holding the main content and two
 * drawers. bind finds each of the three sections by id and hands it to that section's own bind, so
 * the result nests one binding per section. drawerLayout and the private root are the same view. A
 * missing section, or a missing view inside one, ends binding with a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;
import ui.binding.MnCstEndDrawerBinding;
import ui.binding.MnCstHomeContentBinding;
import ui.binding.MnCstStartDrawerBinding;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MnCstHomeContentBinding content;

  @NonNull
  public final MnCstStartDrawerBinding startDrawer;

  @NonNull
  public final MnCstEndDrawerBinding endDrawer;

  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull MnCstHomeContentBinding content, @NonNull MnCstStartDrawerBinding startDrawer, @NonNull MnCstEndDrawerBinding endDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.content = content;
    this.startDrawer = startDrawer;
    this.endDrawer = endDrawer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mn_cst_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as drawerLayout, so no lookup is done, and this cast throws if the
      // root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before the next section is looked up, so a view missing inside
      // content is reported ahead of a missing startDrawer.
      MnCstHomeContentBinding binding_content = MnCstHomeContentBinding.bind(content);

      id = R.id.startDrawer;
      View startDrawer = ViewBindings.findChildViewById(rootView, id);
      if (startDrawer == null) {
        break missingId;
      }
      MnCstStartDrawerBinding binding_startDrawer = MnCstStartDrawerBinding.bind(startDrawer);

      id = R.id.endDrawer;
      View endDrawer = ViewBindings.findChildViewById(rootView, id);
      if (endDrawer == null) {
        break missingId;
      }
      MnCstEndDrawerBinding binding_endDrawer = MnCstEndDrawerBinding.bind(endDrawer);

      return new FragmentHomeBinding((DrawerLayout) rootView, drawerLayout, binding_content, binding_startDrawer, binding_endDrawer);
    }
    // Only reached through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
