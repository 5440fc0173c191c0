package functional;

/**
 * Present optional.
 *
 * @param <E> type of element
 */
public final class PresentOptional<E> extends Optional<E> {

	/**
	 * Contained value.
	 */
	public final E value;

	/**
	 * Allocates {@code PresentOptional} for specified value.
	 *
	 * @param value contained value
	 */
	public PresentOptional(E value) {
		this.value = value;
	}

	@Override
	public final E get() {
		return value;
	}

	@Override
	public final boolean isPresent() {
		return true;
	}

	@Override
	public final boolean equals(Object object) {
		if (object instanceof PresentOptional) {
			PresentOptional<?> optional = (PresentOptional<?>) object;
			// Equality follows the contained values only; a PresentOptional is never equal to an
			// Optional of any other class.
			return value.equals(optional.value);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Stays consistent with equals because it depends only on the contained value's hash plus
		// a fixed constant.
		return 1502476572 + value.hashCode();
	}

	@Override
	public final String toString() {
		return "Optional.of(" + value + ")";
	}
}
