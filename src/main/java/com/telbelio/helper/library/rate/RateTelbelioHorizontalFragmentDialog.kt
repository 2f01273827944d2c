/*
 * A full-screen rating dialog in which the user steps a 1–5 score with plus and minus buttons, and
 * each step swaps the score image through updateRateImage. The call-to-action button depends on
 * the shared numStars value and the isDisable flag. A score of 4 or more leads to a Play Store
 * prompt; a lower score leads to a feedback form whose chosen reason is logged to Firebase
 * Analytics. Every exit path dismisses the fragment, and onDismiss resets numStars and playStore.
 */
package com.telbelio.helper.library.rate

import app.analytics.AnalyticsExtensions
import com.google.firebase.Firebase
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import com.helper.ads.library.core.utils.CoreSharedPreferences
import logging.AnalyticsLogger
import ratecore.BaseDialogFragment
import app.core.PlayStoreLauncher
import app.core.RateClickListener
import app.resource.ids.DrawableRes
import app.resource.ids.LayoutIds
import app.resource.ids.StringIds
import app.resource.ids.ViewIds

@Keep
class RateTelbelioHorizontalFragmentDialog : BaseDialogFragment() {

    companion object {
        @Volatile
        private var instance: RateTelbelioHorizontalFragmentDialog? = null
        private var listenerDialog: RateClickListener? = null
    }

    /**
     * Kept as a field so updateRateImage can reach the image after onCreateDialog has inflated the
     * layout.
     */
    private var imgView: ImageView? = null
    /**
     * Set when the user chooses to go to the Play Store, and cleared again in onDismiss.
     */
    private var playStore = false
    /**
     * While true, the first tap on the call-to-action button only enables it and sets the score,
     * without opening any alert.
     */
    private var isDisable: Boolean = true

    /**
     * Both panels live in one layout and are toggled by visibility: check 2 shows the feedback
     * panel, and any other value shows the Play Store panel.
     */
    private fun showAlertDialog(check: Int) {
        val alertDialog = AlertDialog.Builder(requireActivity()).create()
        alertDialog.setCancelable(false)

        val inflater = layoutInflater
        val view = inflater.inflate(
            LayoutIds.telbelio_horizontal_telbelio_alert_dialog, null
        )
        val playStore = view.findViewById<View>(ViewIds.include_playstore)
        val feedBack = view.findViewById<View>(ViewIds.include_feedback)
        if (check == 2) {
            playStore.visibility = View.GONE
            feedBack.visibility = View.VISIBLE

            // Stays null until a radio button is picked, so Submit with no choice logs only the
            // generic message.
            var strinFeedBack: String? = null
            val radioGroup = feedBack.findViewById<RadioGroup>(ViewIds.radio_group)
            val btnSubmit = feedBack.findViewById<Button>(ViewIds.btn_submit)
            val dontAsk = feedBack.findViewById<TextView>(ViewIds.dont_ask)
            // A checked id outside the four known buttons keeps the previous reason.
            radioGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId == ViewIds.radio_button_1) {
                    strinFeedBack = activity?.getString(StringIds.str_to_many)
                } else if (checkedId == ViewIds.radio_button_2) {
                    strinFeedBack = activity?.getString(StringIds.str_hard_use)
                } else if (checkedId == ViewIds.radio_button_3) {
                    strinFeedBack = activity?.getString(StringIds.str_conf)
                } else if (checkedId == ViewIds.radio_button_4) {
                    strinFeedBack = activity?.getString(StringIds.str_design)
                }
            }
            btnSubmit.setOnClickListener {
                AnalyticsLogger.log(null, "Log Event Submitted")
                // The localized reason text itself is used as the analytics event name.
                strinFeedBack?.let { it1 -> firebaseAnalytics.logEvent(it1, null) }
                alertDialog.dismiss()
                // The alert and this fragment are dismissed together, which triggers the resets in
                // onDismiss.
                dismiss()
            }
            dontAsk.setOnClickListener {
                alertDialog.dismiss()
                dismiss()
            }
        } else {
            val btnGo = playStore.findViewById<Button>(ViewIds.btn_go)
            val dontAsk = playStore.findViewById<TextView>(ViewIds.dont_ask)
            btnGo.setOnClickListener {
                PlayStoreLauncher.openPlayStore(it.context)
                this@RateTelbelioHorizontalFragmentDialog.playStore = true
                // Stores that the user went to rate, under the "RATE" key in shared preferences.
                CoreSharedPreferences.pref?.edit()?.putBoolean("RATE", true)?.apply()

                CoreSharedPreferences.pref?.contains("RATE")
                CoreSharedPreferences.pref?.getBoolean("RATE", false)
                alertDialog.dismiss()
                dismiss()
            }
            dontAsk.setOnClickListener {
                alertDialog.dismiss()
                dismiss()
            }
        }

        alertDialog.setView(view)
        alertDialog.create()
        alertDialog.show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A full-screen theme without a title bar; onCreateView later makes the window background
        // transparent.
        val dialog = Dialog(requireContext(), android.R.style.Theme_NoTitleBar_Fullscreen)
        val view = layoutInflater.inflate(
            LayoutIds.telbelio_horizontal_fragment_rate_dialog, null
        )
        imgView = view.findViewById(ViewIds.imgView)
        val dontAsk = view.findViewById<TextView>(ViewIds.dont_ask)
        val btnGo = view.findViewById<Button>(ViewIds.rate_appcentic_button)
        val imgPlus = view.findViewById<ImageView>(ViewIds.hor_img_adshelper_plus)
        val imgMinus = view.findViewById<ImageView>(ViewIds.hor_img_adshelper_minus)


        // Each time the dialog is created it starts at score 2 with the button not yet active.
        numStars = 2
        isDisable = true

        updateRateImage(numStars)

        imgPlus.setOnClickListener {
            isDisable = false
            btnGo.isEnabled = true
            btnGo.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)

            // Capped at 5: a plus tap at 5 leaves the score and image at 5.
            numStars++

            if (numStars > 5) {
                numStars = 5
            }
            updateRateImage(numStars)
        }

        imgMinus.setOnClickListener {
            isDisable = false
            btnGo.isEnabled = true
            btnGo.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)

            // Floored at 1: a minus tap at 1 keeps the score at 1.
            numStars--
            if (numStars < 1) {
                numStars = 1
            }
            updateRateImage(numStars)
        }

        dontAsk.setOnClickListener {
            // A score of 0 matches no image case in updateRateImage; onDismiss zeroes the score
            // again anyway.
            numStars = 0
            dismiss()
        }

        // Trace: the score starts at 2, the first tap sets 3 with no alert, and a second tap gives
        // 3 < 4, so the feedback form opens. After two plus taps the score is 4, so one tap opens
        // the Play Store prompt.
        btnGo.setOnClickListener {
            if (isDisable) {
                numStars = 3
                isDisable = false
                btnGo.isEnabled = true
                btnGo.setBackgroundResource(DrawableRes.telbelio_lar_btn_cta)
                updateRateImage(numStars)
            } else if (numStars >= 4) {
                // Hides this dialog's content so only the Play Store alert is visible on top.
                view.rootView.visibility = View.GONE
                showAlertDialog(1)
            } else {
                showAlertDialog(2)
            }
        }
        dialog.setContentView(view)
        // The dialog and the fragment are both made non-cancelable, so the back key and outside
        // touches cannot close it; only the buttons can.
        dialog.setCancelable(false)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigned here before any Submit tap can call logEvent on it.
        firebaseAnalytics = AnalyticsExtensions.getAnalytics(Firebase)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Values outside 1–5, such as 0, leave the current image unchanged.
     */
    private fun updateRateImage(numStars: Int) = when (numStars) {
        5 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_five)
        4 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_four)
        3 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_three)
        2 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_two)
        1 -> imgView?.setImageResource(DrawableRes.library_telbelio_img_rate_one)
        else -> {}
    }

    /**
     * Clears the per-showing state so the next dialog starts fresh and logs the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        numStars = 0
        playStore = false
        AnalyticsLogger.log(null, "Dismiss Dialog")
    }

}
