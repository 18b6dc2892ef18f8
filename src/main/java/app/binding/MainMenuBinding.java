/*
 * Binds the main menu's views, found under a ConstraintLayout root, into typed fields: two
 * MaterialButtons and four TextViews. bind is the only way to build an instance, and it searches
 * an existing view tree instead of inflating one, so the caller must supply a root that already
 * holds these ids. Lookups run in field order and stop at the first absent id, which bind reports
 * by name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pj.remotecontrol.mouseapp.R;

public final class MainMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton appSettingsButton;

  /**
   * The four TextViews are bound from ids with the btn prefix, such as R.id.btnBarcodeReader, so
   * the field type, not the id, shows what kind of view the layout uses.
   */
  @NonNull
  public final TextView barcodeReaderText;

  @NonNull
  public final TextView callScreenThemesText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView remoteControlText;

  /**
   * Bound from R.id.btn_subscription, the only id in this class written with an underscore.
   */
  @NonNull
  public final MaterialButton subscriptionButton;

  private MainMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton appSettingsButton, @NonNull TextView barcodeReaderText,
      @NonNull TextView callScreenThemesText, @NonNull TextView notesText,
      @NonNull TextView remoteControlText, @NonNull MaterialButton subscriptionButton) {
    this.rootView = rootView;
    this.appSettingsButton = appSettingsButton;
    this.barcodeReaderText = barcodeReaderText;
    this.callScreenThemesText = callScreenThemesText;
    this.notesText = notesText;
    this.remoteControlText = remoteControlText;
    this.subscriptionButton = subscriptionButton;
  }

  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If btnNotes is absent, the three earlier lookups succeed, id is left at R.id.btnNotes, and
    // the exception names it.
    missingId: {
      id = R.id.btnAppSettings;
      MaterialButton appSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsButton == null) {
        break missingId;
      }

      id = R.id.btnBarcodeReader;
      TextView barcodeReaderText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeReaderText == null) {
        break missingId;
      }

      id = R.id.btnCallScreenThemes;
      TextView callScreenThemesText = ViewBindings.findChildViewById(rootView, id);
      if (callScreenThemesText == null) {
        break missingId;
      }

      id = R.id.btnNotes;
      TextView notesText = ViewBindings.findChildViewById(rootView, id);
      if (notesText == null) {
        break missingId;
      }

      id = R.id.btnRemoteControl;
      TextView remoteControlText = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlText == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      MaterialButton subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException even after all six lookups succeed.
      return new MainMenuBinding((ConstraintLayout) rootView, appSettingsButton,
          barcodeReaderText, callScreenThemesText, notesText, remoteControlText,
          subscriptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
