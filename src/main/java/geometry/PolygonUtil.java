/*
 * A winding test by shoelace sum, and in-place widening of a Bounds over a list of points.
 */
package geometry;

import coords.PointF;
import shape.Bounds;
import shape.PointList;

public class PolygonUtil {

  /**
   * True when the shoelace (signed) area is positive.
   */
  public static boolean isCounterClockwise(final PointList points) {
    float sum = 0;
    // j trails i, starting at the last point, so the closing edge is summed too. The unit square
    // listed counterclockwise sums to 2. With fewer than three points the sum is 0, so the result
    // is false.
    for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
      final PointF a = points.get(j), b = points.get(i);
      sum += a.x * b.y - b.x * a.y;
    }
    return sum > 0;
  }

  /**
   * Grows bounds so that it holds every point.
   */
  public static void addToBounds(final PointList points, final Bounds bounds) {
    for (int i = 0; i < points.size(); i++) {
      final PointF p = points.get(i);
      bounds.p0.set(Math.min(bounds.p0.x, p.x), Math.min(bounds.p0.y, p.y));
      bounds.p1.set(Math.max(bounds.p1.x, p.x), Math.max(bounds.p1.y, p.y));
    }
  }
}
