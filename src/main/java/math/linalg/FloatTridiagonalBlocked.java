/*
 * Runs the parent's float Householder tridiagonal reduction but routes each reflector application
 * through FloatHouseholderBlockOps, reusing the parent's householderVector and work buffers.
 */
package math.linalg;

public class FloatTridiagonalBlocked extends FloatHouseholderTridiagonal {

	public FloatTridiagonalBlocked( int maxMatrixSize ) {
		super(maxMatrixSize);
	}

	public FloatTridiagonalBlocked() {}

	@Override
	public void applyLeft(FloatMatrix matrix, float tau, int v_offset, int col0, int col1) {
		FloatHouseholderBlockOps.applyLeft(matrix, householderVector, tau, v_offset, col0, col1);
	}

	@Override
	public void applyRight(FloatMatrix matrix, float tau, int v_offset, int row0, int row1) {
		FloatHouseholderBlockOps.applyRight(matrix, householderVector, tau, v_offset, row0, row1, work);
	}
}
