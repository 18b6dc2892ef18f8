package util

/** Receives what the ads registry hands on: an init callback, the consent information or an activity. */
fun interface ConsentInfoConsumer {
    fun accept(value: Any)
}
