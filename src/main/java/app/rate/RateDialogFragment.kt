/*
 * Runs a star-rating dialog flow whose branching is left to a subclass through postEvent,
 * continueFlow and completeFlow. submitRate records the chosen rate and compares it with
 * positiveThreshold: low rates go to a prompt or feedback path, and high rates go to completion.
 * submitFeedback closes the feedback path. reportResult is the single exit: it logs the outcome,
 * publishes it as a Bundle under "rate_dialog_result_key" and dismisses the dialog. A listener can
 * turn that Bundle back into a RateResult with RateResult.fromBundle.
 */
package app.rate

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.core.AndroidUtils

abstract class RateDialogFragment : DialogFragment() {

    /**
     * Because the class is sealed, the when blocks in toBundle and reportResult cover every
     * variant without an else branch, so adding a variant forces those blocks to be updated.
     */
    sealed class RateResult {

        class Completed(
            val rate: Int,
            val isNavigatedStore: Boolean
        ) : RateResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Completed) return false

                if (rate != other.rate) return false
                if (isNavigatedStore != other.isNavigatedStore) return false

                return true
            }

            /**
             * For example, rate 5 with isNavigatedStore true gives 31 * 5 + 1231 = 1386, since the
             * JVM hashes true as 1231 and false as 1237.
             */
            override fun hashCode(): Int {
                var result = rate
                result = 31 * result + isNavigatedStore.hashCode()
                return result
            }

            override fun toString(): String {
                return "Completed(rate=$rate, navigatedStore=$isNavigatedStore)"
            }
        }

        /**
         * Equality and hashCode depend only on rate, so BadRate(2) equals any other BadRate(2).
         */
        class BadRate(
            val rate: Int
        ) : RateResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is BadRate) return false

                if (rate != other.rate) return false

                return true
            }

            override fun hashCode(): Int {
                return rate
            }

            override fun toString(): String {
                return "BadRate(rate=$rate)"
            }
        }

        /**
         * Dismissed and NotEnough carry no rate, so reportResult logs -1 for them and their
         * bundles hold only the type code.
         */
        object Dismissed : RateResult()

        object NotEnough : RateResult()

        class DoneBefore(
            val rate: Int
        ) : RateResult() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is DoneBefore) return false

                if (rate != other.rate) return false

                return true
            }

            override fun hashCode(): Int {
                return rate
            }

            override fun toString(): String {
                return "DoneBefore(rate=$rate)"
            }
        }

        companion object {

            private const val BUNDLE_RATE_TYPE_KEY = "rate_result_type_key"

            private const val BUNDLE_RATE_VALUE_KEY = "rate_result_rate_value"

            /**
             * This key stores the isNavigatedStore flag of Completed.
             */
            private const val BUNDLE_FEEDBACK_VALUE_KEY = "rate_result_navigated_store"

            /**
             * These codes are the only link between toBundle and fromBundle, so both must keep the
             * same numbers for each variant.
             */
            private const val TYPE_DISMISSED = 0

            private const val TYPE_BAD_RATE = 1

            private const val TYPE_COMPLETED = 2

            private const val TYPE_DONE_BEFORE = 3

            private const val TYPE_NOT_ENOUGH = 4

            // Returns null when the type is unknown or a required value is missing.
            fun fromBundle(bundle: Bundle): RateResult? {

                // Bundle.getInt returns 0 for a missing key, and 0 is TYPE_DISMISSED, so the
                // containsKey check keeps an empty bundle from reading as Dismissed.
                val rateType = if (bundle.containsKey(BUNDLE_RATE_TYPE_KEY)) {
                    bundle.getInt(BUNDLE_RATE_TYPE_KEY)
                } else null

                val rateValue = if (bundle.containsKey(BUNDLE_RATE_VALUE_KEY)) {
                    bundle.getInt(BUNDLE_RATE_VALUE_KEY)
                } else null

                val isNavigatedStore = if (bundle.containsKey(BUNDLE_FEEDBACK_VALUE_KEY)) {
                    bundle.getBoolean(BUNDLE_FEEDBACK_VALUE_KEY)
                } else null

                // A null rateType falls through to else. A variant missing its values also gives
                // null: for example, type 2 with a rate but no navigated flag cannot build a
                // Completed.
                return when (rateType) {

                    TYPE_DISMISSED -> Dismissed

                    TYPE_BAD_RATE -> {
                        if (rateValue != null) {
                            BadRate(rateValue)
                        } else null
                    }

                    TYPE_COMPLETED -> {
                        if (rateValue != null && isNavigatedStore != null) {
                            Completed(rateValue, isNavigatedStore)
                        } else null
                    }

                    TYPE_DONE_BEFORE -> {
                        if (rateValue != null) {
                            DoneBefore(rateValue)
                        } else null
                    }

                    TYPE_NOT_ENOUGH -> NotEnough

                    else -> null
                }
            }
        }

        /**
         * This returns true only for a Completed whose isNavigatedStore is true; every other
         * variant gives false.
         */
        fun hasNavigatedStore(): Boolean {
            val completed = this as? Completed
            return completed != null && completed.isNavigatedStore
        }

        fun toBundle(): Bundle {

            return when (this) {

                Dismissed -> bundleOf(BUNDLE_RATE_TYPE_KEY to TYPE_DISMISSED)

                is BadRate -> {
                    bundleOf(
                        BUNDLE_RATE_TYPE_KEY to TYPE_BAD_RATE,
                        BUNDLE_RATE_VALUE_KEY to rate
                    )
                }

                is Completed -> {
                    bundleOf(
                        BUNDLE_RATE_TYPE_KEY to TYPE_COMPLETED,
                        BUNDLE_RATE_VALUE_KEY to rate,
                        BUNDLE_FEEDBACK_VALUE_KEY to isNavigatedStore
                    )
                }

                is DoneBefore -> {
                    bundleOf(
                        BUNDLE_RATE_TYPE_KEY to TYPE_DONE_BEFORE,
                        BUNDLE_RATE_VALUE_KEY to rate
                    )
                }

                NotEnough -> bundleOf(BUNDLE_RATE_TYPE_KEY to TYPE_NOT_ENOUGH)
            }
        }
    }

    /**
     * Only Idle is defined here, and the Step values returned by continueFlow and completeFlow are
     * ignored by the calls in this class.
     */
    interface Step {

        object Idle : Step
    }

    /**
     * These events go to postEvent, which decides what the subclass does with them.
     */
    interface RateEvent {

        class Rate(val rate: Int) : RateEvent {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Rate) return false

                if (rate != other.rate) return false

                return true
            }

            override fun hashCode(): Int {
                return rate
            }

            override fun toString(): String {
                return "Rate(rate=$rate)"
            }
        }

        class Complete(val rate: Int) : RateEvent {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is Complete) return false

                if (rate != other.rate) return false

                return true
            }

            override fun hashCode(): Int {
                return rate
            }

            override fun toString(): String {
                return "Complete(rate=$rate)"
            }
        }

        object Dismiss : RateEvent

        object Prompt : RateEvent
    }

    /**
     * Every outcome passes through here, including a cancel through onCancel, so the last-open-day
     * update and the fragment result happen once per finished flow.
     */
    protected fun reportResult(result: RateResult) {

        val rateState = when (result) {
            is RateResult.BadRate -> "bad_rate"
            is RateResult.Completed -> "completed"
            RateResult.Dismissed -> "dismissed"
            is RateResult.DoneBefore -> "done_before"
            RateResult.NotEnough -> "not_enough"
        }

        // -1 marks the variants that have no rate.
        val rateValue = when (result) {
            is RateResult.BadRate -> result.rate
            is RateResult.Completed -> result.rate
            RateResult.Dismissed -> -1
            is RateResult.DoneBefore -> result.rate
            RateResult.NotEnough -> -1
        }

        Firebase.analytics.logEvent(
            "rate_scenario_completed",
            bundleOf(
                "completed_with" to rateState,
                "rate" to rateValue
            )
        )

        CoreSharedPreferences.updateRateLastOpenDay()

        // The result is published before dismiss so that a listener registered for this key
        // receives it.
        setFragmentResult(
            "rate_dialog_result_key",
            result.toBundle()
        )

        dismiss()
    }

    /**
     * This is false and never reassigned here, so feedback stays off unless a subclass overrides
     * feedbackEnabled.
     */
    private var feedbackEnabledValue: Boolean = false

    protected var rate: Int? = null

    private val positiveThresholdValue: Int = 4

    private val canNavigateStore: Boolean = true

    /**
     * Rates at or above this value count as positive. With the default of 4, a rate of 4 or 5
     * completes the flow and a rate of 3 or less takes the low-rate branch.
     */
    open val positiveThreshold: Int get() = positiveThresholdValue

    open val feedbackEnabled: Boolean get() = feedbackEnabledValue

    abstract fun postEvent(event: RateEvent)

    abstract fun continueFlow(): Step

    abstract fun completeFlow(): Step

    /**
     * The analytics event is logged before the context check, so it is recorded even when no store
     * screen opens.
     */
    protected fun openStore() {

        Firebase.analytics.logEvent("rate_navigate_store", null)

        val context = context

        if (context == null || !AndroidUtils.isContextAvailable(context)) {
            return
        }

        try {

            val appId = context.packageName

            // This first targets the Play Store app through a market URI. If no activity can
            // handle it, the catch opens the web listing for the same package name.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                )
                    .setPackage("com.android.vending")
            )

        } catch (exception: ActivityNotFoundException) {

            // Play Store app is missing, fall back to the web listing.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
                )
            )
        }
    }

    /**
     * The rate is stored in the field before any branching, so subclass code run from postEvent or
     * the flow methods can read it.
     */
    protected fun submitRate(rate: Int) {

        this.rate = rate

        val context = context

        if (context != null && AndroidUtils.isContextAvailable(context)) {

            // CoreSharedPreferences is initialised only when a usable context exists, but
            // setRateCount is called in either case.
            CoreSharedPreferences.tryInit(context)
        }

        CoreSharedPreferences.setRateCount(rate)

        Firebase.analytics.logEvent(
            "rate_scenario_submit_rate",
            bundleOf("rate" to rate)
        )

        // For example, rate 2 posts Prompt. With feedback disabled, it then posts Dismiss and
        // continues the flow. With feedback enabled, it stops after Prompt and waits for
        // submitFeedback.
        if (rate < positiveThreshold) {

            postEvent(RateEvent.Prompt)

            val enabled = feedbackEnabled

            if (!enabled) {

                postEvent(RateEvent.Dismiss)

                continueFlow()
            }

        } else {

            // For example, rate 5 posts Complete(5) and then calls completeFlow.
            postEvent(RateEvent.Complete(rate))

            completeFlow()
        }
    }

    /**
     * The bundle may be null and is passed unchanged as the analytics parameters. This mirrors the
     * Dismiss-and-continue steps of the low-rate path when feedback is disabled.
     */
    protected fun submitFeedback(bundle: Bundle?) {

        postEvent(RateEvent.Dismiss)

        Firebase.analytics.logEvent("rate_feedback", bundle)

        continueFlow()
    }

    /**
     * A cancel, such as a back press, reports Dismissed. reportResult then also calls dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        reportResult(RateResult.Dismissed)
    }

}
