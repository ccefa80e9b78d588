/*
 * Logs a user in against ApiStandIn the way the login screens do, so tests of screens behind login
 * start from a real session. logIn requests an SMS, reads the code from the server's log and sends
 * a LoginType 1 request. logInWithWeChat sends an OAuth login. Both go through synced, which
 * composes Sync_IO_main and pumps the main looper until the answer arrives. logOut clears the
 * cached user.
 */
package ltd.deepblue.invoiceexamination.testing;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.OAuthLoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder;
import ltd.deepblue.invoiceexamination.data.repository.api.AccountAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import sms.SmsVerificationHelper;

/** A user logged in at the API stand-in as the login screen logs in (SMS code, Sync_IO_main), for the screens behind login. */
public final class StandInUser {
    private StandInUser() {}

    /** Starts the stand-in and logs phone in (a new user on first use); returns the login answer. */
    public static LoginResult logIn(String phone) throws Exception {
        ApiStandIn.start();
        // The SMS answer is not checked here; a failed request shows up as a missing code and a
        // refused login.
        SmsVerificationHelper.INSTANCE.requestProtectedSms(new SmsFmBuilder().Account(phone).FlagType(0).build()).blockingFirst();
        LoginRequest request = new LoginRequest();
        request.UserName = phone;
        // The code is read from the server log after the request has blocked to completion, so it
        // is already logged.
        request.ValidCode = ApiStandIn.smsCode(phone);
        request.LoginType = 1;
        return synced(UserApi.getInstance().Login(request));
    }

    /** Starts the stand-in and logs a WeChat user (no phone; a new user on first use) in, as LoginActivity does after WeChat's authorisation. */
    public static LoginResult logInWithWeChat(String unionId) throws Exception {
        ApiStandIn.start();
        OAuthLoginRequest request = new OAuthLoginRequest();
        request.setOAuthId(unionId);
        // The OAuth id is the union id passed in, and no phone is involved.
        request.setOAuthType(0);
        return synced(AccountAPi.getInstance().OAuthLogin(request));
    }

    /** The login answer once Sync_IO_main has stored the token and switched to (and synced) the user's database. */
    private static LoginResult synced(Observable<LoginResult> login) throws InterruptedException {
        TestObserver<LoginResult> t = login.compose(RxSchedulers.Sync_IO_main()).test();
        // Waits for the first value or error. Sync_IO_main delivers on the main looper, which
        // idleUntil pumps.
        ApiStandIn.idleUntil(() -> t.valueCount() + t.errorCount() > 0);
        t.assertNoErrors();
        // The first login answer, checked above to have come without error.
        return t.values().get(0);
    }

    /** Logs out as the app does (token and user id dropped): CacheUtil keeps the token in memory from one test to the next. */
    public static void logOut() {
        // Must run after each test that logs in, because the token would otherwise carry into the
        // next test.
        CacheUtil.INSTANCE.removeCurrentUserInfo();
    }
}
