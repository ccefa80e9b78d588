/*
 * Picks count k-means++ seeds. For every point, distance keeps the squared distance to the nearest
 * seed chosen so far, and each round updates it against only the newest seed. Seeds are clones, so
 * moving centres later leaves the points untouched.
 */
package math.solver;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * k-means++ seeding: the first seed is a uniform pick, each next one a point picked with a
 * probability proportional to its squared distance to the nearest seed so far.
 */
public class PlusPlusInitializer implements SeedInitializer {

	@Override
	public double[][] select( List<double[]> points , int count , Random rand ) {
		int n = points.size();
		double[][] seeds = new double[count][];
		double[] distance = new double[n];
		// MAX_VALUE makes the first min at each point take its distance to seeds[0].
		Arrays.fill(distance, Double.MAX_VALUE);
		seeds[0] = points.get(rand.nextInt(n)).clone();
		for( int s = 1; s < count; s++ ) {
			double total = 0;
			for( int i = 0; i < n; i++ ) {
				distance[i] = Math.min(distance[i], CandidateSolver.distanceSq(points.get(i), seeds[s-1]));
				total += distance[i];
			}
			// walks the cumulative distances; points already on a seed can't be picked
			double r = rand.nextDouble()*total;
			int pick = -1;
			for( int i = 0; i < n; i++ ) {
				if( distance[i] > 0 ) {
					pick = i;
					r -= distance[i];
					// Take distances 0, 1 and 3, with total 4 and r = 2.5: point 0 is skipped,
					// point 1 leaves 1.5, and point 2 takes r below zero, so point 2 is picked. If
					// rounding keeps r at or above zero, pick ends on the last point with a
					// positive distance.
					if( r < 0 )
						break;
				}
			}
			// every point lies on a seed
			if( pick < 0 )
				pick = rand.nextInt(n);
			seeds[s] = points.get(pick).clone();
		}
		return seeds;
	}
}
