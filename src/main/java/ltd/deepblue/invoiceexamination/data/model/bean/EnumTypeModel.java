/*
 * Plain pair of a display name and an integer code, with no accessors.
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

/**
 * 枚举模型词典
 */
public class EnumTypeModel {
    public String Name;
    public int Coded;
}
