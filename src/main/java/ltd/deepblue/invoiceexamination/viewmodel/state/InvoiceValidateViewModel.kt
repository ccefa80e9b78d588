package ltd.deepblue.invoiceexamination.viewmodel.state

import ltd.deepblue.base.viewmodel.BaseViewModel

/**
 * 状态: 发票查验 (InvoiceValidateActivity)
 */
class InvoiceValidateViewModel : BaseViewModel()
