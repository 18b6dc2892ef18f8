/*
 * Forwards resume, pause and destroy for every activity of the application to one
 * ActivityStateListener. It also tracks whether the whole process is in the foreground through the
 * process lifecycle. The constructor registers both observers, and they stay registered until
 * unregister is called with an activity of the same application.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class LifecycleTracker {
  /**
   * Starts true and is then updated by the process observer on start and stop. It is a plain
   * public field that callers read directly.
   */
  public boolean isForeground = true;
  private final ActivityStateListener listener;

  private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
    @Override
    public void onStart(LifecycleOwner owner) {
      isForeground = true;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
      isForeground = false;
    }
  };

  /**
   * Only resume, pause and destroy reach the listener; the other activity events are ignored.
   */
  private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
      listener.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
      listener.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
      listener.onDestroy(activity);
    }
  };

  public LifecycleTracker(Activity activity, ActivityStateListener callback) {
    // The final listener field is assigned before either observer is registered, so no callback
    // can see it unset.
    listener = callback;
    activity.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
    // An observer added while the process is already started receives onStart at once, so
    // isForeground matches the current state from the start.
    ProcessLifecycleOwner.get()
        .getLifecycle()
        .addObserver(lifecycleObserver);
  }

  public void unregister(Activity activity) {
    // Both observers must be removed, or they keep the listener reachable and keep forwarding
    // events.
    activity.getApplication().unregisterActivityLifecycleCallbacks(activityCallbacks);
    ProcessLifecycleOwner.get()
        .getLifecycle()
        .removeObserver(lifecycleObserver);
  }

  public interface ActivityStateListener {
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onDestroy(Activity activity);
  }
}
