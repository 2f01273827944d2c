/*
 * Holds the settings for a library-list screen and opens LibsActivity with them. The builder puts
 * itself into the Intent as the Serializable "data" extra, so every non-transient field goes
 * along; the activity title, edge-to-edge and search flags are also sent as separate extras. The
 * libraries are kept as SerializedLibs and decoded again on read. Each nullable *Setting field
 * stays null until its setter runs, while its plain twin holds the value in effect, which defaults
 * to true.
 */
package about.libraries

import about.libraries.serialization.LibsSerializer
import about.libraries.serialization.SerializedLibs

import android.content.Context
import android.content.Intent

import com.mikepenz.aboutlibraries.ui.LibsActivity

import java.io.Serializable
import java.util.Comparator

class LibsBuilder : Serializable {
  private var defaultFlag = true
  var showVersionSetting: Boolean? = null
    private set
  var showLicenseSetting: Boolean? = null
    private set
  var showLicense: Boolean = true
    private set
  var showVersion: Boolean = true
    private set
  var showCredits: Boolean = true
    private set
  var showTitle: Boolean = true
    private set
  var showDescriptionSetting: Boolean? = null
    private set
  var showDescription: Boolean = true
    private set
  var showIconSetting: Boolean? = null
    private set
  var showIcon: Boolean = true
    private set
  var showLogoSetting: Boolean? = null
    private set
  var showLogo: Boolean = true
    private set
  var autoDetectSetting: Boolean? = null
    private set
  var autoDetect: Boolean = true
    private set
  var searchHint: String = ""
    private set
  var title: String? = null
    private set
  var version: String? = null
    private set
  var copyrightText: String? = null
    private set
  var website: String? = null
    private set
  var email: String? = null
    private set
  var license: String? = null
    private set
  var licenseUrl: String? = null
    private set
  var footer: String? = null
    private set
  var comparator: Comparator<*>? = null
    private set
  var loaded = false
    private set
  private var activityTitle: String? = null
  private var edgeToEdge = false
  private var searchEnabled = false
  private var libsSource: SerializedLibs? = null

  @Transient private var cachedLibs: Libs? = null

  /**
   * Uses cachedLibs if it is present, otherwise decodes libsSource into a new Libs. It returns
   * null when neither is set.
   */
  fun getLibs(): Libs? = cachedLibs ?: libsSource?.let(LibsSerializer::fromSerialized)

  /**
   * Passing null clears any libraries that were stored before.
   */
  fun setLibs(libs: Libs?) {
    libsSource = libs?.let(LibsSerializer::toSerialized)
  }

  fun createIntent(ctx: Context): Intent {
    val intent = Intent(ctx, LibsActivity::class.java)

    // The whole builder is serialized here, so every non-transient field it holds must be
    // Serializable. This is why Libs are kept in their serialized form.
    intent.putExtra("data", this)

    activityTitle?.let { intent.putExtra("ABOUT_LIBRARIES_TITLE", it) }
    intent.putExtra("ABOUT_LIBRARIES_EDGE_TO_EDGE", edgeToEdge)
    intent.putExtra("ABOUT_LIBRARIES_SEARCH_ENABLED", searchEnabled)

    return intent
  }

  fun setTitle(title: String?) {
    this.title = title
  }

  fun setVersion(version: String?) {
    this.version = version
  }

  fun setCopyright(copyrightText: String?) {
    this.copyrightText = copyrightText
  }

  fun setWebsite(website: String?) {
    this.website = website
  }

  fun setEmail(email: String?) {
    this.email = email
  }

  fun setLicense(license: String?) {
    this.license = license
  }

  fun setLicenseUrl(licenseUrl: String?) {
    this.licenseUrl = licenseUrl
  }

  fun setFooter(footer: String?) {
    this.footer = footer
  }

  fun setAutoDetect(enabled: Boolean) {
    // Both fields are written so that the Setting twin becomes non-null, which marks the value as
    // set on purpose rather than left at its default.
    this.autoDetectSetting = enabled
    this.autoDetect = enabled
  }

  fun setShowVersion(enabled: Boolean) {
    this.showVersionSetting = enabled
    this.showVersion = enabled
  }

  fun setShowLicense(enabled: Boolean) {
    this.showLicenseSetting = enabled
    this.showLicense = enabled
  }

  fun setShowDescription(enabled: Boolean) {
    this.showDescriptionSetting = enabled
    this.showDescription = enabled
  }

  fun setShowLogo(enabled: Boolean) {
    this.showLogoSetting = enabled
    this.showLogo = enabled
  }

  fun setShowIcon(enabled: Boolean) {
    this.showIconSetting = enabled
    this.showIcon = enabled
  }

  fun launch(ctx: Context) {
    val intent = createIntent(ctx)
    // Android needs NEW_TASK to start an activity from a Context that is not an Activity, such as
    // the application context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
  }

  fun withActivityTitle(activityTitle: String): LibsBuilder = apply { this.activityTitle = activityTitle }

  fun withEdgeToEdge(enabled: Boolean): LibsBuilder = apply { edgeToEdge = enabled }

  fun withLibs(libs: Libs): LibsBuilder = apply { setLibs(libs) }

  /**
   * showTitle has no Setting twin, so it cannot record whether it was set on purpose.
   */
  fun withShowTitle(enabled: Boolean): LibsBuilder = apply { showTitle = enabled }

  fun withShowVersion(enabled: Boolean): LibsBuilder = apply { setShowVersion(enabled) }

  fun withSearchEnabled(enabled: Boolean): LibsBuilder = apply { searchEnabled = enabled }

  fun withShowLicense(enabled: Boolean): LibsBuilder = apply { setShowLicense(enabled) }

  companion object
}
