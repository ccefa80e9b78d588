/*
 * Declares a sample-driven solver that can be reseeded and reports a Model and score.
 */
package math.solver;

import java.util.List;

public interface Solver<D> {

	void setSamples(List<D> data , int sampleSize );

	void reset(int seed , long randomSeed );

	Model<D> getModel();

	double getScore();

	void setEnabled(boolean enabled );
}
