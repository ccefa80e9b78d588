/*
 * Carries the user name, page path and program type for launching a mini program, through private
 * fields and accessors. The three constants give the values for miniProgramType. Since an unset
 * int is 0, a new instance starts at MINIPTOGRAM_TYPE_RELEASE, and no value is checked when set.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class LaunchMiniProgramBean {
    private String userName; //拉起小程序的username
    private String miniPath; //拉起小程序页面的可带参路径，不填默认拉起小程序首页
    private int miniProgramType; //拉起小程序的类型

    //正式版
    public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
    //测试版
    public static final int MINIPROGRAM_TYPE_TEST = 1;
    //预览版
    public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

    public String getMiniPath() {
        return miniPath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public String getUserName() {
        return userName;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
