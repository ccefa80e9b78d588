/*
 * One per-character condition inside a CategoryMatch: Value is the text to compare, Operate is an
 * integer operator code, and Index is the position in the item-name string where the text is
 * checked.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;

public class CharMatch implements Serializable {
    /**
     * 匹配文字
     */
    public String Value;

    /**
     * 运算符
     */
    public int Operate;

    /**
     * 匹配文字在品目字符串中的位置
     */
    public int Index;

    public int getIndex() {
        return Index;
    }

    public int getOperate() {
        return Operate;
    }

    public String getValue() {
        return Value;
    }

    public void setIndex(int index) {
        this.Index = index;
    }

    public void setOperate(int operate) {
        this.Operate = operate;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
