/*
 * Narrows [lo, hi] to the side of each Hoare partition that holds k, until k falls between the two
 * sides or the range shrinks to one entry. k must lie in 0..size-1.
 */
package math.stats;

public class QuickSelect {

	/**
	 * Returns the k-th smallest value (k = 0 is the smallest) of data[0..size). Works in place, so
	 * the order of data changes.
	 */
	public static double select( double[] data , int k , int size ) {
		int lo = 0, hi = size - 1;
		while( lo < hi ) {
			// >>> 1 keeps the midpoint correct even if lo + hi overflows int.
			double pivot = data[(lo + hi) >>> 1];
			int i = lo, j = hi;
			while( i <= j ) {
				while( data[i] < pivot ) i++;
				while( data[j] > pivot ) j--;
				if( i <= j ) {
					double tmp = data[i];
					data[i++] = data[j];
					data[j--] = tmp;
				}
			}
			// data[lo..j] <= pivot <= data[i..hi], and anything between equals the pivot
			if( k <= j )
				hi = j;
			else if( k >= i )
				lo = i;
			else
				return data[k];
		}
		return data[k];
	}
}
