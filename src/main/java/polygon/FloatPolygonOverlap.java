/*
 * Measures the area shared by two polygons, using float scales and fractions. Both point lists are
 * mapped onto one shared integer grid with tagged low bits. Each properly crossing edge pair adds
 * partial-edge trapezoids and leaves winding marks on its start nodes. Then each polygon's edges
 * are added, weighted by their winding number inside the other, and the total is divided by both
 * scales. The area must be zeroed before clipAndMeasure, which computeOverlap does.
 */
package polygon;

import shape.PointList;
import shape.Bounds;

import geometry.PolygonUtil;
import vector.Point;

public class FloatPolygonOverlap {
  /**
   * Running sum of signed trapezoid terms in squared grid units.
   */
  public long area;
  /**
   * Grid units per input unit, computed from the joint bounds on each call.
   */
  public float scaleX;
  public float scaleY;

  public static final float SCALE = 0x1.dcd6500p28f;
  /**
   * Shifts scaled coordinates from 0..SCALE to -HALF_SCALE..+HALF_SCALE.
   */
  public static final float HALF_SCALE = 0.5f * SCALE;

  /**
   * Twice the signed area of abc in long arithmetic, positive for a counterclockwise turn; for
   * (0,0), (2,0), (0,3) it gives 6.
   */
  public static long cross(final Point a, final Point b, final Point c) {
    return ((long) b.x * c.y - (long) b.y * c.x) +
        ((long) a.x * (b.y - c.y) +
            (long) a.y * (c.x - b.x));
  }

  /**
   * Strict test: [2,4] and [4,7] touch but do not overlap.
   */
  public static boolean overlaps(final IntSpan a, final IntSpan b) {
    return (a.min < b.max) && (b.min < a.max);
  }

  public static void expandBounds(final PointList points, final Bounds bounds) {
    PolygonUtil.addToBounds(points, bounds);
  }

  /**
   * Shoelace term for the edge (x1,y1) to (x2,y2), scaled by winding and truncated by integer
   * division. Example: (2,1) to (6,3) adds 4*4/2 = 8.
   */
  public final void addTrapezoid(final int x1, final int y1, final int x2, final int y2, final int winding) {
    this.area += (long) winding * (x2 - x1) * (y2 + y1) / 2;
  }

  /**
   * Clears the state that clipAndMeasure accumulates into.
   */
  public float computeOverlap(PointList a, PointList b) {
    this.area = 0;
    this.scaleX = 0;
    this.scaleY = 0;
    return this.clipAndMeasure(a, b);
  }

  /**
   * The crosses arrive as equal-signed pairs, so c1/(c1+c2) places the crossing along each edge;
   * e.g. crossB1 = 1 and crossB2 = 3 give 1/4 of the way from b1. The long crosses are converted
   * to float when passed here. The trapezoids add edge a's part beyond the crossing and subtract
   * edge b's part, and the node marks carry the change to later edges.
   */
  public final void splitEdge(final SweepNode a1, final SweepNode a2, final SweepNode b1, final SweepNode b2,
                       final float crossA1, final float crossA2, final float crossB1, final float crossB2) {
    final float fraction1 = crossA1 / (crossA2 + crossA1);
    final float fraction2 = crossB1 / (crossB2 + crossB1);

    this.addTrapezoid((int) (a1.point.x + (a2.point.x - a1.point.x) * fraction1), (int) (a1.point.y + (a2.point.y - a1.point.y) * fraction1), a2.point.x, a2.point.y, 1);
    this.addTrapezoid(b2.point.x, b2.point.y, (int) (b1.point.x + (b2.point.x - b1.point.x) * fraction2), (int) (b1.point.y + (b2.point.y - b1.point.y) * fraction2), 1);

    a1.winding += 1;
    b1.winding -= 1;
  }

  /**
   * hash is 0 or 2, so bit 1 separates the two polygons' coordinates and bit 0 of x alternates
   * with the vertex index. The array must hold size+1 nodes.
   */
  public final void buildEdges(final PointList points, final SweepNode[] sweepEdges, final int hash, final Bounds bounds) {
    // Quantize into integer space; the low bits tag the polygon and the vertex parity.
    for (int i = points.size() - 1; i >= 0; i--) {
      sweepEdges[i] = new SweepNode();
      sweepEdges[i].point = new Point();
      sweepEdges[i].point.x = ((int) ((points.get(i).getX() - bounds.p0.x) * this.scaleX - HALF_SCALE) & ~0x7) | hash | (i & 0x1);
      sweepEdges[i].point.y = ((int) ((points.get(i).getY() - bounds.p0.y) * this.scaleY - HALF_SCALE) & ~0x7) | hash;
    }
    // For an odd count, vertex 0 and the last vertex share x parity; this sets bit 0 of vertex 0's
    // y.
    sweepEdges[0].point.y += points.size() & 0x1;
    // Wraparound slot: node i+1 exists for every edge i without a modulo.
    sweepEdges[points.size()] = sweepEdges[0];
    for (int i = points.size() - 1; i >= 0; i--) {
      sweepEdges[i].xSpan = sweepEdges[i].point.x < sweepEdges[i + 1].point.x ? new IntSpan(sweepEdges[i].point.x, sweepEdges[i + 1].point.x) : new IntSpan(sweepEdges[i + 1].point.x, sweepEdges[i].point.x);
      sweepEdges[i].ySpan = sweepEdges[i].point.y < sweepEdges[i + 1].point.y ? new IntSpan(sweepEdges[i].point.y, sweepEdges[i + 1].point.y) : new IntSpan(sweepEdges[i + 1].point.y, sweepEdges[i].point.y);
      // Cleared so that only crossings from this call leave marks.
      sweepEdges[i].winding = 0;
    }
  }

  /**
   * Must run after the crossing search, since it consumes the marks splitEdge set on the start
   * nodes.
   */
  public final void countCrossings(final SweepNode[] polyA, final int nodesA, final SweepNode[] polyB, final int nodesB) {
    int winding = 0;
    // Winding number of polyA's first vertex with respect to polyB.
    final Point origin = polyA[0].point;
    for (int i = nodesB - 1; i >= 0; i--) {
      // The opposite bit-1 tags rule out origin.x equalling a span end.
      if (polyB[i].xSpan.min < origin.x && origin.x < polyB[i].xSpan.max) {
        final boolean isPositive = 0L < cross(origin, polyB[i].point, polyB[i + 1].point);
        // Rightward with a positive cross subtracts 1, leftward with a cross at or below zero adds
        // 1, and the other two combinations add nothing.
        if (isPositive != polyB[i].point.x < polyB[i + 1].point.x) {
          winding += 0;
        } else if (isPositive) {
          winding -= 1;
        } else {
          winding += 1;
        }
      }
    }
    // The mark on node i updates the winding only after edge i is added, because splitEdge already
    // added the part of edge i beyond the crossing.
    for (int i = 0; i < nodesA; i++) {
      if (winding != 0) {
        this.addTrapezoid(polyA[i].point.x, polyA[i].point.y, polyA[i + 1].point.x, polyA[i + 1].point.y, winding);
      }
      winding += polyA[i].winding;
    }
  }

  /**
   * Either list under three points gives 0. area is added to, not reset.
   */
  public final float clipAndMeasure(final PointList a, final PointList b) {
    if (a.size() < 3 || b.size() < 3) {
      return 0;
    }
    final SweepNode[] sweepNodesA = new SweepNode[a.size() + 1];
    final SweepNode[] sweepNodesB = new SweepNode[b.size() + 1];
    final Bounds bounds = new Bounds(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
    expandBounds(a, bounds);
    expandBounds(b, bounds);
    // Shared scale for both polygons, so their tagged coordinates can be compared on one grid.
    this.scaleX = SCALE / (bounds.p1.x - bounds.p0.x);
    this.scaleY = SCALE / (bounds.p1.y - bounds.p0.y);
    this.buildEdges(a, sweepNodesA, 0, bounds);
    this.buildEdges(b, sweepNodesB, 0x2, bounds);
    for (int i = 0; i < a.size(); i++) {
      INNER:
      for (int j = 0; j < b.size(); j++) {
        if (!overlaps(sweepNodesA[i].xSpan, sweepNodesB[j].xSpan) || !overlaps(sweepNodesA[i].ySpan, sweepNodesB[j].ySpan)) {
          continue INNER;
        }

        // The sign flip means a straddle shows as crossA1 and crossA2 both negative or both
        // non-negative.
        final long crossA1 = -(cross(sweepNodesA[i].point, sweepNodesB[j].point, sweepNodesB[j + 1].point));
        final long crossA2 = (cross(sweepNodesA[i + 1].point, sweepNodesB[j].point, sweepNodesB[j + 1].point));

        final boolean a1Left = crossA1 < 0;
        final boolean a2Right = crossA2 >= 0;
        if (a1Left == a2Right) continue INNER;

        final long crossB1 = (cross(sweepNodesB[j].point, sweepNodesA[i].point, sweepNodesA[i + 1].point));
        // Same side test, with the roles of A and B swapped.
        final long crossB2 = -(cross(sweepNodesB[j + 1].point, sweepNodesA[i].point, sweepNodesA[i + 1].point));

        if ((crossB1 < 0) != (crossB2 < 0)) continue INNER;

        // The edge whose start has a positive cross against the other edge's line goes first into
        // splitEdge.
        if (a1Left) {
          this.splitEdge(sweepNodesA[i], sweepNodesA[i + 1], sweepNodesB[j], sweepNodesB[j + 1], crossA1, crossA2, crossB1, crossB2);
        } else {
          this.splitEdge(sweepNodesB[j], sweepNodesB[j + 1], sweepNodesA[i], sweepNodesA[i + 1], crossB1, crossB2, crossA1, crossA2);
        }
      }
    }
    this.countCrossings(sweepNodesA, a.size(), sweepNodesB, b.size());
    this.countCrossings(sweepNodesB, b.size(), sweepNodesA, a.size());
    // Converts squared grid units back to input units.
    return this.area / (this.scaleX * this.scaleY);
  }
  public static class IntSpan {
    public int min;
    public int max;
    public IntSpan(final int a, final int b) {
      min = a;
      max = b;
    }
  }

  /**
   * A polygon vertex together with the edge that starts there; its winding gathers the crossing
   * marks.
   */
  public static class SweepNode {
    public IntSpan xSpan;
    public IntSpan ySpan;
    public Point point;
    public int winding;
  }
}
