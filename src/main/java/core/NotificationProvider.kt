package core

/** Implemented by the Application: the look of the notifications that the helper library posts. */
interface NotificationProvider {
    fun notificationConfig(): NotificationConfig

    fun notificationIcon(): Int
}
