/*
 * Binds barcode_reader_activity_main, a RelativeLayout screen with a Toolbar, a LinearLayout and
 * four TextViews. The inflate overloads build the tree and pass it to bind, which resolves the six
 * children by ID one after another. On success bind returns an immutable holder of typed
 * references plus the root; otherwise it throws, naming the first ID it could not find. The
 * lookups are independent, so their order only affects which ID is reported when several are
 * absent.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.greenrobot.barcodereader.R;

public final class BarcodeReaderActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout belowLayout;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final TextView openUrlTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView urlText;

  private BarcodeReaderActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout belowLayout, @NonNull TextView copyTv, @NonNull TextView openUrlTv,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.belowLayout = belowLayout;
    this.copyTv = copyTv;
    this.openUrlTv = openUrlTv;
    this.title = title;
    this.toolbar = toolbar;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeReaderActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeReaderActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while parent still shapes the root's layout params.
    // Attaching is done explicitly so the same path serves both attachToParent values.
    View root = inflater.inflate(R.layout.barcode_reader_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeReaderActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id holds the failing ID. For
    // example, if title is absent, copyTv and openUrlTv were already found, but toolbar and
    // urlText are never searched.
    missingId: {
      id = R.id.belowLayout;
      LinearLayout belowLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLayout == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.openUrlTv;
      TextView openUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (openUrlTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlText;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // All six views were found below the root by this point. Only the root cast can still fail,
      // with ClassCastException if the root is not a RelativeLayout.
      return new BarcodeReaderActivityMainBinding((RelativeLayout) rootView, belowLayout, copyTv,
          openUrlTv, title, toolbar, urlText);
    }
    // Converts the integer ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
