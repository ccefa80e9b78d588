/*
 * Coordinate held as two public doubles; setLocation stores values without conversion.
 */
package grid;

public class DoubleCoordinate implements Coordinate {
    public double x;
    public double y;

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
        this.x = x;
        this.y = y;
    }
}
