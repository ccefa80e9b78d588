/*
 * Checks that solvers from SolverFactory split eight points, two unit squares with lower corners
 * at (0, 0) and (10, 10), into two groups. Every Initializer value is tried for the solver from
 * createWithInitializer, and the solver from createSolver is tried once. Each must give points 0-3
 * one label and points 4-7 another, and its score and normalised fit must match values worked out
 * by hand.
 */
package math.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SolverFactoryTest {

	// two unit squares far apart: points 0-3 and 4-7
	static List<double[]> twoGroups() {
		List<double[]> points = new ArrayList<>();
		// The outer loop picks the square, so points 0-3 come from the square at the origin and
		// points 4-7 from the one at (10, 10); assertTwoGroups depends on this order.
		for( double[] corner : new double[][]{{0, 0}, {10, 10}} )
			for( double[] p : new double[][]{{0, 0}, {1, 0}, {0, 1}, {1, 1}} )
				points.add(new double[]{corner[0] + p[0], corner[1] + p[1]});
		return points;
	}

	static void assertTwoGroups( Model<double[]> model , List<double[]> points ) {
		assertEquals(2, model.dimension());
		// The labels are read from points 0 and 4 rather than fixed to 0 and 1, since the test
		// doesn't decide which group gets which index.
		int first = model.indexOf(points.get(0)), second = model.indexOf(points.get(4));
		assertNotEquals(first, second);
		for( int i = 0; i < points.size(); i++ )
			assertEquals(i < 4 ? first : second, model.indexOf(points.get(i)));
	}

	@Test
	public void kMeansFindsTwoGroupsWithEitherSeeding() {
		List<double[]> points = twoGroups();
		for( Initializer type : Initializer.values() ) {
			Solver<double[]> solver = SolverFactory.createWithInitializer(type, 100, 20, 1e-8);
			solver.reset(2, 1);
			solver.setSamples(points, 2);
			assertTwoGroups(solver.getModel(), points);
			// each square's points lie 0.5 (squared) from its centre
			assertEquals(4, solver.getScore(), 1e-12);
			double[] fit = new double[2];
			// The centres are (0.5, 0.5) and (10.5, 10.5), so (2, 2) lies 1.5²+1.5² = 4.5 and
			// 8.5²+8.5² = 144.5 away, and the near share is (1/4.5)/(1/4.5 + 1/144.5) = 144.5/149.
			solver.getModel().evaluateInto(new double[]{2, 2}, fit);
			assertEquals(1, fit[0] + fit[1], 1e-12);
			// inverse squared distances 1/4.5 and 1/144.5, normalised
			assertEquals(144.5/149, fit[solver.getModel().indexOf(points.get(0))], 1e-12);
		}
	}

	@Test
	public void mixtureModelFindsTwoGroups() {
		List<double[]> points = twoGroups();
		Solver<double[]> solver = SolverFactory.createSolver(100, 20, 1e-8);
		solver.reset(2, 1);
		solver.setSamples(points, 2);
		// The checks run on a copy, so copy must keep the group labels.
		Model<double[]> model = solver.getModel().copy();
		assertTwoGroups(model, points);
		double[] fit = new double[2];
		model.evaluateInto(points.get(5), fit);
		// Point 5 is (11, 10) in the far square, and its own group must take all of the weight to
		// within 1e-12.
		assertEquals(1, fit[model.indexOf(points.get(5))], 1e-12);
		// weights 1/2, covariance 0.25*I, every point at Mahalanobis distance squared 2:
		// -log(0.5*N) = log(2*pi) + 0.5*log(1/16) + 1 + log 2 per point
		assertEquals(8*(Math.log(2*Math.PI) + 1 - Math.log(2)), solver.getScore(), 1e-6);
	}
}
