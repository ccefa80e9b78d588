/*
 * Request body for an open login on behalf of an enterprise user. It extends BaseRequest with user
 * and enterprise identity, a tax number, a re-login code, a vendor id and the Random, Timestamp
 * and Signature values. Every field is public with a plain getter and setter; only LoginSource is
 * an int and the rest are strings. The class computes nothing, so Signature, Timestamp and Random
 * hold whatever the caller sets, or null if never set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class OpenOAuthLoginRequest extends BaseRequest {
    public String EnterpriseId;
    public String UserId;
    public String UserName;
    public String EnterpriseName;
    public String MobilePhone;
    public String TaxNo;
    /**
     * ReLoginCode is a plain string carried through. OpenOAuthLoginResponse returns a field of the
     * same name, which a caller can copy back here.
     */
    public String ReLoginCode;
    public String Random;
    /**
     * Timestamp and DateTime are separate string fields. Neither is derived from the other or from
     * the clock here.
     */
    public String Timestamp;
    public String Signature;
    /**
     * LoginSource is 0 when never set, since it is a primitive int.
     */
    public int LoginSource;
    public String VendorId;
    public String EscapeArg;
    public String DateTime;

    public String getDateTime() {
        return DateTime;
    }

    public String getEnterpriseId() {
        return EnterpriseId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public String getEscapeArg() {
        return EscapeArg;
    }

    public int getLoginSource() {
        return LoginSource;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getRandom() {
        return Random;
    }

    public String getReLoginCode() {
        return ReLoginCode;
    }

    public String getSignature() {
        return Signature;
    }

    public String getTaxNo() {
        return TaxNo;
    }

    public String getTimestamp() {
        return Timestamp;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public String getVendorId() {
        return VendorId;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public void setEnterpriseId(String enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public void setEscapeArg(String escapeArg) {
        EscapeArg = escapeArg;
    }

    public void setLoginSource(int loginSource) {
        LoginSource = loginSource;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public void setRandom(String random) {
        Random = random;
    }

    public void setReLoginCode(String reLoginCode) {
        ReLoginCode = reLoginCode;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setTaxNo(String taxNo) {
        TaxNo = taxNo;
    }

    public void setTimestamp(String timestamp) {
        Timestamp = timestamp;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setVendorId(String vendorId) {
        VendorId = vendorId;
    }
}
