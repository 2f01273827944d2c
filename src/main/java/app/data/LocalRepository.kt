/*
 * Passes item loading for a category directly to the wrapped LocalDao, adding nothing.
 */
package app.data

import dao.LocalDao

class LocalRepository(private val localDao: LocalDao) {

    fun loadItems(categoryId: Int) = localDao.loadItems(categoryId)

}
