/*
 * Two size options for native ads: a banner and a large layout.
 */
package app.ads2;

public enum NativeAdSize {
    NATIVE_BANNER,
    NATIVE_LARGE
}
