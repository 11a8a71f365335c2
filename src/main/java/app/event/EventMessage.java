package app.event;

/**
 * EventBus message; screens that subscribe to it close on any one.
 */
public class EventMessage {
}
