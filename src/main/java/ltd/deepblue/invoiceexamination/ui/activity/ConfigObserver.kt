package ltd.deepblue.invoiceexamination.ui.activity

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.GetConfigResponse
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver

class ConfigObserver : BaseObserver<GetConfigResponse?>() {
    override fun onSuccess(response: GetConfigResponse?) {
        if (response != null) {
            // Only these four keys are stored, and any other key is ignored. A repeated key
            // overwrites the earlier one, so the last value wins. A null response leaves the cache
            // untouched.
            for (rItem in response.Data) {
                when (rItem.Key) {
                    "PRIVACY_POLICY_URL" -> CacheUtil.privacyPolicyUrl = rItem.Value
                    "USER_USE_AGREEMENT_URL" -> CacheUtil.userUsageAgreementUrl = rItem.Value
                    "invoiceValidateUrl" -> CacheUtil.invoiceValidateUrl = rItem.Value
                    "HELP_FEEDBACK_URL" -> CacheUtil.helpFeedBackUrl = rItem.Value
                }
            }
        }
    }
}
