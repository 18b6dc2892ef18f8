/*
 * Binds the item_note layout, one notes-list row, to typed fields: a color view, four text views
 * and an image. Both inflate methods build the tree from the layout and pass it to bind, which
 * resolves the six children in field order and throws on the first one missing. The private
 * constructor is reached only after all six lookups succeed, so every public field is non-null.
 */
package org.greenrobot.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pj.remotecontrol.mouseapp.R;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewColor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivImage;

  private ItemNoteBinding(@NonNull LinearLayout rootView, @NonNull View viewColor, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.viewColor = viewColor;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the next lines so the
    // row is not added twice.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the view that failed; only a
    // run through all six lookups reaches the return.
    missingId: {
      id = R.id.viewColor;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException, which is a
      // different failure from a missing child.
      return new ItemNoteBinding((LinearLayout) rootView, viewColor, tvTitle, tvSubtitle, tvContent, tvTime, ivImage);
    }
    // The numeric id becomes its resource name for the message; if viewColor through tvContent are
    // found and tvTime is not, the message names tvTime and ivImage is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
