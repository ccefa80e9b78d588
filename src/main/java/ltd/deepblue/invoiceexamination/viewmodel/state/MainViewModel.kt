package ltd.deepblue.invoiceexamination.viewmodel.state

import ltd.deepblue.base.viewmodel.BaseViewModel

/**
 * 状态: 底部导航主页 (MainFragment)
 */
class MainViewModel : BaseViewModel()
