package context;

/** A context for the global bag routes. */
public class GlobalBagContext extends BagContext {
}
