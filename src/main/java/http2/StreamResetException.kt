/*
 * IOException carrying the given ErrorCode, which also appears in its message.
 */
package http2

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(val errorCode: ErrorCode) : IOException("stream was reset: " + errorCode)
