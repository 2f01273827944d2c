/*
 * Builds analytics event names from page and menu strings and logs each one to Firebase Analytics
 * with no parameters; the nested objects only fix the name prefix.
 */
package app.core

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

object AnalyticsEvents {

    val instance: AnalyticsEvents get() = this

    // Home
    object HomeEvents {
        fun trackMenuClick(menuName: String) {
            track("home_${menuName}_menu_clicked")
        }

        fun trackPageSeen() {
            track("home_page_seen")
        }

    }

    // Drawer
    object DrawerEvents {
        fun trackMenuClick(menuName: String) {
            track("drawer_${menuName}_menu_clicked")
        }

    }

    // Generic page tracking
    fun trackPageSeen(pageName: String) {
        track("${pageName}_seen")
    }

    // Sub menu tracking
    fun trackSubMenuClick(parentMenu: String, subMenu: String) {
        track("${parentMenu}_${subMenu}_menu_clicked")
    }

    /**
     * Every tracker funnels through here, and the name is logged exactly as built, with no
     * checking or trimming.
     */
    private fun track(eventName: String) {
        Firebase.analytics.logEvent(eventName, null)
    }
}
