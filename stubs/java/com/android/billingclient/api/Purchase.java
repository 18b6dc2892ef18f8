/* Stand-in for Google Play Billing's Purchase (see com.adapty.Adapty): the receipt data of a purchase. */
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    public String getOriginalJson() { return originalJson; }

    public String getSignature() { return signature; }
}
