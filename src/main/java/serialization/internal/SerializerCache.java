/*
 * Wraps a ConcurrentHashMap created per instance; the static getCache returns that same map, not a
 * copy.
 */
package serialization.internal;

import java.util.concurrent.ConcurrentHashMap;

final class SerializerCache {
    private final ConcurrentHashMap cache;

    public SerializerCache() {
        this.cache = new ConcurrentHashMap();
    }

    public static final ConcurrentHashMap getCache(SerializerCache serializerCache) {
        return serializerCache.cache;
    }
}
