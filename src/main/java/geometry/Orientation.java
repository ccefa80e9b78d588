/*
 * Example: a=(0,0), b=(1,0), c=(0,1) gives 1; collinear points give 0; a clockwise turn gives a
 * negative value.
 */
package geometry;

import vector.Vec2;

public class Orientation {

  /**
   * (b - a) x (c - a): twice the signed area of abc, positive when a, b, c turn counterclockwise.
   */
  public static float cross(final Vec2 a, final Vec2 b, final Vec2 c) {
    return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
  }
}
