/*
 * Wraps one zi.c_2 in a final field set at construction.
 */
package serialization.internal;

final class SerializerHolder {
    public final zi.c_2 serializer;

    public SerializerHolder(zi.c_2 aSerializer) {
        this.serializer = aSerializer;
    }
}
