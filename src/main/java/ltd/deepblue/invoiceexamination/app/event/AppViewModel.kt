/*
 * Holds app-wide state as LiveData: the user info, theme color, list layout mode and selected home
 * tab. The first three are seeded from cache and settings when the view model is built.
 */
package ltd.deepblue.invoiceexamination.app.event

import androidx.lifecycle.MutableLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import ltd.deepblue.base.viewmodel.BaseViewModel
import ltd.deepblue.callback.livedata.event.EventLiveData
import ltd.deepblue.invoiceexamination.app.App
import ltd.deepblue.invoiceexamination.app.util.SettingUtil
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil
import ltd.deepblue.invoiceexamination.data.model.bean.UserInfoModel

class AppViewModel: BaseViewModel() {

    //在整个项目内 用于保存用户状态
    var userInfoLiveData = UnPeekLiveData.Builder<UserInfoModel>().setAllowNullValue(true).create()
    //主题颜色
    var colorLiveData: EventLiveData<Int> = EventLiveData()
    //列表布局模式
    var listModeLiveData: EventLiveData<Int> = EventLiveData()
    //首页底部导航选中的页
    var tabIndex = MutableLiveData<Int>()

    /**
     * Seeding here gives the first observer the stored values. The user value may be null, which
     * setAllowNullValue(true) permits. App.instance must already be set.
     */
    init {
        userInfoLiveData.value = CacheUtil.getCacheLoginInfo()
        colorLiveData.value = SettingUtil.getColor(App.instance.applicationContext)
        listModeLiveData.value = SettingUtil.getListMode()
    }

}
