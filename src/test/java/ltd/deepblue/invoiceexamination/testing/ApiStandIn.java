/*
 * Starts the stubs server once and points the app's base URL at it on every start() call. The
 * server's output is collected in log, which smsCode searches for the codes it sent. idleUntil
 * pumps Robolectric's main looper so that results posted there by calls answering on background
 * threads reach the test.
 */
package ltd.deepblue.invoiceexamination.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.repository.ApiBuild;
import server.ApiServer;

/**
 * The API stand-in (stubs/server) for tests: started once per Robolectric sandbox on a free port,
 * and the app pointed at it through its own base-URL setting, as DevActivity sets it.
 * Call {@link #start()} in each test (the setting lives in the test's MMKV) before the app's first
 * API call: the *APi proxies keep the base URL of their first use. Its state lasts the run, so
 * each test takes phone numbers of its own.
 */
public final class ApiStandIn {
    /**
     * Filled through log::add by the server while tests join and search it. Copy-on-write lets
     * each read iterate a stable snapshot.
     */
    public static final List<String> log = new CopyOnWriteArrayList<>();
    private static ApiServer server;

    private ApiStandIn() {}

    public static synchronized ApiServer start() throws Exception {
        // Only the first call creates the server, and port 0 lets it take any free port. Later
        // calls reuse it.
        if (server == null) server = ApiServer.start(0, Paths.get("stubs/server/api-data.json"), null, log::add);
        String url = "http://127.0.0.1:" + server.port() + "/api/";
        // Both settings are applied on every call: the cached base URL does not outlast a test,
        // and ApiBuild must use the same URL.
        CacheUtil.INSTANCE.setBaseUrl(url);
        ApiBuild.getInstance().setApiUrl(url);
        return server;
    }

    /** The last SMS code the stand-in "sent" to phone, or null. */
    public static String smsCode(String phone) {
        String code = null;
        // All log lines are joined into one text and every match is scanned. The last one wins, so
        // a code sent a second time to the same phone replaces the first.
        Matcher m = Pattern.compile("发往 " + phone + "（.*验证码：(\\d{6})").matcher(String.join("\n", log));
        while (m.find()) code = m.group(1);
        return code;
    }

    /** Runs the main looper until done (calls answer on IO threads meanwhile); fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Checks done before each idle, pumps the main looper, then sleeps 5 ms. The deadline is
        // fixed once, 10 s after the first check.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
