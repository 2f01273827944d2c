package aderrors

/** A failed ad-unit load as the network reported it. */
class AdErrorInfo(val type: String, val format: String, val code: Int, message: String) :
    Exception("$type $format error $code: $message")

/** A load skipped by the back-off; [retryCount] is the number of requests so far. */
class FrequencyCapError(val retryCount: Int) : Exception("Load skipped by back-off at retry $retryCount")
