/*
 * Binds the mn_tut_activity_base_tutorial layout. inflate builds the view tree and hands it to
 * bind, which looks up five required child views by ID and packs them, with the LinearLayout root,
 * into one immutable holder. Lookups run in a fixed order, and each overwrites id before
 * searching, so the first absent view decides the error.
 */
package org.greenrobot.account_mobcraze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.account_mobcraze.R;

public final class MnTutActivityBaseTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final FrameLayout nativeContainerWrapper;

  @NonNull
  public final FrameLayout nextButtonLayout;

  @NonNull
  public final FrameLayout prevNextLayout;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout tutRootLayout;

  @NonNull
  public final ViewPager2 tutViewPager;

  private MnTutActivityBaseTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout nativeContainer, @NonNull FrameLayout nativeContainerWrapper,
      @NonNull FrameLayout nextButtonLayout, @NonNull FrameLayout prevNextLayout,
      @NonNull LinearLayout tutRootLayout, @NonNull ViewPager2 tutViewPager) {
    this.rootView = rootView;
    this.nativeContainer = nativeContainer;
    this.nativeContainerWrapper = nativeContainerWrapper;
    this.nextButtonLayout = nextButtonLayout;
    this.prevNextLayout = prevNextLayout;
    this.tutRootLayout = tutRootLayout;
    this.tutViewPager = tutViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MnTutActivityBaseTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnTutActivityBaseTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; only the explicit addView below does, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mn_tut_activity_base_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnTutActivityBaseTutorialBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just searched.
    // For example, if the views before prevNextLayout are found and it is not, the error below
    // names R.id.prevNextLayout.
    missingId: {
      id = R.id.native_container;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.native_container_wrapper;
      FrameLayout nativeContainerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainerWrapper == null) {
        break missingId;
      }

      id = R.id.nextButtonLayout;
      FrameLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.prevNextLayout;
      FrameLayout prevNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (prevNextLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched, since findChildViewById looks only below rootView.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout tutRootLayout = (LinearLayout) rootView;

      id = R.id.tut_view_pager;
      ViewPager2 tutViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tutViewPager == null) {
        break missingId;
      }

      return new MnTutActivityBaseTutorialBinding((LinearLayout) rootView, nativeContainer,
          nativeContainerWrapper, nextButtonLayout, prevNextLayout, tutRootLayout, tutViewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
