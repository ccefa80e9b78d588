package ltd.deepblue.invoiceexamination.data.model.bean;

/***
 * 说明：接口数据实体
 ***/
public class UndoAccountCancellationResponse extends ApiResponseBase {
}
