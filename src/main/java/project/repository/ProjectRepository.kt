/*
 * Gives suspend access to a ProjectService for one project, creating the service lazily from the
 * context and the project id.
 */
package project.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import projectservice.ProjectService
import servicefactory.ServiceFactory

class ProjectRepository(
    private val context: Context,
    projectId: String,
) {
    suspend fun queryPair(first: String?, second: String?) =
        service().queryPair(first, second)

    /**
     * Runs the lookup on the IO dispatcher, so on a first call the lazy creation of the service
     * also happens there.
     */
    suspend fun queryOne(key: String?) =
        withContext(Dispatchers.IO) {
            val service = service()
            service.queryOne(key)
        }

    private fun service(): ProjectService = _service

    // Created on first use
    private val _service: ProjectService by lazy { ServiceFactory.create(context, projectId) }
}
