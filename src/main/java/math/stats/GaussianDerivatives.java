/*
 * Evaluates the normal density and its first four derivatives with respect to x. Each derivative
 * is a polynomial in d = -(x-mean)/variance multiplied by the density itself. standardDeviation is
 * expected to be positive.
 */
package math.stats;

/**
 * Aggregate method for calculating Gaussian distribution derivatives
 */
public class GaussianDerivatives {
	public static double SQRT_2PI = Math.sqrt(2.0*Math.PI);

	public static double normalPdf(double mean, double standardDeviation, double x) {

		double term = x - mean;
		// z is half the squared standardised distance; for mean 0, sd 1 and x 1, z = 0.5 and the
		// density is exp(-0.5)/2.5066 ≈ 0.242.
		double z = term*term / (2*standardDeviation*standardDeviation);

		return Math.exp(-z) / (standardDeviation*SQRT_2PI);
	}

	public static double normalPdfFirstDerivative(double mean, double standardDeviation, double x)
	{
		double term = x - mean;
		// z carries the minus sign here, so exp(z) is used directly instead of exp(-z).
		double z = -term*term / (2*standardDeviation*standardDeviation);
		double deriv = -term / (standardDeviation*standardDeviation);

		return deriv * (Math.exp(z) / (standardDeviation*SQRT_2PI));
	}

	public static double normalPdfSecondDerivative(double mean, double standardDeviation, double x)
	{
		double term = x - mean;
		double variance = standardDeviation*standardDeviation;
		double z = -term*term / (2*standardDeviation*standardDeviation);
		double ez = Math.exp(z) / (standardDeviation*SQRT_2PI);
		double deriv = -term / (variance);

		// Gives (d² - 1/variance)·pdf; at x = mean with sd 1, d is 0 and the result is -0.399.
		return (deriv*deriv - 1.0/variance) * ez;
	}

	public static double normalPdfThirdDerivative(double mean, double standardDeviation, double x)
	{
		double term = x - mean;
		double variance = standardDeviation*standardDeviation;
		double z = -term*term / (2*standardDeviation*standardDeviation);
		double ez = Math.exp(z) / (standardDeviation*SQRT_2PI);
		double deriv = -term / (variance);

		// Gives (d³ - 3d/variance)·pdf, which is zero at x = mean because d is 0 there.
		return deriv * (deriv*deriv - 3.0/variance) * ez;
	}

	public static double normalPdfFourthDerivative(double mean, double standardDeviation, double x)
	{
		double term = x - mean;
		double variance = standardDeviation*standardDeviation;
		double z = -term*term / (2*standardDeviation*standardDeviation);
		double ez = Math.exp(z) / (standardDeviation*SQRT_2PI);
		double deriv = -term / (variance);

		// Gives (d⁴ - 6d²/variance + 3/variance²)·pdf; at x = mean with sd 1 this is 3·0.399 ≈
		// 1.197.
		return (3.0/(variance*variance) + deriv*deriv*deriv*deriv - 6*deriv*deriv/variance) * ez;
	}
}
