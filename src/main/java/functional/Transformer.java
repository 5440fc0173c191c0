package functional;

/**
 * Transforms objects.
 *
 * @param <X> type of input object
 * @param <Y> type of result object
 */
public interface Transformer<X, Y> {

	/**
	 * Applies a computation to an object.
	 *
	 * @param x input object to be transformed
	 *
	 * @return result of the computation
	 */
	Y apply(X x);
}
