/*
 * Puts the Umeng WeChat callback activity in this package and adds no behavior of its own.
 */
package ltd.deepblue.invoiceexamination.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
