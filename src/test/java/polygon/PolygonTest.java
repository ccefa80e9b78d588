/*
 * Checks EarClipTriangulator and the float and double polygon overlap classes on small shapes
 * drawn by hand. The triangulator writes into one ObjectPool that is reused across calls. Each
 * result is checked by its triangle count, by whether every triangle turns the same way as the
 * input, and by whether the signed triangle areas add up to the polygon's signed area. Overlaps
 * are compared with shared areas worked out by hand, whose sign follows the winding of the second
 * polygon.
 */
package polygon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pool.ObjectPool;
import shape.DoublePointList;
import shape.PointList;

public class PolygonTest {

  /** Checks n - 2 triangles, each turning like the input, whose areas add up to the polygon's. */
  private static void assertTriangulates(PointList points, ObjectPool<Triangle> out, float area) {
    assertEquals(points.size() - 2, out.getInUse().size());
    float sum = 0;
    for (Triangle t : out.getInUse()) {
      // cross is halved below, so it must give twice the signed area.
      float twice = geometry.Orientation.cross(points.get(t.a), points.get(t.b), points.get(t.c));
      // A triangle that turned against the input would take away area instead of adding it.
      assertEquals(Math.signum(area), Math.signum(twice), 0);
      sum += twice / 2;
    }
    assertEquals(area, sum, 1e-5);
  }

  @Test(timeout = 5000)
  public void earClippingTriangulatesAndCanBeReused() {
    EarClipTriangulator triangulator = new EarClipTriangulator();
    // The same pool is passed to every call, so each call's in-use list must hold only that call's
    // triangles, as the counts below check.
    ObjectPool<Triangle> out = new ObjectPool<>(Triangle::new, t -> t.set(-1, -1, -1));
    PointList square = new PointList(0, 0, 2, 0, 2, 2, 0, 2);
    triangulator.triangulate(square, out);
    // A 2 by 2 counter-clockwise square has area 4 and splits into two triangles.
    assertTriangulates(square, out, 4);
    // Second call on the same instance; the L is clockwise and has a reflex corner at (1, 1).
    PointList shapeL = new PointList(0, 0, 0, 2, 1, 2, 1, 1, 2, 1, 2, 0);
    triangulator.triangulate(shapeL, out);
    // The L is a 2 by 2 square less a unit square, so its area is 3, and it is negative because
    // the L runs clockwise.
    assertTriangulates(shapeL, out, -3);
    // Collinear points leave no ear: the call still returns n - 2 triangles.
    triangulator.triangulate(new PointList(0, 0, 1, 0, 2, 0, 3, 0), out);
    assertEquals(2, out.getInUse().size());
    triangulator.triangulate(new PointList(0, 0, 1, 0, 0, 1), out);
    assertEquals(1, out.getInUse().size());
    // Three points give exactly one triangle, whose c index must be the last point, 2.
    assertEquals(2, out.getInUse().get(0).c);
  }

  @Test
  public void floatOverlapIsTheSharedAreaSignedByWinding() {
    FloatPolygonOverlap overlap = new FloatPolygonOverlap();
    PointList a = new PointList(0, 0, 2, 0, 2, 2, 0, 2);
    // The two squares share [1,2]x[1,2], an area of 1.
    assertEquals(1f, overlap.computeOverlap(a, new PointList(1, 1, 3, 1, 3, 3, 1, 3)), 1e-4f);
    assertEquals(0f, overlap.computeOverlap(a, new PointList(3, 3, 4, 3, 4, 4, 3, 4)), 1e-4f);
    // The overlap is the same, but b is listed clockwise, so the result is -1.
    assertEquals(-1f, overlap.computeOverlap(a, new PointList(1, 1, 1, 3, 3, 3, 3, 1)), 1e-4f);
  }

  @Test
  public void doubleOverlapOfSquareAndL() {
    DoublePolygonOverlap overlap = new DoublePolygonOverlap();
    DoublePointList shapeL = new DoublePointList(0, 0, 2, 0, 2, 1, 1, 1, 1, 2, 0, 2);
    // The L meets [0.5,3]² in [0.5,2]x[0.5,1], area 0.75, and in [0.5,1]x[1,2], area 0.5, which
    // makes 1.25.
    assertEquals(1.25, overlap.computeOverlap(shapeL, new DoublePointList(0.5, 0.5, 3, 0.5, 3, 3, 0.5, 3)), 1e-6);
    // A triangle far from the L shares no area.
    assertEquals(0.0, overlap.computeOverlap(shapeL, new DoublePointList(5, 5, 6, 5, 6, 6)), 1e-6);
  }
}
