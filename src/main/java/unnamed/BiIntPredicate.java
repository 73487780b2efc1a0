/*
 * Adapts a one-argument IntPredicate into a BiIntPredicate. The factory's private constructor
 * means it is only used through its static method.
 */
package unnamed;

import java.util.Objects;
import java.util.function.IntPredicate;

public interface BiIntPredicate {

    boolean test(int t, int u);

    class IntPredicateFactory {

        private IntPredicateFactory() {

        }

        public static BiIntPredicate of(IntPredicate predicate) {
            Objects.requireNonNull(predicate);
            return new BiIntPredicate() {
                @Override
                public boolean test(int t, int u) {
                    // Only the second argument u reaches the wrapped predicate; t is ignored.
                    return predicate.test(u);
                }
            };
        }
    }

}
