package args

import android.os.Bundle
import androidx.navigation.NavArgs

/** The countdown's argument: the category whose learned words are repeated (-1 when absent). */
data class CountdownFragmentArgs(val categoryId: Int = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountdownFragmentArgs {
            bundle.classLoader = CountdownFragmentArgs::class.java.classLoader
            return CountdownFragmentArgs(if (bundle.containsKey("categoryId")) bundle.getInt("categoryId") else -1)
        }
    }
}
