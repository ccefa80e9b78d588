/*
 * Tests whether two 2D segments meet, from the four orientation values of each segment's endpoints
 * against the other segment's line, with tol deciding what counts as collinear.
 */
package intersect;

import geometry.Orientation;
import vector.Vec2;

public class SegmentIntersector {

  /**
   * True when the closed segments ab and cd cross or touch. A cross product within tol of zero
   * counts as collinear, and then the point counts if it lies within the other segment's box.
   */
  public static boolean intersects(final Vec2 a, final Vec2 b, final Vec2 c, final Vec2 d, final float tol) {
    final float abc = Orientation.cross(a, b, c), abd = Orientation.cross(a, b, d),
        cda = Orientation.cross(c, d, a), cdb = Orientation.cross(c, d, b);
    // A proper crossing needs both segments to have their endpoints on opposite sides of the
    // other's line, each by more than tol.
    if (((abc > tol && abd < -tol) || (abc < -tol && abd > tol))
        && ((cda > tol && cdb < -tol) || (cda < -tol && cdb > tol))) {
      return true;
    }
    // This is the touching case, for example a=(0,0), b=(2,0), c=(1,0): abc is zero and c lies
    // inside ab's box.
    return (Math.abs(abc) <= tol && within(a, b, c, tol)) || (Math.abs(abd) <= tol && within(a, b, d, tol))
        || (Math.abs(cda) <= tol && within(c, d, a, tol)) || (Math.abs(cdb) <= tol && within(c, d, b, tol));
  }

  /**
   * This is only a box test padded by tol, so it means "on the segment" only after the caller has
   * found p collinear.
   */
  private static boolean within(final Vec2 a, final Vec2 b, final Vec2 p, final float tol) {
    return Math.min(a.x, b.x) - tol <= p.x && p.x <= Math.max(a.x, b.x) + tol
        && Math.min(a.y, b.y) - tol <= p.y && p.y <= Math.max(a.y, b.y) + tol;
  }
}
