/*
 * add doubles data when it is full (10, 20, 40 slots), so appends cost amortised constant time;
 * slots from size on are not values.
 */
package app.pool;

import java.util.Arrays;

/**
 * Growable list of doubles. The first size entries of data are the values.
 */
public class DoubleArrayList {

	public double[] data = new double[10];
	public int size;

	public int size() {
		return size;
	}

	public void add( double value ) {
		if( size == data.length )
			data = Arrays.copyOf(data, size*2);
		data[size++] = value;
	}
}
