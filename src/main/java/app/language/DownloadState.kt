/*
 * A sealed set of four download states, each holding an integer id. Each subclass keeps its own
 * private copy of the id and defines value equality from it. So two states are equal only when
 * they are the same subclass with the same id: Downloading(3) equals Downloading(3) but not
 * Downloaded(3).
 */
package app.language

sealed class DownloadState(private val downloadId: Int) {

    class NotDownloaded(private val downloadId: Int) : DownloadState(downloadId) {
        override fun toString(): String = "NotDownloaded(id=$downloadId)"
        /**
         * Equality needs the same subclass, so a NotDownloaded and a Fail with the same id compare
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotDownloaded) return false
            return downloadId == other.downloadId
        }

        /**
         * Hashes only the id, so states of different kinds with the same id share a hash code but
         * stay unequal under equals.
         */
        override fun hashCode(): Int {
            return downloadId.hashCode()
        }
    }

    class Downloading(private val downloadId: Int) : DownloadState(downloadId) {
        override fun toString(): String = "Downloading(id=$downloadId)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Downloading) return false
            return downloadId == other.downloadId
        }

        override fun hashCode(): Int {
            return downloadId.hashCode()
        }
    }

    class Downloaded(private val downloadId: Int) : DownloadState(downloadId) {
        override fun toString(): String = "Downloaded(id=$downloadId)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Downloaded) return false
            return downloadId == other.downloadId
        }

        override fun hashCode(): Int {
            return downloadId.hashCode()
        }
    }

    class Fail(private val downloadId: Int) : DownloadState(downloadId) {
        override fun toString(): String = "Fail(id=$downloadId)"
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fail) return false
            return downloadId == other.downloadId
        }

        override fun hashCode(): Int {
            return downloadId.hashCode()
        }
    }
}
