package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's ad request, made by its Builder.
 */
public class AdRequest {
    public static class Builder {
        /**
         * The device id is ignored here; the real builder adds it to the request.
         */
        public Builder addTestDevice(String testDevice) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
