/*
 * An open request base type with no members, for request beans to extend.
 */
package ltd.deepblue.invoiceexamination.data.model.bean

open class BaseRequest {
}
