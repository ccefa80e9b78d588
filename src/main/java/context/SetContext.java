package context;

/** A context for set routes. */
public class SetContext extends Context {
}
