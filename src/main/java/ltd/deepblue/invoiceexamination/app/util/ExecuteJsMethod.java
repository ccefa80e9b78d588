/*
 * Each method returns one call expression, and quote is the only place where arguments are turned
 * into script text.
 */
package ltd.deepblue.invoiceexamination.app.util;

/**
 * Scripts that call the H5 page's functions, for WebView.evaluateJavascript. String arguments are
 * written as JSON string literals, so quotes and newlines in them cannot break the script.
 */
public class ExecuteJsMethod {

    /**
     * Reports a payment result: paymentInfoJson is the PaymentOperationInfo as JSON text.
     */
    public static String appPayAfterCb(String paymentInfoJson) {
        return "appPayAfterCb(" + quote(paymentInfoJson) + ")";
    }

    public static String postInvoicePhotoBase64(String base64, String fileName) {
        return "postInvoicePhotoBase64(" + quote(base64) + "," + quote(fileName) + ")";
    }

    public static String postInvoicePhotoPaths(String path) {
        return "postInvoicePhotoPaths(" + quote(path) + ")";
    }

    public static String postScanResToFinanicl(String scanResult) {
        return "postScanResToFinanicl(" + quote(scanResult) + ")";
    }

    private static String quote(String value) {
        // Gson writes a Java string as a JSON literal, escaping quotes, backslashes, control
        // characters and, by default, HTML characters as Unicode escapes, all of which are valid
        // in JavaScript. A null argument becomes the bare literal null.
        return GsonUtils.GsonString(value);
    }
}
