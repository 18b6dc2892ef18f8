/* Stand-in for AdMost's full-screen ad listener (see admost.sdk.base.AdMost). */
package admost.sdk.listener;

public interface AdMostAdListener {
    void onReady(String network, int ecpm);

    void onFail(int errorCode);

    void onDismiss(String message);

    void onShown(String network);
}
