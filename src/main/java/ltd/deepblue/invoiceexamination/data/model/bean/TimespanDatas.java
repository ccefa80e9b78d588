/*
 * Pairs a table name with its UpdatedAt text, both plain strings.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class TimespanDatas {
    public String TableName;
    public String UpdatedAt;
}
