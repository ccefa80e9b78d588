/*
 * Checks the statistics helpers against values worked out by hand, using one shuffled data set of
 * 1 to 11 and one Gaussian point.
 */
package math.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.pool.DoubleArrayList;

public class SampleStatsTest {

	@Test
	public void sampleStatsMatchHandComputedValues() {
		DoubleArrayList data = new DoubleArrayList();
		for( double v : new double[]{5, 1, 4, 2, 3, 9, 8, 7, 6, 10, 11} )
			data.add(v);
		// 11 values: mean 6, squared deviations sum to 110, so variance 110/10
		assertEquals(6, SampleStats.mean(data), 1e-12);
		// The mean, 6, is passed in rather than computed again.
		assertEquals(11, SampleStats.variance(data, 6), 1e-12);
		assertEquals(Math.sqrt(11), SampleStats.stdDev(data, 6), 1e-12);
		// index (10*q + 0.5) of the sorted values 1..11
		assertEquals(1, SampleStats.quantile(data, 0), 0);
		// The values are shuffled, so quantile has to order them; for 0.3 the index 3.5 is taken
		// down to 3, which holds the value 4.
		assertEquals(4, SampleStats.quantile(data, 0.3), 0);
		assertEquals(6, SampleStats.quantile(data, 0.5), 0);
		assertEquals(11, SampleStats.quantile(data, 1), 0);
	}

	@Test
	public void argMaxAndGaussianDerivativesMatchHandComputedValues() {
		// Of the two equal maxima, the first index, 1, is expected.
		assertEquals(1, ArgMax.argMax(new int[]{3, 7, 2, 7}));

		// mean 1, sd 2, x 3: variance 4, d = -(x-mean)/variance = -0.5
		double pdf = Math.exp(-0.5)/(2*Math.sqrt(2*Math.PI));
		assertEquals(pdf, GaussianDerivatives.normalPdf(1, 2, 3), 1e-15);
		assertEquals(-0.5*pdf, GaussianDerivatives.normalPdfFirstDerivative(1, 2, 3), 1e-15);
		// With d = -0.5 and variance 4, the factors are d²-1/4 = 0, d³-3d/4 = 0.25 and
		// d⁴-6d²/4+3/16 = -0.125.
		assertEquals(0, GaussianDerivatives.normalPdfSecondDerivative(1, 2, 3), 1e-15);
		assertEquals(0.25*pdf, GaussianDerivatives.normalPdfThirdDerivative(1, 2, 3), 1e-15);
		assertEquals(-0.125*pdf, GaussianDerivatives.normalPdfFourthDerivative(1, 2, 3), 1e-15);
	}
}
