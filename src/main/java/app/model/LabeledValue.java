package app.model;

/**
 * EventBus event carrying one int code.
 */
public class LabeledValue {
    private final int value;

    public LabeledValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
