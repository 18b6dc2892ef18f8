/* Stand-in for UMP's ConsentInformation (see UserMessagingPlatform): consent is not required. */
package com.google.android.ump;

import android.app.Activity;

/**
 * Each update succeeds synchronously with NOT_REQUIRED whatever the parameters, so canRequestAds
 * is true after the first request.
 */
public class ConsentInformation {
    public interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener { void onConsentInfoUpdateSuccess(); }

    public interface OnConsentInfoUpdateFailureListener { void onConsentInfoUpdateFailure(FormError error); }

    private int consentStatus = ConsentStatus.UNKNOWN;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener success,
                                         OnConsentInfoUpdateFailureListener failure) {
        consentStatus = ConsentStatus.NOT_REQUIRED;
        success.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() { return consentStatus; }

    public boolean canRequestAds() {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }
}
