package ltd.deepblue.invoiceexamination.app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;

public class ScoreUtils {

    private static final String PHONE_XIAOMI = "xiaomi"; //小米手机
    private static final String PHONE_HUAWEI1 = "Huawei"; //华为手机
    private static final String PHONE_HUAWEI2 = "HUAWEI"; //华为手机
    private static final String PHONE_HUAWEI3 = "HONOR"; //华为荣耀手机
    private static final String PHONE_NOVA = "nova"; //华为nova手机
    private static final String PHONE_MEIZU = "Meizu"; //魅族手机
    private static final String PHONE_VIVO = "VIVO"; //vivo手机
    private static final String PHONE_OPPO = "OPPO"; //oppo手机
    private static final String PHONE_LENOVO = "lenovo"; //联想手机

    /**
     * 直接跳转到应用商店
     */
    public static void goToMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.huawei.appmarket");
            // NEW_TASK is added so the activity can be started from a non-Activity context such as
            // the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 根据手机厂商跳转到对应应用市场的详情页
     */
    public static void launchAppDetail(Context context, ScoreSuccess scoreSuccess) {
        // Stays empty when the brand matches none of the branches below, and the check after the
        // branch chain then shows a toast and returns without starting anything.
        String marketPkg = "";
        String brand = Build.BRAND;
        // Build.BRAND is compared ignoring case, so a brand of XIAOMI or Xiaomi both select the
        // Xiaomi store.
        if (brand.equalsIgnoreCase(PHONE_XIAOMI)) { //判断是否小米手机
            marketPkg = "com.xiaomi.market";
        } else if (brand.equalsIgnoreCase(PHONE_HUAWEI1) || brand.equalsIgnoreCase(PHONE_HUAWEI2)  || brand.equalsIgnoreCase(PHONE_HUAWEI3)|| brand.equalsIgnoreCase(PHONE_NOVA)) { //判断是否华为手机(huawei|HUAWEI|HONOR)
            marketPkg = "com.huawei.appmarket";
        } else if (brand.equalsIgnoreCase(PHONE_MEIZU)) { //判断是否魅族手机
            marketPkg = "com.meizu.mstore";
        } else if (brand.equalsIgnoreCase(PHONE_VIVO)) { //判断是否vivo手机
            marketPkg = "com.bbk.appstore";
        }else if (brand.equalsIgnoreCase(PHONE_LENOVO)) { //判断是否联想手机
            marketPkg = "com.lenovo.leos.appstore";
        }

        // The store page opened is for this fixed id, not for the package of the running context.
        String packageName = "ltd.deepblue.eip";

        if (TextUtils.isEmpty(marketPkg)) {
            ToastUtils.showShort("当前品牌手机未上架应用市场");
            return;
        }

        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.setPackage(marketPkg);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
            // Runs only after startActivity returns without throwing; any exception skips the
            // callback and shows the same no-store toast.
            scoreSuccess.success();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("您的手机没有安装Android应用市场");
        }
    }

    public interface ScoreSuccess {
        void success();
    }
}
