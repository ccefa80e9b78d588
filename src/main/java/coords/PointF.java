/*
 * Coordinates are stored through Vec2's set; the getters read Vec2's x and y fields.
 */
package coords;

import vector.Vec2;

/**
 * Float 2-D point.
 */
public class PointF extends Vec2 {

  public PointF(final float x, final float y) {
    this.set(x, y);
  }

  public float getX() {
    return this.x;
  }

  public float getY() {
    return this.y;
  }
}
