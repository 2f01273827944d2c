/*
 * Sets DailyAlarmReceiver's preferences field from outside the class; the private constructor
 * keeps this a static-only holder.
 */
package app.notification;

import app.lang.LanguagePreferences;

import com.caldario.learnanewlanguage.util.dailynotification.DailyAlarmReceiver;

public final class DailyAlarmReceiverMembersInjector {
    private DailyAlarmReceiverMembersInjector() {
    }

    public static void injectPreferences(DailyAlarmReceiver instance, LanguagePreferences preferences) {
        instance.preferences = preferences;
    }
}
