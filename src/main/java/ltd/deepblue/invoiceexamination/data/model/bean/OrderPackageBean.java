/*
 * Describes one purchasable package: id, type, count, display name, resource total, billing type,
 * the original, package and newcomer prices, its gifts and a Circle value. Fields are private and
 * reached only through getters and setters. These store and return values as given, including the
 * Gifts list itself, which is not copied.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.util.List;

public class OrderPackageBean {
    private String Id;
    private String PackageType;
    private int PackageCount;
    /**
     * Prices are doubles, unlike the BigDecimal amounts of InvoiceProductInfo, so sums and
     * comparisons on them follow binary floating-point rounding. An unset price reads 0.0.
     */
    private double OriginalPrice;
    private double PackagePrice;
    private double NewcomerPrice;
    private int BillingType;
    /**
     * The Gifts and Circle fields share their type names.
     */
    private List<Gifts> Gifts;
    private Circle Circle;
    private String DisplayName;
    private int ResourceTotal;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPackageType() {
        return PackageType;
    }

    public void setPackageType(String packageType) {
        PackageType = packageType;
    }

    public int getPackageCount() {
        return PackageCount;
    }

    public void setPackageCount(int packageCount) {
        PackageCount = packageCount;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    public double getPackagePrice() {
        return PackagePrice;
    }

    public void setPackagePrice(double packagePrice) {
        PackagePrice = packagePrice;
    }

    public double getNewcomerPrice() {
        return NewcomerPrice;
    }

    public void setNewcomerPrice(double newcomerPrice) {
        NewcomerPrice = newcomerPrice;
    }

    public int getBillingType() {
        return BillingType;
    }

    public void setBillingType(int billingType) {
        BillingType = billingType;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object. It is
     * null until setGifts runs.
     */
    public List<Gifts> getGifts() {
        return Gifts;
    }

    public void setGifts(List<Gifts> gifts) {
        Gifts = gifts;
    }

    public Circle getCircle() {
        return Circle;
    }

    public void setCircle(Circle circle) {
        Circle = circle;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public void setDisplayName(String displayName) {
        DisplayName = displayName;
    }

    public int getResourceTotal() {
        return ResourceTotal;
    }

    public void setResourceTotal(int resourceTotal) {
        ResourceTotal = resourceTotal;
    }
}
