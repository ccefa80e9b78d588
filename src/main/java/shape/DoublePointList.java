/*
 * Turns a flat x, y argument list into double points: (0,0, 1,0, 1,1) gives three points, and an
 * odd trailing value is dropped.
 */
package shape;

import coords.PointD;

/**
 * Polygon ring of double points in order; the first point is not repeated at the end.
 */
public class DoublePointList {
  public final PointD[] points;

  /**
   * @param xy x and y of each point in turn
   */
  public DoublePointList(final double... xy) {
    this.points = new PointD[xy.length / 2];
    for (int i = 0; i < this.points.length; i++) {
      this.points[i] = new PointD(xy[2 * i], xy[2 * i + 1]);
    }
  }

  public int size() {
    return this.points.length;
  }

  public PointD get(final int index) {
    // Outside 0..size()-1 this throws ArrayIndexOutOfBoundsException.
    return this.points[index];
  }
}
