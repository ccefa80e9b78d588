package context;

/** A context for the handle forms of the routes. */
public class HandleContext extends Context {
}
