/*
 * Holds two Boolean EventLiveData fields, refreshEvent and finishEvent, for callers to post and
 * observe, with no other logic.
 */
package ltd.deepblue.invoiceexamination.app.event

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.callback.livedata.event.EventLiveData

/**
 * App的Event管理
 */
class EventViewModel : BaseViewModel() {


    /**
     * 刷新事件
     */
    val refreshEvent = EventLiveData<Boolean>()
    val finishEvent = EventLiveData<Boolean>()

}
