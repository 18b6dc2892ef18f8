/*
 * Callback contract: onEvent receives any object that implements the empty Event marker type.
 */
package event;

public interface EventListener {
    void onEvent(Event event);

    interface Event {
    }
}
