/*
 * Rewrites POST requests so the shared key/value map from CommonRequest appears both in the body
 * and as headers; any other method is returned unchanged. JSON bodies are re-serialised with the
 * map merged in, form and multipart bodies are rebuilt with the map's entries placed before the
 * original ones, and when the network is down the request is also forced to use the cache.
 */
package ltd.deepblue.invoiceexamination.data.repository.interceptor;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import network.NetworkUtils;

import okio.Buffer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ltd.deepblue.invoiceexamination.app.App;
import ltd.deepblue.invoiceexamination.app.util.GsonUtils;
import ltd.deepblue.invoiceexamination.data.model.bean.CommonRequest;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class InterceptorUtils {

    public static Request commonParam(Request request) throws IOException {
        // 统一对head中的参数进行初始化赋值
        Map<String, String> headerMap = CommonRequest.getInstance().getMap();
        if (request.method().equals("POST")) {
            MediaType type = request.body().contentType();
            String subType = type.subtype();
            Request.Builder newRequest = request.newBuilder();
            // 读取原始的参数
            Buffer buffer = new Buffer();
            // Only the JSON branch reads this copy; the form and multipart branches read the
            // fields or parts directly from the body.
            request.body().writeTo(buffer);
            if (!NetworkUtils.isNetworkAvailable(App.instance)) {
                // The cache directive is set on the shared builder, so every later
                // newRequest.build() keeps it; for a body subtype matched by no branch, this build
                // is the request returned.
                request = newRequest
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            if (subType.equals("json")) {
                // 处理json请求的方式
                Gson gson = GsonUtils.getInstance();
                // 原始参数
                String bodyString = buffer.readUtf8();
                // 构建对象进行转换
                Type reqType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                Type reqTypeObject = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                Map<String, Object> bodyMap;
                try {
                    // Gson reads plain numbers into this String map as text, so {"n":5} is re-sent
                    // as {"n":"5"}; a body with a nested object or array fails here and falls back
                    // to a String-to-Object map, where numbers become doubles and 5 is re-sent as
                    // 5.0.
                    bodyMap = gson.fromJson(bodyString, reqType);
                } catch (Exception ex) {
                    bodyMap = gson.fromJson(bodyString, reqTypeObject);
                }

                // 添加参数
                bodyMap.putAll(headerMap);
                newRequest.post(RequestBody.create(type, gson.toJson(bodyMap)));
                // 添加Head
                addHeaders(headerMap, newRequest);
                request = newRequest.build();
            } else if (request.body() instanceof FormBody) {
                FormBody.Builder formBodyBuilder = new FormBody.Builder();
                // 传入的所有参数
                if (headerMap.size() > 0) {
                    // FormBody keeps duplicate names, so a field present in both the common map
                    // and the original form is sent twice, common value first.
                    for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                        formBodyBuilder.add(entry.getKey(), entry.getValue());
                    }
                }
                // 原有的参数
                FormBody formBody = (FormBody) request.body();
                if (formBody != null) {
                    for (int i = 0, len = formBody.size(); i < len; i++) {
                        formBodyBuilder.add(formBody.name(i), formBody.value(i));
                    }
                }

                newRequest.post(formBodyBuilder.build());
                // 添加Head
                addHeaders(headerMap, newRequest);
                request = newRequest.build();
            } else if (request.body() instanceof MultipartBody) {
                // The rebuilt body is multipart/form-data whatever subtype the original multipart
                // body had.
                MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    multipartBodyBuilder.addFormDataPart(entry.getKey(), entry.getValue());
                }
                List<MultipartBody.Part> parts = ((MultipartBody) request.body()).parts();
                if (parts != null && parts.size() > 0){
                    for (MultipartBody.Part part : parts) {
                        multipartBodyBuilder.addPart(part);
                    }
                }
                newRequest.post(multipartBodyBuilder.build());
                // 添加Head
                addHeaders(headerMap, newRequest);
                request = newRequest.build();
            }
        }

        return request;
    }

    private static void addHeaders(Map<String, String> headerMap, Request.Builder newRequest) {
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // Entries with empty or null values still go into the body but are skipped as headers;
            // removing before adding leaves exactly one value per header name.
            if (!TextUtils.isEmpty(entry.getValue())) {
                newRequest.removeHeader(entry.getKey());
                newRequest.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }
}
