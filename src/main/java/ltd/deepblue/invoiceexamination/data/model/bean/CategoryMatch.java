/*
 * Holds one category-matching rule as data. Code is the category the rule stands for, Length is
 * the number of characters the rule expects, and CharMatchs is a list of per-character conditions,
 * each a CharMatch with a value, an operator and a position.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryMatch implements Serializable {
    /**
     * 类型
     */
    public String Code;

    /**
     * 需要匹配的文字长度
     */
    public int Length;

    /**
     * 每个文字的匹配条件
     */
    public List<CharMatch> CharMatchs;

    public List<CharMatch> getCharMatchs() {
        return CharMatchs;
    }

    public String getCode() {
        return Code;
    }

    public int getLength() {
        return Length;
    }

    public void setCharMatchs(List<CharMatch> charMatchs) {
        this.CharMatchs = charMatchs;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public void setLength(int length) {
        this.Length = length;
    }
}
