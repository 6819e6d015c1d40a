/*
 * Declares an empty final class with no fields or methods.
 */
package bridge;

public final class EmptyMarkerA {
}
