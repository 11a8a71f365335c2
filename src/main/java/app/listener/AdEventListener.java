package app.listener;

/** Asked before a placement's ad goes on. */
public interface AdEventListener {
    boolean canShow(String placement, String but, String mut);
}
