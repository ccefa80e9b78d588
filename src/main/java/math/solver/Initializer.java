package math.solver;

/**
 * Specifies which initialization algorithm to use
 *
 */
public enum Initializer {
	/**
	 * STANDARD must be requested explicitly, because a null choice in SolverFactory means
	 * PLUS_PLUS.
	 */
	STANDARD,
	PLUS_PLUS
}
