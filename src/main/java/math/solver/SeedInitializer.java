package math.solver;

import java.util.List;
import java.util.Random;

/**
 * Picks the points k-means starts its clusters from.
 */
public interface SeedInitializer {

	/**
	 * Returns copies of count of the points.
	 */
	double[][] select( List<double[]> points , int count , Random rand );
}
