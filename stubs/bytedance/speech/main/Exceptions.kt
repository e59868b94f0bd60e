// Stand-in for the ByteDance speech SDK cache errors, which are not served.
package bytedance.speech.main

import java.io.IOException

class CacheWriteException(message: String, cause: Throwable? = null) : IOException(message, cause)

class EditorBusyException(message: String) : IOException(message)

class Md5MismatchException(message: String) : IOException(message)
