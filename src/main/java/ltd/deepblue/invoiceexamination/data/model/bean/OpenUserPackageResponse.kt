/*
 * Response bean whose Data field holds membership payment info, returned by the OpenUserPackage
 * call.
 */
package ltd.deepblue.invoiceexamination.data.model.bean

data class OpenUserPackageResponse(
    var Data: MembershipPaymentInfo
) : ApiResponseBase()
