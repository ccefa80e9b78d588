package math.linalg;

import annotation.Nullable;

/**
 * <p>
 * This class is used to compute the tridiagonal decomposition of a square symmetric matrix.
 *
 * Given a input symmetric matrix, A, a decomposition of is found such that:
 * <br>
 * <br>A = Q*T*Q'<br>
 * <br>
 * where Q is an orthogonal matrix and T is a symmetric tridiagonal matrix.
 * <p>
 *
 */
public class HouseholderTridiagonal implements MatrixDecomposition<DoubleMatrix> {

	/**
	 * Where the results of the decomposition are stored.  To conserve memory the original
	 * matrix is modified and a reference to it is stored here.
	 */
	public DoubleMatrix matrix;

	// size of matrix
	public int size;

	// Storage for internal variables
	public double work[];

	/**
	 * tau[i] is the scale of reflector i, and 0 where column i needed no reflection.
	 */
	public double tau[];
	public double householderVector[];

	/**
	 * Precomputes memory needed.
	 */
	public HouseholderTridiagonal( int maxMatrixSize ) {

		tau = new double[ maxMatrixSize ];
		work = new double[ maxMatrixSize ];
		householderVector = new double[ maxMatrixSize ];
	}

	/**
	 * The default buffers fit matrices up to 5x5; decompose grows them for larger input.
	 */
	public HouseholderTridiagonal() {
		this(5);
	}


	/**
	 * Overwrites matrix in place and returns true in every case.
	 */
	public final boolean householderReduce() {

		// Save elements stuff
		double[] elements = matrix.data;

		// Only the first size-2 columns get a reflector. For size 1 or 2 the loop does not run and
		// the matrix is left unchanged.
		for( int i = 0; i < size - 2; i++ ) {
			int offA = i*size;

			// Householder transform is contained in the lower triangular part of the matrix.

			// Find the initial housefolder vector u
			double max = 0;
			for( int k = i+1; k < size; k++ ) {
				double val = elements[k*size + i];
				// Copies column i below the diagonal into householderVector and tracks its largest
				// magnitude for scaling.
				double absVal = Math.abs(householderVector[k] = val);
				if( absVal > max ) {
					max = absVal;
				}
			}

			// An all-zero column needs no reflection, and tau 0 marks it as the identity.
			if( max > 0.0 ) {
				double u2 = 0;
				for( int k = i+1; k < size; k++ ) {
					// Dividing by max keeps the sum of squares from overflowing or underflowing.
					double val = (householderVector[k] /= max);
					u2 += val*val;
				}
				double u = Math.sqrt(u2);
				// u takes the sign of the first element
				if( householderVector[i+1] < 0 )
					u = -u;
				// Adding u with the sign of the first element avoids cancellation in the divisor.
				double divisor = householderVector[i+1] + u;
				householderVector[i+1] = 1.0;

				for( int k = i+2; k < size; k++ ) {
					// The normalised vector is stored below the subdiagonal of column i. Its
					// leading 1 is implicit and restored by getQ and getQTranspose.
					elements[k*size + i] = (householderVector[k] /= divisor);
				}
				double tau = divisor/u;
				this.tau[i] = tau;

				// Applies the same reflector on both sides, right first and then left.
				applyRight(matrix, tau, i + 1, i + 1, size);

				applyLeft(matrix, tau, 0, i + 1, size);

				int off = i + offA;
				// Stores the new subdiagonal entry, -u*max, which undoes the scaling by max.
				elements[off + size] = -u*max;
			} else {
				this.tau[i] = 0.0;
			}
		}

		return true;
	}

	public void applyLeft(DoubleMatrix matrix, double tau, int v_offset, int col0, int col1) {
		DoubleHouseholderOps.applyLeft(matrix, householderVector, tau, v_offset, col0, col1);
	}

	public void applyRight(DoubleMatrix matrix, double tau, int v_offset, int row0, int row1) {
		DoubleHouseholderOps.applyRight(matrix, householderVector, tau, v_offset, row0, row1, work);
	}

	@Override
	public boolean decompose( DoubleMatrix mat ) {
		if( mat.numRows != mat.numCols )
			throw new IllegalArgumentException("A must be square.");
		// An empty matrix returns false without touching the stored state.
		if( mat.numRows <= 0 )
			return false;

		this.matrix = mat;
		this.size = mat.numCols;

		// convert to internal format
		if( work.length < size ) {
			// Buffers grow only when too small, and all three are reallocated together so they
			// always share one length.
			work = new double[ mat.numCols ];
			tau = new double[ mat.numCols ];
			householderVector = new double[ mat.numCols ];
		}

		return householderReduce();
	}

	@Override
	public boolean isSymmetric() {
		return true;
	}

	public double[] getTau() {
		return tau;
	}

	public DoubleMatrix getT(@Nullable DoubleMatrix Q_) {
		DoubleMatrix Q = DoubleMatrixChecks.checkOrCreate(Q_, size, size);

		System.arraycopy(matrix.data, 0, Q.data, 0, size);

		for( int i = 1; i < size; i++ ) {
			for( int j = i-1; j < size; j++ ) {
				Q.set(i,j,matrix.get(i,j));
			}
		}

		return Q;
	}

	public DoubleMatrix getQ(@Nullable DoubleMatrix Qt_) {
		DoubleMatrix Qt = DoubleMatrixChecks.checkIdentity(Qt_,size,size);

		// Applies the stored reflectors in reverse order onto an identity, setting the implicit
		// leading 1 each time.
		for( int t = size-3; t >= 0; t-- ) {
			householderVector[t+1] = 1;
			for( int j = t+2; j < size; j++ )
				householderVector[j] = matrix.get(j,t);

			applyRight(Qt, tau[t], t+1, t+1, size);
		}

		return Qt;
	}

	public DoubleMatrix getQTranspose(@Nullable DoubleMatrix Qt_) {
		DoubleMatrix Qt = DoubleMatrixChecks.checkIdentity(Qt_,size,size);

		// Applies the stored reflectors in forward order onto an identity, which gives the
		// transpose of getQ.
		for( int t = 0; t < size-2; t++ ) {
			householderVector[t+1] = 1;
			for( int j = t+2; j < size; j++ )
				householderVector[j] = matrix.get(j,t);

			applyRight(Qt, tau[t], 0, t+1, size);
		}

		return Qt;
	}

	public DoubleMatrix getMatrix() {
		return matrix;
	}
}
