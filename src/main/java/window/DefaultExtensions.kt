/*
 * Identity decorator that returns the given extensions unchanged. WindowExtensions uses it as its
 * default.
 */
package window

internal object DefaultExtensions : ExtensionsDecorator {
    override fun apply(windowSdkExtensions: WindowExtensions): WindowExtensions {
        return windowSdkExtensions
    }
}
