/*
 * Describes one invoice title: the buyer's name, taxpayer code, address, phone, bank details and
 * owning user or enterprise, with default and favorite flags. Fields are public and mirrored by
 * accessors. Identity is the Id string alone: equals and hashCode look only at Id, so two titles
 * with the same Id match in sets and maps even if every other field differs.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class InvoiceTitleModel implements Serializable {
    public String Address;
    public String BankAccount;
    public String BankName;
    public String TelPhone;
    public String Barcode;
    public String BarcodeImage;
    public String Id;
    /**
     * IsDefault is read by getIsDefault and isDefault and written by setDefault and setIsDefault.
     * All four act on this one field, so either naming gives the same result.
     */
    public boolean IsDefault;
    public String LastUpdatedDate;
    public String ReceiveEmail;
    public String RecordDate;
    public int StoreType; // 1 表示企业，2 表示个人
    public int UseType;//企业=0,个人=1
    public String Name;
    public String MobilePhone;
    public String UserId;//用户ID
    public String Remark;
    public String TaxpayerCode;
    public boolean IsFavorite;
    public String EnterpriseId;
    /**
     * Holds the int values that the type codes are compared against: enterprise is 0 and personal
     * is 1, matching the numbering in the UseType comment.
     */
    public static final class InvoiceTitleEnum {
        public static final int enterprise = 0;
        public static final int personal = 1;
    }

    /**
     * Returns true only when StoreType equals InvoiceTitleEnum.personal, that is 1, and UseType
     * plays no part. A freshly built instance has StoreType 0 and so returns false.
     */
    public boolean isEnterpriseInvoiceTitle() {
        return StoreType == InvoiceTitleEnum.personal;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getBarcodeImage() {
        return BarcodeImage;
    }

    public void setBarcodeImage(String barcodeImage) {
        BarcodeImage = barcodeImage;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public boolean getIsDefault() {
        return IsDefault;
    }

    public void setIsDefault(boolean isDefault) {
        IsDefault = isDefault;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getReceiveEmail() {
        return ReceiveEmail;
    }

    public void setReceiveEmail(String receiveEmail) {
        ReceiveEmail = receiveEmail;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public String getTaxpayerCode() {
        return TaxpayerCode;
    }

    public void setTaxpayerCode(String taxpayerCode) {
        TaxpayerCode = taxpayerCode;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String telPhone) {
        TelPhone = telPhone;
    }

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int useType) {
        UseType = useType;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    /**
     * Compares by Id only, through instanceof, so a subclass instance with the same Id also counts
     * as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof InvoiceTitleModel) {
            // A title without an Id equals no other title.
            return getId() != null && getId().equals(((InvoiceTitleModel) obj).getId());
        } else {
            return false;
        }
    }

    /**
     * Hashes only Id, matching equals, and a null Id gives 0. Changing Id while the object is held
     * in a HashSet, or as a HashMap key, leaves it in the bucket of the old hash, so lookups for
     * it then miss.
     */
    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }
}
