package lib.page.core;

/** A resource or piece of work that can be released or cancelled. */
public interface Disposable {
    void dispose();

    /**
     * Whether dispose has been called.
     */
    boolean isDisposed();
}
