/*
 * Gives callers one Retrofit service for the Membership module, whose calls post a request body
 * and return an RxJava Observable. The instance getter builds the service through ApiBuild on
 * first read and keeps it, and the private setter stops outside code from replacing it. One call
 * lists the membership packages and the other fetches the package the user is paying for.
 */
package ltd.deepblue.invoiceexamination.data.repository.api

import io.reactivex.Observable

import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPackagesRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPackagesResponse
import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPaymentInfoRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPaymentInfoResponse
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild

import retrofit2.http.Body
import retrofit2.http.POST

object MembershipAPi {

    var instance: Service? = null
        get() {
            if (field == null) {
                // While field is null, the service is created; once it is set, later reads skip
                // this step.
                field = ApiBuild.createApi(Service::class.java)
            }
            return field
        }
        private set

    interface Service {

        companion object {
            /**
             * Joined with each method name to form paths such as Membership/GetPackages.
             */
            const val ModuleName: String = "Membership"
        }

        /**
         * 获取会员套餐列表
         */
        @POST("$ModuleName/GetPackages")
        open fun GetPackages(@Body request: GetMembershipPackagesRequest?): Observable<GetMembershipPackagesResponse>?


        /**
         * 获取用户正在支付的套餐信息
         */
        @POST("$ModuleName/GetMembershipPaymentInfo")
        open fun GetMembershipPaymentInfo(@Body request: GetMembershipPaymentInfoRequest?): Observable<GetMembershipPaymentInfoResponse>?
    }
}
