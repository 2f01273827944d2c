/*
 * Job node owned by a JobSupport; job is lateinit, so it must be set before dispose or toString,
 * and dispose removes this node from that job.
 */
package app.coroutines

abstract class JobHolder : JobNode(), Incomplete, DisposableHandle {
    lateinit var job: JobSupport
    override fun dispose() {
        job.removeNode(this)
    }
    override val isActive: Boolean get() = true
    override val nodeList: NodeList? get() = null
    override fun toString() = "${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
}
