/*
 * Finds the largest int's index, keeping the first on ties; empty input throws.
 */
package math.stats;

public class ArgMax {

	public static int argMax( int data[] ) {
		int index = 0;
		int max = data[0];
		for( int i = 1; i < data.length; i++ ) {
			if( data[i] > max ) {
				max = data[i];
				index = i;
			}
		}

		return index;
	}
}
