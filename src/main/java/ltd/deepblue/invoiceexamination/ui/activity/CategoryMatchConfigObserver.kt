package ltd.deepblue.invoiceexamination.ui.activity

import ltd.deepblue.invoiceexamination.data.model.bean.GetCategoryMatchConfigResponse
import ltd.deepblue.invoiceexamination.data.repository.callback.BaseObserver

/**
 * Subscriber for the config fetch. The cache write happens upstream, in doAfterNext.
 */
class CategoryMatchConfigObserver : BaseObserver<GetCategoryMatchConfigResponse>() {
    override fun onSuccess(response: GetCategoryMatchConfigResponse) {
        // Nothing to do here; the response is cached in doAfterNext.
    }
}
