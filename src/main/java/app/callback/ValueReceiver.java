package app.callback;

public interface ValueReceiver<T> {

    void accept(ValueProvider<T> valueProvider);
}
