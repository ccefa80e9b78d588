/*
 * x and y are public and mutable; the getters just return the current fields.
 */
package coords;

/**
 * Double 2-D point.
 */
public class PointD {
  public double x;
  public double y;

  public PointD(final double x, final double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return this.x;
  }

  public double getY() {
    return this.y;
  }
}
