package ltd.deepblue.invoiceexamination.viewmodel.state

import ltd.deepblue.base.viewmodel.BaseViewModel

/**
 * 状态: 我的 (MyInfoFragment, SettingActivity)
 */
class MeViewModel : BaseViewModel()
