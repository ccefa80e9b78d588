/*
 * setSamples takes the first Mixture from the seeder and then loops: prepare, posterior for every
 * point (the E step, which also sums the log-likelihood), then maximise on those memberships (the
 * M step). Mixture keeps its parameters apart from their derived Cholesky factors and log scales,
 * so prepare has to run between any parameter change and any density evaluation. score is minus
 * the last log-likelihood, so lower is better, as with CandidateSolver.
 */
package math.solver;

import java.util.List;

/**
 * Fits a mixture of Gaussians with full covariances to points by expectation maximisation,
 * starting from the mixture given by a ResamplingSeeder.
 */
public class ResamplingSolver implements Solver<double[]> {

	/**
	 * Added to the covariance diagonal so that it stays invertible when a cluster's points are
	 * fewer than the dimension or lie on a line.
	 */
	public static final double MIN_VARIANCE = 1e-9;

	public int maxIterations;
	public double convergeTol;
	public ResamplingSeeder seeder;
	public boolean verbose;

	public Mixture mixture;
	/**
	 * This is written at every E step, so after setSamples it describes mixture as left.
	 */
	public double score;

	/**
	 * @param maxIterations most maximisation steps
	 * @param convergeTol stops once the log-likelihood changes by no more than this fraction of it
	 */
	public ResamplingSolver( int maxIterations , double convergeTol , ResamplingSeeder seeder ) {
		this.maxIterations = maxIterations;
		this.convergeTol = convergeTol;
		this.seeder = seeder;
	}

	@Override
	public void reset( int dimension , long randomSeed ) {
		seeder.reset(dimension, randomSeed);
	}

	@Override
	public void setSamples( List<double[]> points , int clusters ) {
		mixture = seeder.seed(points, clusters);
		// Allocated once; posterior overwrites each row on every E step.
		double[][] membership = new double[points.size()][clusters];
		// Any comparison with NaN is false, so the first test cannot stop the loop, and at least
		// one maximise runs unless maxIterations is zero.
		double previous = Double.NaN;
		for( int iteration = 0; ; iteration++ ) {
			mixture.prepare();
			double logLikelihood = 0;
			for( int i = 0; i < points.size(); i++ )
				logLikelihood += mixture.posterior(points.get(i), membership[i]);
			score = -logLikelihood;
			if( verbose )
				System.out.println("EM iteration "+iteration+" log-likelihood "+logLikelihood);
			// The test falls after the E step and before maximise, so the mixture left behind is
			// prepared and matches score; maxIterations 3 gives 4 E steps and 3 maximise calls. A
			// log-likelihood going from -1000 to -999.95 changes by 0.05 <= 1e-4*999.95 and stops.
			if( iteration == maxIterations || Math.abs(logLikelihood - previous) <= convergeTol*Math.abs(logLikelihood) )
				break;
			previous = logLikelihood;
			mixture.maximise(points, membership);
		}
	}

	@Override
	public Mixture getModel() {
		return mixture;
	}

	/**
	 * Minus the log-likelihood of the points under the mixture.
	 */
	@Override
	public double getScore() {
		return score;
	}

	/**
	 * Prints the log-likelihood of every iteration while enabled.
	 */
	@Override
	public void setEnabled( boolean enabled ) {
		this.verbose = enabled;
	}

	/**
	 * Weighted Gaussians; prepare() must run after the parameters change.
	 */
	public static class Mixture implements Model<double[]> {

		public double[] weights;
		public double[][] means;
		public double[][][] covariances;

		// lower Cholesky factor of each covariance, and log(weight) minus the log of the
		// Gaussian's normalising constant
		public double[][][] factors;
		/**
		 * So logWeighted adds only the quadratic term to this value.
		 */
		public double[] logScale;

		public Mixture( int clusters , int dimension ) {
			weights = new double[clusters];
			means = new double[clusters][dimension];
			covariances = new double[clusters][dimension][dimension];
			// Allocated once; prepare overwrites each lower triangle in place and never writes
			// above the diagonal, which stays zero.
			factors = new double[clusters][dimension][dimension];
			logScale = new double[clusters];
			// Unit covariances with zero weights until maximise or a caller sets them.
			for( int c = 0; c < clusters; c++ ) {
				for( int d = 0; d < dimension; d++ )
					covariances[c][d][d] = 1;
			}
		}

		public void prepare() {
			// The dimension is read from means[0], so at least one cluster is needed.
			int dimension = means[0].length;
			for( int c = 0; c < weights.length; c++ ) {
				double[][] a = covariances[c], l = factors[c];
				double logDet = 0;
				for( int i = 0; i < dimension; i++ ) {
					for( int j = 0; j <= i; j++ ) {
						double sum = a[i][j];
						for( int k = 0; k < j; k++ )
							sum -= l[i][k]*l[j][k];
						// A row-by-row Cholesky factorisation. For a = [[4,2],[2,5]] it gives l00
						// = 2, l10 = 2/2 = 1 and l11 = sqrt(5 - 1) = 2, so logDet = 2*(log 2 + log
						// 2) = log 16, the log of det a.
						l[i][j] = i == j ? Math.sqrt(sum) : sum/l[j][j];
					}
					logDet += 2*Math.log(l[i][i]);
				}
				// A weight of 0 gives -infinity here, so that cluster later gets zero posterior
				// probability.
				logScale[c] = Math.log(weights[c]) - 0.5*(dimension*Math.log(2*Math.PI) + logDet);
			}
		}

		// log of weight times density of cluster c at x
		double logWeighted( int c , double[] x ) {
			double[][] l = factors[c];
			double[] y = new double[x.length];
			double squared = 0;
			// Forward substitution solves L*y = x - mean, so squared is (x - mean)' * inverse
			// covariance * (x - mean). With L = [[2,0],[1,2]] and x - mean = (2,3), y = (1, (3 -
			// 1)/2) = (1,1), so squared = 2.
			for( int i = 0; i < x.length; i++ ) {
				double sum = x[i] - means[c][i];
				for( int k = 0; k < i; k++ )
					sum -= l[i][k]*y[k];
				y[i] = sum/l[i][i];
				squared += y[i]*y[i];
			}
			return logScale[c] - 0.5*squared;
		}

		/**
		 * Writes the probability of each cluster given x into out and returns the log density of
		 * x under the mixture.
		 */
		public double posterior( double[] x , double[] out ) {
			// Subtracting the largest log term before exp keeps the sum from underflowing. For
			// logs -1000 and -1001, this gives 1 and 0.368, total 1.368, posteriors 0.731 and
			// 0.269, and a return of -1000 + log 1.368 ≈ -999.687, where plain exp(-1000) would be
			// 0.
			double max = Double.NEGATIVE_INFINITY;
			for( int c = 0; c < weights.length; c++ ) {
				out[c] = logWeighted(c, x);
				max = Math.max(max, out[c]);
			}
			double total = 0;
			for( int c = 0; c < weights.length; c++ )
				total += (out[c] = Math.exp(out[c] - max));
			for( int c = 0; c < weights.length; c++ )
				out[c] /= total;
			return max + Math.log(total);
		}

		/**
		 * Sets each cluster's weight, mean and covariance from the points, each point counting
		 * for membership[i][c] in cluster c. A cluster with no membership keeps its Gaussian.
		 */
		public void maximise( List<double[]> points , double[][] membership ) {
			int dimension = means[0].length;
			for( int c = 0; c < weights.length; c++ ) {
				double total = 0;
				double[] mean = new double[dimension];
				for( int i = 0; i < points.size(); i++ ) {
					total += membership[i][c];
					for( int d = 0; d < dimension; d++ )
						mean[d] += membership[i][c]*points.get(i)[d];
				}
				// The weight is written even for an empty cluster, so it becomes 0 before the
				// skip.
				weights[c] = total/points.size();
				if( total == 0 )
					continue;
				for( int d = 0; d < dimension; d++ )
					mean[d] /= total;
				// means[c] and covariances[c] get fresh arrays rather than being overwritten, so
				// arrays taken out before this call keep their old values.
				double[][] cov = new double[dimension][dimension];
				for( int i = 0; i < points.size(); i++ ) {
					double[] p = points.get(i);
					for( int r = 0; r < dimension; r++ ) {
						for( int k = 0; k < dimension; k++ )
							cov[r][k] += membership[i][c]*(p[r] - mean[r])*(p[k] - mean[k]);
					}
				}
				for( int r = 0; r < dimension; r++ ) {
					for( int k = 0; k < dimension; k++ )
						cov[r][k] /= total;
					// MIN_VARIANCE is added after the division, so it does not depend on how many
					// points the cluster has.
					cov[r][r] += MIN_VARIANCE;
				}
				means[c] = mean;
				covariances[c] = cov;
			}
		}

		@Override
		public void evaluateInto( double[] data , double[] out ) {
			posterior(data, out);
		}

		@Override
		public Mixture copy() {
			Mixture copy = new Mixture(weights.length, means[0].length);
			for( int c = 0; c < weights.length; c++ ) {
				copy.weights[c] = weights[c];
				copy.means[c] = means[c].clone();
				for( int d = 0; d < means[c].length; d++ )
					copy.covariances[c][d] = covariances[c][d].clone();
			}
			// Factors and log scales are rebuilt, so the copy can evaluate densities at once.
			copy.prepare();
			return copy;
		}

		@Override
		public int dimension() {
			// This is the number of clusters, which is the length evaluateInto writes.
			return weights.length;
		}

		/**
		 * The most probable cluster for data.
		 */
		@Override
		public int indexOf( double[] data ) {
			int index = 0;
			for( int c = 1; c < weights.length; c++ ) {
				// Unnormalised log terms have the same largest entry as posterior; a tie keeps the
				// lower index.
				if( logWeighted(c, data) > logWeighted(index, data) )
					index = c;
			}
			return index;
		}
	}
}
