/*
 * Three singleton states, Added, Error and Exist, share one interface. Each has a private
 * constructor and a single INSTANCE, treats every object of its own class as equal, returns a
 * fixed hash code distinct from the other two, and prints its own name.
 */
package state;

public interface ItemState {

    final class Added implements ItemState {

        public static final Added INSTANCE = new Added();

        private Added() {
        }

        /**
         * Equality is by class alone, matching the constant hashCode; since the shown code creates
         * just INSTANCE, equals and == agree.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Added)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Constant for every Added object, as equals requires when all of them are equal.
            return 1561100553;
        }

        @Override
        public String toString() {
            return "Added";
        }
    }

    /**
     * Same shape as Added, with its own hash code and name.
     */
    final class Error implements ItemState {

        public static final Error INSTANCE = new Error();

        private Error() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1565225489;
        }

        @Override
        public String toString() {
            return "Error";
        }
    }

    final class Exist implements ItemState {

        public static final Exist INSTANCE = new Exist();

        private Exist() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Exist)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1565395712;
        }

        @Override
        public String toString() {
            return "Exist";
        }
    }
}
