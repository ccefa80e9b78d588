package ltd.deepblue.invoiceexamination.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.reactivex.observers.TestObserver;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ltd.deepblue.invoiceexamination.app.util.RxSchedulers;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.CreateInvoiceItem;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginRequest;
import ltd.deepblue.invoiceexamination.data.model.bean.LoginResult;
import ltd.deepblue.invoiceexamination.data.model.bean.SmsFmBuilder;
import ltd.deepblue.invoiceexamination.data.repository.api.InvoiceAPi;
import ltd.deepblue.invoiceexamination.data.repository.api.UserApi;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import sms.SmsVerificationHelper;

/** The app's own client (ApiBuild, interceptors, API interfaces, beans) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void pointTheAppAtTheStandIn() throws Exception {
        ApiStandIn.start();
    }

    /** SendSms as the login screen sends it: a fresh protection token, then the SMS form; the code the stand-in logged. */
    static String sendCode(String phone, int flagType) {
        assertEquals(1000, SmsVerificationHelper.INSTANCE.requestProtectedSms(new SmsFmBuilder().Account(phone).FlagType(flagType).build()).blockingFirst().ResCode);
        return ApiStandIn.smsCode(phone);
    }

    static LoginRequest smsLogin(String phone, String code) {
        LoginRequest request = new LoginRequest();
        request.UserName = phone;
        request.ValidCode = code;
        request.LoginType = 1;
        return request;
    }

    static LoginResult login(String phone, String code) {
        return UserApi.getInstance().Login(smsLogin(phone, code)).blockingFirst();
    }

    @Test
    public void smsLoginWithTheIssuedCodeSucceedsAndAWrongCodeIsRefused() throws Exception {
        String code = sendCode("13800000001", 0);
        assertEquals("验证码错误", login("13800000001", code.equals("000000") ? "111111" : "000000").Msg);

        // as LoginActivity logs in: Sync_IO_main stores the token, opens the user's DB and syncs it
        TestObserver<LoginResult> t = UserApi.getInstance().Login(smsLogin("13800000001", code)).compose(RxSchedulers.Sync_IO_main()).test();
        ApiStandIn.idleUntil(() -> t.valueCount() + t.errorCount() > 0);
        t.assertNoErrors();
        LoginResult ok = t.values().get(0);
        assertEquals(1, ok.IsNewUser);
        assertFalse(ok.User.HadSetPassword);
        assertEquals(ok.Token, CacheUtil.INSTANCE.getToken());
        assertEquals("13800000001", CacheUtil.INSTANCE.getLoginInfo().MobilePhone);   // the User row the sync wrote
    }

    @Test
    public void aCodeServesOnlyItsPhoneAndPurposeAndOnlyOnce() {
        String a = sendCode("13800000002", 0), b = sendCode("13800000003", 0), register = sendCode("13800000004", 1);
        if (!a.equals(b)) assertEquals(1001, login("13800000003", a).ResCode);
        assertEquals(1001, login("13800000004", register).ResCode);
        assertEquals(1000, login("13800000002", a).ResCode);
        assertEquals(1001, login("13800000002", a).ResCode);
    }

    /** The bodies the screens build: the manual form (TotalPrice a BigDecimal, check code "") and the QR scan. */
    static CreateInvoiceItem validate(JSONObject json) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        return InvoiceAPi.getInstance().ValidateInvoice(body).blockingFirst().getData();
    }

    static JSONObject typed(String code, String number, String date, String totalPrice, String checkCode) throws Exception {
        JSONObject json = new JSONObject().put("Barcode", "").put("InvoiceCode", code).put("InvoiceNumber", number).put("InvoiceDate", date);
        if (totalPrice != null) json.put("TotalPrice", BigDecimal.valueOf(Double.parseDouble(totalPrice)));
        return json.put("InvoiceCheckCode", checkCode);
    }

    @Test
    public void anInvoiceOfTheDataFileIsGenuineAndAChangedAmountIsNot() throws Exception {
        CreateInvoiceItem genuine = validate(typed("3100191130", "02468135", "2022-11-08", "1000", ""));
        assertEquals(0, genuine.ValidateCode);
        assertEquals("01", genuine.InvoiceCategoryCode);
        assertEquals(1130.0, genuine.TotalPrice, 0);

        CreateInvoiceItem changed = validate(typed("3100191130", "02468135", "2022-11-08", "1000.01", ""));
        assertEquals(9, changed.ValidateCode);
        assertEquals("不含税金额与税务机关记录不一致", changed.ValidateMessage);

        assertEquals(0, validate(new JSONObject().put("Barcode", "01,04,032001900104,10293847,97.09,20230315,61203958472016384759,3F2A")).ValidateCode);
    }

    @Test
    public void checkCodeCategoriesTakeTheLastSixDigitsAndACancelledInvoiceSaysSo() throws Exception {
        assertEquals(0, validate(typed("032001900104", "10293847", "2023-03-15", null, "384759")).ValidateCode);
        assertEquals(10, validate(typed("032001900104", "10293847", "2023-03-15", null, "384750")).ValidateCode);
        assertEquals(12, validate(typed("032001900104", "10293848", "2023-03-16", null, "837465")).ValidateCode);
    }
}
