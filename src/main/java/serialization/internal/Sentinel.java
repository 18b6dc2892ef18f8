/*
 * Keeps one private Object instance, which getSentinel returns on every call.
 */
package serialization.internal;

public abstract class Sentinel {
    private static final Object sentinel = new Object();

    public static final Object getSentinel() {
        return sentinel;
    }
}
