/*
 * Measures the area shared by two polygons given as point lists. Both polygons are quantized onto
 * one integer grid that spans their joint bounds, and low coordinate bits tag which polygon each
 * vertex belongs to. Every pair of edges whose boxes overlap is tested for a proper crossing; each
 * crossing adds two partial-edge trapezoids and leaves winding marks on the edges' start nodes.
 * countCrossings then adds each polygon's edges, weighted by their running winding number inside
 * the other, and the total is scaled back to input units. The area field accumulates through all
 * of these steps, so it must be zeroed first, as computeOverlap does.
 */
package polygon;

import shape.DoublePointList;
import shape.DoubleBounds;

import geometry.DoublePolygonUtil;
import vector.Point;

public class DoublePolygonOverlap
{
  /**
   * Signed sum of trapezoid terms in squared grid units; only computeOverlap resets it.
   */
  public long area;
  /**
   * Grid units per input unit along x, set from the joint bounds in clipAndMeasure and read by
   * buildEdges.
   */
  public double scaleX;
  public double scaleY;

  public static final double SCALE = 0x1.dcd6500p28;
  /**
   * Subtracted after scaling, so grid coordinates run from -HALF_SCALE to +HALF_SCALE rather than
   * 0 to SCALE.
   */
  public static final double HALF_SCALE = 0.5 * SCALE;

  /**
   * Twice the signed area of triangle abc, from the expanded determinant in long arithmetic; it is
   * positive when abc turns counterclockwise. Example: a=(0,0), b=(1,0), c=(0,1) gives 1*1 - 0*0 +
   * 0 + 0 = 1.
   */
  public static long cross(final Point a, final Point b, final Point c)
  {
    return ((long) b.x * c.y - (long) b.y * c.x) +
        ((long) a.x * (b.y - c.y) +
            (long) a.y * (c.x - b.x));
  }

  /**
   * The test is strict, so spans that only share an endpoint, such as [0,5] and [5,9], do not
   * overlap.
   */
  public static boolean overlaps(final DoubleIntSpan a, final DoubleIntSpan b)
  {
    return (a.min < b.max) && (b.min < a.max);
  }

  public static void expandBounds(final DoublePointList points, final DoubleBounds bounds)
  {
    DoublePolygonUtil.addToBounds(points, bounds);
  }

  /**
   * Adds winding times the signed area between the segment and the line y = 0, which is the
   * shoelace term for one edge; the integer division truncates each term. Example: (0,0) to (4,2)
   * with winding 1 adds 4*2/2 = 4, and the reverse direction subtracts 4.
   */
  public final void addTrapezoid(final int x1, final int y1, final int x2, final int y2, final int winding)
  {
    this.area += (long) winding * (x2 - x1) * (y2 + y1) / 2;
  }

  /**
   * clipAndMeasure only adds to area, so the fields are cleared here first.
   */
  public double computeOverlap(DoublePointList a, DoublePointList b)
  {
    this.area = 0;
    this.scaleX = 0;
    this.scaleY = 0;
    return this.clipAndMeasure(a, b);
  }

  /**
   * Handles one proper crossing between edge a1-a2 and edge b1-b2. The callers negate one cross of
   * each pair, so c1/(c1+c2) is the crossing's position along each edge; e.g. crossA1 = -3 and
   * crossA2 = -1 put it 3/4 of the way from a1. The int casts truncate toward zero. The part of
   * edge a after the crossing is added forward and the part of edge b after it is added backward.
   * The +1 and -1 marks left on the start nodes apply to later edges in countCrossings.
   */
  public final void splitEdge(final DoubleSweepNode a1, final DoubleSweepNode a2, final DoubleSweepNode b1, final DoubleSweepNode b2,
                       final double crossA1, final double crossA2, final double crossB1, final double crossB2)
  {
    final double fraction1 = crossA1 / (crossA1 + crossA2);
    final double fraction2 = crossB1 / (crossB1 + crossB2);

    this.addTrapezoid((int) (a1.point.x + (a2.point.x - a1.point.x) * fraction1), (int) (a1.point.y + (a2.point.y - a1.point.y) * fraction1), a2.point.x, a2.point.y, 1);
    this.addTrapezoid(b2.point.x, b2.point.y, (int) (b1.point.x + (b2.point.x - b1.point.x) * fraction2), (int) (b1.point.y + (b2.point.y - b1.point.y) * fraction2), 1);

    a1.winding += 1;
    b1.winding -= 1;
  }

  /**
   * Fills slots 0 to size, so the array needs size+1 entries; hash is 0 for the first polygon and
   * 2 for the second. After bits 0-2 are cleared, first-polygon coordinates have bit 1 clear and
   * second-polygon coordinates have it set, so no coordinate of one polygon equals a coordinate of
   * the other.
   */
  public final void buildEdges(final DoublePointList points, final DoubleSweepNode[] sweepEdges, final int hash, final DoubleBounds bounds)
  {
    // Quantize into integer space; the low bits tag the polygon and the vertex parity.
    for (int i = points.size() - 1; i >= 0; i--)
    {
      sweepEdges[i] = new DoubleSweepNode();
      sweepEdges[i].point = new Point();
      sweepEdges[i].point.x = ((int) ((points.get(i).getX() - bounds.p0.x) * this.scaleX - HALF_SCALE) & ~0x7) | hash | (i & 0x1);
      sweepEdges[i].point.y = ((int) ((points.get(i).getY() - bounds.p0.y) * this.scaleY - HALF_SCALE) & ~0x7) | hash;
    }
    // With an odd count, vertex 0 and the last vertex share x parity; this adds 1 to vertex 0's y,
    // whose bit 0 was otherwise clear.
    sweepEdges[0].point.y += points.size() & 0x1;

    // The slot after the last vertex holds vertex 0's node, so edge i always runs from node i to
    // node i+1, including the closing edge.
    sweepEdges[points.size()] = sweepEdges[0];
    for (int i = points.size() - 1; i >= 0; i--)
    {
      sweepEdges[i].xSpan = sweepEdges[i].point.x < sweepEdges[i + 1].point.x ? new DoubleIntSpan(sweepEdges[i].point.x, sweepEdges[i + 1].point.x) : new DoubleIntSpan(sweepEdges[i + 1].point.x, sweepEdges[i].point.x);
      sweepEdges[i].ySpan = sweepEdges[i].point.y < sweepEdges[i + 1].point.y ? new DoubleIntSpan(sweepEdges[i].point.y, sweepEdges[i + 1].point.y) : new DoubleIntSpan(sweepEdges[i + 1].point.y, sweepEdges[i].point.y);
      // Cleared because splitEdge adds crossing marks here.
      sweepEdges[i].winding = 0;
    }
  }

  /**
   * Adds each polyA edge times its winding number inside polyB. The starting number comes from the
   * ray count below; after that, the marks splitEdge left on each start node update it edge by
   * edge, so this must run after every crossing has been found.
   */
  public final void countCrossings(final DoubleSweepNode[] polyA, final int nodesA, final DoubleSweepNode[] polyB, final int nodesB)
  {
    int winding = 0;

    // Winding number of polyA's first vertex with respect to polyB.
    final Point origin = polyA[0].point;

    for (int i = nodesB - 1; i >= 0; i--)
    {
      // Equality cannot happen here, because the tag bit keeps the two polygons' x values apart.
      if (polyB[i].xSpan.min < origin.x && origin.x < polyB[i].xSpan.max)
      {
        final boolean isPositive = 0L < cross(origin, polyB[i].point, polyB[i + 1].point);
        // An edge counts only when the sign of its cross matches its x direction. A rightward edge
        // with a positive cross subtracts 1, and a leftward edge with a zero or negative cross
        // adds 1.
        if (isPositive != polyB[i].point.x < polyB[i + 1].point.x) winding += 0;
        else if (isPositive) winding -= 1;
        else winding += 1;
      }
    }
    for (int i = 0; i < nodesA; i++)
    {
      // Edge i uses the winding from before its own node's mark: splitEdge already added the part
      // of edge i beyond the crossing, so the mark applies from edge i+1 on.
      if (winding != 0) this.addTrapezoid(polyA[i].point.x, polyA[i].point.y, polyA[i + 1].point.x, polyA[i + 1].point.y, winding);
      winding += polyA[i].winding;
    }
  }

  /**
   * Returns 0 when either list has fewer than three points; otherwise it returns the overlap in
   * input units. It adds to area without clearing it.
   */
  public final double clipAndMeasure(final DoublePointList a, final DoublePointList b)
  {
    if (a.size() < 3 || b.size() < 3) return 0;

    final DoubleSweepNode[] sweepNodesA = new DoubleSweepNode[a.size() + 1];
    final DoubleSweepNode[] sweepNodesB = new DoubleSweepNode[b.size() + 1];

    final DoubleBounds bounds = new DoubleBounds(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
    expandBounds(a, bounds);
    expandBounds(b, bounds);

    // One scale serves both polygons, so their grid coordinates can be compared; the joint x
    // extent maps onto SCALE grid units.
    this.scaleX = SCALE / (bounds.p1.x - bounds.p0.x);
    this.scaleY = SCALE / (bounds.p1.y - bounds.p0.y);
    this.buildEdges(a, sweepNodesA, 0, bounds);
    this.buildEdges(b, sweepNodesB, 0x2, bounds);

    // Tests every edge pair, O(n*m), and uses the span boxes as a cheap reject.
    for (int i = 0; i < a.size(); i++)
    {
      INNER:
      for (int j = 0; j < b.size(); j++)
      {
        if (!overlaps(sweepNodesA[i].xSpan, sweepNodesB[j].xSpan) || !overlaps(sweepNodesA[i].ySpan, sweepNodesB[j].ySpan))
        {
          continue INNER;
        }

        // With crossA1 negated, the pair goes on only when both values are negative or both are
        // non-negative, which means A's endpoints lie on opposite sides of B's line.
        final long crossA1 = -(cross(sweepNodesA[i].point, sweepNodesB[j].point, sweepNodesB[j + 1].point));
        final long crossA2 = (cross(sweepNodesA[i + 1].point, sweepNodesB[j].point, sweepNodesB[j + 1].point));

        final boolean a1Left = crossA1 < 0;
        final boolean a2Right = crossA2 >= 0;
        if (a1Left == a2Right) continue INNER;

        final long crossB1 = (cross(sweepNodesB[j].point, sweepNodesA[i].point, sweepNodesA[i + 1].point));
        // B's endpoints get the same side test against A's line.
        final long crossB2 = -(cross(sweepNodesB[j + 1].point, sweepNodesA[i].point, sweepNodesA[i + 1].point));

        if ((crossB1 < 0) != (crossB2 < 0)) continue INNER;

        // The edge whose start has a positive cross against the other edge's line is passed first.
        if (a1Left)
        {
          this.splitEdge(sweepNodesA[i], sweepNodesA[i + 1], sweepNodesB[j], sweepNodesB[j + 1], crossA1, crossA2, crossB1, crossB2);
        }
        else
        {
          this.splitEdge(sweepNodesB[j], sweepNodesB[j + 1], sweepNodesA[i], sweepNodesA[i + 1], crossB1, crossB2, crossA1, crossA2);
        }
      }
    }
    this.countCrossings(sweepNodesA, a.size(), sweepNodesB, b.size());
    this.countCrossings(sweepNodesB, b.size(), sweepNodesA, a.size());

    // area is in squared grid units, and dividing by both scales returns input units.
    return this.area / (this.scaleX * this.scaleY);
  }

  public static class DoubleIntSpan
  {
    public int min;
    public int max;

    public DoubleIntSpan(final int a, final int b)
    {
      min = a;
      max = b;
    }
  }

  /**
   * One vertex and the edge that starts at it; winding collects the +1 and -1 marks from crossings
   * on that edge.
   */
  public static class DoubleSweepNode
  {
    public DoubleIntSpan xSpan;
    public DoubleIntSpan ySpan;
    public Point point;
    public int winding;
  }
}
