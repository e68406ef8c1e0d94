package lib.page.core;

/** Turns a value into another; may throw. */
public interface Function<T, R> {
    /**
     * Any exception may come out, so callers must catch Exception.
     */
    R apply(T t) throws Exception;
}
