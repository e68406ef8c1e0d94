package lib.page.core;

/**
 * A source of items for a {@link Subscriber}, run synchronously on the subscribing thread. An
 * exception thrown by the source or by the subscriber's onNext goes to the subscriber's onError,
 * on every subscription.
 */
public class Observable<T> {
	public interface OnSubscribe<T> {
		void call(Subscriber<? super T> subscriber);
	}

	private final OnSubscribe<T> onSubscribe;

	protected Observable(OnSubscribe<T> onSubscribe) {
		this.onSubscribe = onSubscribe;
	}

	public static <T> Observable<T> create(OnSubscribe<T> onSubscribe) {
		return new Observable<>(onSubscribe);
	}

	public void subscribe(Subscriber<? super T> subscriber) {
		try {
			onSubscribe.call(subscriber);
		} catch (Throwable e) {
			subscriber.onError(e);
		}
	}
}
