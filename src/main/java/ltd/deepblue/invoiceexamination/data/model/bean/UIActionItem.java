/*
 * Serializable description of one UI action entry: its code, display data, version range, action
 * type and parameter, flags and timestamps. Childs nests further entries, so items form a tree of
 * any depth. ExtendData adds an optional UIActionExtend block. Enum lists named int constants 0 to
 * 6 under the heading of action types.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

/***
 * 说明：UIAction表关联下游UserUIAction类 属性与接口相一致
 ***/
public class UIActionItem implements Serializable {

    public String Code; // 小写UI.UIAction.Code

    public String Name;

    public String ParentCode;

    public int Sort;    // UserUIAction.Order覆盖UI.UIAction.Order

    public int Column;

    public String UIType;

    public String Style;

    public String Image;

    public String AlternateImage;

    public String Description;

    public String Tag;

    /**
     * Both version bounds are longs and stay 0 when absent.
     */
    public long MaxVersion;

    public long MinVersion;

    public int ActionType;  // UserUIAction.ActionType覆盖UI.UIAction.ActionType

    public String ActionParameter;  // UserUIAction.ActionParameter覆盖UI.UIAction.ActionParameter

    public String Filter;

    public boolean IsDisable;   // UserUIAction.IsDisable

    public int Platform;

    public boolean IsShare;

    public String Id;   // UserUIAction.Id

    public String RecordDate;   // UserUIAction.RecordDate

    public String LastUpdatedDate;  // UserUIAction.LastUpdatedDate

    /**
     * A null or empty list means no children; serializing an item also walks every nested child.
     */
    public List<UIActionItem> Childs;   // 子集

    public  int NameAlignment;  // 名称对齐方式

    public  int UserPlatform; // 用户平台

    public UIActionExtend ExtendData;


    /**
     * Non-static inner class: an instance needs an enclosing UIActionItem, created as item.new
     * UIActionExtend(), and Java serialization of it also writes that enclosing item.
     */
    public class UIActionExtend implements Serializable {
        public int ExtendType;
        public String Regex;
        public String ThirdPartyName;
        public String HelpUrl;
        public String Matchs;
        public String JavaScript;
        /**
         * Nested list, so the outer list and each inner list may be null or empty independently.
         */
        public List<List<String>> LoginCookie;

        public int getExtendType() {
            return ExtendType;
        }

        public String getRegex() {
            return Regex;
        }

        public String getThirdPartyName() {
            return ThirdPartyName;
        }

        public String getHelpUrl() {
            return HelpUrl;
        }

        public String getMatchs() {
            return Matchs;
        }

        public String getJavaScript() {
            return JavaScript;
        }

        public List<List<String>> getLoginCookie() {
            return LoginCookie;
        }

        public void setExtendType(int extendType) {
            ExtendType = extendType;
        }

        public void setRegex(String regex) {
            Regex = regex;
        }

        public void setThirdPartyName(String thirdPartyName) {
            ThirdPartyName = thirdPartyName;
        }

        public void setHelpUrl(String helpUrl) {
            HelpUrl = helpUrl;
        }

        public void setMatchs(String matchs) {
            Matchs = matchs;
        }

        public void setJavaScript(String javaScript) {
            JavaScript = javaScript;
        }

        public void setLoginCookie(List<List<String>> loginCookie) {
            LoginCookie = loginCookie;
        }
    }

    /***
     * 说明：动作类型常量
     ***/
    public static final class Enum {
        /**
         * Plain ints, so fields holding them accept any value, not only 0 to 6.
         */
        public static final int disable = 0;    // 不可点击
        public static final int lanchurl = 1;
        public static final int app = 2;
        public static final int otherApp = 3;
        public static final int other = 4;
        public static final int receiveInvoice = 5; // 收取发票
        public static final int CrawlInvoice = 6; // 爬虫发票
    }
}
