/*
 * Holds shared float tolerances for comparing computed values.
 */
package numeric;

public class Tolerances {
  /** Default float epsilon for geometric tests. */
  public static final float DEFAULT = 1e-6f;
}
