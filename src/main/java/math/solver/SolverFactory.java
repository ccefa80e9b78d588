/*
 * Builds solvers. createWithInitializer maps the Initializer enum to a SeedInitializer, with null
 * meaning PLUS_PLUS. createSolver wraps that candidate in a ResamplingSeeder and then a
 * ResamplingSolver.
 */
package math.solver;

import annotation.Nullable;

public class SolverFactory {

	/**
	 * Builds a candidate solver with the default PLUS_PLUS initializer and wraps it for
	 * resampling. maxConverge reaches only the candidate solver.
	 */
	public static ResamplingSolver createSolver(int maxIterations , int maxConverge , double convergeTol )
	{
		CandidateSolver candidateSolution = createWithInitializer( null , maxIterations , maxConverge , convergeTol );
		ResamplingSeeder resampling  = new ResamplingSeeder(candidateSolution);

		return new ResamplingSolver(maxIterations,convergeTol,resampling);
	}

	public static CandidateSolver createWithInitializer(@Nullable Initializer type , int maxIterations , int maxConverge , double convergeTol )
	{
		SeedInitializer init;
		// Null is replaced before the switch, which would otherwise throw NullPointerException on
		// a null enum.
		if( null == type ) {
			type = Initializer.PLUS_PLUS;
		}

		switch( type ) {
			case STANDARD:
				init = new StandardInitializer();
				break;

			case PLUS_PLUS:
				init = new PlusPlusInitializer();
				break;

			// Not reachable with the two constants Initializer declares.
			default:
				throw new RuntimeException("Unknown initializer "+type);
		}

		return new CandidateSolver(maxIterations,maxConverge,convergeTol, init);
	}
}
