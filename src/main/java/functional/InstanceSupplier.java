package functional;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Supplier that stores concrete object.
 *
 * @param <T> type of object
 */
public final class InstanceSupplier<T> implements Supplier<T>, Serializable {

	/**
	 * Stored object.
	 */
	public final T value;

	/**
	 * Allocates {@code InstanceSupplier}.
	 *
	 * @param value stored object
	 */
	public InstanceSupplier(T value) {
		this.value = value;
	}

	@Override
	public final T get() {
		return value;
	}

	@Override
	public final boolean equals(Object object) {
		if (object instanceof InstanceSupplier) {
			InstanceSupplier<?> supplier = (InstanceSupplier<?>) object;
			// Two suppliers are equal only when both are InstanceSupplier and their stored values
			// match under Objects.equals.
			return java.util.Objects.equals(this.value, supplier.value);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// This is the hash of a one-element array: 31 plus the value's hash, or 31 when value is
		// null.
		return Arrays.hashCode(new Object[]{value});
	}

	@Override
	public final String toString() {
		return "Suppliers.ofInstance(" + value + ")";
	}
}
