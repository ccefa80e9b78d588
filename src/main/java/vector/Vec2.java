/*
 * Mutable float vector with public fields; set assigns both components at once.
 */
package vector;

/**
 * Mutable 2-D float vector.
 */
public class Vec2 {
  public float x;
  public float y;

  public void set(final float x, final float y) {
    this.x = x;
    this.y = y;
  }
}
