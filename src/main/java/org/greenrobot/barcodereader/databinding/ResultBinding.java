/*
 * Gives typed access to the views of the result layout, which is rooted at a ScrollView and holds
 * nine required children, two ImageViews and seven TextViews. inflate creates the tree and passes
 * its root to bind. bind fetches the children by id in declaration order, stops at the first
 * absent one and throws with its resource name; otherwise it builds the binding. The fields are
 * final and set once in the private constructor, so a binding keeps referring to the tree it was
 * built from.
 */
package org.greenrobot.barcodereader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class ResultBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and typed as ScrollView because bind casts the
   * root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imageIv;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView downloadTv;

  @NonNull
  public final TextView generateAgainTv;

  private ResultBinding(@NonNull ScrollView rootView, @NonNull ImageView imageIv, @NonNull ImageView typeIv, @NonNull TextView typeTv, @NonNull TextView dateTv, @NonNull TextView timeTv, @NonNull TextView contentTv, @NonNull TextView shareTv, @NonNull TextView downloadTv, @NonNull TextView generateAgainTv) {
    this.rootView = rootView;
    this.imageIv = imageIv;
    this.typeIv = typeIv;
    this.typeTv = typeTv;
    this.dateTv = dateTv;
    this.timeTv = timeTv;
    this.contentTv = contentTv;
    this.shareTv = shareTv;
    this.downloadTv = downloadTv;
    this.generateAgainTv = generateAgainTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params. Attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a null result breaks to the throw below with id still naming
    // the view that was not found. If two views are absent, only the earlier one in this order is
    // reported.
    missingId: {
      id = R.id.imageIv;
      ImageView imageIv = ViewBindings.findChildViewById(rootView, id);
      if (imageIv == null) {
        break missingId;
      }

      id = R.id.typeIv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.downloadTv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.generateAgainTv;
      TextView generateAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (generateAgainTv == null) {
        break missingId;
      }

      // All nine lookups succeeded. The ScrollView cast throws ClassCastException if the layout
      // root is of another type.
      return new ResultBinding((ScrollView) rootView, imageIv, typeIv, typeTv, dateTv, timeTv, contentTv, shareTv, downloadTv, generateAgainTv);
    }
    // getResourceName produces the full name; for example, a missing typeTv gives a message ending
    // in :id/typeTv. The NullPointerException ends binding and is not caught here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
