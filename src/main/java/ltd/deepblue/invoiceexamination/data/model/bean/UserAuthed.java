/*
 * Serializable entry of a user's authorization list, holding its code, status, owning user id and
 * creation time as public fields with plain accessors.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/***
 * 说明：用户身份认证列表
 ***/
public class UserAuthed implements Serializable {
    public String CreateTime;
    public String Code;
    /**
     * Stays 0 when absent, which is neither UserAuthStatus.Authorize nor Revoke.
     */
    public int Status;  // 1：Authorize 授权， 2：Revoke 解除授权
    public String UserId;    // guid


    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
