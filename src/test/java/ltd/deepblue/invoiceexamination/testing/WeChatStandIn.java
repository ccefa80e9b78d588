/*
 * Makes the WeChat SDK find WeChat installed: install registers package com.tencent.mm with the
 * certificate the SDK compares, plus the manifest metadata it reads, and registers this provider
 * under the SDK's provider authority. query records each request the SDK makes in requests and
 * answers with no cursor. answer builds WeChat's reply to one of the app's wxapi entry activities
 * with MMessageActV2.send, picks up the Intent that call started, and returns it for the test to
 * start.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat on the phone, as the WeChat SDK meets it: the package com.tencent.mm signed with WeChat's
 * public certificate (what the SDK checks), its SDK content provider (which records each request),
 * and WeChat's answers to the app's wxapi activities.
 */
public class WeChatStandIn extends ContentProvider {
    /**
     * The package name the SDK looks up and signature-checks.
     */
    public static final String PACKAGE = "com.tencent.mm";
    /** WeChat's public signing certificate, as the SDK (WXApiImplComm) compares it. */
    private static final String CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Each query the SDK made: the path, then its arguments. */
    public final List<List<String>> requests = new ArrayList<>();

    /**
     * Must run before the app's WeChat API checks for WeChat, since those checks read the
     * installed package and its signature.
     */
    public static WeChatStandIn install() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = PACKAGE;
        // Signature(String) parses the hex text into the certificate bytes.
        wx.signatures = new Signature[]{new Signature(CERTIFICATE)};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = PACKAGE;
        wx.applicationInfo.metaData = new Bundle();   // what WeChat's manifest tells the SDK
        // Declares the same open-SDK version as the Build.SDK_INT the app's SDK carries.
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        // Installs into Robolectric's package manager, so package lookups and signature reads
        // return this PackageInfo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Registered under the authority the SDK queries, so its requests reach query below.
        return Robolectric.setupContentProvider(WeChatStandIn.class, "com.tencent.mm.sdk.comm.provider");
    }

    /** WeChat's answer (resp, e.g. a PayResp) to app, for its activity entry (e.g. ".wxapi.WXPayEntryActivity"). */
    public static Intent answer(Context app, String entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response is written into the bundle in the SDK's own format, so the receiving side
        // reads it as WeChat would send it.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // The target class is the package name plus entry. For example, with entry
        // ".wxapi.WXPayEntryActivity" it is the package name followed by
        // ".wxapi.WXPayEntryActivity".
        args.targetClassName = app.getPackageName() + entry;
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // Under Robolectric the started activity is recorded rather than launched, so it is read
        // back as the next started activity.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Adds the extra wx_token_key to the recorded Intent before it is returned.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return intent;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> request = new ArrayList<>();
        request.add(uri.getPath());
        // The path comes first, then the selection arguments in order. A query without arguments
        // records only the path.
        if (selectionArgs != null) request.addAll(java.util.Arrays.asList(selectionArgs));
        requests.add(request);
        return null;   // no token, nothing to tell
    }

    /**
     * Returning true marks the provider as ready. The write methods change nothing, and getType
     * reports no type.
     */
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
