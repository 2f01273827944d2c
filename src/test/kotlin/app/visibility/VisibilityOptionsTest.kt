package app.visibility

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class HiddenFragment : Fragment()
class OtherFragment : Fragment()
class HiddenActivity : FragmentActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisibilityOptionsTest {
    @Test
    fun destinationsAndActivitiesResolveToShowHideOrKeep() {
        val options = VisibilityOptions.Builder().apply {
            addHiddenClass(cls = HiddenFragment::class.java)
            addHiddenClass(cls = HiddenActivity::class.java)
            setEnabled(true)
        }.build()
        val plain = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val hiddenActivity = Robolectric.buildActivity(HiddenActivity::class.java).setup().get()
        val navigator = FragmentNavigator(plain, plain.supportFragmentManager, 1)
        val hiddenDest = navigator.createDestination().setClassName(HiddenFragment::class.java.name)
        val otherDest = navigator.createDestination().setClassName(OtherFragment::class.java.name)

        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveVisibility(plain, hiddenDest))
        assertEquals(VisibilityOptions.VisibilityMode.NONE, options.resolveVisibility(plain, otherDest))
        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveVisibility(hiddenActivity, otherDest))
        assertEquals(VisibilityOptions.VisibilityMode.HIDE, options.resolveForActivity(hiddenActivity))
        // NONE flips the previous state; SHOW and HIDE set it.
        assertEquals(false, VisibilityOptions.VisibilityMode.NONE.resolveShown(true))
        assertEquals(true, VisibilityOptions.VisibilityMode.SHOW.resolveShown(false))
    }
}
