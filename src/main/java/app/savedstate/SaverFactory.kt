/*
 * Builds SaverRestorer objects from a save lambda and a restore lambda, and also defines a
 * pass-through default.
 */
@file:JvmName("SaverFactory")

package app.savedstate

// Saver that passes values through unchanged in both directions.
private val defaultSaver = create<Any?, Any>({ value -> value }) { it }

fun <Original, Saveable> create(
    save: SaverScope.(Original?) -> Saveable?,
    restore: (Saveable) -> Original?
): SaverRestorer = object : SaverRestorer {
    @Suppress("UNCHECKED_CAST")
    override fun SaverScope.save(value: Any?): Any? {
        return save.invoke(this, value as? Original)
    }

    @Suppress("UNCHECKED_CAST")
    override fun restore(value: Any): Any? {
        return restore.invoke(value as Saveable)
    }
}
