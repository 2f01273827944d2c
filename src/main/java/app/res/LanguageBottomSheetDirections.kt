/*
 * Builds the navigation action that opens the language bottom sheet from anywhere in the graph.
 * The companion factory wraps a Type and an optional learned string into a private NavDirections,
 * which assembles a new arguments Bundle each time it is read.
 */
package app.res

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.caldario.learnanewlanguage.ui.sheet.LanguageBottomSheet.Type
import java.io.Serializable

public class LanguageBottomSheetDirections private constructor() {
    private data class ActionGlobalLanguageBottomSheet(
        public val type: Type,
        public val learned: String? = null
    ) : NavDirections {
        public override val actionId: Int = IdResources.action_global_languageBottomSheet

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null learned is still stored under its key.
                result.putString("learned", this.learned)
                // Type is checked by reflection each time arguments is read. An enum passes the
                // Serializable branch, since Kotlin enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(Type::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public companion object {
        public fun actionGlobalLanguageBottomSheet(type: Type, learned: String? = null):
                NavDirections = ActionGlobalLanguageBottomSheet(type, learned)
    }
}
