/*
 * Strategy settings response with four integer strategy codes, for choice, creation, encryption
 * and predecessor, plus a version number, each with a plain getter and setter. The codes are bare
 * ints with no constants or range checks here, so any value the response holds, including 0 when a
 * field is never set, reaches callers unchanged.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

public class GetStrategySettingResponse extends ApiResponseBase {
    /**
     * 选择策略
     */
    public int ChoiceStrategy;

    /**
     * 创建策略
     */
    public int CreateStrategy;

    /**
     * 加密策略
     */
    public int EncryptionStrategy;

    /**
     * 前置策略
     */
    public int PredecessorStrategy;

    /**
     * 版本号
     */
    public int Version;

    public int getChoiceStrategy() {
        return ChoiceStrategy;
    }

    public int getCreateStrategy() {
        return CreateStrategy;
    }

    public int getEncryptionStrategy() {
        return EncryptionStrategy;
    }

    public int getPredecessorStrategy() {
        return PredecessorStrategy;
    }

    public int getVersion() {
        return Version;
    }

    public void setChoiceStrategy(int choiceStrategy) {
        this.ChoiceStrategy = choiceStrategy;
    }

    public void setCreateStrategy(int createStrategy) {
        this.CreateStrategy = createStrategy;
    }

    public void setEncryptionStrategy(int encryptionStrategy) {
        this.EncryptionStrategy = encryptionStrategy;
    }

    public void setPredecessorStrategy(int predecessorStrategy) {
        this.PredecessorStrategy = predecessorStrategy;
    }

    public void setVersion(int version) {
        this.Version = version;
    }


}
