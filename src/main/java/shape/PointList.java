/*
 * Turns a flat x, y argument list into float points: (0,0, 1,0, 1,1) gives three points, and an
 * odd trailing value is dropped.
 */
package shape;

import coords.PointF;

/**
 * Polygon ring of float points in order; the first point is not repeated at the end.
 */
public class PointList {
  public final PointF[] points;

  /**
   * @param xy x and y of each point in turn
   */
  public PointList(final float... xy) {
    this.points = new PointF[xy.length / 2];
    for (int i = 0; i < this.points.length; i++) {
      this.points[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
    }
  }

  public int size() {
    return this.points.length;
  }

  public PointF get(final int index) {
    // Outside 0..size()-1 this throws ArrayIndexOutOfBoundsException.
    return this.points[index];
  }
}
