package v5

/** A failed ad-network start. */
class AdError(val code: Int, message: String) : Exception(message)
