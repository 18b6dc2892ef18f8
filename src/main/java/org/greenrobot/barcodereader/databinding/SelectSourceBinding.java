/*
 * Wraps the select-source layout, a LinearLayout root holding two LinearLayout children, in a
 * binding object. inflate produces the tree, and bind resolves the two children by id, throwing
 * with the resource name of whichever is absent first.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class SelectSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectCamera;

  @NonNull
  public final LinearLayout llSelectGallery;

  private SelectSourceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSelectCamera, @NonNull LinearLayout llSelectGallery) {
    this.rootView = rootView;
    this.llSelectCamera = llSelectCamera;
    this.llSelectGallery = llSelectGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. When attachToParent is true, the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.select_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSourceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means a lookup returned null. id then still names that lookup, and
    // the message after the block reports it.
    missingId: {
      id = R.id.llSelectCamera;
      LinearLayout llSelectCamera = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCamera == null) {
        break missingId;
      }

      id = R.id.llSelectGallery;
      LinearLayout llSelectGallery = ViewBindings.findChildViewById(rootView, id);
      if (llSelectGallery == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout root must be one or a ClassCastException
      // follows.
      return new SelectSourceBinding((LinearLayout) rootView, llSelectCamera, llSelectGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
