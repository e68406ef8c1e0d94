package lib.page.core;

/** Wraps another {@link WrapperBase}, which it keeps in {@link #actual}. */
public final class Wrapper<T> extends WrapperBase<T> {
    public final WrapperBase<T> actual;

    public Wrapper(WrapperBase<T> actual) {
        // The wrapped instance is kept as given.
        this.actual = actual;
    }
}
