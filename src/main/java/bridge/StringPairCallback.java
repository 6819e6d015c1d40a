/*
 * Functional interface for a lambda that accepts two strings and returns nothing.
 */
package bridge;

@FunctionalInterface
public interface StringPairCallback {
    void accept(String a, String b);
}
