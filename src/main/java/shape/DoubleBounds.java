/*
 * Double version of Bounds: the corners are stored as given, with no check that minimum is below
 * maximum.
 */
package shape;

import coords.PointD;

/**
 * Axis-aligned box from p0 (minimum corner) to p1 (maximum corner).
 */
public class DoubleBounds {
  public final PointD p0;
  public final PointD p1;

  public DoubleBounds(final double minX, final double minY, final double maxX, final double maxY) {
    this.p0 = new PointD(minX, minY);
    this.p1 = new PointD(maxX, maxY);
  }
}
