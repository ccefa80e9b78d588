/*
 * Holds a numRows by numCols matrix of doubles in one row-major array, so get and set reach (row,
 * col) at data[row*numCols + col]; in a 2x3 matrix, (1, 0) is data[3].
 */
package math.linalg;

/**
 * Dense double matrix stored row by row in data.
 */
public class DoubleMatrix {

	public double[] data;
	public int numRows;
	public int numCols;

	public DoubleMatrix( int numRows , int numCols ) {
		this.numRows = numRows;
		this.numCols = numCols;
		this.data = new double[ numRows*numCols ];
	}

	public double get( int row , int col ) {
		return data[ row*numCols + col ];
	}

	public void set( int row , int col , double value ) {
		data[ row*numCols + col ] = value;
	}
}
