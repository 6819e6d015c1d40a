package app.function;

import androidx.annotation.Nullable;

/**
 * An interface that provides a method to combine a pair of arguments into another.
 *
 * @param <TInput> Type of the argument.
 * @param <TResult> Type of the second operand.
 */
public interface Combiner<TInput, TResult> {
  /**
   * Combines two arguments.
   * @param input First operand.
   * @param second Second operand
   * @return The calculated result of the two operands.
   */
  @Nullable TInput combine(TInput input, TResult second);
}
