/*
 * Response status plus a typed body; toString prints only the body.
 */
package cn.org.dalrifen.solterex.network.base;

public class Result<T> extends BaseResult {
    public T body;

    @Override
    public String toString() {
        return "Result{" +
                "body=" + body +
                '}';
    }
}
