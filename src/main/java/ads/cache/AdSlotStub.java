package ads.cache;

public class AdSlotStub {
}
