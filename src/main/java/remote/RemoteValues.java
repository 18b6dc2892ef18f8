package remote;

import java.util.AbstractMap;
import java.util.Map;

/** Builds the entries of a remote-config defaults map. */
public final class RemoteValues {
    private RemoteValues() {}

    public static Map.Entry<String, Object> of(String key, Object value) {
        return new AbstractMap.SimpleImmutableEntry<String, Object>(key, value);
    }
}
