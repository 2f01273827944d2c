/*
 * create builds an anonymous WindowExtensions and returns it after passing it through the
 * decorator held in extensions, which is DefaultExtensions unless reassigned. Its version is taken
 * from ExtensionsVersion.current() when the object is constructed.
 */
package window

import extensions.ExtensionsVersion

abstract class WindowExtensions {
    /**
     * Declared open so a subclass may report a different version.
     */
    open val version: Int = ExtensionsVersion.current()

    companion object {
        private var extensions: ExtensionsDecorator = DefaultExtensions

        fun create(): WindowExtensions {
            // Plain instance, passed through the current decorator
            val baseExtensions = object : WindowExtensions() {}
            return extensions.apply(baseExtensions)
        }
    }
}
