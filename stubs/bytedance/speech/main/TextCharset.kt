// Stand-in for the ByteDance speech SDK text decoding, which is not served.
package bytedance.speech.main

import java.nio.charset.Charset

enum class TextCharset(val charset: Charset) {
    Utf8(Charsets.UTF_8)
}

fun decodeBytes(bytes: ByteArray, charset: TextCharset): String = String(bytes, charset.charset)
