package com.ebookfrenzy.inappbilling.util;

/**
 * A stand-in for the store's billing service: the items bought, here none.
 */
public class Inventory {

    public boolean hasPurchase(String sku) {
        return false;
    }
}
