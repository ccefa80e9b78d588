/*
 * Picks count distinct point indices with a partial Fisher-Yates shuffle of 0..n-1 and returns
 * clones of those points.
 */
package math.solver;

import java.util.List;
import java.util.Random;

/**
 * Seeds with count different points chosen uniformly at random.
 */
public class StandardInitializer implements SeedInitializer {

	@Override
	public double[][] select( List<double[]> points , int count , Random rand ) {
		int n = points.size();
		// count equal to n is allowed and returns every point in random order.
		if( count > n )
			throw new IllegalArgumentException("More clusters than points");
		int[] order = new int[n];
		for( int i = 0; i < n; i++ )
			order[i] = i;
		double[][] seeds = new double[count][];
		for( int i = 0; i < count; i++ ) {
			// partial shuffle: order[i] becomes a random one of the points not picked yet
			int pick = i + rand.nextInt(n - i);
			// For example, with n 5 and i 1, pick is drawn from 1..4, and the swap keeps slot 0's
			// earlier choice out of later draws.
			int index = order[pick];
			order[pick] = order[i];
			order[i] = index;
			seeds[i] = points.get(index).clone();
		}
		return seeds;
	}
}
