package app.pool;

/**
 * A supplier of values of type T.
 * @param <T> the type of the supplied value
 */
public interface Supplier<T> {

	/**
	 * Get an instance of type T.
	 * @return the object with type T.
	 */
	T get();

}
