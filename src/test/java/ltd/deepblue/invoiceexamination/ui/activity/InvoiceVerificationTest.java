/*
 * Verifies invoices through every entry screen against ApiStandIn: the QR scanner given a decoded
 * code directly or a gallery picture holding one, and the manual form with typed code, number,
 * date and amount or check code. Helpers build each screen the way the app opens it. scanner goes
 * through QRCodeScanActivity.launchScanWithType, form logs in and waits for CacheUtil's category
 * rules before typing, and detail builds the result screen from a CreateInvoiceItem. Genuine
 * answers are followed to InvoiceValidateDetailActivity, while refusals stay on screen with a
 * dialog or toast. The last tests check the entry buttons on the hub and home tab and the invoice
 * list's date pickers.
 */
package ltd.deepblue.invoiceexamination.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ltd.deepblue.invoiceexamination.testing.Screens.find;
import static ltd.deepblue.invoiceexamination.testing.Screens.follow;
import static ltd.deepblue.invoiceexamination.testing.Screens.withText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView2;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import net.cachapa.expandablelayout.ExpandableLayout;

import privacy.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Date;

import javax.imageio.ImageIO;

import ltd.deepblue.invoiceexamination.MainActivity;
import ltd.deepblue.invoiceexamination.R;
import ltd.deepblue.invoiceexamination.app.util.DatetimeUtil;
import ltd.deepblue.invoiceexamination.app.util.TimPickViewUtlis;
import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;
import ltd.deepblue.invoiceexamination.data.model.bean.CreateInvoiceItem;
import ltd.deepblue.invoiceexamination.testing.ApiStandIn;
import ltd.deepblue.invoiceexamination.testing.StandInUser;
import ltd.deepblue.invoiceexamination.testing.Toasts;

/** Verifying an invoice from its screens against the API stand-in: scan, picture, typed fields; the result screen. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceVerificationTest {
    /** The QR code of invoice 032001900104/10293847 of the stand-in's data file. */
    static final String QR = "01,04,032001900104,10293847,97.09,20230315,61203958472016384759,3F2A";

    @Before
    public void standIn() throws Exception {
        ApiStandIn.start();
        // Granting the camera permission up front lets the scanner open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void logOut() {
        StandInUser.logOut();
    }

    /** The scanner for verifying, started by the app's own launcher (as the home tab starts it). */
    static QRCodeScanActivity scanner() {
        // launchScanWithType needs an Activity to start from; a plain one serves, and the intent
        // it starts is turned into the real scanner.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeScanActivity.launchScanWithType(host, "", 5, false);
        return Robolectric.buildActivity(QRCodeScanActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aScannedInvoiceQrVerifiesGenuineAndShowsItsDetails() throws Exception {
        // decoded is called on the view directly, as the decoder's callback would call it; a
        // genuine answer then starts the detail screen.
        QRCodeScanActivity scan = scanner();
        ((DecoratedBarcodeView2) scan.findViewById(R.id.viewfinder_view))
                .decoded(new BarcodeResult(new Result(QR, null, null, BarcodeFormat.QR_CODE), null));
        InvoiceValidateDetailActivity detail = follow(InvoiceValidateDetailActivity.class);
        assertEquals("032001900104", text(detail, R.id.tv_code));
        assertEquals("10293847", text(detail, R.id.tv_number));
        assertEquals("南京示例文具有限公司", text(detail, R.id.tv_invoice_party));
    }

    @Test
    public void aCancelledInvoiceOrATextThatIsNoInvoiceKeepsScanningWithTheReason() throws Exception {
        QRCodeScanActivity scan = scanner();
        DecoratedBarcodeView2 camera = scan.findViewById(R.id.viewfinder_view);
        // This number differs from QR's by one, and ApiStandIn answers it with a reason that the
        // scanner shows in a CustomDialog instead of opening the detail screen.
        camera.decoded(new BarcodeResult(new Result("01,04,032001900104,10293848,48.54,20230316,50918273640192837465,1A2B", null, null, BarcodeFormat.QR_CODE), null));
        ApiStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CustomDialog);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "该发票已作废"));
        // The dialog is confirmed away before the next decode, so the scanner is back to waiting
        // for codes.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();

        // A text that is no invoice QR gets a toast rather than a dialog.
        camera.decoded(new BarcodeResult(new Result("https://example.com/", null, null, BarcodeFormat.QR_CODE), null));
        ApiStandIn.idleUntil(() -> Toasts.last() != null);
        assertEquals("不是有效的发票二维码", Toasts.last());
        // Neither code started another screen, and the scanner stays open for another try.
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(scan.isFinishing());
    }

    @Test
    public void aPictureHoldingTheQrPickedFromTheGalleryDoesTheSame() throws Exception {
        // Encodes the same QR as a 300x300 matrix and paints it pixel by pixel, because ImageIO
        // writes a BufferedImage, not a BitMatrix.
        BitMatrix qr = new QRCodeWriter().encode(QR, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // In TYPE_INT_RGB, 0 is black and 0xFFFFFF white, so set modules are black on a white
        // ground.
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) image.setRGB(x, y, qr.get(x, y) ? 0 : 0xFFFFFF);
        File picture = File.createTempFile("invoice", ".png");
        ImageIO.write(image, "png", picture);

        QRCodeScanActivity scan = scanner();
        // The gallery button starts SelectPictureActivity; the picked path comes back as the
        // pic_file_path extra, which receiveResult delivers by hand.
        withText(scan.getWindow().getDecorView(), "相册").performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(SelectPictureActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("pic_file_path", picture.getPath()));
        assertEquals("10293847", text(follow(InvoiceValidateDetailActivity.class), R.id.tv_number));
    }

    /** The manual form as the home tab opens it, once the category rules are fetched; the typed fields. */
    static ManualInspectionInvoiceActivity form(String code, String number, int year, int month, int day) throws Exception {
        StandInUser.logIn("13900000901");   // the form is behind login: a genuine answer starts the user's data sync
        ManualInspectionInvoiceActivity form = Robolectric.buildActivity(ManualInspectionInvoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ManualInspectionInvoiceActivity.class)).setup().get();
        // The form chooses which fields to show from the category rules, so typing starts only
        // once CacheUtil holds them.
        ApiStandIn.idleUntil(() -> CacheUtil.INSTANCE.getCategoryMatchConfigResponse() != null);
        ((EditText) form.findViewById(R.id.mEtInvoiceCode)).setText(code);
        ((EditText) form.findViewById(R.id.mEtInvoiceNumber)).setText(number);
        form.findViewById(R.id.mRLInvoiceDate).performClick();
        // The dialog just shown is the date picker; DatePicker months count from 0, so month 8 is
        // set as 7.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) find(picker.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(year, month - 1, day);
        // Confirming writes the date into the form; idling lets queued work finish before the
        // caller fills more fields.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void typedFieldsOfAnInvoiceVerifyGenuine() throws Exception {
        ManualInspectionInvoiceActivity form = form("3200251130", "13572468", 2025, 8, 21);
        assertEquals(View.VISIBLE, form.findViewById(R.id.mRLInvoiceTotalPrice).getVisibility());   // category 01 asks for the amount
        ((EditText) form.findViewById(R.id.mEtInvoiceTotalPrice)).setText("2000");
        // These fields verify genuine, and the detail screen shows the picked date as 2025-08-21.
        form.findViewById(R.id.mBtnCheck).performClick();
        InvoiceValidateDetailActivity detail = follow(InvoiceValidateDetailActivity.class);
        assertEquals("2025-08-21", text(detail, R.id.tv_date));
        assertEquals("苏州示例电子有限公司", text(detail, R.id.tv_invoice_party));
    }

    @Test
    public void aCheckCodeCategoryAsksForTheLastSixDigitsOfTheCheckCode() throws Exception {
        ManualInspectionInvoiceActivity form = form("044031900111", "38475610", 2024, 6, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.mRLCheckCodeLast6).getVisibility());   // category 10
        assertEquals(View.GONE, form.findViewById(R.id.mRLInvoiceTotalPrice).getVisibility());
        ((EditText) form.findViewById(R.id.mEtCheckCodeLast6)).setText("918465");
        form.findViewById(R.id.mBtnCheck).performClick();
        assertEquals("044031900111", text(follow(InvoiceValidateDetailActivity.class), R.id.tv_code));
    }

    @Test
    public void anEmptyFieldIsRefusedAndAWrongAmountIsNotGenuine() throws Exception {
        // The invoice number is left empty, so the first check stops at that field with its hint
        // toast.
        ManualInspectionInvoiceActivity form = form("3200251130", "", 2025, 8, 21);
        ((EditText) form.findViewById(R.id.mEtInvoiceTotalPrice)).setText("1999");
        form.findViewById(R.id.mBtnCheck).performClick();
        assertEquals(form.getString(R.string.eip_invoice_number_hint), Toasts.last());

        ((EditText) form.findViewById(R.id.mEtInvoiceNumber)).setText("13572468");
        // With every field filled the request goes out; 1999 instead of 2000 draws a mismatch
        // answer shown in a QMUIDialog, and no detail screen starts.
        form.findViewById(R.id.mBtnCheck).performClick();
        ApiStandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不含税金额与税务机关记录不一致"));
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    /** The result screen as the manual form starts it. */
    static InvoiceValidateDetailActivity detail(String categoryCode) {
        // Only the category, company and taxpayer code are set; every other field of the item
        // keeps its default.
        CreateInvoiceItem item = new CreateInvoiceItem();
        item.InvoiceCategoryCode = categoryCode;
        item.InvoiceCompany = "南京示例文具有限公司";
        item.TaxpayerCode = "91320100MA1X0A0001";
        return Robolectric.buildActivity(InvoiceValidateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceValidateDetailActivity.class)
                        .putExtra("mInvoiceItemModel", item).putExtra("mOpenType", 1)).setup().get();
    }

    @Test
    public void theDetailSectionsOpenAndCloseAndCheckingAgainGoesBackToTheForm() {
        InvoiceValidateDetailActivity detail = detail("04");
        assertEquals("91320100MA1X0A0001", text(detail, R.id.tv_TaxpayerCode));
        ExpandableLayout party = detail.findViewById(R.id.expandInvoiceParty);
        // Each tap on the header toggles the party section, so two taps bring it back closed.
        detail.findViewById(R.id.ll_expand_invoice_party).performClick();
        assertTrue(party.isExpanded());
        detail.findViewById(R.id.ll_expand_invoice_party).performClick();
        assertFalse(party.isExpanded());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_expand_invoice_receive).getVisibility());   // no buyer: nothing to open

        // Checking again starts a fresh manual form and finishes this screen rather than returning
        // through the back stack.
        detail.findViewById(R.id.btnCheck).performClick();
        assertEquals(ManualInspectionInvoiceActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTicketCategoryShowsTheSimpleLayout() {
        // With category 898 the issuer and check-code rows are hidden and the sum label uses the
        // ticket-price string.
        InvoiceValidateDetailActivity ticket = detail("898");
        assertEquals(View.GONE, ticket.findViewById(R.id.ll_make_invoice).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.ll_check_code).getVisibility());
        assertEquals(ticket.getString(R.string.eip_ticket_price), text(ticket, R.id.tv_sum_name));
    }

    /** Scan (icon or label) opens the scanner for verifying, the manual-entry line the form. */
    static void opensScannerAndForm(Activity screen) {
        // The scan icon must start QRCodeScanActivity with the same ScanType 5 that scanner passes
        // to launchScanWithType.
        screen.findViewById(R.id.ivScan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(5, scan.getIntExtra("ScanType", 0));
        // Advancing the clock a second keeps the next tap from counting as a repeat of the scan
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tvManualInput).performClick();
        assertEquals(ManualInspectionInvoiceActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theVerificationHubOpensTheScannerAndTheForm() {
        opensScannerAndForm(Robolectric.buildActivity(InvoiceValidateActivity.class).setup().get());
    }

    @Test
    public void theHomeTabOfTheMainScreenOpensTheScannerAndTheForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // a tap within 0.5 s of the clock's start counts as a repeat
        opensScannerAndForm(main);
    }

    /** The invoice list's date field (no date picked yet); picking today through the picker it opens writes today into it. */
    static TextView dateField() {
        // A new TextView holds empty text, which is the no-date-picked state both pickers must
        // cope with.
        return new TextView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    static void picksToday(com.bigkoo.pickerview.TimePickerView picker, TextView field) {
        // show is given the field it fills; confirming with the positive button accepts the
        // default date, today.
        picker.show(field);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DatetimeUtil formats today in the same form the picker writes, so the two strings must
        // match.
        assertEquals(DatetimeUtil.INSTANCE.getTime(new Date()), field.getText().toString());
    }

    @Test
    public void theEndDatePickerOpensBeforeAStartDateIsPicked() {
        TextView start = dateField();
        // The end picker must open and fill the field even though no start date was picked first.
        picksToday(TimPickViewUtlis.getTimPickViewByInvoiceManagerEnd(start), start);
    }

    @Test
    public void theStartDatePickerOpensOnAnEmptyField() {
        TextView start = dateField();
        // The start picker gets the same empty field and must fill it with today.
        picksToday(TimPickViewUtlis.getTimPickViewByInvoiceManagerStart(start), start);
    }
}
