package com.ebookfrenzy.inappbilling.util;

/**
 * A stand-in for the store's billing service: how a billing call ended.
 */
public class IabResult {
    private final boolean success;

    public IabResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }
}
