/*
 * Glide key that adds nothing to the disk-cache digest, offered as a single shared instance.
 */
package signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A simple [Key] that doesn't update the [MessageDigest].
 */
public final class EmptySignature implements Key {
    /**
     * equals is not overridden, so comparison is by identity; since this is the only instance,
     * every key obtained compares equal.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
