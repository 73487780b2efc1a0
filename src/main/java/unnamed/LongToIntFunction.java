/*
 * Declares a single-method functional interface mapping a long operand to an int.
 */
package unnamed;

public interface LongToIntFunction {

    int applyAsInt(long operand);
}
