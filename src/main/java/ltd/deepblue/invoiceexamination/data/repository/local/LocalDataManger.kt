/*
 * Holds one shared LocalDataManger, created lazily and synchronized on first access.
 */
package ltd.deepblue.invoiceexamination.data.repository.local

/**
 * 获取本地数据管理类
 */
class LocalDataManger  {
    companion object {
        val instance by lazy (mode = LazyThreadSafetyMode.SYNCHRONIZED){
            LocalDataManger()
        }
    }
}
