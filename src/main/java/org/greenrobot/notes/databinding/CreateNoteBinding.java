/*
 * Binds the note editor screen under a ScrollView root. It holds a container; back, options and
 * save controls; a color indicator view; title and subtitle fields with a date text; an image card
 * with its image and delete control; the add-link and edit-link areas with their fields and
 * buttons; a text input layout with its edit text; and a RecyclerView of added notes. inflate()
 * builds the layout and hands it to bind(), which needs all twenty-one IDs present and throws a
 * NullPointerException naming the first absent one.
 */
package org.greenrobot.notes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pj.remotecontrol.mouseapp.R;

public final class CreateNoteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llNoteCreationContainer;

  @NonNull
  public final ImageView btnCreateNoteBack;

  /**
   * Options and save are Buttons while back is an ImageView. Swapping a Button for an ImageButton
   * in the layout would make that lookup throw ClassCastException, since ImageButton is not a
   * Button.
   */
  @NonNull
  public final Button btnCreateNoteOptions;

  @NonNull
  public final Button btnCreateNoteSave;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View viewCreateNoteColorIndicator;

  @NonNull
  public final EditText etCreateNoteTitle;

  @NonNull
  public final TextView tvCreateNoteDate;

  @NonNull
  public final EditText etCreateNoteSubtitle;

  @NonNull
  public final CardView cvCreateNoteImageContainer;

  /**
   * The card and this image are separate required lookups.
   */
  @NonNull
  public final ImageView ivCreateNoteImage;

  @NonNull
  public final ImageView btnCreateNoteDeleteImage;

  /**
   * The add-link and edit-link areas are both required here, whatever visibility the layout gives
   * them.
   */
  @NonNull
  public final ConstraintLayout clCreateNoteAddNewWebLinkContainer;

  @NonNull
  public final EditText etCreateNoteAddWebLink;

  @NonNull
  public final Button btnCreateNoteConfirmWebLink;

  @NonNull
  public final Button btnCreateNoteCancelWebLink;

  @NonNull
  public final LinearLayout llCreateNoteEditWebLinkContainer;

  @NonNull
  public final EditText etCreateNoteEditWebLink;

  @NonNull
  public final ImageView btnCreateNoteDeleteWebLink;

  /**
   * The TextInputLayout and the TextInputEditText are two separate lookups; bind() does not reach
   * one through the other.
   */
  @NonNull
  public final TextInputLayout tilAddNotes;

  @NonNull
  public final TextInputEditText tiEditTextAddNotes;

  /**
   * Only the list view is bound; this binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvCreateNoteAddedNotes;

  /**
   * Private and reached only from bind(), which passes the root and the twenty-one views in field
   * order.
   */
  private CreateNoteBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llNoteCreationContainer, @NonNull ImageView btnCreateNoteBack, @NonNull Button btnCreateNoteOptions, @NonNull Button btnCreateNoteSave, @NonNull View viewCreateNoteColorIndicator, @NonNull EditText etCreateNoteTitle, @NonNull TextView tvCreateNoteDate, @NonNull EditText etCreateNoteSubtitle, @NonNull CardView cvCreateNoteImageContainer, @NonNull ImageView ivCreateNoteImage, @NonNull ImageView btnCreateNoteDeleteImage, @NonNull ConstraintLayout clCreateNoteAddNewWebLinkContainer, @NonNull EditText etCreateNoteAddWebLink, @NonNull Button btnCreateNoteConfirmWebLink, @NonNull Button btnCreateNoteCancelWebLink, @NonNull LinearLayout llCreateNoteEditWebLinkContainer, @NonNull EditText etCreateNoteEditWebLink, @NonNull ImageView btnCreateNoteDeleteWebLink, @NonNull TextInputLayout tilAddNotes, @NonNull TextInputEditText tiEditTextAddNotes, @NonNull RecyclerView rvCreateNoteAddedNotes) {
    this.rootView = rootView;
    this.llNoteCreationContainer = llNoteCreationContainer;
    this.btnCreateNoteBack = btnCreateNoteBack;
    this.btnCreateNoteOptions = btnCreateNoteOptions;
    this.btnCreateNoteSave = btnCreateNoteSave;
    this.viewCreateNoteColorIndicator = viewCreateNoteColorIndicator;
    this.etCreateNoteTitle = etCreateNoteTitle;
    this.tvCreateNoteDate = tvCreateNoteDate;
    this.etCreateNoteSubtitle = etCreateNoteSubtitle;
    this.cvCreateNoteImageContainer = cvCreateNoteImageContainer;
    this.ivCreateNoteImage = ivCreateNoteImage;
    this.btnCreateNoteDeleteImage = btnCreateNoteDeleteImage;
    this.clCreateNoteAddNewWebLinkContainer = clCreateNoteAddNewWebLinkContainer;
    this.etCreateNoteAddWebLink = etCreateNoteAddWebLink;
    this.btnCreateNoteConfirmWebLink = btnCreateNoteConfirmWebLink;
    this.btnCreateNoteCancelWebLink = btnCreateNoteCancelWebLink;
    this.llCreateNoteEditWebLinkContainer = llCreateNoteEditWebLinkContainer;
    this.etCreateNoteEditWebLink = etCreateNoteEditWebLink;
    this.btnCreateNoteDeleteWebLink = btnCreateNoteDeleteWebLink;
    this.tilAddNotes = tilAddNotes;
    this.tiEditTextAddNotes = tiEditTextAddNotes;
    this.rvCreateNoteAddedNotes = rvCreateNoteAddedNotes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; with attachToParent true, addView attaches the root
    // afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.create_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups start at the container and follow field order; the first null ends the block, and
      // later views are not searched.
      id = R.id.llNoteCreationContainer;
      LinearLayout llNoteCreationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llNoteCreationContainer == null) {
        break missingId;
      }

      id = R.id.btnCreateNoteBack;
      ImageView btnCreateNoteBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteBack == null) {
        break missingId;
      }

      id = R.id.btnCreateNoteOptions;
      Button btnCreateNoteOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteOptions == null) {
        break missingId;
      }

      id = R.id.btnCreateNoteSave;
      Button btnCreateNoteSave = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteSave == null) {
        break missingId;
      }

      // For this View-typed field, the lookup can fail only on a missing ID, never on type.
      id = R.id.viewCreateNoteColorIndicator;
      View viewCreateNoteColorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCreateNoteColorIndicator == null) {
        break missingId;
      }

      // For EditText fields, a view of an incompatible class under the ID throws
      // ClassCastException at this assignment instead of the missing-view error.
      id = R.id.etCreateNoteTitle;
      EditText etCreateNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (etCreateNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvCreateNoteDate;
      TextView tvCreateNoteDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNoteDate == null) {
        break missingId;
      }

      id = R.id.etCreateNoteSubtitle;
      EditText etCreateNoteSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (etCreateNoteSubtitle == null) {
        break missingId;
      }

      // For example, a layout lacking the image card passes the first eight lookups and breaks
      // here, so the error names cvCreateNoteImageContainer.
      id = R.id.cvCreateNoteImageContainer;
      CardView cvCreateNoteImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvCreateNoteImageContainer == null) {
        break missingId;
      }

      id = R.id.ivCreateNoteImage;
      ImageView ivCreateNoteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateNoteImage == null) {
        break missingId;
      }

      id = R.id.btnCreateNoteDeleteImage;
      ImageView btnCreateNoteDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteDeleteImage == null) {
        break missingId;
      }

      // From here, the add-link area's container, field and two buttons are checked, then the
      // edit-link area's container, field and delete control.
      id = R.id.clCreateNoteAddNewWebLinkContainer;
      ConstraintLayout clCreateNoteAddNewWebLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCreateNoteAddNewWebLinkContainer == null) {
        break missingId;
      }

      id = R.id.etCreateNoteAddWebLink;
      EditText etCreateNoteAddWebLink = ViewBindings.findChildViewById(rootView, id);
      if (etCreateNoteAddWebLink == null) {
        break missingId;
      }

      // Confirm and cancel are both Buttons and both required; if either is missing, binding stops
      // here or one step later.
      id = R.id.btnCreateNoteConfirmWebLink;
      Button btnCreateNoteConfirmWebLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteConfirmWebLink == null) {
        break missingId;
      }

      id = R.id.btnCreateNoteCancelWebLink;
      Button btnCreateNoteCancelWebLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteCancelWebLink == null) {
        break missingId;
      }

      id = R.id.llCreateNoteEditWebLinkContainer;
      LinearLayout llCreateNoteEditWebLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNoteEditWebLinkContainer == null) {
        break missingId;
      }

      id = R.id.etCreateNoteEditWebLink;
      EditText etCreateNoteEditWebLink = ViewBindings.findChildViewById(rootView, id);
      if (etCreateNoteEditWebLink == null) {
        break missingId;
      }

      // The delete-link control is an ImageView, like the delete-image control above.
      id = R.id.btnCreateNoteDeleteWebLink;
      ImageView btnCreateNoteDeleteWebLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNoteDeleteWebLink == null) {
        break missingId;
      }

      // The text input pair comes next, and the added-notes list is checked last.
      id = R.id.tilAddNotes;
      TextInputLayout tilAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tilAddNotes == null) {
        break missingId;
      }

      id = R.id.tiEditTextAddNotes;
      TextInputEditText tiEditTextAddNotes = ViewBindings.findChildViewById(rootView, id);
      if (tiEditTextAddNotes == null) {
        break missingId;
      }

      // If only the list is missing, twenty views are found before this break.
      id = R.id.rvCreateNoteAddedNotes;
      RecyclerView rvCreateNoteAddedNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvCreateNoteAddedNotes == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here, after
      // all lookups succeed.
      return new CreateNoteBinding((ScrollView) rootView, llNoteCreationContainer, btnCreateNoteBack, btnCreateNoteOptions, btnCreateNoteSave, viewCreateNoteColorIndicator, etCreateNoteTitle, tvCreateNoteDate, etCreateNoteSubtitle, cvCreateNoteImageContainer, ivCreateNoteImage, btnCreateNoteDeleteImage, clCreateNoteAddNewWebLinkContainer, etCreateNoteAddWebLink, btnCreateNoteConfirmWebLink, btnCreateNoteCancelWebLink, llCreateNoteEditWebLinkContainer, etCreateNoteEditWebLink, btnCreateNoteDeleteWebLink, tilAddNotes, tiEditTextAddNotes, rvCreateNoteAddedNotes);
    }
    // id still holds the failed lookup; for example, R.id.tilAddNotes gives
    // <package>:id/tilAddNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, so callers of inflate() see the same failure as
    // callers of bind().
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
