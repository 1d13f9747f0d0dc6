// Plain stand-in for Durban 1.0.x (com.yanzhenjie.durban): no cropping screen; crops by centre-cropping to the aspect ratio and scaling down.
package com.yanzhenjie.durban;

/**
 * Which controls the cropping screen shows (kept; the stand-in shows no screen).
 */
public class Controller {

    private final boolean enable;
    private final boolean rotation;
    private final boolean rotationTitle;
    private final boolean scale;
    private final boolean scaleTitle;

    private Controller(Builder builder) {
        this.enable = builder.enable;
        this.rotation = builder.rotation;
        this.rotationTitle = builder.rotationTitle;
        this.scale = builder.scale;
        this.scaleTitle = builder.scaleTitle;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private boolean enable = true;
        private boolean rotation = true;
        private boolean rotationTitle = true;
        private boolean scale = true;
        private boolean scaleTitle = true;

        private Builder() {
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder rotation(boolean rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder rotationTitle(boolean rotationTitle) {
            this.rotationTitle = rotationTitle;
            return this;
        }

        public Builder scale(boolean scale) {
            this.scale = scale;
            return this;
        }

        public Builder scaleTitle(boolean scaleTitle) {
            this.scaleTitle = scaleTitle;
            return this;
        }

        public Controller build() {
            return new Controller(this);
        }
    }
}
