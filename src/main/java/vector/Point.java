/*
 * Plain holder of an integer x and y that callers read and write directly.
 */
package vector;

/**
 * Mutable point on an integer grid.
 */
public class Point {
  public int x;
  public int y;
}
