/*
 * Response holding ChargeTypeModel entries; Gson fills Data from the lowercase JSON key "data".
 */
package ltd.deepblue.invoiceexamination.data.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新的获取发票种类
 */

public class NewInvoiceTypesModel extends ApiResponseBase {
    @SerializedName("data")
    public List<ChargeTypeModel> Data;
}
