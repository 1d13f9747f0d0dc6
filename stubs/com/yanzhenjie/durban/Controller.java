// Plain stand-in for Durban 1.0.x (com.yanzhenjie.durban): no cropping screen; crops by centre-cropping to the aspect ratio and scaling down.
package com.yanzhenjie.durban;

/**
 * Which controls the cropping screen shows (not kept: the stand-in shows no screen).
 */
public class Controller {

    private Controller() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        public Builder enable(boolean enable) {
            return this;
        }

        public Builder rotation(boolean rotation) {
            return this;
        }

        public Builder rotationTitle(boolean rotationTitle) {
            return this;
        }

        public Builder scale(boolean scale) {
            return this;
        }

        public Builder scaleTitle(boolean scaleTitle) {
            return this;
        }

        public Controller build() {
            return new Controller();
        }
    }
}
