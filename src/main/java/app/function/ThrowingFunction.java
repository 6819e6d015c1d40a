package app.function;

/**
 * A function whose {@link #apply(Object)} method may throw a checked {@link Throwable}.
 *
 * @param <TInput>     Type of the input to the operation.
 * @param <TResult>    Type of the result of the function.
 * @param <TException> Type of the checked exception that is thrown by the function.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
  /**
   * Applies the supplied function.
   *
   * @param input input argument
   * @return function result
   * @throws TException if thrown during invocation
   */
  TResult apply(TInput input) throws TException;
}
