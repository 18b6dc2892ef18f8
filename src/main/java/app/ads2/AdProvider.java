/*
 * Interface for a named source that loads against a host activity and reports the outcome through
 * a BoolCallback.
 */
package app.ads2;

import android.app.Activity;

public interface AdProvider {
  String getName();

  void load(Activity host, BoolCallback onLoaded);
}
