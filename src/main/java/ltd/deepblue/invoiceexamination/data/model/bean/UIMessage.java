/*
 * Serializable record of one message shown in the UI: user, code and device identifiers, type,
 * title, content, icon, extra data, an action type with its parameter, a read flag, creation time,
 * platform and new-message count. Each field is public and has a getter and setter that only read
 * or assign it, with no checks or conversion.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

/***
 * 说明：UI信息类 MobileUIMessage
 ***/
public class UIMessage implements Serializable {

    public String Id;   // PK
    public String UserId;   // Guid
    public String Code;   // Guid
    public String DeviceId;   // Guid
    public int MessageType; // 类型
    public String MessageTitle; // 标题
    public String MessageContent;   // 内容
    public String MessageIcon;  // 图标
    public String ExtraData;    // 附加信息
    /**
     * ActionType and ActionParameter are stored as given; nothing here ties the parameter's format
     * to the type.
     */
    public int ActionType;  // 动作类型
    public String ActionParameter;  // 动作参数
    public boolean IsRead;  // 是否已读
    /**
     * Stored as the text received, not parsed into a date.
     */
    public String CreateTime;  // 创建时间
    /**
     * Platform is text here, while UIActionItem and UserItem keep their platform as an int.
     */
    public String Platform; // 平台
    /**
     * Kept as a String, so a caller must parse it before counting with it; parsing null or
     * non-digit text throws.
     */
    public String NewMessageCount; // 新消息数量

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public int getMessageType() {
        return MessageType;
    }

    public void setMessageType(int messageType) {
        MessageType = messageType;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        MessageTitle = messageTitle;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public String getMessageIcon() {
        return MessageIcon;
    }

    public void setMessageIcon(String messageIcon) {
        MessageIcon = messageIcon;
    }

    public String getExtraData() {
        return ExtraData;
    }

    public void setExtraData(String extraData) {
        ExtraData = extraData;
    }

    public int getActionType() {
        return ActionType;
    }

    public void setActionType(int actionType) {
        ActionType = actionType;
    }

    public String getActionParameter() {
        return ActionParameter;
    }

    public void setActionParameter(String actionParameter) {
        ActionParameter = actionParameter;
    }

    public boolean getIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public String getNewMessageCount() {
        return NewMessageCount;
    }

    public void setNewMessageCount(String newMessageCount) {
        NewMessageCount = newMessageCount;
    }
}
