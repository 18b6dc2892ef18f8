/*
 * Glide key that pairs the app-version key with the night-mode bits of the current configuration,
 * so light and dark variants cache separately. create reads both from the context once. The
 * digest, equals and hashCode then use the stored values, so a key made before a mode change keeps
 * the old mode.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A {@link Key} that combines a delegate {@link Key}
 * (see [AppVersionSignature.getVersionSignature]) with the current
 * [Configuration.uiMode] (UI_MODE_NIGHT_MASK).
 */
public final class UiModeSignature implements Key {
    private final int uiMode;
    private final Key delegate;

    private UiModeSignature(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    /**
     * Return a [Key] that combines the current [Configuration.uiMode]
     * with [AppVersionSignature.getVersionSignature]
     */
    public static Key create(Context context) {
        Key delegate = AppVersionSignature.getVersionSignature(context);

        Configuration configuration = context.getResources().getConfiguration();

        // Only the night bits remain: a uiMode of UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES (0x21)
        // masked with 0x30 gives 0x20. Other ui-mode changes, such as device type, therefore do
        // not change the key.
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

        return new UiModeSignature(uiMode, delegate);
    }

    /**
     * Update the [MessageDigest] with the [Configuration.uiMode]
     * &
     * [AppVersionSignature.getVersionSignature]
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The delegate's bytes go first and the mode after; swapping this order changes every
        // digest, so entries written earlier would no longer match.
        delegate.updateDiskCacheKey(messageDigest);

        // ByteBuffer writes big-endian, so a mode of 0x20 adds the four bytes 00 00 00 20.
        byte[] uiModeData = ByteBuffer.allocate(4).putInt(uiMode).array();
        messageDigest.update(uiModeData);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UiModeSignature
                && this.uiMode == ((UiModeSignature) o).uiMode
                && this.delegate.equals(((UiModeSignature) o).delegate);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys get equal hashes.
        return Util.hashCode(delegate, uiMode);
    }
}
