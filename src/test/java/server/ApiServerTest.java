package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The API stand-in over HTTP, sent what the app's client sends (common params merged, numbers as strings). */
public class ApiServerTest {
    private final List<String> log = new CopyOnWriteArrayList<>();
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/server/api-data.json"), Files.createTempDirectory("api-test"), log::add);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject post(String path, String json, String protection) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        if (protection != null) c.setRequestProperty("Protection", protection);
        JsonObject body = JsonParser.parseString(json).getAsJsonObject();
        body.addProperty("Platform", "Android");
        body.addProperty("ApiVersion", "35");
        body.addProperty("ClientAppCode", "invoiceValidate");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("application/json"));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void loginBySmsCodeTheServerIssued() throws Exception {
        String protection = post("ApiProtection/GetProtectionToken", "{}", null).get("ProtectionToken").getAsString();
        assertEquals(1000, post("Sms/SendSms", "{\"Account\":\"13800138000\",\"FlagType\":\"0\"}", protection).get("ResCode").getAsInt());
        Matcher m = Pattern.compile("13800138000.*验证码：(\\d{6})").matcher(String.join("\n", log));
        assertTrue(m.find());
        String code = m.group(1), wrong = code.equals("000000") ? "111111" : "000000";

        JsonObject refused = post("Ticket/Login", "{\"UserName\":\"13800138000\",\"LoginType\":\"1\",\"ValidCode\":\"" + wrong + "\"}", null);
        assertNotEquals(1000, refused.get("ResCode").getAsInt());

        JsonObject ok = post("Ticket/Login", "{\"UserName\":\"13800138000\",\"LoginType\":\"1\",\"ValidCode\":\"" + code + "\"}", null);
        assertEquals(1000, ok.get("ResCode").getAsInt());
        assertNotNull(ok.get("Token"));
        assertEquals(1, ok.get("IsNewUser").getAsInt());
        assertEquals(false, ok.getAsJsonObject("User").get("HadSetPassword").getAsBoolean());
    }

    @Test
    public void invoiceFromTheDataFileIsGenuineAndAChangedAmountIsNot() throws Exception {
        String typed = "{\"Barcode\":\"\",\"InvoiceCode\":\"3100191130\",\"InvoiceNumber\":\"02468135\",\"InvoiceDate\":\"2022-11-08\",\"InvoiceCheckCode\":\"\",\"TotalPrice\":\"%s\"}";
        JsonObject genuine = post("Invoice/ValidateInvoice", String.format(typed, "1000.0"), null).getAsJsonObject("Data");
        assertEquals(0, genuine.get("ValidateCode").getAsInt());
        assertEquals("01", genuine.get("InvoiceCategoryCode").getAsString());

        JsonObject changed = post("Invoice/ValidateInvoice", String.format(typed, "1001.00"), null).getAsJsonObject("Data");
        assertEquals(9, changed.get("ValidateCode").getAsInt());

        JsonObject scanned = post("Invoice/ValidateInvoice", "{\"Barcode\":\"01,04,032001900104,10293847,97.09,20230315,61203958472016384759,3F2A\"}", null).getAsJsonObject("Data");
        assertEquals(0, scanned.get("ValidateCode").getAsInt());
    }
}
