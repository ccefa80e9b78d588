/*
 * Builds one row of the "me" page menu from a UIActionItem: bindItem inflates the row layout into
 * this frame, sets its title and icon, and passes the top area to setClickAction. The icon is
 * loaded from the item's Image through GlideUtils when that string is non-empty; otherwise it
 * comes from the code-to-icon table in iconForCode. The click listener maps the item's Code to an
 * action number, but only two of those numbers, help/feedback and settings, start an activity.
 * createBadge is a separate helper that puts an unread badge on a given layout.
 */
package ltd.deepblue.invoiceexamination.app.weight.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.glide.GlideUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.UIActionItem;
import ltd.deepblue.invoiceexamination.ui.activity.WebViewActivity;
import ltd.deepblue.invoiceexamination.ui.activity.setting.SettingActivity;
import ltd.deepblue.invoiceexamination.ui.fragment.MyInfoFragment;

import q.rorbin.badgeview.QBadgeView;

/**
 * 我的
 */

public class FragmentMeItemView extends FrameLayout{

    public final String tabTitle = "我的-";
    /**
     * Null until bindItem runs; after that it holds the root LinearLayout of the inflated row.
     */
    public LinearLayout rootLayout;

    public FragmentMeItemView(Context context) {
        super(context);
    }

    public FragmentMeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentMeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds a new QBadgeView to the given layout, pinned to its top-end corner with a padding of 4
     * and a vertical offset of 5, with no shadow and the bgTabUnread colour. The returned badge is
     * the caller's to fill and keep.
     */
    public final QBadgeView createBadge(LinearLayout layout) {
        QBadgeView badge = new QBadgeView(getContext());
        badge.bindTarget(layout)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgePadding((float) 4, true)
                .setGravityOffset(0f, 5f, true)
                .setShowShadow(false)
                .setBadgeBackgroundColor(getResources().getColor(R.color.bgTabUnread));
        return badge;
    }

    /**
     * Maps an item Code to a built-in mipmap icon. Any code not listed, including myCard (which
     * setClickAction does recognise), yields 0. A null code throws NullPointerException from the
     * string switch.
     */
    public final int iconForCode(String code) {
        int imageId = 0;
        switch (code) {
            case "invoiceKnowledge":
               imageId =  R.mipmap.ico_intellectual_setting1;
                break;
            case "mySetting":
                imageId =  R.mipmap.ico_set_setting1;
                break;
            case "myInvoiceShare":
               imageId =  R.mipmap.ico_share_setting;
                break;
            case "mysharePSB":
               imageId =  R.mipmap.ico_sharepsb_setting;
                break;
            case "myInvoiceTitle":
                imageId =  R.mipmap.ico_invoice_setting1;
                break;
            case "myInvoicePrinting":
                imageId =  R.mipmap.ico_invoice_print_setting;
                break;
            case "myEnterprise":
              imageId =  R.mipmap.ico_relevance2_setting;
                break;
            case "helpAndFeedback":
                imageId =  R.mipmap.ico_feedback_setting2;
                break;
            case "mySuggestion":
                imageId =  R.mipmap.ico_feedback_setting1;
                break;
            case "qqService":
               imageId =  R.mipmap.ico_qq_customer_setting;
                break;
            case "costDesc":
              imageId = R.mipmap.ico_fee_description_setting;
                break;
            default:
                break;
        }
       return  imageId;
    }

    /**
     * Because inflate attaches the row to this frame and returns the frame itself, the
     * findViewById calls below search this FrameLayout's whole subtree. A second call would add
     * another copy of the row, while the lookups would still find the first copy's views.
     */
    public void bindItem(final UIActionItem item, MyInfoFragment fragment) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 在当前的View中添加fragment_me_item布局文件的内容
        View view = inflater.inflate(R.layout.fragment_me_item, this, true);
        // 获取布局中的各个组件
        rootLayout = (LinearLayout) view.findViewById(R.id.mRootLinearLayout);
        RelativeLayout topRelative = (RelativeLayout) view.findViewById(R.id.rlTop);
        TextView tvTopTitle = (TextView) view.findViewById(R.id.topTv);
        TextView tvTopContent = (TextView) view.findViewById(R.id.topTvContent);
        ImageView ivTop = (ImageView) view.findViewById(R.id.ivTop);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.topLL);
        View divider = view.findViewById(R.id.bottomLine);
        tvTopTitle.setText(item.Name);
        // A non-empty Image string takes priority. A null or empty one falls back to iconForCode,
        // e.g. Code "mySetting" gives ico_set_setting1.
        if (!TextUtils.isEmpty(item.Image)) {
            GlideUtils.loadImg(ivTop, item.Image);
        } else {
            ivTop.setImageResource(iconForCode(item.Code));
        }

        // The listener and the tag both go on rlTop, so the whole top area is the click target and
        // carries the item's Code as its tag.
        setClickAction(item, topRelative);
        topRelative.setTag(item.Code);
    }

    /**
     * 设置点击事件
     */
    public final void setClickAction(final UIActionItem item, RelativeLayout relative) {
        // The cast needs the view to have been created with an Activity context. A wrapped or
        // application context makes it throw ClassCastException as soon as setClickAction runs,
        // before any click.
        final Activity activity = (Activity) getContext();
        relative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dispatch has two steps: Code is mapped to an actionId from 0 to 11 (unmatched
                // codes stay -1), and then actionId picks a screen. Only 6 and 7 open anything, so
                // a tap on a row such as qqService (10) does nothing.
                int actionId = -1;
                switch (item.Code) {
                    case "myEnterprise":
                        actionId = 0; //我的企业
                        break;
                    case "myInvoiceTitle":
                        actionId = 1; //我的抬头
                        break;
                    case "myInvoiceShare":
                        actionId = 2;
                        break;
                    case "myInvoicePrinting":
                        actionId = 3; //发票打印
                        break;
                    case "invoiceKnowledge":
                        actionId = 4;
                        break;
                    case "mySuggestion":
                        actionId = 5; //意见反馈
                        break;
                    case "helpAndFeedback":
                        actionId = 6; //帮助及反馈
                        break;
                    case "mySetting":
                        actionId = 7; //设置
                        break;
                    case "mysharePSB":
                        actionId = 8;
                        break;
                    case "myCard":
                        actionId = 9;
                        break;
                    case "qqService":
                        actionId = 10; //qq客服
                        break;
                    case "costDesc":
                        actionId = 11;
                        break;
                    default:
                        break;
                }
                switch (actionId) {
                    case 6:
                        // Action 6 (helpAndFeedback) opens WebViewActivity, passing the help URL
                        // from CacheUtil under the "url" extra.
                        Intent it = new Intent(activity, WebViewActivity.class);
                        it.putExtra("url", CacheUtil.INSTANCE.getHelpFeedBackUrl());
                        activity.startActivity(it);
                        break;
                    case 7:
                        // The variable it, declared in case 6, is still in scope here because both
                        // cases share the switch block. It is assigned fresh, since this path
                        // never runs case 6.
                        it = new Intent();
                        it.setClass(activity, SettingActivity.class);
                        // Settings opens for a result with request code 2001.
                        // overridePendingTransition has to come right after the start call to swap
                        // the default transition for the zoom animations.
                        activity.startActivityForResult(it, 2001);
                        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        break;
                }
            }
        });
    }

}
