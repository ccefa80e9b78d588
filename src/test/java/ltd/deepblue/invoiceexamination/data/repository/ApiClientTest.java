/*
 * Tests the app's own network stack (UserApi, ApiBuild, its interceptors,
 * RxSchedulers.Sync_IO_main and SyncDataUtils) against the local server that ApiStandIn runs under
 * Robolectric. Before each test the app is pointed at that server, and after each test the user is
 * logged out, because CacheUtil keeps the token from one test to the next. The helpers build the
 * login as the login screen does: request an SMS, read the code from the server's log, then send a
 * LoginType 1 request. Calls composed with Sync_IO_main deliver on the main looper, so those tests
 * subscribe a TestObserver and pump the looper with ApiStandIn.idleUntil. The server's state lasts
 * the whole run, so each test uses a phone number of its own.
 */
package ltd.deepblue.invoiceexamination.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.app.util.db.SyncDataUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.ApiResponseBase;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.SaveUserInfoRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SetPasswordRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.data.repository.interceptor.AppConfigurationInterceptor;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import sms.SmsVerificationHelper;

/** The app's own client (ApiBuild, interceptors, API interfaces, beans) against the API stand-in; invoice verification through it: InvoiceVerificationTest. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        // This must run before any API call in the test, because the API proxies keep the base URL
        // from their first use and the setting lives in each test's MMKV.
        ApiStandIn.start();
    }

    @After
    public void logOut() {
        StandInUser.logOut();
    }

    /** SendSms as the login screen sends it: a fresh protection token, then the SMS form; the code the stand-in logged. */
    static String sendCode(String phone) {
        // The SMS request must answer ResCode 1000 before the log is searched, because the code is
        // only read from what the server logged for this phone.
        assertEquals(1000, SmsVerificationHelper.INSTANCE.requestProtectedSms(new SmsFmBuilder().Account(phone).FlagType(0).build()).blockingFirst().ResCode);
        return ApiStandIn.smsCode(phone);
    }

    static LoginRequest smsLogin(String phone, String code) {
        LoginRequest request = new LoginRequest();
        request.UserName = phone;
        request.ValidCode = code;
        request.LoginType = 1;
        return request;
    }

    /**
     * Subscribes with blockingFirst and no scheduler, so the answer comes back on the calling
     * thread without storing the token or syncing.
     */
    static LoginResult login(String phone, String code) {
        return UserApi.getInstance().Login(smsLogin(phone, code)).blockingFirst();
    }

    @Test
    public void smsLoginWithTheIssuedCodeSucceedsAndAWrongCodeIsRefused() throws Exception {
        String code = sendCode("13800000001");
        // Picks a code that cannot be the issued one: if 000000 was issued it sends 111111,
        // otherwise it sends 000000 (for example, issued 482913 gives 000000), and the server must
        // refuse it with that message.
        assertEquals("验证码错误", login("13800000001", code.equals("000000") ? "111111" : "000000").Msg);

        // as LoginActivity logs in: Sync_IO_main stores the token, opens the user's DB and syncs it
        TestObserver<LoginResult> t = UserApi.getInstance().Login(smsLogin("13800000001", code)).compose(RxSchedulers.Sync_IO_main()).test();
        // Waits for the first value or error rather than termination, since only the login answer
        // is needed here.
        ApiStandIn.idleUntil(() -> t.valueCount() + t.errorCount() > 0);
        t.assertNoErrors();
        LoginResult ok = t.values().get(0);
        // No other test uses this number, so the server creates the user on this login.
        assertEquals(1, ok.IsNewUser);
        assertFalse(ok.User.HadSetPassword);
        // The token in the cache must be the one just returned, which shows that Sync_IO_main
        // stored it on the way through.
        assertEquals(ok.Token, CacheUtil.INSTANCE.getToken());
        assertEquals("13800000001", CacheUtil.INSTANCE.getLoginInfo().MobilePhone);   // the User row the sync wrote
    }

    static Request aboutPage() throws Exception {
        // Calls start() again only to learn the port: the server already exists, so this reapplies
        // the base URL and returns the same server. The page lies outside /api/.
        return new Request.Builder().url("http://127.0.0.1:" + ApiStandIn.start().port() + "/web/static/html/about.html").build();
    }

    @Test
    public void anHtmlPageComesThroughTheAppsClientUnparsed() throws Exception {
        // Uses the app's configured OkHttpClient with all its interceptors, and reads the raw body
        // to check that the page text arrives intact.
        try (Response r = ApiBuild.getInstance().getOkHttpClient().newCall(aboutPage()).execute()) {
            assertTrue(r.body().string().contains("<h3>关于</h3>"));
        }
    }

    @Test
    public void theConfigurationRefreshResendsAfterClosingTheFirstResponse() throws Exception {
        // A bare client with only AppConfigurationInterceptor, so a body that reads fully shows
        // that this interceptor alone hands back a usable response.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AppConfigurationInterceptor()).build();
        try (Response r = client.newCall(aboutPage()).execute()) {
            assertTrue(r.body().string().contains("<h3>关于</h3>"));
        }
    }

    /** Logging out while another thread (a sync building its request) reads the token leaves the app logged out. */
    @Test
    public void aLogOutDuringASyncStaysLoggedOut() throws Exception {
        // A hundred rounds give the reader thread and the logout many chances to interleave.
        for (int i = 0; i < 100; i++) {
            // Each round starts logged in with a token different from the last round's.
            CacheUtil.INSTANCE.setToken("token" + i);
            AtomicBoolean stop = new AtomicBoolean();
            Thread sync = new Thread(() -> { while (!stop.get()) CacheUtil.INSTANCE.getToken(); });
            sync.start();
            // A short pause so the reader loop is already running when the logout happens.
            Thread.sleep(1);
            StandInUser.logOut();
            stop.set(true);
            // Joins before asserting, so no read is still running when the logged-out state is
            // checked.
            sync.join();
            assertFalse(CacheUtil.INSTANCE.isLogin());
        }
    }

    /** A call through Sync_IO_main (as ChangePasswordActivity sets a password) completes once its answer is handed on. */
    @Test
    public void aSyncedCallCompletesAfterItsAnswer() throws Exception {
        // SetPassword needs a logged-in user.
        StandInUser.logIn("13800000002");
        TestObserver<ApiResponseBase> t = UserApi.getInstance().SetPassword(new SetPasswordRequest.Builder().NewPassword("abc12345").build())
                .compose(RxSchedulers.Sync_IO_main()).test();
        // Waits for termination rather than a first value, because the test checks that the stream
        // also completes after its single answer.
        ApiStandIn.idleUntil(t::isTerminated);
        t.assertValueCount(1).assertComplete();
    }

    /** Logging another user in, as the stand-in's tests do one after another, switches to that user's id (and database). */
    @Test
    public void aSecondLoginSwitchesToTheNewUser() throws Exception {
        StandInUser.logIn("13800000003");
        // The UserId returned by the second login must replace the first user's id in the cache.
        assertEquals(StandInUser.logIn("13800000004").UserId, CacheUtil.INSTANCE.getUserId());
    }

    /** firstSyncThenDB syncs the rows changed since the last sync (a new nickname), asking again until none are left, then hands on its call. */
    @Test
    public void syncingFirstFetchesTheChangedRowsThenRunsTheCall() throws Exception {
        StandInUser.logIn("13800000005");
        // Changes the nickname on the server and blocks until done, so the row is already changed
        // when the sync asks for changes.
        UserApi.getInstance().SaveMembers(new SaveUserInfoRequest.Builder().NickName("小张").OperationType(2).build()).blockingFirst();
        // The wrapped Observable emits "next" only after the sync has finished, so seeing that
        // value proves the order.
        TestObserver<Object> t = SyncDataUtils.firstSyncThenDB(Observable.just("next")).test();
        ApiStandIn.idleUntil(t::isTerminated);
        t.assertValue("next");
        // The nickname is read from the local User row, so it can only be there if the sync wrote
        // it.
        assertEquals("小张", CacheUtil.INSTANCE.getLoginInfo().NickName);
    }

    /** A sync answer of changed rows (ResCodeType 1) that carries no tables writes nothing and asks again. */
    @Test
    public void aRowsAnswerWithoutTablesIsTakenAsNoRows() throws Exception {
        StandInUser.logIn("13800000006");
        // The body has ResCodeType 1 but no DbDatas at all. A true result is what the test takes
        // as "ask again".
        assertTrue(SyncDataUtils.handleResponseBody(ResponseBody.create(null, "{\"ResCode\":1000,\"ResCodeType\":1}")));
    }

    /** A server migration (ResCodeType 2) whose statement fails keeps the database's version, so the next sync sends it again. */
    @Test
    public void aFailedServerMigrationIsNotRecordedAsDone() throws Exception {
        StandInUser.logIn("13800000007");
        // Records the local DbVersion before the migration answer arrives.
        int version = SyncDataUtils.getTicketOfflineRequest().DbVersion;
        // Feeds the answer straight into SyncDataUtils.observer, bypassing the network, with
        // DbVersion "9" and one Sqls entry holding two statements.
        SyncDataUtils.observer.onNext(ResponseBody.create(null, "{\"ResCode\":1000,\"ResCodeType\":2,\"DbDatas\":{\"DbVersion\":\"9\","
                + "\"Sqls\":[\"ALTER TABLE User ADD COLUMN Note TEXT; ALTER TABLE Invoice ADD COLUMN Note TEXT; \"]}}"));
        // The version must be unchanged, so the next sync request still carries the old one.
        assertEquals(version, SyncDataUtils.getTicketOfflineRequest().DbVersion);
    }
}
