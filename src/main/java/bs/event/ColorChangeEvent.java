package bs.event;

/**
 * bus event: the boost screen's two gradient colours changed
 */
public class ColorChangeEvent {
    public final int colorA;
    public final int colorB;

    public ColorChangeEvent(int colorA, int colorB) {
        this.colorA = colorA;
        this.colorB = colorB;
    }
}
