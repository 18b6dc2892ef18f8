/* Stand-in for UMP's ConsentForm (see UserMessagingPlatform): never loaded, as no consent is required. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError error); }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
