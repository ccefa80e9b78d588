package math.linalg;

/**
 * A matrix decomposition computed by decompose.
 */
public interface MatrixDecomposition<T> {

	/**
	 * Decomposes the matrix, returning false if it could not.
	 */
	boolean decompose( T matrix );

	/**
	 * Whether the decomposition expects a symmetric input.
	 */
	boolean isSymmetric();
}
