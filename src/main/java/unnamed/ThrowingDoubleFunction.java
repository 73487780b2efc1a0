/*
 * A function from a double to an R whose apply may throw the checked type E.
 */
package unnamed;

public interface ThrowingDoubleFunction<R, E extends Throwable> {

    R apply(double value) throws E;
}
