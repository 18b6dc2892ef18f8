/*
 * Binds the barcode reader main layout, a LinearLayout root, to typed fields for a back ImageView,
 * a FragmentContainerView and an inner LinearLayout. inflate builds the view tree and hands its
 * root to bind. bind looks up each child by id in a fixed order. It either returns a binding
 * holding all of them or throws, naming the first id not found.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class BarcodeReaderMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainBack;

  @NonNull
  public final FragmentContainerView navHostFragmentContentQrReader;

  @NonNull
  public final LinearLayout nativeContainer;

  private BarcodeReaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainBack, @NonNull FragmentContainerView navHostFragmentContentQrReader, @NonNull LinearLayout nativeContainer) {
    this.rootView = rootView;
    this.ivMainBack = ivMainBack;
    this.navHostFragmentContentQrReader = navHostFragmentContentQrReader;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeReaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeReaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the view is added by hand below. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.barcode_reader_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeReaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup under way, so a break out of this labeled block leaves
    // the failing id for the message after it.
    missingId: {
      id = R.id.ivMainBack;
      ImageView ivMainBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBack == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_qr_reader;
      FragmentContainerView navHostFragmentContentQrReader = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentQrReader == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BarcodeReaderMainBinding((LinearLayout) rootView, ivMainBack, navHostFragmentContentQrReader, nativeContainer);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // name, so a missing ivMainBack yields a message ending in :id/ivMainBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
