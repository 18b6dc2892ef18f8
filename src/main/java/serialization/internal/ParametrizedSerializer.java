/*
 * Declares child and type-parameter serializer arrays; the type-parameter default returns the
 * shared empty array.
 */
package serialization.internal;

public interface ParametrizedSerializer extends zi.c_2 {
    zi.c_2[] childSerializers();

    zi.c_2[] typeParametersSerializers();

    public abstract static class Defaults {
        public static zi.c_2[] defaultTypeParametersSerializers(ParametrizedSerializer parametrizedSerializer) {
            return EmptySerializers.empty;
        }
    }
}
