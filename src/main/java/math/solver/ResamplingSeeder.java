/*
 * Builds the starting mixture for ResamplingSolver by running kmeans on the points. Each point
 * then gets a membership of 1 in its nearest centre's cluster, and Mixture.maximise turns those
 * hard labels into weights, means and covariances. reset has to come before seed, because the
 * mixture's dimension is read from kmeans.
 */
package math.solver;

import java.util.List;

/**
 * Starts a Gaussian mixture from a k-means clustering: one Gaussian per cluster, with the mean,
 * covariance and share of the points assigned to it.
 */
public class ResamplingSeeder {

	public CandidateSolver kmeans;

	public ResamplingSeeder( CandidateSolver kmeans ) {
		this.kmeans = kmeans;
	}

	public void reset( int dimension , long randomSeed ) {
		kmeans.reset(dimension, randomSeed);
	}

	public ResamplingSolver.Mixture seed( List<double[]> points , int clusters ) {
		kmeans.setSamples(points, clusters);
		CandidateSolver.Centres centres = kmeans.getModel();

		ResamplingSolver.Mixture mixture = new ResamplingSolver.Mixture(clusters, kmeans.dimension);
		double[][] membership = new double[points.size()][clusters];
		for( int i = 0; i < points.size(); i++ )
			membership[i][centres.indexOf(points.get(i))] = 1;
		// a cluster without points keeps its centre and a unit covariance, with weight 0
		for( int c = 0; c < clusters; c++ )
			mixture.means[c] = centres.centres[c].clone();
		mixture.maximise(points, membership);
		return mixture;
	}
}
