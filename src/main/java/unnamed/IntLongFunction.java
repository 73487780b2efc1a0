/*
 * Adapts a LongFunction into an IntLongFunction through a factory class whose private constructor
 * stops it being instantiated.
 */
package unnamed;

import java.util.Objects;
import java.util.function.LongFunction;

public interface IntLongFunction<R> {

    R apply(int t, long u);

    class IntLongFunctionFactory {

        private IntLongFunctionFactory() {

        }

        public static <R> IntLongFunction<R> of(LongFunction<? extends R> function) {
            Objects.requireNonNull(function);
            return new IntLongFunction<R>() {
                @Override
                public R apply(int t, long u) {
                    // The int argument t is discarded; the result depends only on u.
                    return function.apply(u);
                }
            };
        }
    }
}
