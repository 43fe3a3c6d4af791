package com.yandex.mobile.ads.common;

/**
 * A stand-in for the ad service: the request for an ad unit.
 */
public class AdRequestConfiguration {

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
