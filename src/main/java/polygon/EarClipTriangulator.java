/*
 * Splits a simple polygon into triangles by repeatedly clipping ears and writes each triangle as
 * three indices into the input points. triangulate picks the orientation, loads pooled vertices
 * into a circular ring and marks every ear. It then removes one ear vertex at a time, emitting
 * prev-node-next, and rechecks only the two neighbours whose corners changed. An ear test checks
 * the diagonal with a cone test at both ends and then intersects it against every ring edge.
 */
package polygon;

import shape.PointList;

import coords.PointF;

import pool.ObjectPool;
import app.pool.PooledLinkedList;
import app.pool.PooledLinkedList.Node;

import geometry.Orientation;
import geometry.PolygonUtil;

import intersect.SegmentIntersector;

import numeric.Tolerances;

import vector.Vec2;

public class EarClipTriangulator {

  /**
   * Built with EarVertex::new and EarVertex::reset, and reset before each load.
   */
  public final ObjectPool<EarVertex> vertexPool;

  public final LinkedRing<EarVertex> ring;

  /**
   * When true, triangulate keeps counterClockwise as the caller set it instead of computing it
   * from the points.
   */
  public boolean orientationFixed;
  /**
   * Chooses which cross sign isLeft and isLeftOn treat as left, so the tests follow the polygon's
   * own winding.
   */
  public boolean counterClockwise;

  public float tolerance;

  public EarClipTriangulator() {
    this.tolerance = Tolerances.DEFAULT;
    this.orientationFixed = false;
    this.counterClockwise = true;
    this.ring = new LinkedRing<>();
    this.vertexPool = new ObjectPool<>(EarVertex::new, EarVertex::reset);
  }

  /**
   * Each vertex keeps its position in points as index, so the triangles refer to input positions.
   */
  public void loadVertices(final PointList points, final PooledLinkedList<EarVertex> ring) {
    ring.clear();
    this.vertexPool.ensureCapacity(points.size());
    this.vertexPool.reset();
    for (int i = 0; i < points.size(); i++) {
      final PointF p = points.get(i);
      final EarVertex vertex = this.vertexPool.obtain();
      vertex.index = i;
      vertex.set(p.x, p.y);
      this.ring.addLast(vertex);
    }
  }

  /**
   * Needs a non-empty ring. Each ear test walks the whole ring, so marking all vertices costs
   * O(n²).
   */
  public void computeEars() {
    Node<EarVertex> current = this.ring.getHead();
    do {
      current.value.ear = this.isEar(current.prev, current.next);
      current = current.next;
    } while (current != this.ring.getHead());
  }

  /**
   * The vertex between prev and next is an ear when the diagonal prev-next lies inside the corner
   * at both ends and crosses no ring edge.
   */
  public boolean isEar(final Node<EarVertex> prev, final Node<EarVertex> next) {
    return isDiagonalValid(prev, next) && isDiagonalValid(next, prev) && isDiagonalFree(prev, next);
  }

  public boolean isDiagonalFree(final Node<EarVertex> prev, final Node<EarVertex> next) {
    Node<EarVertex> current = this.ring.getHead();
    do {
      final Node<EarVertex> currentNext = current.next;
      // Edges that share an endpoint with the diagonal are skipped, since they touch it at that
      // endpoint.
      if (current != prev && currentNext != prev && current != next && currentNext != next) {
        if (SegmentIntersector.intersects(prev.value, next.value, current.value, currentNext.value, this.tolerance)) {
          return false;
        }
      }
      current = current.next;
    } while (current != this.ring.getHead());
    return true;
  }

  /**
   * Cone test at node. At a convex corner (prev left of or on node-to-next), other must lie
   * strictly inside it. At a reflex corner, the test fails only when both isLeftOn checks hold.
   */
  public boolean isDiagonalValid(final Node<EarVertex> node, final Node<EarVertex> other) {
    final Node<EarVertex> nextNode = node.next,
        prevNode = node.prev;
    if (isLeftOn(node.value, nextNode.value, prevNode.value)) {
      return isLeft(node.value, other.value, prevNode.value) &&
          isLeft(other.value, node.value, nextNode.value);
    } else {
      return !isLeftOn(node.value, other.value, nextNode.value) ||
          !isLeftOn(other.value, node.value, prevNode.value);
    }
  }

  /**
   * Strictly left for counterclockwise polygons and strictly right for clockwise ones; e.g. a
   * cross of 2 counts as left only when counterClockwise is true.
   */
  public boolean isLeft(final EarVertex a, final EarVertex b, final EarVertex c) {
    if (this.counterClockwise) {
      return Orientation.cross(a, b, c) > 0;
    }
    return Orientation.cross(a, b, c) < 0;
  }

  /**
   * Like isLeft, but also true for collinear points (cross 0).
   */
  public boolean isLeftOn(final EarVertex a, final EarVertex b, final EarVertex c) {
    if (this.counterClockwise) {
      return Orientation.cross(a, b, c) >= 0;
    }
    return Orientation.cross(a, b, c) <= 0;
  }

  /**
   * Clears the output pool first. Fewer than three points yield no triangles, and exactly three
   * yield (0,1,2) with no orientation or ear tests; n points otherwise yield n-2 triangles.
   */
  public void triangulate(final PointList points, final ObjectPool<Triangle> triangles) {
    triangles.reset();
    if (points.size() < 3)
      return;
    else if (points.size() == 3) {
      triangles.obtain().set(0, 1, 2);
      return;
    }

    if (!this.orientationFixed) {
      this.counterClockwise = PolygonUtil.isCounterClockwise(points);
    }

    this.loadVertices(points, this.ring);

    this.computeEars();

    while (this.ring.size() > 3) {
      Node<EarVertex> node = this.ring.getHead();
      while (!node.value.ear) {
        node = node.next;
        // No ear left (self-intersecting, repeated or collinear points): the head is clipped.
        if (node == this.ring.getHead()) {
          break;
        }
      }
      // The neighbours are read before removeNode, which clears the node's links and returns it to
      // the pool.
      final Node<EarVertex> prev = node.prev,
          prevPrev = prev.prev,
          next = node.next,
          nextNext = next.next;
      final Triangle triangle = triangles.obtain();
      triangle.a = prev.value.index;
      triangle.b = node.value.index;
      triangle.c = next.value.index;
      this.ring.removeNode(node);
      // Only prev and next lose a neighbour, so only their ear flags can change.
      prev.value.ear = this.isEar(prevPrev, next);
      next.value.ear = this.isEar(prev, nextNext);
    }

    // The last three vertices form the final triangle, in ring order.
    final Node<EarVertex> node = this.ring.getHead();
    final Triangle triangle = triangles.obtain();
    triangle.a = node.value.index;
    triangle.b = node.next.value.index;
    triangle.c = node.next.next.value.index;
  }

  public static class EarVertex extends Vec2 {
    public boolean ear;
    public int index;

    /**
     * Marks a pooled vertex as unset, with index -1 and NaN coordinates.
     */
    public void reset() {
      this.index = -1;
      this.y = Float.NaN;
      this.x = Float.NaN;
      this.ear = false;
    }

    @Override
    public String toString() {
      return "Vertex{" + "index=" + this.index + ", ear=" + this.ear + ", x=" + this.x + ", y=" + this.y + '}';
    }
  }
}
