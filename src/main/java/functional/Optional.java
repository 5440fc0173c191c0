package functional;

import java.io.Serializable;

/**
 * Abstract class for an optional value.
 *
 * @param <E> type of element
 */
public abstract class Optional<E> implements Serializable {

	/**
	 * Returns the contained value.
	 *
	 * @return contained value
	 */
	public abstract E get();

	/**
	 * Returns {@code true} if {@link #get()} can be used to obtain the contained value,
	 * {@code false} otherwise.
	 *
	 * @return {@code true} if a value is present, {@code false} otherwise
	 */
	public abstract boolean isPresent();
}
