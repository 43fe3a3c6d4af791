package com.yandex.mobile.ads.common;

/**
 * A stand-in for the ad service.
 */
public class ImpressionData {
}
