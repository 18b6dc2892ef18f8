/*
 * Single-method callback that hands one boolean result back to its caller.
 */
package app.ads2;

public interface BoolCallback {
	void onResult(boolean result);
}
