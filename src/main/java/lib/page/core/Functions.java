package lib.page.core;

/** Shared function instances. */
public final class Functions {
    /** A Runnable that does nothing. */
    public static final Runnable EMPTY_RUNNABLE = () -> { };

    /**
     * Not instantiable; use the static members.
     */
    private Functions() {
    }
}
