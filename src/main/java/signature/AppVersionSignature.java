/*
 * Produces one Glide cache key per package name from the app's versionCode, so the key differs
 * between installed versions. Keys are kept in a static concurrent map for the life of the
 * process. When package info cannot be read, a random UUID is used instead, and once cached it
 * stays fixed for that process.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {
    /**
     * Maps package name to Key; entries are never removed.
     */
    private static final ConcurrentMap signatureCache = new ConcurrentHashMap();

    private static PackageInfo getPackageInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // A versionCode of 42 yields the text "42".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    /**
     * Return a [Key] that updates the [MessageDigest]
     * with the versionCode of the current application's package info,
     * or a random {@link UUID}, on failure.
     */
    public static Key getVersionSignature(Context context) {
        String packageName = context.getPackageName();
        ConcurrentMap<String, Key> cache = signatureCache;
        Key signature = cache.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // Two threads may both build a key. putIfAbsent keeps whichever was stored first and
            // both threads return it, so a package never ends up with two keys.
            Key existing = cache.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        return signature;
    }

    private static Key createSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }

}
