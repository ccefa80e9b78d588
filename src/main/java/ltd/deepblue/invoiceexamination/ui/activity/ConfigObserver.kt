/*
 * Receives the result of the config request and saves the four URL entries it recognizes into
 * CacheUtil, one setter per key. Entries with any other key are skipped, and a null response
 * writes nothing.
 */
package ltd.deepblue.invoiceexamination.ui.activity

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigResponse
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver

class ConfigObserver : BaseObserver<GetConfigResponse?>() {
    override fun onSuccess(response: GetConfigResponse?) {
        if (response != null) {
            for (rItem in response.Data) {
                // Keys are matched exactly and case-sensitively, so a key spelled any other way
                // falls through with no effect.
                when (rItem.Key) {
                    "PRIVACY_POLICY_URL" -> CacheUtil.setPrivacyPolicyUrl(rItem.Value)
                    "USER_USE_AGREEMENT_URL" -> CacheUtil.setUserUsageAgreementUrl(rItem.Value)
                    "invoiceValidateUrl" -> CacheUtil.setInvoiceValidateUrl(rItem.Value)
                    "HELP_FEEDBACK_URL" -> CacheUtil.setHelpFeedBackUrl(rItem.Value)
                }
            }
        }
    }
}
