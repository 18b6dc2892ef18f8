/*
 * An empty abstract class that declares no fields or methods.
 */
package serialization.internal;

public abstract class ReservedBase {
}
