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
public class FloatHouseholderTridiagonal implements MatrixDecomposition<FloatMatrix> {

	/**
	 * Where the results of the decomposition are stored.  To conserve memory the original
	 * matrix is modified and a reference to it is stored here.
	 */
	public FloatMatrix matrix;

	// size of matrix
	public int size;

	// Storage for internal variables
	public float work[];

	/**
	 * tau[i] is the scale of reflector i, and 0 where column i needed no reflection.
	 */
	public float tau[];
	public float householderVector[];

	/**
	 * Precomputes memory needed.
	 */
	public FloatHouseholderTridiagonal( int maxMatrixSize ) {

		tau = new float[ maxMatrixSize ];
		work = new float[ maxMatrixSize ];
		householderVector = new float[ maxMatrixSize ];
	}

	/**
	 * The default buffers fit matrices up to 5x5; decompose grows them for larger input.
	 */
	public FloatHouseholderTridiagonal() {
		this(5);
	}


	/**
	 * Overwrites matrix in place and returns true in every case.
	 */
	public final boolean householderReduce() {

		// Save elements stuff
		float[] elements = matrix.data;

		// Only the first size-2 columns get a reflector. For size 1 or 2 the loop does not run and
		// the matrix is left unchanged.
		for( int i = 0; i < size - 2; i++ ) {
			int offA = i*size;

			// Householder transform is contained in the lower triangular part of the matrix.

			// Find the initial housefolder vector u
			float max = 0;
			for( int k = i+1; k < size; k++ ) {
				float val = elements[k*size + i];
				// Copies column i below the diagonal into householderVector and tracks its largest
				// magnitude for scaling.
				float absVal = Math.abs(householderVector[k] = val);
				if( absVal > max ) {
					max = absVal;
				}
			}

			// An all-zero column needs no reflection, and tau 0 marks it as the identity.
			if( max > 0.0 ) {
				float u2 = 0;
				for( int k = i+1; k < size; k++ ) {
					// Dividing by max keeps the float sum of squares from overflowing or
					// underflowing.
					float val = (householderVector[k] /= max);
					u2 += val*val;
				}
				// Math.sqrt works in double, so the result is narrowed back to float.
				float u = (float)Math.sqrt(u2);
				// u takes the sign of the first element
				if( householderVector[i+1] < 0 )
					u = -u;
				// Adding u with the sign of the first element avoids cancellation in the divisor.
				float divisor = householderVector[i+1] + u;
				householderVector[i+1] = 1.0f;

				for( int k = i+2; k < size; k++ ) {
					// The normalised vector is stored below the subdiagonal of column i. Its
					// leading 1 is implicit and restored by getQ and getQTranspose.
					elements[k*size + i] = (householderVector[k] /= divisor);
				}
				float tau = divisor/u;
				this.tau[i] = tau;

				// Applies the same reflector on both sides, right first and then left.
				applyRight(matrix, tau, i + 1, i + 1, size);

				applyLeft(matrix, tau, 0, i + 1, size);

				int off = i + offA;
				// Stores the new subdiagonal entry, -u*max, which undoes the scaling by max.
				elements[off + size] = -u*max;
			} else {
				this.tau[i] = 0.0f;
			}
		}

		return true;
	}

	public void applyLeft(FloatMatrix matrix, float tau, int v_offset, int col0, int col1) {
		FloatHouseholderOps.applyLeft(matrix, householderVector, tau, v_offset, col0, col1);
	}

	public void applyRight(FloatMatrix matrix, float tau, int v_offset, int row0, int row1) {
		FloatHouseholderOps.applyRight(matrix, householderVector, tau, v_offset, row0, row1, work);
	}

	@Override
	public boolean decompose( FloatMatrix mat ) {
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
			work = new float[ mat.numCols ];
			tau = new float[ mat.numCols ];
			householderVector = new float[ mat.numCols ];
		}

		return householderReduce();
	}

	@Override
	public boolean isSymmetric() {
		return true;
	}

	public float[] getTau() {
		return tau;
	}

	public FloatMatrix getT(@Nullable FloatMatrix Q_) {
		FloatMatrix Q = FloatMatrixChecks.checkOrCreate(Q_, size, size);

		System.arraycopy(matrix.data, 0, Q.data, 0, size);

		for( int i = 1; i < size; i++ ) {
			for( int j = i-1; j < size; j++ ) {
				Q.set(i,j,matrix.get(i,j));
			}
		}

		return Q;
	}

	public FloatMatrix getQ(@Nullable FloatMatrix Qt_) {
		FloatMatrix Qt = FloatMatrixChecks.checkIdentity(Qt_,size,size);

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

	public FloatMatrix getQTranspose(@Nullable FloatMatrix Qt_) {
		FloatMatrix Qt = FloatMatrixChecks.checkIdentity(Qt_,size,size);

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

	public FloatMatrix getMatrix() {
		return matrix;
	}
}
