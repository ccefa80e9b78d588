package grid;

/**
 * Can be set to represent a coordinate in an (int, int) or (float, float)
 * or (double, double) grid.
 */
public interface Coordinate {

    double getX();

    double getY();

    /**
     * Shown implementations narrow the values to their own field type.
     */
    void setLocation(double x, double y);

}
