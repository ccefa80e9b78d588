/*
 * Works on A.data as a row-major array with numCols entries per row, so element (k, j) is at
 * k*numCols + j. u is indexed by absolute row or column number, so it must have at least w1
 * entries. Entries of A outside the given ranges are left untouched.
 */
package math.linalg;

/**
 * Applies a Householder reflector H = I - gamma*u*u' to part of a matrix in place. u is read at
 * the rows or columns H acts on, w0 to w1-1.
 */
public class DoubleHouseholderOps {

	/**
	 * A = H*A on rows w0 to w1-1 and columns colStart to the end. work needs numCols entries.
	 */
	public static void applyRight( DoubleMatrix A , double[] u , double gamma , int colStart , int w0 , int w1 , double[] work ) {
		applyRight(A, u, gamma, colStart, A.numCols, w0, w1, work);
	}

	/**
	 * A = H*A on rows w0 to w1-1 and columns col0 to col1-1.
	 */
	static void applyRight( DoubleMatrix A , double[] u , double gamma , int col0 , int col1 , int w0 , int w1 , double[] work ) {
		double[] a = A.data;
		int n = A.numCols;
		// Only this strip's slots of work are zeroed and used, but they are indexed by absolute
		// column, which is why work needs numCols entries.
		for( int j = col0; j < col1; j++ )
			work[j] = 0;
		// work = u'*A, one entry per column
		for( int k = w0; k < w1; k++ ) {
			double uk = u[k];
			for( int j = col0, index = k*n + col0; j < col1; j++, index++ )
				work[j] += uk*a[index];
		}
		// The second pass needs the finished work row, so the two loops cannot be merged. Example:
		// with u = (1, 1), gamma 0.5 and a column (3, 5), work is 8, then 4 is subtracted from
		// each entry, giving (-1, 1).
		for( int k = w0; k < w1; k++ ) {
			double uk = gamma*u[k];
			for( int j = col0, index = k*n + col0; j < col1; j++, index++ )
				a[index] -= uk*work[j];
		}
	}

	/**
	 * A = A*H on rows rowStart to the end and columns w0 to w1-1.
	 */
	public static void applyLeft( DoubleMatrix A , double[] u , double gamma , int rowStart , int w0 , int w1 ) {
		double[] a = A.data;
		int n = A.numCols;
		// Each row is finished alone: the dot product with u, scaled by gamma, is subtracted along
		// u. Example: row (3, 5), u = (1, 1) and gamma 0.5 give a sum of 4, so the row becomes
		// (-1, 1).
		for( int i = rowStart; i < A.numRows; i++ ) {
			int row = i*n;
			double sum = 0;
			for( int k = w0; k < w1; k++ )
				sum += a[row + k]*u[k];
			sum *= gamma;
			for( int k = w0; k < w1; k++ )
				a[row + k] -= sum*u[k];
		}
	}
}
