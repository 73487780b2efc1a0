package unnamed;

public interface BiIntPredicate {

    boolean test(int t, int u);

    class IntPredicateFactory {

        private IntPredicateFactory() {

        }

        public static BiIntPredicate of(IntPredicate predicate) {
            ObjectChecks.requireNonNull(predicate);
            return new BiIntPredicate() {
                @Override
                public boolean test(int t, int u) {
                    return predicate.test(u);
                }
            };
        }
    }

}
