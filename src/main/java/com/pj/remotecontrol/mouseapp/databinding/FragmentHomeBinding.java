/*
 * Finds the views of the fragment_home layout by id once and holds them as typed, non-null fields,
 * so callers reach each control without repeated lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the tree from R.layout.fragment_home, adds it to a parent
 * only on request, and hands its top view to bind. bind looks up all 23 child views in a fixed
 * order and either builds the instance or throws, naming the first id it could not find. Every
 * field is assigned once, so a binding stays tied to the one view tree it was made from.
 */
package com.pj.remotecontrol.mouseapp.databinding;

import com.pj.remotecontrol.mouseapp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and handed out through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the following MaterialButton fields, curLeft included, are descendants of rootView
   * found by id in bind. Being final, none can be swapped for another view later.
   */
  @NonNull
  public final MaterialButton btnAppSettings;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnChangeConnection;

  @NonNull
  public final MaterialButton btnDown;

  @NonNull
  public final MaterialButton btnForward;

  @NonNull
  public final MaterialButton btnHome;

  @NonNull
  public final MaterialButton btnKeyboard;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnMenu;

  @NonNull
  public final MaterialButton btnMiddle;

  @NonNull
  public final MaterialButton btnMute;

  @NonNull
  public final MaterialButton btnPlayPause;

  @NonNull
  public final MaterialButton btnPower;

  @NonNull
  public final MaterialButton btnRewind;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final MaterialButton btnUp;

  @NonNull
  public final MaterialButton btnVolDec;

  @NonNull
  public final MaterialButton btnVolInc;

  @NonNull
  public final MaterialButton curLeft;

  /**
   * Typed as FrameLayout rather than a button, so a view of another class under this id makes bind
   * fail with a ClassCastException.
   */
  @NonNull
  public final FrameLayout disableButtonsOverlay;

  /**
   * Held only as a plain View, so callers get View methods alone unless they cast it.
   */
  @NonNull
  public final View dummyBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat swtConnectMouse;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnAppSettings,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnChangeConnection,
      @NonNull MaterialButton btnDown, @NonNull MaterialButton btnForward,
      @NonNull MaterialButton btnHome, @NonNull MaterialButton btnKeyboard,
      @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnMenu,
      @NonNull MaterialButton btnMiddle, @NonNull MaterialButton btnMute,
      @NonNull MaterialButton btnPlayPause, @NonNull MaterialButton btnPower,
      @NonNull MaterialButton btnRewind, @NonNull MaterialButton btnRight,
      @NonNull MaterialButton btnUp, @NonNull MaterialButton btnVolDec,
      @NonNull MaterialButton btnVolInc, @NonNull MaterialButton curLeft,
      @NonNull FrameLayout disableButtonsOverlay, @NonNull View dummyBtn,
      @NonNull ImageView imageView, @NonNull SwitchCompat swtConnectMouse) {
    this.rootView = rootView;
    this.btnAppSettings = btnAppSettings;
    this.btnBack = btnBack;
    this.btnChangeConnection = btnChangeConnection;
    this.btnDown = btnDown;
    this.btnForward = btnForward;
    this.btnHome = btnHome;
    this.btnKeyboard = btnKeyboard;
    this.btnLeft = btnLeft;
    this.btnMenu = btnMenu;
    this.btnMiddle = btnMiddle;
    this.btnMute = btnMute;
    this.btnPlayPause = btnPlayPause;
    this.btnPower = btnPower;
    this.btnRewind = btnRewind;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
    this.btnVolDec = btnVolDec;
    this.btnVolInc = btnVolInc;
    this.curLeft = curLeft;
    this.disableButtonsOverlay = disableButtonsOverlay;
    this.dummyBtn = dummyBtn;
    this.imageView = imageView;
    this.swtConnectMouse = swtConnectMouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // would otherwise return the parent instead of the layout's own top view, and bind needs that
    // top view. The parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after attaching, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as rootView is a FrameLayout and holds every
   * required id among its descendants.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so on break the id variable still names the
    // view that was not found. Example: if btnDown and imageView are both absent, the block exits
    // at btnDown and imageView is never searched.
    missingId: {
      id = R.id.btnAppSettings;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. The result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException here instead of being reported as missing.
      MaterialButton btnAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnAppSettings == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnChangeConnection;
      MaterialButton btnChangeConnection = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeConnection == null) {
        break missingId;
      }

      id = R.id.btnDown;
      MaterialButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnForward;
      MaterialButton btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnHome;
      MaterialButton btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      MaterialButton btnKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      MaterialButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnMiddle;
      MaterialButton btnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddle == null) {
        break missingId;
      }

      id = R.id.btnMute;
      MaterialButton btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      MaterialButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btnPower;
      MaterialButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btnRewind;
      MaterialButton btnRewind = ViewBindings.findChildViewById(rootView, id);
      if (btnRewind == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnUp;
      MaterialButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.btnVolDec;
      MaterialButton btnVolDec = ViewBindings.findChildViewById(rootView, id);
      if (btnVolDec == null) {
        break missingId;
      }

      id = R.id.btnVolInc;
      MaterialButton btnVolInc = ViewBindings.findChildViewById(rootView, id);
      if (btnVolInc == null) {
        break missingId;
      }

      id = R.id.curLeft;
      MaterialButton curLeft = ViewBindings.findChildViewById(rootView, id);
      if (curLeft == null) {
        break missingId;
      }

      id = R.id.disableButtonsOverlay;
      FrameLayout disableButtonsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (disableButtonsOverlay == null) {
        break missingId;
      }

      id = R.id.dummyBtn;
      View dummyBtn = ViewBindings.findChildViewById(rootView, id);
      if (dummyBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.swtConnectMouse;
      SwitchCompat swtConnectMouse = ViewBindings.findChildViewById(rootView, id);
      if (swtConnectMouse == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast needs the top view itself to
      // be a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, btnAppSettings, btnBack,
          btnChangeConnection, btnDown, btnForward, btnHome, btnKeyboard, btnLeft, btnMenu,
          btnMiddle, btnMute, btnPlayPause, btnPower, btnRewind, btnRight, btnUp, btnVolDec,
          btnVolInc, curLeft, disableButtonsOverlay, dummyBtn, imageView, swtConnectMouse);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing btnBack is
    // reported as "Missing required view with ID: <package>:id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
