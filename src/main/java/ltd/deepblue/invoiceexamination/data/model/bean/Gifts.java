package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * A gift of an OrderPackageBean; the app reads none of its fields.
 */
public class Gifts {
}
