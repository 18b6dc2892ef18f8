/*
 * Binds the item_added_note layout, a LinearLayout with a text view and a remove image, to typed
 * fields. Both inflate methods build the view tree and pass it to bind, which looks up each child
 * by id and throws on the first one that is absent, so a constructed binding holds two non-null
 * views.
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

public final class ItemAddedNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemText;

  @NonNull
  public final ImageView btnRemoveItem;

  private ItemAddedNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemText, @NonNull ImageView btnRemoveItem) {
    this.rootView = rootView;
    this.tvItemText = tvItemText;
    this.btnRemoveItem = btnRemoveItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddedNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddedNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching
    // happens separately below, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.item_added_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddedNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemText;
      TextView tvItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemText == null) {
        break missingId;
      }

      id = R.id.btnRemoveItem;
      ImageView btnRemoveItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root fails here with
      // ClassCastException rather than the missing-view exception.
      return new ItemAddedNoteBinding((LinearLayout) rootView, tvItemText, btnRemoveItem);
    }
    // Reached only through a break, when id still holds the lookup that failed: with tvItemText
    // found and btnRemoveItem absent, the message names btnRemoveItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
