/*
 * Opens a mini program by user name and path through the imported open SDK.
 */
package ltd.deepblue.invoiceexamination.app.util

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXUtils {
    fun launchMiniProgram(context: Context, miniprogramType: Int, miniPath: String, userName: String) {
        // A new API object is created on every call.
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.miniprogramType = miniprogramType
        // Variables in the path are resolved before sending.
        req.path = UrlUtility.HandleVariables(miniPath)
        api.sendReq(req)
    }
}
