package com.syneNia.game.android;

import com.ebookfrenzy.inappbilling.util.Inventory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test code only: billing answers that every item is bought.
 */
@Implements(Inventory.class)
public class PaidInventoryShadow {

    @Implementation
    public boolean hasPurchase(String sku) {
        return true;
    }
}
