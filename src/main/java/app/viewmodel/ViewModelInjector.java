package app.viewmodel;

import com.caldario.learnanewlanguage.util.dailynotification.DailyAlarmReceiver;

/**
 * Injector of the application component for the daily-reminder receiver.
 */
public interface ViewModelInjector {
    void injectReceiver(DailyAlarmReceiver receiver);
}
