/*
 * Builds the settings screen on the binding supplied by the base fragment. It logs a page view,
 * then wires every control inside one binding block. The notification switch reflects both the
 * stored preference and the runtime permission, and each toggle is written back to
 * NotificationPreferences. The consent button's visibility and its click behaviour both come from
 * the AppLovin SDK's consent-flow geography, which is read once when the view is created. Handlers
 * that open activity-level UI first check that the host activity exists and is alive.
 */
package com.caldario.learnanewlanguage.ui.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ads.ConsentManager
import base.ComponentFragment as BindingFragment
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import app.ui.binding.SettingsBinding as FragmentSettingsBinding
import app.core.AnalyticsEvents
import app.core.isActivityAlive as isAlive
import core.openPrivacySettings
import app.notification.NotificationHelper
import app.notification.NotificationPreferences
import app.resource.ids.RateDialogFragment
import share.shareApp

class SettingsFragment : BindingFragment<FragmentSettingsBinding>(FragmentSettingsBinding::inflate) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvents.trackPageSeen("settings")
        binding {
            setupBackButton(back)
            // The == true comparison treats anything other than true, including null, as disabled.
            val notificationsEnabled = NotificationPreferences(view.context).enabled == true
            // The switch shows on only when the user enabled notifications and permission is
            // granted right now, so a revoked permission displays as off without changing the
            // stored value.
            notificationSwitch.isChecked =
                notificationsEnabled && NotificationHelper.hasPermission(view.context)
            notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                val context = this@SettingsFragment.context
                if (context != null) {
                    NotificationPreferences.saveEnabled(context, isChecked)
                    // Revert the switch when notifications are not permitted
                    if (isChecked && !NotificationHelper.hasPermission(buttonView.context)) {
                        // A change made inside the listener is not reported to it again, so the
                        // false that replaces the true just saved is written here.
                        buttonView.isChecked = false
                        NotificationPreferences.saveEnabled(context, false)
                    }
                }
            }
            shareButton.setOnClickListener { button ->
                shareApp(button.context, "com.caldario.learnanewlanguage")
            }
            rateButton.setOnClickListener {
                RateDialogFragment.show(this@SettingsFragment) {
                }
            }
            val appLovinSdk = AppLovinSdk.getInstance(root.context)
            // The geography is read once and captured, so both the visibility check and the click
            // handler below use this value until the view is recreated.
            val consent = appLovinSdk.configuration.consentFlowUserGeography
            // Consent options are only offered to users in GDPR regions
            consentButton.isVisible = consent == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR
            consentButton.setOnClickListener {
                val fragmentActivity = activity
                // The consent form needs a live activity; without one the click is ignored.
                if (fragmentActivity != null && fragmentActivity.isAlive) {
                    if (consent == AppLovinSdkConfiguration.ConsentFlowUserGeography.GDPR) {
                        // Ads may be requested only when the consent form finishes without an
                        // error.
                        appLovinSdk.cmpService.showCmpForExistingUser(fragmentActivity) { error ->
                            ConsentManager.getInstance().canRequestAds(error == null)
                        }
                    } else {
                        // For any other geography, ads are allowed without showing a form.
                        ConsentManager.getInstance().canRequestAds(true)
                    }
                }
            }
            licencesButton.setOnClickListener {
                val fragmentActivity = activity
                if (fragmentActivity != null && fragmentActivity.isAlive) {
                    openPrivacySettings(fragmentActivity)
                }
            }
        }
    }
}
