/*
 * Coordinate held as two public floats; the getters widen them back to double.
 */
package grid;

public class FloatCoordinate implements Coordinate {
    public float x;
    public float y;

    @Override
    public double getX() {
        return x;
    }

    @Override
    public double getY() {
        return y;
    }

    @Override
    public void setLocation(double x, double y) {
        // Narrowing can lose precision: 16777217.0 is stored as 16777216.0f.
        this.x = (float) x;
        this.y = (float) y;
    }
}
