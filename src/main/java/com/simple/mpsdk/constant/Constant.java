package com.simple.mpsdk.constant;

public class Constant {

    /** Banner sizes a placement may name; the value is the size code the loaders take. */
    public enum Banner {
        BANNER(1000), MREC(1004);

        private final int value;

        Banner(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
