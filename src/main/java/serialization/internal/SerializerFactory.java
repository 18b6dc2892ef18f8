/*
 * Declares createSerializer, which takes a TypeInfo and a list of arguments.
 */
package serialization.internal;

import java.util.List;
import ki.TypeInfo;

public interface SerializerFactory {
    Object createSerializer(TypeInfo type, List arguments);
}
