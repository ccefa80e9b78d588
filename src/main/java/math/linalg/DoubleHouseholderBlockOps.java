/*
 * Gives the same results as DoubleHouseholderOps, but applyRight runs over strips of BLOCK_WIDTH
 * columns. Each column of H*A depends only on that column, so the strips are independent and can
 * be done one after another. applyLeft is passed through unchanged.
 */
package math.linalg;

/**
 * The operations of DoubleHouseholderOps with the columns of H*A taken in strips, so that the part
 * of each row read by the first pass is still cached for the second.
 */
public class DoubleHouseholderBlockOps {

	public static final int BLOCK_WIDTH = 60;

	public static void applyRight( DoubleMatrix A , double[] u , double gamma , int colStart , int w0 , int w1 , double[] work ) {
		// Example: with numCols 150 and colStart 10, the strips are columns 10 to 69, 70 to 129
		// and 130 to 149. Math.min trims the last strip to the width that remains, and a colStart
		// at or past numCols does nothing.
		for( int col0 = colStart; col0 < A.numCols; col0 += BLOCK_WIDTH )
			DoubleHouseholderOps.applyRight(A, u, gamma, col0, Math.min(col0 + BLOCK_WIDTH, A.numCols), w0, w1, work);
	}

	/**
	 * A*H already finishes each row in one pass, so there is nothing to block.
	 */
	public static void applyLeft( DoubleMatrix A , double[] u , double gamma , int rowStart , int w0 , int w1 ) {
		DoubleHouseholderOps.applyLeft(A, u, gamma, rowStart, w0, w1);
	}
}
