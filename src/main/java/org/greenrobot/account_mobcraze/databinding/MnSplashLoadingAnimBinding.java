/*
 * Wraps the inflated mn_splash_loading_anim layout, whose root is itself a LottieAnimationView, so
 * callers get a typed root. Both inflate overloads funnel into bind, which only null-checks and
 * casts.
 */
package org.greenrobot.account_mobcraze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import org.greenrobot.account_mobcraze.R;

public final class MnSplashLoadingAnimBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private MnSplashLoadingAnimBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static MnSplashLoadingAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MnSplashLoadingAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds the root's layout params against parent without attaching
    // it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mn_splash_loading_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MnSplashLoadingAnimBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LottieAnimationView.
    return new MnSplashLoadingAnimBinding((LottieAnimationView) rootView);
  }
}
