/*
 * Contract for objects that reset themselves and report whether reuse is allowed, plus an
 * unchecked pool exception.
 */
package app.pool;

public interface Recyclable {

	void reset();

	boolean isReusable();

	class PoolException extends RuntimeException {
		public PoolException () {
		}

		public PoolException (String message) {
			super(message);
		}
	}
}
