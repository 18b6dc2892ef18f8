package app.ads;

import java.util.Map;

import rh.c0_2;
import rh.o_2;
import rh.p_2;
import rh.v_2;

import sh.p0_2;

public final class AdErrorMessages {
    public static final AdErrorMessages instance = new AdErrorMessages();
    private static final o_2 errorMessages = p_2.a(() -> buildErrorMessages());

    private AdErrorMessages() {
    }

    /**
     * Keys are numeric codes such as those passed to onInitFailed. The names appear only in
     * describeErrorCode output.
     */
    private static Map buildErrorMessages() {
        return p0_2.k(new v_2[]{c0_2.a(101, "AD_ERROR_VOLLEY_LIB_NOT_FOUND"), c0_2.a(102, "AD_ERROR_NULL_CONFIGURATION"), c0_2.a(103, "AD_ERROR_INVALID_LAUNCHER_ACTIVITY"), c0_2.a(104, "AD_ERROR_INAPPROPRIATE_SDK_VERSION"), c0_2.a(105, "AD_ERROR_NULL_CONTEXT"), c0_2.a(106, "AD_ERROR_INVALID_APP_ID"), c0_2.a(300, "AD_ERROR_FREQ_CAP"), c0_2.a(301, "AD_ERROR_FREQ_CAP_ON_SHOWN"), c0_2.a(302, "AD_ERROR_TAG_PASSIVE"), c0_2.a(303, "AD_ERROR_ZONE_PASSIVE"), c0_2.a(304, "AD_ERROR_ZONE_TIMEOUT"), c0_2.a(305, "AD_ERROR_FAILED_TO_SHOW"), c0_2.a(306, "AD_ERROR_DEVICE_SCORE_IS_TOO_LOW"), c0_2.a(400, "AD_ERROR_NO_FILL"), c0_2.a(401, "AD_ERROR_WATERFALL_EMPTY"), c0_2.a(402, "AD_ERROR_INCOMPATIBLE_APP_ZONE_ID"), c0_2.a(500, "AD_ERROR_CONNECTION"), c0_2.a(501, "AD_ERROR_TOO_MANY_REQUEST")});
    }

    private Map getErrorMessages() {
        return (Map) errorMessages.getValue();
    }

    /**
     * A code without a name gives the bare number, e.g. 999 gives "errorCode: 999", while 400
     * gives "errorCode: 400-AD_ERROR_NO_FILL".
     */
    public static String describeErrorCode(int code) {
        String message = (String) instance.getErrorMessages().get(code);
        return "errorCode: " + code + (message == null ? "" : "-" + message);
    }
}
