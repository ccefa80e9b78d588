package math.stats;

import app.pool.DoubleArrayList;

public class SampleStats {
	/**
	 * Calculates the specified quantile of the specified data set.
	 * @param data Set of samples.
	 * @param quantile What quantile?
	 * @return quantile
	 */
	public static double quantile(DoubleArrayList data, double quantile) {
		// Rounds to the nearest index. For size 5 and quantile 0.5, (4*0.5+0.5) = 2.5 truncates to
		// 2.
		int index = (int) ((data.size-1)*quantile+0.5);
		return QuickSelect.select(data.data, index, data.size);
	}

	public static double mean( DoubleArrayList data ) {
		double mean = 0;
		for( int i = 0; i < data.size(); i++ ) {
			mean += data.data[i];
		}
		// An empty list gives 0/0, which is NaN.
		return mean/data.size();
	}

	public static double stdDev( DoubleArrayList data , double mean ) {
		return Math.sqrt(variance(data,mean));
	}

	public static double variance( DoubleArrayList data , double mean ) {
		double variance = 0;
		for( int i = 0; i < data.size(); i++ ) {
			double val = data.data[i]-mean;
			variance += val*val;
		}
		// Divides by n-1 (sample variance). A single element gives 0/0, which is NaN.
		return variance/(data.size()-1);
	}

}
