/*
 * Holds one shared zero-length array of zi.c_2 for reuse.
 */
package serialization.internal;

public abstract class EmptySerializers {
    public static final zi.c_2[] empty = new zi.c_2[0];
}
