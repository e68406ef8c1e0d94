package lib.page.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Enumeration that implements the Callable interface and
 * returns a new empty list for each invocation.
 */
@SuppressWarnings("rawtypes")
public enum EmptyListProvider implements Callable<List<Object>>, Function<Object, List<Object>> {
    /** The singleton instance. */
    INSTANCE;

    /**
     * Returns a properly-typed Callable that creates empty lists.
     *
     * @param <T> the element type of the list
     * @return the List generator callable
     */
    @SuppressWarnings("unchecked")
    public static <T> Callable<List<T>> emptyListCallable() {
        // One enum instance serves every element type through an unchecked raw cast; safe because
        // each call returns a fresh list holding nothing yet.
        return (Callable)INSTANCE;
    }

    /**
     * Returns a properly-typed Function that creates empty lists.
     *
     * @param <T> the element type of the list
     * @param <O> the input type
     * @return the List generator function
     */
    @SuppressWarnings("unchecked")
    public static <T, O> Function<O, List<T>> emptyListFunction() {
        return (Function)INSTANCE;
    }

    @Override
    public List<Object> apply(Object v) throws Exception {
        // A new list on every call, so callers may mutate it without affecting each other.
        return new ArrayList<>();
    }

    @Override
    public List<Object> call() throws Exception {
        return new ArrayList<>();
    }

}
