/*
 * Runs the parent's Householder tridiagonal reduction but routes each reflector application
 * through DoubleHouseholderBlockOps, reusing the parent's householderVector and work buffers.
 */
package math.linalg;

public class DoubleTridiagonalBlocked extends HouseholderTridiagonal {

	public DoubleTridiagonalBlocked( int maxMatrixSize ) {
		super(maxMatrixSize);
	}

	public DoubleTridiagonalBlocked() {}

	@Override
	public void applyLeft(DoubleMatrix matrix, double tau, int v_offset, int col0, int col1) {
		DoubleHouseholderBlockOps.applyLeft(matrix, householderVector, tau, v_offset, col0, col1);
	}

	@Override
	public void applyRight(DoubleMatrix matrix, double tau, int v_offset, int row0, int row1) {
		DoubleHouseholderBlockOps.applyRight(matrix, householderVector, tau, v_offset, row0, row1, work);
	}
}
