package analytics

import app.analytics.analytics
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics

/** The cached analytics accessor under the rate flow's name. */
object AnalyticsProvider {
    fun get(app: Firebase): FirebaseAnalytics = app.analytics
}
