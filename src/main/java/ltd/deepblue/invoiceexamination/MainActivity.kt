/*
 * Shows activity_main through plain setContentView, outside data binding; DataBinderMapperImpl has
 * no entry for activity_main, so getDataBinder would return null for it.
 */
package ltd.deepblue.invoiceexamination

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 原生主页: activity_main holds the navigation host whose start page is MainFragment (bottom tabs
 * 首页 / 我的).
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
