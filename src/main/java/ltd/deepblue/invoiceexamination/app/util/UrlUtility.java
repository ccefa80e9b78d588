/*
 * Fills {[name]} placeholders in URL strings with cached session values, percent-encodes and
 * decodes single values, lists the distinct placeholder names in a text, and checks whether a URL
 * is an app asset or on the cached base URL's host. HandleVariables and isAppPage read CacheUtil
 * at each call.
 */
package ltd.deepblue.invoiceexamination.app.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ltd.deepblue.invoiceexamination.app.util.cache.CacheUtil;

public class UrlUtility {
    public static String HandleVariables(String s) {
        return HandleVariables(s, true);
    }

    /*** 提取{[...]}中的变量名并去重*/
    public static List<String> extractMessageByRegular(String msg) {
        List<String> list = new ArrayList<>();
        // Any characters but ] may sit between {[ and ]}, including none; substring(2, length - 2)
        // strips the four delimiter characters, turning {[token]} into token.
        Pattern p = Pattern.compile("(\\{\\[[^\\]]*\\]\\})");
        Matcher m = p.matcher(msg);
        while (m.find()) {
            if (m.group() == null) {
                continue;
            }
            try {
                list.add(m.group().substring(2, m.group().length() - 2));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The HashSet removes duplicates but also loses the order of first appearance.
        Set<String> hashSet = new HashSet<>(list);
        list.clear();
        list.addAll(hashSet);
        return list;
    }


    public static String HandleVariables(String src, boolean encoded) {
        if (TextUtils.isEmpty(src)) return src;
        Matcher matcher = Pattern.compile("\\{\\[\\w*\\]\\}").matcher(src);
        // Returns early when no {[word]} placeholder exists; placeholders with other names stay in
        // the result unchanged.
        if (!matcher.find()) return src;
        String str = src.replaceAll("\\{\\[token\\]\\}", valueEncoded(CacheUtil.INSTANCE.getToken(), encoded))
                .replaceAll("\\{\\[userId\\]\\}", valueEncoded(CacheUtil.INSTANCE.getUserId(), encoded));
        // InvoiceEmail is filled only when the cached login info has the mail option open;
        // otherwise its placeholder stays.
        if (CacheUtil.INSTANCE.getLoginInfo().isOpenedEipMail()) {
            str = str.replaceAll("\\{\\[InvoiceEmail\\]\\}", valueEncoded(CacheUtil.INSTANCE.getLoginInfo().getInvoiceEmail(), encoded));
        }
        return str;
    }

    public static String valueEncoded(String value) {
        return valueEncoded(value, true);
    }

    public static String valueEncoded(String value, boolean encoded) {
        if (encoded) {
            try {
                // URLEncoder uses form encoding, so a b&c becomes a+b%26c.
                return URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return value;
            }
        }
        return value;
    }

    /**
     * The app's own pages, the only ones that may load beside the native bridge: its assets, and its
     * server's host on the base URL's scheme (no plain http when the base URL is https).
     */
    public static boolean isAppPage(String url) {
        Uri uri = Uri.parse(url), base = Uri.parse(CacheUtil.INSTANCE.getBaseUrl());
        String path = uri.getPath();
        // Asset URLs are accepted only under /android_asset/ and only when the path holds no ..
        // anywhere.
        if ("file".equals(uri.getScheme()))
            return path != null && path.startsWith("/android_asset/") && !path.contains("..");
        // The scheme is compared exactly and the host ignoring case, with port and path not
        // compared, so an http URL fails against an https base.
        return base.getScheme() != null && base.getScheme().equals(uri.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    public static String valueDecoded(String value) {
        if (TextUtils.isEmpty(value)) return value;
        try {
            // + decodes to a space; a malformed % sequence raises IllegalArgumentException, which
            // is not caught here.
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }
}
