/*
 * Glide key around any non-null object; it compares and hashes by that object and feeds the
 * object's toString text into the disk-cache digest.
 */
package signature;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A simple [Key] that wraps a non-null Object.
 */
public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // Rejects null here, so equals, hashCode and toString can use the object without checks.
        this.object = Preconditions.checkNotNull(object);
    }

    /**
     * Update the [MessageDigest] with the bytes of the object's
     * [Object.toString] in [Key.CHARSET].
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest depends only on toString. Objects that are not equal but print the same text
        // give the same bytes: the Integer 7 and the String "7" both add the bytes of "7".
        byte[] data = object.toString().getBytes(CHARSET);
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey objectKey = (ObjectKey) o;
            // ObjectKey("42") equals another ObjectKey("42") because String equality is by value.
            return object.equals(objectKey.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
