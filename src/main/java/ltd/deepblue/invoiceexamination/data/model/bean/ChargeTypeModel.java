/*
 * Serializable model of one charge type in a tree. Each node carries identifying and display
 * fields plus a Children list of the same type, so a whole hierarchy nests inside one root, while
 * ParentId and ParentName point back to the parent. Dates are kept as strings, and Sort is an
 * integer ordering value.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChargeTypeModel implements Serializable {

    public String Id;
    public String Coded;
    public String Name;
    public String Abbreviation;
    public String Step;
    public String ParentId;
    public String ParentName;
    public String ColorCode;
    /**
     * Key has a getter but no setter, unlike every other field, so it can only be set by assigning
     * the public field directly.
     */
    public String Key;

    public int Sort;

    public String RecordDate;

    public String LastUpdatedDate;

    /**
     * Flag for a special invoice; it is a plain boolean, so it is false when never set.
     */
    public boolean IsSpecialInvoice;

    /**
     * Child nodes, which can nest to any depth; each child repeats the same fields.
     */
    public List<ChargeTypeModel> Children;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getCoded() {
        return Coded;
    }

    public void setCoded(String coded) {
        Coded = coded;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAbbreviation() {
        return Abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        Abbreviation = abbreviation;
    }

    public String getStep() {
        return Step;
    }

    public void setStep(String step) {
        Step = step;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public String getParentName() {
        return ParentName;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public String getColorCode() {
        return ColorCode;
    }

    public void setColorCode(String colorCode) {
        ColorCode = colorCode;
    }

    public String getKey() {
        return Key;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getLastUpdatedDate() {
        return LastUpdatedDate;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        LastUpdatedDate = lastUpdatedDate;
    }

    /**
     * The getter is named getIsSpecialInvoice, matching the field name, rather than
     * isSpecialInvoice.
     */
    public boolean getIsSpecialInvoice() {
        return IsSpecialInvoice;
    }

    public void setIsSpecialInvoice(boolean specialInvoice) {
        IsSpecialInvoice = specialInvoice;
    }

    public List<ChargeTypeModel> getChildren() {
        return Children;
    }

    public void setChildren(List<ChargeTypeModel> children) {
        Children = children;
    }
}
