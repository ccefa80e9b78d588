/*
 * Holds one checked invoice's result, codes, dates, amounts and the seller and buyer parties as
 * public fields, with getters for only some of them. Being Serializable lets the whole object
 * travel inside an Intent.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/**
 * One invoice as Invoice/ValidateInvoice answers it; passed to the detail screen as a Serializable
 * extra. Field names are the server's JSON keys.
 */
public class InvoiceItemModel implements Serializable {
    /**
     * 验证结果代码，见 InvoiceValidateCode（0 = 真票）
     */
    public int ValidateCode;
    public String ValidateMessage;

    public String InvoiceCode;
    public String InvoiceNumber;
    public String InvoiceDate;
    public String ChangeDate;
    public String InvoiceCheckCode;
    public String InvoiceCategory;
    /**
     * 发票种类代码（898、899、901、902…），决定详情页的布局
     */
    public String InvoiceCategoryCode;

    /**
     * Amount is a string, while TotalPrice and TotalTaxPrice are doubles; a double can't be null,
     * so an unset total reads as 0.
     */
    public String Amount;
    public double TotalPrice;
    public double TotalTaxPrice;
    public String TotalTaxrate;

    /**
     * The seller's four fields come first, then the same four for the buyer, each with a Buyer
     * prefix.
     */
    public String InvoiceCompany;
    public String TaxpayerCode;
    public String Contact;
    public String BankAccount;
    public String BuyerCompany;
    public String BuyerTaxCode;
    public String BuyerContact;
    public String BuyerBankAccount;

    /**
     * TicketPrice and FuelPrice are kept as strings, like Amount, not as numbers.
     */
    public String TicketPrice;
    public String FuelPrice;
    public String UserName;
    public String BuyContent;

    /**
     * Fields without a getter, such as ChangeDate, TotalPrice and the buyer fields, are read
     * directly.
     */
    public int getValidateCode() {
        return ValidateCode;
    }

    public String getValidateMessage() {
        return ValidateMessage;
    }

    public String getInvoiceCode() {
        return InvoiceCode;
    }

    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public String getInvoiceCheckCode() {
        return InvoiceCheckCode;
    }

    public String getInvoiceCategory() {
        return InvoiceCategory;
    }

    public String getInvoiceCategoryCode() {
        return InvoiceCategoryCode;
    }

    public String getAmount() {
        return Amount;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }
}
