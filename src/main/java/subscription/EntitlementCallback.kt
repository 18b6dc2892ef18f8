package subscription

/** Told the state of an entitlement tag each time it is refreshed. */
fun interface EntitlementCallback {
    fun onStatusChanged(active: Boolean)
}
