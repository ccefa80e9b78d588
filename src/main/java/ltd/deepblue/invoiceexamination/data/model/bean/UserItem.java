/*
 * Serializable base entity for a user's account data: identity, nickname and avatar, several email
 * addresses, phone, password and verification flags, platform codes, dates and the authorization
 * list. Every field is public and paired with a getter and setter that only read or assign it, so
 * the class enforces no rule of its own. UserInfoModel extends it and overrides getInvoiceEmail
 * and getNickName, so those getters can return something other than the raw field.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 说明：公共用户数据实体
 ***/
public class UserItem implements Serializable {
    public String UserId;

    public String UserName; //登录帐号

    public String PictureIcon;  // 用户头像

    public String NickName; // 昵称

    public String SafeEmail; // 默认操作邮箱（安全邮箱）

    public String MobilePhone;

    public String Email;    // 电子邮箱

    public String InvoiceEmail; // 发票邮箱

    public String CustomEmail; // 自定义邮箱

    public boolean HadSetPassword;

    /**
     * Plain text, with no format enforced here.
     */
    public String LastDays;

    public boolean VerifiedPhone;   // 是否有写入手机号码

    public boolean VerifiedSafeEmail;   // 是否有写入安全邮箱

    public boolean NoviceBoot;

    /**
     * Platform and UserPlatform are separate ints, and each setter changes only its own field.
     */
    public int Platform;    // 注册平台

    public String RecordDate;

    public String LastActivityDate; // 上一次登录时间

    /**
     * Serializing a user also serializes this list and its UserAuthed entries, so the list object
     * assigned here must itself be serializable.
     */
    public List<UserAuthed> Auths;   // 用户身份认证列表

    public int UserPlatform; // 用户平台


    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPictureIcon() {
        return PictureIcon;
    }

    public void setPictureIcon(String pictureIcon) {
        PictureIcon = pictureIcon;
    }

    /**
     * UserInfoModel overrides this to return UserName when the nickname is null or empty.
     */
    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getSafeEmail() {
        return SafeEmail;
    }

    public void setSafeEmail(String safeEmail) {
        SafeEmail = safeEmail;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    /**
     * Returns the raw field, which may be null; UserInfoModel's override turns null or empty into
     * "".
     */
    public String getInvoiceEmail() {
        return InvoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        InvoiceEmail = invoiceEmail;
    }

    public String getCustomEmail() {
        return CustomEmail;
    }

    public void setCustomEmail(String customEmail) {
        CustomEmail = customEmail;
    }

    public boolean getHadSetPassword() {
        return HadSetPassword;
    }

    public void setHadSetPassword(boolean hadSetPassword) {
        HadSetPassword = hadSetPassword;
    }

    public String getLastDays() {
        return LastDays;
    }

    public void setLastDays(String lastDays) {
        LastDays = lastDays;
    }

    public boolean getVerifiedPhone() {
        return VerifiedPhone;
    }

    public void setVerifiedPhone(boolean verifiedPhone) {
        VerifiedPhone = verifiedPhone;
    }

    public boolean getVerifiedSafeEmail() {
        return VerifiedSafeEmail;
    }

    public void setVerifiedSafeEmail(boolean verifiedSafeEmail) {
        VerifiedSafeEmail = verifiedSafeEmail;
    }

    public boolean getNoviceBoot() {
        return NoviceBoot;
    }

    public void setNoviceBoot(boolean noviceBoot) {
        NoviceBoot = noviceBoot;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getLastActivityDate() {
        return LastActivityDate;
    }

    public void setLastActivityDate(String lastActivityDate) {
        LastActivityDate = lastActivityDate;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this object.
     */
    public List<UserAuthed> getAuths() {
        return Auths;
    }

    public void setAuths(List<UserAuthed> auths) {
        Auths = auths;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public int getUserPlatform() {
        return UserPlatform;
    }

    public void setUserPlatform(int userPlatform) {
        UserPlatform = userPlatform;
    }
}
