/*
 * Holds the string keys that name cached entries. DataCacheBaseHelper builds asset paths from
 * them, for example cache/noLogin/HomeFragment.sql, so renaming a value also changes which seed
 * SQL file is read.
 */
package ltd.deepblue.invoiceexamination.app.util.db.cache;

public class CacheName {

    public final static String DownloadAttachment = "DownloadAttachment";
    public final static String HomeFragment = "HomeFragment";
    public final static String HomeFragment1 = "HomeFragment1";
    public final static String HomeFragment2 = "HomeFragment2";
    public final static String PersonalIncomeTaxFragment = "PersonalIncomeTaxFragment";
    public final static String ReceiveInvoiceFragment = "ReceiveInvoiceFragment";
    public final static String InvoiceTitleActivity = "InvoiceTitleActivity";
    public final static String ReimburseUploadFragment = "ReimburseUploadFragment";
    public final static String UIActionConfigs = "UIActionConfigs";
}
