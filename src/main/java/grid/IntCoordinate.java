/*
 * Coordinate held as two public ints; the getters widen them to double.
 */
package grid;

public class IntCoordinate implements Coordinate {
    public int x;
    public int y;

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
        // The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2.
        this.x = (int) x;
        this.y = (int) y;
    }
}
