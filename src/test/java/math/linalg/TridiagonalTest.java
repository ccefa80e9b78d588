/*
 * Runs two double and two float tridiagonal decompositions on a 5x5 and a 4x4 symmetric matrix.
 * For each run, check confirms that T is zero off its three central diagonals, that getQTranspose
 * matches Q transposed, that Q's columns are orthonormal, and that Q T Qᵀ rebuilds A. The float
 * runs use 1e-5 in place of 1e-12.
 */
package math.linalg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TridiagonalTest {

	/**
	 * Symmetric, as the decomposition requires; every entry (i,j) equals entry (j,i).
	 */
	static final double[][] A5 = {
		{4, 1, -2, 2, 1},
		{1, 2, 0, 1, 3},
		{-2, 0, 3, -2, 1},
		{2, 1, -2, -1, 0},
		{1, 3, 1, 0, 5}};

	// column 0 is already zero below the diagonal, so it gets no reflector
	static final double[][] A4 = {
		{2, 0, 0, 0},
		{0, 1, 3, -1},
		{0, 3, 4, 2},
		{0, -1, 2, 6}};

	@Test
	public void everyVariantGivesOrthogonalQAndTridiagonalTWithQTQtEqualToA() {
		// one instance each, 5x5 first, so the 4x4 runs on buffers the 5x5 filled
		for( HouseholderTridiagonal alg : new HouseholderTridiagonal[]{new HouseholderTridiagonal(), new DoubleTridiagonalBlocked()} ) {
			for( double[][] a : new double[][][]{A5, A4} ) {
				DoubleMatrix m = new DoubleMatrix(a.length, a.length);
				for( int i = 0; i < a.length; i++ )
					for( int j = 0; j < a.length; j++ )
						m.set(i, j, a[i][j]);
				assertTrue(alg.decompose(m));
				check(a, toArray(alg.getQ(null)), toArray(alg.getT(null)), toArray(alg.getQTranspose(null)), 1e-12);
			}
		}
		for( FloatHouseholderTridiagonal alg : new FloatHouseholderTridiagonal[]{new FloatHouseholderTridiagonal(), new FloatTridiagonalBlocked()} ) {
			for( double[][] a : new double[][][]{A5, A4} ) {
				FloatMatrix m = new FloatMatrix(a.length, a.length);
				for( int i = 0; i < a.length; i++ )
					for( int j = 0; j < a.length; j++ )
						m.set(i, j, (float)a[i][j]);
				assertTrue(alg.decompose(m));
				check(a, toArray(alg.getQ(null)), toArray(alg.getT(null)), toArray(alg.getQTranspose(null)), 1e-5);
			}
		}
	}

	static void check( double[][] a , double[][] q , double[][] t , double[][] qt , double tol ) {
		int n = a.length;
		for( int i = 0; i < n; i++ ) {
			for( int j = 0; j < n; j++ ) {
				// Entries more than one place from the diagonal, such as (0,2), must be zero in T.
				if( Math.abs(i - j) > 1 )
					assertEquals(0, t[i][j], tol);
				assertEquals(q[j][i], qt[i][j], tol);
				double qtq = 0, qtqt = 0;
				for( int k = 0; k < n; k++ ) {
					// qtq builds the dot product of columns i and j of Q, which is 1 when i equals
					// j and 0 otherwise.
					qtq += q[k][i]*q[k][j];
					for( int l = 0; l < n; l++ )
						qtqt += q[i][k]*t[k][l]*q[j][l];
				}
				assertEquals(i == j ? 1 : 0, qtq, tol);
				// Ten times looser, because this entry adds up n·n products and their rounding
				// errors.
				assertEquals(a[i][j], qtqt, tol*10);
			}
		}
	}

	/**
	 * Copies into a double array so that one check serves both precisions.
	 */
	static double[][] toArray( DoubleMatrix m ) {
		double[][] a = new double[m.numRows][m.numCols];
		for( int i = 0; i < m.numRows; i++ )
			for( int j = 0; j < m.numCols; j++ )
				a[i][j] = m.get(i, j);
		return a;
	}

	static double[][] toArray( FloatMatrix m ) {
		double[][] a = new double[m.numRows][m.numCols];
		for( int i = 0; i < m.numRows; i++ )
			for( int j = 0; j < m.numCols; j++ )
				a[i][j] = m.get(i, j);
		return a;
	}
}
