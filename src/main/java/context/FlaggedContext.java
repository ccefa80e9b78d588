package context;

/** A context for the flagged set routes. */
public class FlaggedContext extends Context {
}
