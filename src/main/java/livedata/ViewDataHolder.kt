package livedata

/** Holds the data a screen was opened with. */
class ViewDataHolder<T> {
    private var held: T? = null

    val data: T? get() = held
    val value: T? get() = held

    fun setData(data: T) {
        held = data
    }
}
