/*
 * Declares provideSerializer, which maps a TypeInfo to a zi.c_2.
 */
package serialization.internal;

import ki.TypeInfo;

public interface SerializerProvider {
    zi.c_2 provideSerializer(TypeInfo type);
}
