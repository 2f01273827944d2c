/*
 * Checks the daily reminder: starting the core with the app defaults and saving the notification
 * icon schedules an alarm. Robolectric's shadow AlarmManager shows it repeating once a day at 20
 * o'clock local time, the reminder action is handled by DailyAlarmReceiver in the app's own
 * package, and the saved icon is read back. Turning the reminder off removes the alarm.
 */
package app.notification

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import app.ui2.AppDefaults
import com.caldario.learnanewlanguage.R
import com.caldario.learnanewlanguage.util.dailynotification.DailyAlarmReceiver
import core.CoreInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyReminderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun startUpSchedulesTheReminderDailyAtTheConfiguredHourUntilTurnedOff() {
        CoreInitializer.start(app, AppDefaults.getDefaults())
        NotificationIcon.instance.saveIconAndSchedule(app, R.drawable.vc_notification)

        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        // triggerAtTime is read through a Calendar in the default time zone, so the hour checked
        // is the local hour of day.
        assertEquals(20, Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }.get(Calendar.HOUR_OF_DAY))
        val receivers = app.packageManager.queryBroadcastReceivers(Intent(NotificationIcon.ACTION_DAILY_REMINDER).setPackage(app.packageName), 0)
        // single() fails unless exactly one receiver in the app's package handles the reminder
        // action.
        assertEquals(DailyAlarmReceiver::class.java.name, receivers.single().activityInfo.name)
        assertEquals(R.drawable.vc_notification, NotificationIcon.icon(app))

        NotificationIcon.setEnabled(app, false)
        // No alarm is left after turning the reminder off.
        assertNull(alarms.nextScheduledAlarm)
    }
}
