package lib.page.core;

/** Base type of a source of values of type T. */
public abstract class StreamSource<T> {
}
