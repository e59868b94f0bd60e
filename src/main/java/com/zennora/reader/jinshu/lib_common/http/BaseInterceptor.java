/*
 * An OkHttp interceptor that rewrites every request that has a host. It appends the constructor's
 * header map, fixed client headers, the session token and a fresh request id, and it forces a
 * network fetch when no positive max-age is set. It then adds an X-Validate signature from
 * computeValidateSign. The content signed depends on the method: sorted multipart file names for a
 * multipart POST, the body after JniUtils.b for any other POST (which also replaces the sent
 * body), or the encoded path for GET. Other methods get no signature.
 */
package com.zennora.reader.jinshu.lib_common.http;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.channel.ChannelUtils;
import com.zennora.reader.jinshu.lib_common.crypto.JniUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SessionPresenter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.CacheControl;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * @describe 添加请求头
 */
public class BaseInterceptor implements Interceptor {

    public Map<String, String> headers;
    public final static BigDecimal radix = new BigDecimal(32);

    public BaseInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Reads the string as a base-32 number with digits 0-9 then a-v, least significant on the
     * right. For example, "10" reverses to "01" and gives 0×1 + 1×32 = 32, returned as "32". A
     * character outside that alphabet, uppercase included, has index -1 and subtracts its place
     * value. Values beyond long range keep only the low 64 bits.
     */
    public final String decodeBase32(String needDecodeString) {
        if (TextUtils.isEmpty(needDecodeString)) {
            return "";
        }
        String nums = "0123456789abcdefghijklmnopqrstuv";
        StringBuilder temp = new StringBuilder(needDecodeString);
        char[] chars = temp.reverse().toString().toCharArray();
        int count = 0;
        BigDecimal base = new BigDecimal(0);
        for (char ch : chars) {
            int index = nums.indexOf(ch);
            BigDecimal poww = radix.pow(count);
            BigDecimal multiply = new BigDecimal(index).multiply(poww);
            base = base.add(multiply);
            count++;
        }
        return String.valueOf(base.longValue());
    }

    /**
     * Spaces are stripped before splitting, so form-data; name="file"; filename="a.png" yields
     * a.png; substring(9) drops the nine characters of filename=. Returns empty when no filename
     * segment exists.
     */
    public final String parseFileName(String contentDisposition) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return "";
        }
        contentDisposition = contentDisposition.replace(" ", "");
        String[] array = contentDisposition.split(";");
        if (array == null) {
            return "";
        }
        for (String str : array) {
            if (!TextUtils.isEmpty(str) && str.startsWith("filename=")) {
                str = str.replace("\"", "");
                return str.substring(9);
            }
        }
        return "";
    }

    /**
     * Serialises the body into an okio Buffer and reads it back as UTF-8; an IOException yields an
     * empty string.
     */
    public final String readBody(RequestBody requestBody) {
        if (requestBody == null) {
            return "";
        }
        try {
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
        }
        return "";
    }


    /**
     * Concatenates token, decoded device id and content in that fixed order, skipping empty
     * pieces, and passes the result to JniUtils.c. If decoding throws, the raw device id is used
     * instead.
     */
    public final String computeValidateSign(String contend) {
        String token = UserAccountUtils.getToken();
        String serverDeviceID = UserAccountUtils.getServerDeviceId();

        try {
            serverDeviceID = decodeBase32(serverDeviceID);
        } catch (Exception e) {
        }
        StringBuilder parameter = new StringBuilder();
        if (!TextUtils.isEmpty(token)) {
            parameter.append(token);
        }
        if (!TextUtils.isEmpty(serverDeviceID)) {
            parameter.append(serverDeviceID);
        }
        if (!TextUtils.isEmpty(contend)) {
            parameter.append(contend);
        }
        return JniUtils.c(parameter.toString());
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();

        //获取域名
        HttpUrl httpUrl = request != null && request.url() != null
                && !TextUtils.isEmpty(request.url().host())
                ? request.url() : null;
        String host = httpUrl == null ? null : httpUrl.host();
        
        if (TextUtils.isEmpty(host)) {
            //没有域名直接放行
            return chain.proceed(request);
        }

        Request.Builder builder = request.newBuilder();

        // Map entries go in first through addHeader, so a name repeated further down is sent twice
        // rather than replaced. Entries with empty values are skipped.
        if (headers != null && headers.size() > 0) {
            Set<String> keys = headers.keySet();
            for (String headerKey : keys) {
                String headerValue = headers.get(headerKey);
                if (!TextUtils.isEmpty(headerValue)) {
                    builder.addHeader(headerKey, headerValue).build();
                }
            }
        }

        builder.addHeader("accept", "application/json");

        //渠道
        builder.addHeader("channel", ChannelUtils.getChannel());

        builder.addHeader("x-client-id", SessionPresenter.getInstance().getClientId());

        //青少年模式
        String isYoungType = MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false) ? "1" : "0";
        builder.addHeader("is-young-type", isYoungType);

        String requestId = "";
        try {
            // With the dashes removed, the id is the 32 hex digits of a random UUID; if generation
            // throws, the header is sent empty.
            requestId = UUID.randomUUID().toString().replace("-", "");
        } catch (Exception e) {
        }
        builder.addHeader("x-request-id", requestId);
        builder.addHeader("version-code", "230616");

        LogUtils.i("请求排查", "接口请求时token是否为空:" + TextUtils.isEmpty(UserAccountUtils.getToken()));
        builder.addHeader("X-Token", UserAccountUtils.getToken());

        //包名
        builder.addHeader("package", "com.zennora.reader.fanyue");

        CacheControl cacheControl = request.cacheControl();
        // maxAgeSeconds() is -1 when the request sets no max-age, so such requests also get
        // FORCE_NETWORK and bypass the cache.
        int maxAge = cacheControl != null ? cacheControl.maxAgeSeconds() : 0;

        if (maxAge <= 0) {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        if (request.method().equals("POST")) {
            RequestBody requestBody = request.body();
            MediaType mediaType = requestBody.contentType();
            if (mediaType != null && mediaType.type().equals("multipart")) {
                MultipartBody body = (MultipartBody) requestBody;
                List<MultipartBody.Part> parts = body.parts();
                List<String> files = new ArrayList<>();
                // Parts without headers are skipped. A part whose headers lack a filename still
                // adds an empty string, which sorts first and adds nothing to the joined text.
                for (MultipartBody.Part part : parts) {
                    Headers partHeaders = part.headers();
                    if (partHeaders == null) {
                        continue;
                    }
                    String contentDisposition = partHeaders.get("Content-Disposition");
                    String fileName = parseFileName(contentDisposition);
                    files.add(fileName);
                }
                // Sorting makes the signed string independent of part order: b.png and a.png sign
                // as a.pngb.png.
                Collections.sort(files);
                StringBuilder indexContent = new StringBuilder();
                for (String file : files) {
                    indexContent.append(file);
                }
                String indexS = indexContent.toString();
                builder.addHeader("X-Validate", computeValidateSign(indexS));
            } else {
                String content = readBody(requestBody);
                if (!TextUtils.isEmpty(content)) {
                    // The transformed text, not the original, is both signed and sent, and it
                    // keeps the original content type.
                    content = JniUtils.b(content);
                }
                builder.addHeader("X-Validate", computeValidateSign(content));
                RequestBody sentBody = RequestBody.create(content, requestBody.contentType());
                builder.post(sentBody);
            }
        } else if (request.method().equals("GET")) {
            // Only the encoded path is signed; query parameters are not part of the content.
            builder.addHeader("X-Validate", computeValidateSign(request.url().encodedPath()));
        }
        return chain.proceed(builder.build());
    }
}
