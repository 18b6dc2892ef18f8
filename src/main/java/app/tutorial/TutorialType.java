/*
 * Three tutorial kinds. The entries list keeps declaration order, which TutorialProvider indexes
 * by a stored position.
 */
package app.tutorial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TutorialType {
    REMOTE_CONTROL(0),
    CALL_SCREEN(1),
    QR_READER(2);

    private static final EnumEntries<TutorialType> entries = EnumEntriesKt.enumEntries(values());
    /**
     * For each constant, code equals its ordinal.
     */
    private final int code;

    TutorialType(int code) {
        this.code = code;
    }

    public static EnumEntries<TutorialType> getEntries() {
        return entries;
    }
}
