package app.misc;

/**
 * EventBus signal asking a screen to finish.
 */
public class FinishEvent {
}
