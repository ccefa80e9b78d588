/*
 * Stores the two corners as float points; the constructor does not check that each minimum is
 * below its maximum.
 */
package shape;

import coords.PointF;

/**
 * Axis-aligned box from p0 (minimum corner) to p1 (maximum corner).
 */
public class Bounds {
  public final PointF p0;
  public final PointF p1;

  public Bounds(final float minX, final float minY, final float maxX, final float maxY) {
    this.p0 = new PointF(minX, minY);
    this.p1 = new PointF(maxX, maxY);
  }
}
