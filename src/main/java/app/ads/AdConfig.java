package app.ads;

import ads.cache.NativeViewIds;

public class AdConfig {

    private NativeViewIds request;

    public NativeViewIds getRequest() {
        return request;
    }

    private AdConfig(NativeViewIds builder) {
        request = builder;
    }

    public static class Builder {
        private NativeViewIds request = null;

        public Builder() {
            request = new NativeViewIds();
        }

        private NativeViewIds getRequest() {
            return request;
        }

        public AdConfig build() {
            return new AdConfig(request);
        }

        public Builder setMaxAttempts(int value) {
            getRequest().setMaxAttempts(value);
            return this;
        }

        public Builder setRetryDelay(int value) {
            getRequest().setRetryDelay(value);
            return this;
        }

        public Builder setTimeout(int value) {
            getRequest().setTimeout(value);
            return this;
        }

        public Builder setBatchSize(int value) {
            getRequest().setBatchSize(value);
            return this;
        }

        public Builder setPriority(int value) {
            getRequest().setPriority(value);
            return this;
        }

        public Builder setCacheSize(int value) {
            getRequest().setCacheSize(value);
            return this;
        }

        public Builder setPrefetchCount(int value) {
            getRequest().setPrefetchCount(value);
            return this;
        }

        public Builder setThreadCount(int value) {
            getRequest().setThreadCount(value);
            return this;
        }

        public Builder setLimit(int value) {
            getRequest().setLimit(value);
            return this;
        }

        public Builder setParameter(String key, int value) {
            getRequest().setParameter(key, value);
            return this;
        }
    }
}
