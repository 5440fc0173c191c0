package functional;

import java.util.Objects;

/**
 * Supplier decorator that memoizes the supplied object and then releases its source supplier.
 *
 * @param <T> type of object
 */
public final class OnceSupplier<T> implements Supplier<T> {

	/**
	 * Source supplier, cleared after the first successful call.
	 */
	public volatile Supplier<T> delegate;

	/**
	 * Initialization flag for {@link #cachedValue}.
	 */
	public volatile boolean initialized;

	/**
	 * Cached object from {@link #delegate}.
	 */
	public T cachedValue;

	@Override
	public final T get() {
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					Supplier<T> source = delegate;
					// Throws NullPointerException if no delegate was assigned before the first
					// call.
					Objects.requireNonNull(source);
					T value = source.get();
					cachedValue = value;

					initialized = true;
					// Cleared only after a successful call, which lets the source be collected. If
					// the source throws, it stays in place for a retry.
					delegate = null;
					return value;
				}
			}
		}
		return cachedValue;
	}

	@Override
	public final String toString() {
		// A null delegate is read as the already-computed state.
		Object instance = delegate;
		if (instance == null) {
			instance = "<supplier that returned " + cachedValue + ">";
		}
		return "Suppliers.memoize(" + instance + ")";
	}
}
