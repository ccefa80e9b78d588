/*
 * Widens a DoubleBounds in place: p0 takes the lowest and p1 the highest coordinates seen among
 * the points.
 */
package geometry;

import coords.PointD;
import shape.DoubleBounds;
import shape.DoublePointList;

public class DoublePolygonUtil {

  /**
   * Grows bounds so that it holds every point.
   */
  public static void addToBounds(final DoublePointList points, final DoubleBounds bounds) {
    for (int i = 0; i < points.size(); i++) {
      final PointD p = points.get(i);
      // Bounds (1,1)-(2,2) plus the point (5,0) become (1,0)-(5,2).
      bounds.p0.x = Math.min(bounds.p0.x, p.x);
      bounds.p0.y = Math.min(bounds.p0.y, p.y);
      bounds.p1.x = Math.max(bounds.p1.x, p.x);
      bounds.p1.y = Math.max(bounds.p1.y, p.y);
    }
  }
}
