/*
 * Lazily builds one FirebaseAnalytics instance from the default app's application context and
 * caches it for both the Firebase.analytics property and AnalyticsExtensions.getAnalytics.
 */
package app.analytics

import com.google.firebase.Firebase
import com.google.firebase.app
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
private var cachedAnalytics: FirebaseAnalytics? = null

private val LOCK = Any()

val Firebase.analytics: FirebaseAnalytics
    get() {
        // The unlocked check skips locking once the instance is cached, and the recheck under LOCK
        // stops two threads from both calling getInstance.
        if (cachedAnalytics == null) {
            synchronized(LOCK) {
                if (cachedAnalytics == null) {
                    cachedAnalytics = FirebaseAnalytics.getInstance(Firebase.app.applicationContext)
                }
            }
        }
        return cachedAnalytics!!
    }

/** The cached accessor for callers that name it as a function. */
object AnalyticsExtensions {
    fun getAnalytics(app: Firebase): FirebaseAnalytics = app.analytics
}
