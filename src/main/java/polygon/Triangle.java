/*
 * Three public int fields, written together by set without any checks.
 */
package polygon;

/**
 * A triangle as three vertex indices.
 */
public class Triangle {
  public int a;
  public int b;
  public int c;

  public void set(final int a, final int b, final int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
