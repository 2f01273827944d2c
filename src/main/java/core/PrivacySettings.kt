package core

import android.app.Activity
import com.mikepenz.aboutlibraries.LibsBuilder

/**
 * Opens the open-source licences screen (AboutLibraries' own activity), which lists the libraries
 * and their licences from the raw resource `aboutlibraries`.
 */
fun openPrivacySettings(activity: Activity) {
    activity.startActivity(LibsBuilder().intent(activity))
}
