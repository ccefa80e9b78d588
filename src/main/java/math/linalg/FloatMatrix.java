/*
 * Holds a numRows by numCols matrix of floats in one row-major array, so get and set reach (row,
 * col) at data[row*numCols + col]; in a 2x3 matrix, (1, 0) is data[3].
 */
package math.linalg;

/**
 * Dense float matrix stored row by row in data.
 */
public class FloatMatrix {

	public float[] data;
	public int numRows;
	public int numCols;

	public FloatMatrix( int numRows , int numCols ) {
		this.numRows = numRows;
		this.numCols = numCols;
		this.data = new float[ numRows*numCols ];
	}

	public float get( int row , int col ) {
		return data[ row*numCols + col ];
	}

	public void set( int row , int col , float value ) {
		data[ row*numCols + col ] = value;
	}
}
