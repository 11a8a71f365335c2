package app.model;

/**
 * EventBus signal without content.
 */
public class EmptyModelOne {
}
