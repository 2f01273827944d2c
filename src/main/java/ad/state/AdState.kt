/*
 * Models the states of one ad load as a sealed set: Loading, Ready holding the ad, and Fail
 * holding the error. Each state gives a status string.
 */
package ad.state

sealed interface AdState {

  val status: String

  object Loading : AdState {
    override val status: String
      get() = "loading"
  }

  class Ready(
    val ad: Any,
  ) : AdState {

    override val status: String
      get() = "ready"

    /**
     * Set when the Ready object is created, as epoch milliseconds.
     */
    private var readyAt: Long? = System.currentTimeMillis()

    // Returns the ready time once, then clears it
    fun consumeReadyAt(): Long? = readyAt?.also { readyAt = null }

    /**
     * Only the ad is compared, so two Ready objects with different or consumed timestamps are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Ready) return false

      if (ad != other.ad) return false

      return true
    }

    override fun hashCode(): Int {
      return ad.hashCode()
    }

    override fun toString(): String {
      return "Ready(ad=$ad)"
    }
  }

  class Fail(
    val th: Throwable,
  ) : AdState {

    override val status: String
      get() = "fail"

    /**
     * Two Fail states are equal when their throwables are equal, which for most exceptions means
     * the same instance.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Fail) return false

      if (th != other.th) return false

      return true
    }

    override fun hashCode(): Int {
      return th.hashCode()
    }

    override fun toString(): String {
      return "Fail(th=$th)"
    }
  }

}
