/*
 * Maps numeric ad SDK error codes to symbolic names and formats them for log lines. The table is
 * built once, on the first lookup, through a Kotlin lazy held in a static field, and
 * describeErrorCode reads it through the singleton instance.
 */
package app.ads;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class AdErrorMessages {
    public static final AdErrorMessages instance = new AdErrorMessages();
    /**
     * Kotlin's default lazy is synchronized, so the map is built once even if the first lookups
     * come from several threads at the same time.
     */
    private static final Lazy errorMessages = LazyKt.lazy(() -> buildErrorMessages());

    private AdErrorMessages() {
    }

    private static Map buildErrorMessages() {
        return MapsKt.mapOf(new Pair[]{TuplesKt.to(101, "AD_ERROR_VOLLEY_LIB_NOT_FOUND"), TuplesKt.to(102, "AD_ERROR_NULL_CONFIGURATION"), TuplesKt.to(103, "AD_ERROR_INVALID_LAUNCHER_ACTIVITY"), TuplesKt.to(104, "AD_ERROR_INAPPROPRIATE_SDK_VERSION"), TuplesKt.to(105, "AD_ERROR_NULL_CONTEXT"), TuplesKt.to(106, "AD_ERROR_INVALID_APP_ID"), TuplesKt.to(300, "AD_ERROR_FREQ_CAP"), TuplesKt.to(301, "AD_ERROR_FREQ_CAP_ON_SHOWN"), TuplesKt.to(302, "AD_ERROR_TAG_PASSIVE"), TuplesKt.to(303, "AD_ERROR_ZONE_PASSIVE"), TuplesKt.to(304, "AD_ERROR_ZONE_TIMEOUT"), TuplesKt.to(305, "AD_ERROR_FAILED_TO_SHOW"), TuplesKt.to(306, "AD_ERROR_DEVICE_SCORE_IS_TOO_LOW"), TuplesKt.to(400, "AD_ERROR_NO_FILL"), TuplesKt.to(401, "AD_ERROR_WATERFALL_EMPTY"), TuplesKt.to(402, "AD_ERROR_INCOMPATIBLE_APP_ZONE_ID"), TuplesKt.to(500, "AD_ERROR_CONNECTION"), TuplesKt.to(501, "AD_ERROR_TOO_MANY_REQUEST")});
    }

    private Map getErrorMessages() {
        return (Map) errorMessages.getValue();
    }

    public static String describeErrorCode(int code) {
        String message = (String) instance.getErrorMessages().get(code);
        // An unknown code keeps only its number: 400 gives "errorCode: 400-AD_ERROR_NO_FILL", but
        // 999 gives "errorCode: 999". The int is boxed to Integer, which matches the map's keys.
        return "errorCode: " + code + (message == null ? "" : "-" + message);
    }
}
