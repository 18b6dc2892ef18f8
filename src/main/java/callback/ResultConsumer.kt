package callback

/** Receives the result of an asynchronous load. */
fun interface ResultConsumer<T> {
    fun accept(value: T)
}
