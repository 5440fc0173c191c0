package functional;

import java.io.Serializable;

/**
 * Supplier decorator that memoizes previously supplied object.
 *
 * @param <T> type of object
 */
public final class MemoizingSupplier<T> implements Supplier<T>, Serializable {

	/**
	 * Source supplier.
	 */
	public final Supplier<T> delegate;

	/**
	 * Initialization flag for {@link #cachedValue}.
	 */
	public transient volatile boolean initialized;

	/**
	 * Cached object from {@link #delegate}.
	 */
	public transient T cachedValue;

	/**
	 * Allocates {@code MemoizingSupplier}.
	 *
	 * @param delegate source supplier
	 */
	public MemoizingSupplier(Supplier<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public final T get() {
		// Double-checked locking: the volatile flag publishes the cached value.
		if (!initialized) {
			synchronized (this) {
				if (!initialized) {
					// The delegate runs at most once, under the lock. If it throws, initialized
					// stays false, so the next call tries again.
					T value = delegate.get();
					cachedValue = value;

					// Written after cachedValue so that any thread reading true also sees the
					// cached value. Both fields are transient, so a deserialized copy calls the
					// delegate again.
					initialized = true;
					return value;
				}
			}
		}
		return cachedValue;
	}

	@Override
	public final String toString() {
		Object instance;
		if (initialized) {
			instance = "<supplier that returned " + cachedValue + ">";
		} else {
			instance = delegate;
		}
		return "Suppliers.memoize(" + instance + ")";
	}
}
