package math.solver;

import annotation.Nullable;

public class SolverFactory {

	/**
	 * Builds a candidate solver with the default PLUS_PLUS initializer and wraps it for
	 * resampling. numberOfRenders reaches only the candidate solver.
	 */
	public static ResamplingSolver createSolver(int numberOfSnaps , int numberOfRenders , double medianW )
	{
		CandidateSolver candidateSolution = createWithInitializer( (Initializer)null , numberOfSnaps , numberOfRenders , medianW );
		ResamplingSeeder resampling  = new ResamplingSeeder(candidateSolution);

		return new ResamplingSolver(numberOfSnaps,medianW,resampling);
	}

	public static CandidateSolver createWithInitializer(@Nullable Initializer type , int numberOfSnaps , int numberOfRenders , double medianW )
	{
		SeedInitializer init;
		// A null type falls back to PLUS_PLUS.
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

			// Reached only if an Initializer constant has no case here.
			default:
				throw new RuntimeException("Unknown initializer "+type);
		}

		return new CandidateSolver(numberOfSnaps,numberOfRenders,medianW, init);
	}
}
