package com.helper.ads.library.core.utils

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import java.util.WeakHashMap
import kotlin.coroutines.CoroutineContext

/** Which screens' coroutine scopes carry attached ads. */
internal object AdJobs {
    private val jobs = WeakHashMap<Job, Int>()

    fun add(activity: Activity) {
        val job = (activity as? LifecycleOwner)?.lifecycleScope?.coroutineContext?.get(Job) ?: return
        synchronized(jobs) { jobs[job] = (jobs[job] ?: 0) + 1 }
    }

    fun has(job: Job?): Boolean = job != null && synchronized(jobs) { (jobs[job] ?: 0) > 0 }
}

/** Whether the scope of this context has ads attached. */
fun CoroutineContext.hasAdJobs(): Boolean = AdJobs.has(this[Job])
