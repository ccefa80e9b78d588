/*
 * Gives callers one Retrofit service for the CostPackage module, whose POST calls send a request
 * body and return an RxJava Observable. Reading instance creates the service through ApiBuild the
 * first time and returns the cached object on later reads; the private setter means only this
 * getter fills it.
 */
package ltd.deepblue.invoiceexamination.data.repository.api

import io.reactivex.Observable

import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPackagesRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetMembershipPackagesResponse
import ltd.deepblue.invoiceexamination.data.model.bean.OpenUserPackageRequest
import ltd.deepblue.invoiceexamination.data.model.bean.OpenUserPackageResponse
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild

import retrofit2.http.Body
import retrofit2.http.POST

object CostPackgeAPi {

    var instance: Service? = null
        get() {
            if (field == null) {
                field = ApiBuild.createApi(Service::class.java)
            }
            return field
        }
        private set

    interface Service {

        companion object {
            /**
             * Prefixes each endpoint path, so GetUserPackages posts to
             * CostPackage/GetUserPackages.
             */
            const val ModuleName: String = "CostPackage"
        }


        /**
         * 获取用户的会员套餐
         */
        @POST("$ModuleName/GetUserPackages")
        fun GetUserPackages(@Body request: GetMembershipPackagesRequest?): Observable<GetMembershipPackagesResponse>?

        /**
         * 采购一个会员套餐
         */
        @POST("$ModuleName/OpenUserPackage")
        fun OpenUserPackage(@Body request: OpenUserPackageRequest?): Observable<OpenUserPackageResponse>?

    }
}
