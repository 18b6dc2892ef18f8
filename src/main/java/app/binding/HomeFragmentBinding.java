/*
 * Gives typed access to the fragment_home layout: nineteen MaterialButtons, an overlay
 * FrameLayout, a plain View, an ImageView and a SwitchCompat, all under a FrameLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up all twenty-three ids one
 * at a time and passes them, in field order, to the private constructor, so a caller only ever
 * holds a fully populated binding. If any id is absent, bind throws before a binding exists, and
 * the exception names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.pj.remotecontrol.mouseapp.R;

/**
 * Every public field is final and set once by the constructor; pointing a field at other views
 * means building a new binding through bind.
 */
public final class HomeFragmentBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.btnAppSettings, the same id constant MainMenuBinding looks up in its own root.
   */
  @NonNull
  public final MaterialButton appSettingsButton;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton changeConnectionButton;

  @NonNull
  public final MaterialButton downButton;

  @NonNull
  public final MaterialButton forwardButton;

  @NonNull
  public final MaterialButton homeButton;

  @NonNull
  public final MaterialButton keyboardButton;

  @NonNull
  public final MaterialButton leftButton;

  @NonNull
  public final MaterialButton menuButton;

  /**
   * Bound from R.id.btnMiddle.
   */
  @NonNull
  public final MaterialButton middleButton;

  @NonNull
  public final MaterialButton muteButton;

  @NonNull
  public final MaterialButton playPauseButton;

  @NonNull
  public final MaterialButton powerButton;

  @NonNull
  public final MaterialButton rewindButton;

  @NonNull
  public final MaterialButton rightButton;

  @NonNull
  public final MaterialButton upButton;

  /**
   * Bound from R.id.btnVolDec; volumeUpButton below comes from R.id.btnVolInc.
   */
  @NonNull
  public final MaterialButton volumeDownButton;

  @NonNull
  public final MaterialButton volumeUpButton;

  /**
   * Bound from R.id.cur_left, the only button id here without the btn prefix.
   */
  @NonNull
  public final MaterialButton curLeftButton;

  /**
   * Bound from R.id.disableButtonsOverlay; the layout must declare that id on a FrameLayout or a
   * subclass, or the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout disableButtonsOverlay;

  /**
   * Bound from R.id.dummy_btn and typed only as View, so any view kind with that id satisfies
   * bind.
   */
  @NonNull
  public final View dummyButton;

  /**
   * Bound from R.id.imageView; connectMouseSwitch below comes from R.id.swtConnectMouse.
   */
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final SwitchCompat connectMouseSwitch;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument
   * for null.
   */
  private HomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton appSettingsButton, @NonNull MaterialButton backButton,
      @NonNull MaterialButton changeConnectionButton, @NonNull MaterialButton downButton,
      @NonNull MaterialButton forwardButton, @NonNull MaterialButton homeButton,
      @NonNull MaterialButton keyboardButton, @NonNull MaterialButton leftButton,
      @NonNull MaterialButton menuButton, @NonNull MaterialButton middleButton,
      @NonNull MaterialButton muteButton, @NonNull MaterialButton playPauseButton,
      @NonNull MaterialButton powerButton, @NonNull MaterialButton rewindButton,
      @NonNull MaterialButton rightButton, @NonNull MaterialButton upButton,
      @NonNull MaterialButton volumeDownButton, @NonNull MaterialButton volumeUpButton,
      @NonNull MaterialButton curLeftButton, @NonNull FrameLayout disableButtonsOverlay,
      @NonNull View dummyButton, @NonNull ImageView logoImage,
      @NonNull SwitchCompat connectMouseSwitch) {
    this.rootView = rootView;
    this.appSettingsButton = appSettingsButton;
    this.backButton = backButton;
    this.changeConnectionButton = changeConnectionButton;
    this.downButton = downButton;
    this.forwardButton = forwardButton;
    this.homeButton = homeButton;
    this.keyboardButton = keyboardButton;
    this.leftButton = leftButton;
    this.menuButton = menuButton;
    this.middleButton = middleButton;
    this.muteButton = muteButton;
    this.playPauseButton = playPauseButton;
    this.powerButton = powerButton;
    this.rewindButton = rewindButton;
    this.rightButton = rightButton;
    this.upButton = upButton;
    this.volumeDownButton = volumeDownButton;
    this.volumeUpButton = volumeUpButton;
    this.curLeftButton = curLeftButton;
    this.disableButtonsOverlay = disableButtonsOverlay;
    this.dummyButton = dummyButton;
    this.logoImage = logoImage;
    this.connectMouseSwitch = connectMouseSwitch;
  }

  @NonNull
  public FrameLayout getRoot() {
    // The same object passed to bind, already cast to FrameLayout.
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because it is cast at the end; a different root type can pass
   * every lookup and still fail there with ClassCastException.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so a break leaves id holding exactly the view that
    // failed; if btnHome is absent, the five earlier lookups succeed, id equals R.id.btnHome, and
    // the message names that id.
    missingId: {
      id = R.id.btnAppSettings;
      // findChildViewById yields null when no view beneath rootView has this id; its generic
      // result is taken as the declared type, MaterialButton here.
      MaterialButton appSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (appSettingsButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnChangeConnection;
      MaterialButton changeConnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (changeConnectionButton == null) {
        break missingId;
      }

      id = R.id.btnDown;
      MaterialButton downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.btnForward;
      MaterialButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = R.id.btnHome;
      MaterialButton homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      MaterialButton keyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (keyboardButton == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      MaterialButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      MaterialButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.btnMiddle;
      MaterialButton middleButton = ViewBindings.findChildViewById(rootView, id);
      if (middleButton == null) {
        break missingId;
      }

      id = R.id.btnMute;
      MaterialButton muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      MaterialButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.btnPower;
      MaterialButton powerButton = ViewBindings.findChildViewById(rootView, id);
      if (powerButton == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      MaterialButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.btnUp;
      MaterialButton upButton = ViewBindings.findChildViewById(rootView, id);
      if (upButton == null) {
        break missingId;
      }

      id = R.id.btnVolDec;
      MaterialButton volumeDownButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeDownButton == null) {
        break missingId;
      }

      id = R.id.btnVolInc;
      MaterialButton volumeUpButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeUpButton == null) {
        break missingId;
      }

      id = R.id.cur_left;
      MaterialButton curLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (curLeftButton == null) {
        break missingId;
      }

      id = R.id.disableButtonsOverlay;
      FrameLayout disableButtonsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableButtonsOverlay == null) {
        break missingId;
      }

      id = R.id.dummy_btn;
      View dummyButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.swtConnectMouse;
      SwitchCompat connectMouseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectMouseSwitch == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views.
      return new HomeFragmentBinding((FrameLayout) rootView, appSettingsButton, backButton,
          changeConnectionButton, downButton, forwardButton, homeButton, keyboardButton, leftButton,
          menuButton, middleButton, muteButton, playPauseButton, powerButton, rewindButton,
          rightButton, upButton, volumeDownButton, volumeUpButton, curLeftButton,
          disableButtonsOverlay, dummyButton, logoImage, connectMouseSwitch);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout lacking any required id fails
    // on the first bind rather than later on use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
