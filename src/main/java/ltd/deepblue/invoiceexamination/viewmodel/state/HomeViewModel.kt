package ltd.deepblue.invoiceexamination.viewmodel.state

import ltd.deepblue.base.viewmodel.BaseViewModel

/**
 * 状态: 首页 (HomeFragment)
 */
class HomeViewModel : BaseViewModel()
