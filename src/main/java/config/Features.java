package config;

/** Feature switches, read at call time. */
public class Features {

    /**
     * True routes operations to the modern tier, false to the legacy tier. Not a constant: it is
     * read on every call, so a change takes effect at the next call.
     */
    public static volatile boolean modern = true;
}
