/* Stand-in for Google's User Messaging Platform (UMP) consent SDK, which is not served here: no
 * consent is required, so the info update succeeds at once with NOT_REQUIRED and no form is shown. */
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation information;

    private UserMessagingPlatform() {}

    public interface OnConsentFormLoadSuccessListener { void onConsentFormLoadSuccess(ConsentForm form); }

    public interface OnConsentFormLoadFailureListener { void onConsentFormLoadFailure(FormError error); }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (information == null) information = new ConsentInformation();
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
                                       OnConsentFormLoadFailureListener failure) {
        failure.onConsentFormLoadFailure(new FormError(1, "No consent form: consent is not required"));
    }
}
