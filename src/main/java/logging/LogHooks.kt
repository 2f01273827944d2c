package logging

import androidx.appcompat.app.AppCompatActivity

/** Implemented by the Application: told which activity the helper library is working on. */
interface LogHooks {
    fun onCurrentActivity(activity: AppCompatActivity)
}
