package ru.ok.tracer.base.drop;

/**
 * Holder of the predefined drop codes.
 */
public final class DropCodes {

    /**
     * Base of the drop codes; a subclass carries its code in a static value field.
     */
    public abstract static class DropCode {

        /**
         * Drop code with the value {@code 0}.
         */
        public static final class DefaultDropCode extends DropCode {
            public static final int value = 0;
        }
    }
}
