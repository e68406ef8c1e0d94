package lib.page.core;

/** Receives the items, the error or the completion of an {@link Observable}. */
public abstract class Subscriber<T> {
	/**
	 * Called once for each item received.
	 */
	public abstract void onNext(T item);

	public abstract void onError(Throwable e);

	public abstract void onCompleted();
}
