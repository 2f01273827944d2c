package com.helper.ads.library.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Marks a coroutine that runs an ad of a screen; such coroutines are that screen's ad jobs. */
class AdJob(val name: String) : AbstractCoroutineContextElement(AdJob) {
    companion object Key : CoroutineContext.Key<AdJob>
}

private fun CoroutineContext.childrenWith(key: CoroutineContext.Key<*>): List<Job> =
    this[Job]?.children?.filter { (it as? CoroutineScope)?.coroutineContext?.get(key) != null }?.toList().orEmpty()

/** Whether the scope of this context runs ad jobs. */
fun CoroutineContext.hasAdJobs(): Boolean = childrenWith(AdJob).any { it.isActive }

/** Cancels the ad jobs of this context's scope that carry [key]. */
fun CoroutineContext.cancelAdJobs(key: CoroutineContext.Key<*>) {
    childrenWith(key).forEach { it.cancel() }
}
