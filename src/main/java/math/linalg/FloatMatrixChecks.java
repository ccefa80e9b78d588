/*
 * Prepares an output matrix for a caller. It either allocates a zero matrix of the wanted shape,
 * or checks that the given one has that shape and clears it. checkIdentity builds on this to write
 * an identity.
 */
package math.linalg;

import java.util.Arrays;

import annotation.Nullable;

public class FloatMatrixChecks {

	/**
	 * Returns a new zero matrix for null, otherwise checks the size and zeroes the one given.
	 */
	public static FloatMatrix checkOrCreate( @Nullable FloatMatrix matrix , int numRows , int numCols ) {
		if( matrix == null )
			return new FloatMatrix(numRows, numCols);
		if( matrix.numRows != numRows || matrix.numCols != numCols )
			throw new IllegalArgumentException("Expected a "+numRows+"x"+numCols+" matrix");
		// This clears only the first numRows*numCols entries, which is the whole array for a
		// matrix made by the constructor.
		Arrays.fill(matrix.data, 0, numRows*numCols, 0);
		return matrix;
	}

	/**
	 * Same as checkOrCreate, then sets the diagonal to one.
	 */
	public static FloatMatrix checkIdentity( @Nullable FloatMatrix matrix , int numRows , int numCols ) {
		matrix = checkOrCreate(matrix, numRows, numCols);
		// For a non-square shape only min(numRows, numCols) diagonal entries get a one, so a 2x3
		// result has ones at (0,0) and (1,1).
		for( int i = Math.min(numRows, numCols) - 1; i >= 0; i-- )
			matrix.set(i, i, 1);
		return matrix;
	}
}
