package app.tutorial;

import yh.a_2;
import yh.b_2;

public enum TutorialType {
    REMOTE_CONTROL(0),
    CALL_SCREEN(1),
    QR_READER(2);

    /**
     * Built once from values(), in declaration order. TutorialProvider indexes into it with a
     * stored position.
     */
    private static final a_2 entries = b_2.a(values());
    private final int code;

    TutorialType(int code) {
        this.code = code;
    }

    public static a_2 getEntries() {
        return entries;
    }
}
