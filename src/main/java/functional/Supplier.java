package functional;

/**
 * Represents a supplier of object.
 *
 * @param <T> type of object
 */
public interface Supplier<T> {

	/**
	 * Gets object.
	 *
	 * @return object
	 */
	T get();
}
