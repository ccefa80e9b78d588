package math.solver;

import java.io.Serializable;

/**
 * Model produced by a {@link math.solver.Solver}.
 *
 */
public interface Model<D> extends Serializable {

	/**
	 * The result goes into the caller-supplied out array; nothing is returned.
	 */
	void evaluateInto( D data , double[] out );

	Model<D> copy();

	int dimension();

	int indexOf( D data );
}
