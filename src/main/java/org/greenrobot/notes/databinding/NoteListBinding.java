/*
 * Binds the note_list screen layout, a FrameLayout with a search field, the notes RecyclerView and
 * an add button, to typed fields. The inflate methods create the view tree from the layout and
 * hand it to bind, which finds the three children by id in order and throws naming the first one
 * absent. A binding is therefore only built when the screen has all three views.
 */
package org.greenrobot.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pj.remotecontrol.mouseapp.R;

public final class NoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final FloatingActionButton fabAdd;

  private NoteListBinding(@NonNull FrameLayout rootView, @NonNull EditText etSearch, @NonNull RecyclerView rvNotes, @NonNull FloatingActionButton fabAdd) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvNotes = rvNotes;
    this.fabAdd = fabAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the happy path; a break skips to the exception with id still set to
    // the failed lookup.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvNotes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new NoteListBinding((FrameLayout) rootView, etSearch, rvNotes, fabAdd);
    }
    // For example, a layout with etSearch and rvNotes but no fabAdd breaks at the third lookup, so
    // the message names fabAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
