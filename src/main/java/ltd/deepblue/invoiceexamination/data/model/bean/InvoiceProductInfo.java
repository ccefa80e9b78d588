/*
 * Holds one line item of an invoice: its name, spec, unit, quantity, price, amount, tax rate and
 * tax price, plus vehicle and pass-date fields. Every field is public and also has a plain getter
 * and setter, so callers and serializers can reach the data either way with the same result.
 * Nothing here computes or checks one value from another: Amount is not derived from Qty times
 * Price, and each value is stored exactly as set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class InvoiceProductInfo implements Serializable {
    public String Name;
    public String SpecModel;//规格型号
    public String MeasureUnit;//单位
    /**
     * Money and quantity values use BigDecimal, so they keep their decimal scale as set. Any of
     * them is null until assigned.
     */
    public BigDecimal Qty;
    public BigDecimal Price;
    public BigDecimal Amount;
    public BigDecimal TaxRate;
    public BigDecimal TaxPrice;
    public String CarType;//车类型
    public String BrankNumber;//车辆识别代码
    /**
     * The pass dates are kept as raw strings and never parsed here, so their format is whatever
     * the caller supplies.
     */
    public String PassDateStart;//通行日期起
    public String PassDateEnd;//通行日期止

    public BigDecimal getAmount() {
        return Amount;
    }

    public String getBrankNumber() {
        return BrankNumber;
    }

    public String getCarType() {
        return CarType;
    }

    public String getMeasureUnit() {
        return MeasureUnit;
    }

    public String getName() {
        return Name;
    }

    public String getPassDateEnd() {
        return PassDateEnd;
    }

    public String getPassDateStart() {
        return PassDateStart;
    }

    public BigDecimal getPrice() {
        return Price;
    }

    public BigDecimal getQty() {
        return Qty;
    }

    public String getSpecModel() {
        return SpecModel;
    }

    public BigDecimal getTaxPrice() {
        return TaxPrice;
    }

    public BigDecimal getTaxRate() {
        return TaxRate;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public void setBrankNumber(String brankNumber) {
        BrankNumber = brankNumber;
    }

    public void setCarType(String carType) {
        CarType = carType;
    }

    public void setMeasureUnit(String measureUnit) {
        MeasureUnit = measureUnit;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassDateEnd(String passDateEnd) {
        PassDateEnd = passDateEnd;
    }

    public void setPassDateStart(String passDateStart) {
        PassDateStart = passDateStart;
    }

    public void setPrice(BigDecimal price) {
        Price = price;
    }

    public void setQty(BigDecimal qty) {
        Qty = qty;
    }

    public void setSpecModel(String specModel) {
        SpecModel = specModel;
    }

    public void setTaxPrice(BigDecimal taxPrice) {
        TaxPrice = taxPrice;
    }

    public void setTaxRate(BigDecimal taxRate) {
        TaxRate = taxRate;
    }
}
