/*
 * setSamples alternates between giving each point the label of its nearest centre and moving each
 * centre to the mean of its points. It seeds again through the SeedInitializer whenever a run
 * converges, rises or stalls, until maxIterations passes are spent. The lowest sum of squared
 * distances seen goes to bestScore, with a deep copy of its centres in best, and getScore and
 * getModel return these. reset must run first, because setSamples needs rand and dimension.
 * Centres turns the kept centres into per-cluster weights or a nearest-cluster index.
 */
package math.solver;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * k-means clustering (Lloyd's algorithm) of points with the same dimension, seeded again and
 * again by a SeedInitializer; the best centres found are kept.
 */
public class CandidateSolver implements Solver<double[]> {

	public int maxIterations;
	/**
	 * With maxConverge 3, a run moves its centres three times and is seeded again on its fourth
	 * scoring pass.
	 */
	public int maxConverge;
	public double convergeTol;
	public SeedInitializer initializer;

	public int dimension;
	public Random rand;
	public boolean verbose;

	/**
	 * Only setSamples writes this, at a scoring pass that beats bestScore, so it stays null when
	 * maxIterations is zero.
	 */
	public Centres best;
	public double bestScore;

	/**
	 * @param maxIterations Lloyd iterations in all
	 * @param maxConverge iterations after which a run that has not converged is seeded again
	 * @param convergeTol a run has converged when the sum of squared distances falls by no more
	 *                    than this fraction of itself
	 */
	public CandidateSolver( int maxIterations , int maxConverge , double convergeTol , SeedInitializer initializer ) {
		this.maxIterations = maxIterations;
		this.maxConverge = maxConverge;
		this.convergeTol = convergeTol;
		this.initializer = initializer;
	}

	@Override
	public void reset( int dimension , long randomSeed ) {
		this.dimension = dimension;
		this.rand = new Random(randomSeed);
	}

	/**
	 * Clusters points into clusters groups. Each converged or stalled run is seeded again until
	 * maxIterations are spent.
	 */
	@Override
	public void setSamples( List<double[]> points , int clusters ) {
		// Cleared on every call so that a result from earlier samples cannot outrank the new ones.
		best = null;
		bestScore = Double.MAX_VALUE;
		int[] labels = new int[points.size()];
		double[][] centres = initializer.select(points, clusters, rand);
		double previous = Double.MAX_VALUE;
		int sinceSeed = 0;

		for( int iteration = 0; iteration < maxIterations; iteration++ ) {
			double score = 0;
			for( int i = 0; i < points.size(); i++ ) {
				labels[i] = nearest(centres, points.get(i));
				score += distanceSq(points.get(i), centres[labels[i]]);
			}
			if( verbose )
				System.out.println("k-means iteration "+iteration+" score "+score);
			if( score < bestScore ) {
				bestScore = score;
				// Centres keeps the array it is given, and centres is moved in place below, so
				// only the deep copy from copy() keeps best fixed.
				best = new Centres(centres).copy();
			}

			// A score that rises also makes previous - score negative and seeds again. As an
			// example, with previous 100 and convergeTol 0.01, a score of 99.5 drops by 0.5 <=
			// 0.995 and also seeds again. The new centres are first scored on the next iteration.
			// Because previous is reset to MAX_VALUE, the gap on that first pass is huge.
			if( previous - score <= convergeTol*score || sinceSeed >= maxConverge ) {
				centres = initializer.select(points, clusters, rand);
				previous = Double.MAX_VALUE;
				sinceSeed = 0;
				continue;
			}
			previous = score;
			sinceSeed++;

			// each centre moves to the mean of its points; one without points stays
			double[][] sums = new double[clusters][dimension];
			int[] counts = new int[clusters];
			for( int i = 0; i < points.size(); i++ ) {
				double[] p = points.get(i);
				counts[labels[i]]++;
				for( int d = 0; d < dimension; d++ )
					sums[labels[i]][d] += p[d];
			}
			for( int c = 0; c < clusters; c++ ) {
				// The counts[c] > 0 test sits in the loop condition, so an empty cluster skips the
				// 0/0 division entirely.
				for( int d = 0; counts[c] > 0 && d < dimension; d++ )
					centres[c][d] = sums[c][d]/counts[c];
			}
		}
	}

	@Override
	public Centres getModel() {
		return best;
	}

	/**
	 * Sum of the squared distances of the points to their nearest centre.
	 */
	@Override
	public double getScore() {
		return bestScore;
	}

	/**
	 * Prints the score of every iteration while enabled.
	 */
	@Override
	public void setEnabled( boolean enabled ) {
		this.verbose = enabled;
	}

	/**
	 * This loops over a.length, so b needs at least as many entries.
	 */
	static double distanceSq( double[] a , double[] b ) {
		double sum = 0;
		for( int i = 0; i < a.length; i++ ) {
			double d = a[i] - b[i];
			sum += d*d;
		}
		return sum;
	}

	static int nearest( double[][] centres , double[] point ) {
		int index = 0;
		// The strict < keeps the lowest index on a tie, and no centres at all gives 0.
		double min = Double.MAX_VALUE;
		for( int c = 0; c < centres.length; c++ ) {
			double d = distanceSq(point, centres[c]);
			if( d < min ) {
				min = d;
				index = c;
			}
		}
		return index;
	}

	/**
	 * The cluster centres found by k-means.
	 */
	public static class Centres implements Model<double[]> {

		/**
		 * The constructor shares this array rather than copying it.
		 */
		public double[][] centres;

		public Centres( double[][] centres ) {
			this.centres = centres;
		}

		/**
		 * Weights each cluster by the inverse squared distance of data to its centre, normalised
		 * to sum to one. A point on a centre gets all the weight.
		 */
		@Override
		public void evaluateInto( double[] data , double[] out ) {
			double total = 0;
			for( int c = 0; c < centres.length; c++ ) {
				double d = distanceSq(data, centres[c]);
				// An exact hit returns a one-hot result at once, since 1/0 would be infinite and
				// the normalising step would divide infinity by infinity.
				if( d == 0 ) {
					Arrays.fill(out, 0, centres.length, 0);
					out[c] = 1;
					return;
				}
				out[c] = 1/d;
				total += out[c];
			}
			// With distances 1 and 4, the raw weights are 1 and 0.25 with total 1.25, giving 0.8
			// and 0.2; out needs centres.length entries.
			for( int c = 0; c < centres.length; c++ )
				out[c] /= total;
		}

		@Override
		public Centres copy() {
			double[][] copy = new double[centres.length][];
			for( int c = 0; c < centres.length; c++ )
				copy[c] = centres[c].clone();
			return new Centres(copy);
		}

		@Override
		public int dimension() {
			// This is the number of centres, which is the length evaluateInto writes, not the
			// length of a point.
			return centres.length;
		}

		/**
		 * The cluster with the nearest centre.
		 */
		@Override
		public int indexOf( double[] data ) {
			return nearest(centres, data);
		}
	}
}
