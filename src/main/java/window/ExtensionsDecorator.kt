package window

/** Decorates the WindowExtensions that WindowExtensions.create() builds; DefaultExtensions keeps it as it is. */
internal interface ExtensionsDecorator {
    fun apply(windowSdkExtensions: WindowExtensions): WindowExtensions
}
