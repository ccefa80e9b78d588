package context;

/** A context for bag routes. */
public class BagContext extends Context {
}
