package app.savedstate

/** Turns a value into its saveable form and back; made by SaverFactory.create. */
interface SaverRestorer {
    fun SaverScope.save(value: Any?): Any?

    fun restore(value: Any): Any?
}
