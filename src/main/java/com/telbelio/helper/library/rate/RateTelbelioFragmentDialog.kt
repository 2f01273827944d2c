/*
 * A full-screen rating dialog where the user picks stars, then a separate alert either sends them
 * to the store or asks for feedback. Each rating change swaps the header image and restyles the
 * button. The button routes by star count: 4 or more opens the store section of the alert, 1 to 3
 * opens the feedback section, and 0 just closes. One shared instance lives in the companion object
 * and is used by clickRateDialog and startRateDialog. The star count and the playStore flag are
 * reset when the view is created or the dialog is dismissed.
 */
package com.telbelio.helper.library.rate

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsExtensions
import app.core.RateClickListener
import app.resource.ids.DrawableRes
import app.resource.ids.LayoutIds
import app.resource.ids.StringIds
import app.resource.ids.ViewIds
import com.helper.ads.library.core.utils.CoreSharedPreferences
import logging.AnalyticsLogger
import ratecore.BaseDialogFragment
import com.caldario.learnanewlanguage.R.color as ColorRes
import com.google.firebase.Firebase

@Keep
class RateTelbelioFragmentDialog : BaseDialogFragment() {

    /**
     * Set in onCreateDialog, so before that the safe calls in updateRateImage change nothing.
     */
    private var imgView: ImageView? = null

    private var isDisable = true
    private var listenerDialog: RateClickListener? = null
    /**
     * Set true by startRateDialog and by the button paths, and set false by the feedback paths and
     * by onDismiss.
     */
    private var playStore = false


    // Function to show the alert dialog
    private fun showAlertDialog(id: Int) {
        // This dialog is dismissed while the alert shows, so the reasons are read through the activity kept here.
        val activity = requireActivity()
        // Built on the activity rather than this fragment's dialog, so it is still shown after the
        // rating dialog is dismissed.
        val builder = AlertDialog.Builder(requireActivity())
        val alertDialog = builder.create()

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setGravity(Gravity.CENTER)
        // The alert closes only through its own buttons, and each of them dismisses both the alert
        // and this fragment.
        alertDialog.setCancelable(false)

        val view = layoutInflater.inflate(LayoutIds.telbelio_alert_dialog, null)

        // Get references to include layouts
        val includedPlayStore = view.findViewById<View>(ViewIds.include_playstore)
        val includedFeedback = view.findViewById<View>(ViewIds.include_feedback)

        // Only 2 selects the feedback section; any other value, such as the 1 sent for a 4- or
        // 5-star rating, shows the store section.
        if (id == 2) {
            // Show the included_feedback layout
            includedPlayStore.visibility = View.GONE
            includedFeedback.visibility = View.VISIBLE

            // Initialize RadioGroup and buttons
            val radioGroup = includedFeedback.findViewById<RadioGroup>(ViewIds.radio_group)
            val btnSubmit = includedFeedback.findViewById<Button>(ViewIds.btn_submit)
            val dontAsk = includedFeedback.findViewById<TextView>(ViewIds.dont_ask)

            // Holds the last chosen reason; if no radio button was picked it stays null and submit
            // logs no event.
            var reason: String? = null

            // Each check change overwrites reason; an id outside the four buttons leaves the
            // previous value in place.
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    ViewIds.radio_button_1 -> reason = activity?.getString(StringIds.str_to_many)
                    ViewIds.radio_button_2 -> reason = activity?.getString(StringIds.str_hard_use)
                    ViewIds.radio_button_3 -> reason = activity?.getString(StringIds.str_conf)
                    ViewIds.radio_button_4 -> reason = activity?.getString(StringIds.str_design)
                }
            }

            // Set OnClickListener for the Submit button
            btnSubmit.setOnClickListener {
                AnalyticsLogger.log(null, "Log Event Submitted")

                playStore = false
                reason?.let {
                    // The localized reason text itself is used as the event name.
                    firebaseAnalytics.logEvent(it, null)
                }
                alertDialog.dismiss()
                this.dismiss()
            }

            dontAsk.setOnClickListener {
                playStore = false
                alertDialog.dismiss()
                dismiss()
            }
        } else {
            val btnGo = includedPlayStore.findViewById<Button>(ViewIds.btn_go)
            btnGo.setOnClickListener {
                // The store is opened with the clicked button's context before the flag and
                // preference are written.
                startPlayStore(it.context)
                playStore = true

                // The pref may be null, in which case the safe-call chain skips the write; apply
                // saves in the background.
                CoreSharedPreferences.pref?.edit()?.putBoolean("RATE", true)?.apply()
                CoreSharedPreferences.pref?.contains("RATE")
                
                CoreSharedPreferences.pref?.getBoolean("RATE", false)

                alertDialog.dismiss()
                this.dismiss()
            }

            val dontAskRate = includedPlayStore.findViewById<ImageView>(ViewIds.dont_ask_rate)
            dontAskRate.setOnClickListener {
                alertDialog.dismiss()
                this.dismiss()
            }
        }

        // The view is attached only after all listeners are wired, and then the alert is shown.
        alertDialog.setView(view)
        alertDialog.create()
        alertDialog.show()
    }


    // Function to show the image matching the selected star count
    private fun updateRateImage(starCount: Int) {
        // Counts outside 1..5, such as 0, leave the current image unchanged.
        when (starCount) {
            1 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_one)
            2 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_two)
            3 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_three)
            4 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_four)
            5 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_five)
        }
    }

    companion object {
        /**
         * Double-checked locking: the volatile read lets the fast path skip the lock, and the
         * second check inside synchronized stops two threads from each creating an instance.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RateTelbelioFragmentDialog? = null

        fun getInstance(): RateTelbelioFragmentDialog {
            return instance ?: synchronized(this) {
                instance ?: RateTelbelioFragmentDialog().also { instance = it }
            }
        }
    }

    /**
     * Empties the base class's dialog registry and drops the cached fragment, so the next
     * getInstance builds a new one.
     */
    fun clearInstance() {
        BaseDialogFragment.activeDialogs().clear()
        instance = null
    }

    fun clickRateDialog(
        activity: FragmentActivity,
        clickCheckPointName: String,
        frequencyName: String,
        actionOnClick: RateClickListener? = null
    ) {
        // Both calls act on the shared instance rather than this receiver, so it does not matter
        // which object clickRateDialog is called on.
        BaseDialogFragment.prepareClick(getInstance(), activity, clickCheckPointName, frequencyName)
        getInstance().click(actionOnClick)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_NoTitleBar_Fullscreen)
        val view = layoutInflater.inflate(LayoutIds.telbelio_fragment_rate_dialog, null)

        imgView = view.findViewById(ViewIds.imgView)
        val ratingBar: RatingBar = view.findViewById(ViewIds.ratingBar)
        val titleTextView: TextView = view.findViewById(ViewIds.titleTextView)
        val thanksTextView: TextView = view.findViewById(ViewIds.thanksTextView)
        val button: Button = view.findViewById(ViewIds.button)
        // Uses the same id as imgView, so both refer to one ImageView and the five-star image set
        // on click replaces the star-based image.
        val imgHeader: ImageView = view.findViewById(ViewIds.imgView)

        view.findViewById<ImageView>(ViewIds.quit_btn).setOnClickListener {
            this@RateTelbelioFragmentDialog.dismiss()
        }

        //rating listener on change
        ratingBar.setOnRatingBarChangeListener { _, rating, _: Boolean ->
            numStars = rating.toInt() // Update selected stars count
            // The first rating change turns the button into the yes style with OK text in white.
            button.background =
                ContextCompat.getDrawable(requireContext(), DrawableRes.library_telbelio_btn_yes)
            button.text = getString(StringIds.ok)
            button.setTextColor(ContextCompat.getColor(ratingBar.context, ColorRes.white))

            // numStars was truncated from the float rating, so 3.5 stars becomes 3 and shows image
            // three.
            updateRateImage(numStars)
        }

        button.setOnClickListener {
            // For example, 5 stars shows the store alert and calls setState(2), 0 closes with no
            // alert, and 2 shows the feedback alert.
            if (numStars >= 4) {
                imgHeader.setImageResource(DrawableRes.library_telbelio_img_rate_five)
                thanksTextView.text = getString(StringIds.desc_play_Store)
                playStore = true
                showAlertDialog(1) // Show dialog for Play Store
                this@RateTelbelioFragmentDialog.dismiss()

                setState(2)
            } else if (numStars == 0) {
                this@RateTelbelioFragmentDialog.dismiss()
            } else {
                playStore = true
                showAlertDialog(2) // Show feedback dialog

                this@RateTelbelioFragmentDialog.dismiss()
            }
        }

        dialog.setContentView(view)
        // Both the dialog and the DialogFragment are made non-cancelable, so back press and
        // outside touches do nothing; only the quit button and the action paths close it.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)

        // Needed because the same instance is reused through getInstance, so each showing starts
        // from zero stars.
        numStars = 0
        // Read by the feedback submit handler to log the chosen reason.
        firebaseAnalytics = AnalyticsExtensions.getAnalytics(Firebase)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Runs on every dismissal, including those from the alert buttons, so a reused instance
        // starts with zero stars and the flag false.
        numStars = 0
        playStore = false

        AnalyticsLogger.log(null, "Dismiss Dialog")
    }

    fun startRateDialog(fragmentActivity: FragmentActivity) {
        playStore = true
        // Shows the shared instance, not necessarily the object this is called on.
        BaseDialogFragment.showDialog(fragmentActivity, getInstance())
    }

}
