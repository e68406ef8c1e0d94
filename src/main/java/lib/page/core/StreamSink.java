package lib.page.core;

/** Receiver of values of type T. */
public interface StreamSink<T> {
}
