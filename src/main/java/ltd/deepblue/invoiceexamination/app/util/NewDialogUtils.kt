/*
 * Holds stateless helpers for three jobs: reading values from the current theme, simple color
 * math, and sharing an invoice title. To share, showInvoiceTitleShareDialog opens a share board
 * with four custom buttons, and a tap checks that the target client is installed before anything
 * else happens. getShareInvoiceTitleInfo then fetches the title, description and URL for the given
 * id, and umengShare posts them as a web link card. The "更多" button fetches the same data but
 * hands it to the system share chooser instead. Each theme resolver obtains a TypedArray and
 * recycles it in a finally block, so the array is released even when a read throws.
 */
package ltd.deepblue.invoiceexamination.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View

import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig


import ltd.deepblue.invoiceexamination.R
import ltd.deepblue.invoiceexamination.app.base.BaseActivity
import ltd.deepblue.invoiceexamination.data.model.bean.GetInvoiceTitleShareInfoRequest
import ltd.deepblue.invoiceexamination.data.model.bean.GetInvoiceTitleShareInfoResponse
import ltd.deepblue.invoiceexamination.data.repository.api.InvoiceTitleAPi
import ltd.deepblue.invoiceexamination.data.repository.callback.DialogObserver

import privacy.ErrorDialogBuilder

object NewDialogUtils {
    /**
     * 适配图标的shareBoardConfig的使用
     */
    private fun shareBoardConfig(action: ShareAction, name: String?) {
        // The board's title is set to the caller's text and menu items get no background shape;
        // open() shows the board with this config instead of the default one.
        val config = ShareBoardConfig()
        config.setTitleText(name) // 标题
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE) // 背景
        action.open(config)
    }


    fun umengShare(
        shareMedia: SHARE_MEDIA?,
        title: String,
        msg: String,
        url: String,
        activity: Activity
    ) {
        // The link card always carries the app launcher icon as its thumbnail, and the platform is
        // set directly, so share() posts without showing a board.
        val web = UMWeb(url)
        web.title = title //标题
        web.description = msg //描述
        web.setThumb(UMImage(activity, R.mipmap.ic_launcher)) //缩略图
        val kit = ShareAction(activity)
        kit.withMedia(web).setPlatform(shareMedia).share()
    }


    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        // A fallback of 0 is fully transparent black, returned when the attribute has no color.
        return resolveColor(context, attr, 0)
    }

    fun resolveDimension(context: Context, @AttrRes attr: Int): Int {
        // A result of -1 means the theme has no dimension for this attribute.
        return resolveDimension(context, attr, -1)
    }

    fun resolveDrawable(context: Context, @AttrRes attr: Int): Drawable? {
        return resolveDrawable(context, attr, null)
    }

    fun resolveFloat(context: Context, attr: Int): Float {
        // With a null AttributeSet, only the theme supplies the value, and 0f is returned when it
        // is unset.
        val a = context.obtainStyledAttributes(null, intArrayOf(attr))
        try {
            return a.getFloat(0, 0f)
        } finally {
            a.recycle()
        }
    }

    fun resolveString(context: Context, @AttrRes attr: Int): String? {
        val a = TypedValue()
        // resolveRefs is true, so references are followed to the final value; if the attribute is
        // missing or is not a string, a.string stays null and null is returned.
        context.theme.resolveAttribute(attr, a, true)
        return a.string?.toString()
    }

    @ColorInt
    fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        // Only alpha is scaled; for example, an alpha of 255 with a factor of 0.3 gives
        // Math.round(76.5) = 77.
        val alpha = Math.round(Color.alpha(color) * factor)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    @ColorInt
    fun getColor(context: Context?, @ColorRes colorId: Int): Int {
        // Throws a NullPointerException when context is null.
        return ContextCompat.getColor(context!!, colorId)
    }

    fun getColorArray(context: Context, @ArrayRes array: Int): IntArray? {
        // Resource id 0 means no array was given, so null is returned instead of a failed lookup.
        if (array == 0) {
            return null
        }
        val colors = context.resources.obtainTypedArray(array)
        val returnColors =
            IntArray(colors.length())
        var i = 0
        val l = colors.length()
        while (i < l) {
            // Entries with no value become 0 through the fallback.
            returnColors[i] = colors.getColor(i, 0)
            i++
        }
        colors.recycle()
        return returnColors
    }

    @ColorInt
    fun getDisabledColor(context: Context): Int {
        // A dark primary text color points to a light theme, so the base is black; otherwise it is
        // white.
        val disabledBaseColor =
            if (isColorDark(resolveColor(context, android.R.attr.textColorPrimary))) Color.BLACK else Color.WHITE
        // Opaque black becomes 0x4D000000 here, since 255 times 0.3 rounds to 77.
        return adjustAlpha(disabledBaseColor, 0.3f)
    }

    /**
     * 获取网络返回的分享资源
     * @param activity
     * @param defaultInvoiceTitleModelId
     * @param shareMedia
     */
    fun getShareInvoiceTitleInfo(
        activity: Activity,
        defaultInvoiceTitleModelId: String,
        shareMedia: SHARE_MEDIA
    ) {
        // The request carries only the invoice title id, and the observer is kept so it can be
        // registered with the activity below.
        val observer = InvoiceTitleAPi.getInstance().GetInvoiceTitleShareInfo(
            GetInvoiceTitleShareInfoRequest(
                defaultInvoiceTitleModelId
            )
        )
            .compose(RxSchedulers.io_main())
            .subscribeWith(object : DialogObserver<GetInvoiceTitleShareInfoResponse>(activity) {
                // The server's title, description and URL go straight into the platform-specific
                // share.
                override fun onSuccess(response: GetInvoiceTitleShareInfoResponse) {
                    umengShare(
                        shareMedia,
                        response.Title,
                        response.Description,
                        response.Url,
                        activity
                    )
                }
            })
        // Disposed with the screen, so the dialog observer does not outlive it
        (activity as? BaseActivity<*, *>)?.addDisposable(observer)
    }

    fun isColorDark(@ColorInt color: Int): Boolean {
        // Perceived brightness uses weights 0.299, 0.587 and 0.114; pure red scores 1 - 0.299 =
        // 0.701 and counts as dark, while mid-gray 128 scores about 0.498 and counts as light.
        return 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(
            color
        )) / 255 >= 0.5
    }

    fun <T> isIn(find: T?, ary: Array<T>?): Boolean {
        // A null or empty array never matches. Elements are compared with ==, so a null find
        // matches a null element.
        if (ary == null || ary.size == 0) {
            return false
        }
        for (e in ary) {
            if (e == find) {
                return true
            }
        }
        return false
    }

    fun resolveBoolean(context: Context, @AttrRes attr: Int): Boolean {
        return resolveBoolean(context, attr, false)
    }

    fun resolveBoolean(
        context: Context,
        @AttrRes attr: Int,
        fallback: Boolean
    ): Boolean {
        // Reads from the theme alone, returning fallback when the attribute is unset.
        val a =
            context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            return a.getBoolean(0, fallback)
        } finally {
            a.recycle()
        }
    }

    @ColorInt
    fun resolveColor(
        context: Context,
        @AttrRes attr: Int,
        fallback: Int
    ): Int {
        val a =
            context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            // Returns fallback when the theme has no color for attr.
            return a.getColor(0, fallback)
        } finally {
            a.recycle()
        }
    }

    private fun resolveDimension(
        context: Context,
        @AttrRes attr: Int,
        fallback: Int
    ): Int {
        val a =
            context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            // The dimension is converted and rounded to whole pixels, and fallback is returned
            // when it is absent.
            return a.getDimensionPixelSize(0, fallback)
        } finally {
            a.recycle()
        }
    }

    private fun resolveDrawable(
        context: Context,
        @AttrRes attr: Int,
        fallback: Drawable?
    ): Drawable? {
        val a =
            context.theme.obtainStyledAttributes(intArrayOf(attr))
        try {
            val d = a.getDrawable(0)
            // fallback replaces only a missing drawable; with a null fallback the result is
            // whatever getDrawable returned, which may be null.
            return if (d == null && fallback != null) {
                fallback
            } else d
        } finally {
            a.recycle()
        }
    }

    fun setBackgroundCompat(view: View, drawable: Drawable?) {
        // Before API 16 only the older setter exists, so it is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackgroundDrawable(drawable)
        } else {
            view.background = drawable
        }
    }

    fun showInvoiceTitleShareDialog(activity: Activity, defaultInvoiceTitleModelId: String) {
        // The callback dispatches on mShowWord, so every button label added here must match a
        // branch of the when below exactly, or taps on it fall into the empty else branch.
        val action = ShareAction(activity)
            .addButton(
                "微信",
                "微信",
                "ic_share_wx",
                "ic_share_wx"
            )
            .addButton(
                "朋友圈",
                "朋友圈",
                "ic_share_friend_circle",
                "ic_share_friend_circle"
            )
            .addButton("QQ", "QQ", "ic_share_qq", "ic_share_qq")
            .addButton("更多", "更多", "ic_share_more", "ic_share_more")
            .setShareboardclickCallback { snsPlatform, share_media ->
                when (snsPlatform.mShowWord) {
                    "微信" -> {
                        // The client check comes before the request, so no network call is made
                        // when WeChat is absent.
                        if (Utils.isWeixinAvilible(activity)) {
                            getShareInvoiceTitleInfo(
                                activity,
                                defaultInvoiceTitleModelId,
                                SHARE_MEDIA.WEIXIN
                            )
                        } else {
                            ToastUtils.showShort("你还未安装微信")
                        }
                    }
                    "微博" -> {}
                    "朋友圈" -> {
                        // Moments is part of WeChat, so the same installation check applies.
                        if (Utils.isWeixinAvilible(activity)) {
                            getShareInvoiceTitleInfo(
                                activity,
                                defaultInvoiceTitleModelId,
                                SHARE_MEDIA.WEIXIN_CIRCLE
                            )
                        } else {
                            ToastUtils.showShort("你还未安装微信")
                        }
                    }
                    "QQ" -> {
                        // QQ shares go through the same fetch once the QQ client is confirmed.
                        if (Utils.isQQClientAvailable(activity)) {
                            getShareInvoiceTitleInfo(
                                activity,
                                defaultInvoiceTitleModelId,
                                SHARE_MEDIA.QQ
                            )
                        } else {
                            ToastUtils.showShort("你还未安装QQ")
                        }
                    }
                    "钉钉" -> {}
                    "更多" -> {
                        // This branch makes the same request as getShareInvoiceTitleInfo but sends
                        // the result through an Android intent instead of the share SDK.
                        val observer = InvoiceTitleAPi.getInstance().GetInvoiceTitleShareInfo(
                            GetInvoiceTitleShareInfoRequest(
                                defaultInvoiceTitleModelId
                            )
                        )
                            .compose(RxSchedulers.io_main())
                            .subscribeWith(object :
                                DialogObserver<GetInvoiceTitleShareInfoResponse>(activity) {
                                override fun onSuccess(response: GetInvoiceTitleShareInfoResponse) {
                                    val intent =
                                        Intent()
                                    // A plain-text send carries only the title, as subject, and
                                    // the URL, as body; the description is dropped.
                                    intent.action = Intent.ACTION_SEND
                                    intent.type = "text/plain"
                                    intent.putExtra(
                                        Intent.EXTRA_SUBJECT,
                                        response.Title
                                    )
                                    intent.putExtra(
                                        Intent.EXTRA_TEXT,
                                        response.Url
                                    )
                                    // The chooser lists every app that accepts the intent and uses
                                    // the share title as its heading.
                                    val chooser =
                                        Intent.createChooser(intent, response.Title)
                                    activity.startActivity(chooser)
                                }
                            })
                        (activity as? BaseActivity<*, *>)?.addDisposable(observer)
                    }
                    else -> {}
                }
            }
        // The board is opened only after all buttons and the callback are attached to the action.
        shareBoardConfig(action, "将发票抬头分享到")
    }

    fun showMultiErrorDialog(context: Context?, title: String?, message: String?) {
        // The positive button's handler does nothing beyond the builder's own behavior on click.
        val alertDialog =
            ErrorDialogBuilder(context).setTitle(title)
                .setMessage(message)
                .setCancelable()
                .setPositiveButton(
                    "确定"
                ) { }
                .setStyle(R.style.Base_Dialog2)
        // The key listener is attached after show(), on the same dialog object.
        alertDialog.show()
        // The Back key dismisses the dialog, but returning false leaves the event unconsumed, so
        // other handlers still receive it.
        alertDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                alertDialog.dismiss()
            }
            false
        }
    }
}
