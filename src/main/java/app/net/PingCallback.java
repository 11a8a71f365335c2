package app.net;

public interface PingCallback {
    void onResult(int resultCode, float responseTime);
}
