/*
 * Package-private bean whose integer Type and Count are both private and reachable only through
 * its getters and setters.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

class Circle {
    private int Type;
    private int Count;

    public Circle() {
    }

    public int getCount() {
        return Count;
    }

    public int getType() {
        return Type;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setType(int type) {
        Type = type;
    }
}
