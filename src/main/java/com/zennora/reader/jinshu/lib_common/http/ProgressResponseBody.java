/*
 * Wraps a ResponseBody so that reading it logs download progress, and passes content type and
 * length through from the wrapped body. source() builds the counting, buffered source once and
 * caches it, so every caller reads from the same stream and the byte total keeps growing across
 * reads.
 */
package com.zennora.reader.jinshu.lib_common.http;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * @describe 文件下载Response
 */

public class ProgressResponseBody extends ResponseBody {

    public ResponseBody responseBody;
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    /**
     * 重写调用实际的响应体的contentType
     *
     * @return MediaType
     */
    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    /**
     * 重写调用实际的响应体的contentLength
     *
     * @return contentLength
     */
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    /**
     * 重写进行包装source
     *
     * @return BufferedSource
     */
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // contentLength() is captured once here; OkHttp reports -1 when the length is unknown,
            // and the logs then show that -1.
            bufferedSource = Okio.buffer(wrapSource(contentLength(), responseBody.source()));
        }
        return bufferedSource;
    }

    /**
     * 读取，记录进度
     *
     * @param contentLength contentLength
     * @param source        Source
     */
    public final Source wrapSource(long contentLength, Source source) {
        return new ForwardingSource(source) {
            public long totalSize = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long length = super.read(sink, byteCount);
                // read returns -1 at end of stream, which adds nothing; for example, reads of 8192
                // and 1808 bytes log 8192 and then 10000.
                totalSize += (length == -1 ? 0 : length);
                //记录下载进度
                LogUtils.i("已下载", totalSize + " : " + contentLength);
                return length;
            }
        };
    }
}
