/*
 * Single no-argument callback interface; callers invoke onComplete to signal that something has
 * finished.
 */
package app.ads2;

public interface AdCompletionCallback {
  void onComplete();
}
