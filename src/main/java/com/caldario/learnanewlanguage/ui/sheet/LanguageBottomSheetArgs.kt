/*
 * Holds the two navigation arguments of the language bottom sheet and rebuilds them from a Bundle.
 * fromBundle treats "learned" as optional and "type" as required. equals, hashCode and toString
 * all cover both fields, so two instances with the same type and learned text compare equal.
 */
package com.caldario.learnanewlanguage.ui.sheet

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class LanguageBottomSheetArgs(
    public val type: LanguageBottomSheet.Type,
    public val learned: String?,
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageBottomSheetArgs) return false
        if (this.type != other.type) return false
        if (this.learned != other.learned) return false
        return true
    }

    override fun hashCode(): Int {
        var result = this.type.hashCode()
        // A null learned adds 0, so it hashes in step with equals, which treats two null values as
        // equal.
        result = 31 * result + (this.learned?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
            "LanguageBottomSheetArgs(type=" + this.type + ", " + "learned=" + this.learned + ")"

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LanguageBottomSheetArgs {
            // The loader must be set before any read so that a Parcelable type value can be
            // unmarshalled.
            bundle.setClassLoader(LanguageBottomSheetArgs::class.java.classLoader)
            val _learned : String?
            if (bundle.containsKey("learned")) {
                _learned = bundle.getString("learned")
            } else {
                // A missing key yields null rather than an error.
                _learned = null
            }
            val _type : LanguageBottomSheet.Type?
            if (bundle.containsKey("type")) {
                // This tests the Type class itself, not the stored value, so an unsupported Type
                // fails on every call that carries the key.
                if (Parcelable::class.java.isAssignableFrom(LanguageBottomSheet.Type::class.java) ||
                        Serializable::class.java.isAssignableFrom(LanguageBottomSheet.Type::class.java)) {
                    _type = bundle.get("type") as LanguageBottomSheet.Type?
                } else {
                    throw UnsupportedOperationException(LanguageBottomSheet.Type::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected here, just as a missing key is
                // below.
                if (_type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return LanguageBottomSheetArgs(_type, _learned)
        }
    }
}
