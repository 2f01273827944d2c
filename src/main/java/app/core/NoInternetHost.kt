package app.core

import androidx.appcompat.app.AppCompatActivity

/** Implemented by the Application: shows the no-internet dialog over [activity]. */
interface NoInternetHost {
    fun attach(activity: AppCompatActivity)
}
