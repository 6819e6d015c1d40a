package app.function;

/**
 * Utility for looping over applications of the same function on successive arguments.
 *
 * @see FunctionLoop#applyRepeatedly(int, Object, ThrowingFunction, Combiner)
 */
public final class FunctionLoop {
  /**
   * Applies the specified {@code function} at most {@code n} times to each next value considering the result of the
   * previous application. Returns when the limit has been reached or when the next value is {@code null}.
   *
   * @param n        Number of repetitions. Minimum value is 1, otherwise just the first application is executed.
   * @param inital   Initial value for {@code function}.
   * @param function The function to apply.
   * @param combiner Computes the next input from the previous input and the result of the previous function application.
   * @param <TInput> Input type
   * @param <TResult> Result type.
   * @param <TException> Possible exception throw by {@code function}.
   * @return The last result of {@code function}.
   * @throws TException When the function throws this exception.
   */
  public static <TInput, TResult, TException extends Throwable> TResult applyRepeatedly(
      int n, TInput inital, ThrowingFunction<TInput, TResult, TException> function, Combiner<TInput, TResult> combiner)
      throws TException {
    // Any n below 1 still applies the function exactly once, and the combiner is not called.
    if (n<1) {
      return function.apply(inital);
    }
    TInput input = inital;
    TResult nextOutput;
    // The combiner runs after every application, including the last, whose next input is
    // discarded. With n = 3 and a combiner that never returns null, there are three applications.
    // A null from the combiner stops the loop, and that application's output is returned. The
    // decrement happens only while the input is non-null.
    do {
      TResult output = function.apply(input);
      TInput nextInput = combiner.combine(input, output);
      //Note the assignment order.
      nextOutput = output;
      input = nextInput;
    } while (null!=input && --n>=1);
    return nextOutput;
  }
}
