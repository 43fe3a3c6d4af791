/*
 * Opens the shop and taps the twoface item; with billing that ends every purchase unbought, the
 * shop must tell the user so in a toast.
 */
package com.syneNia.game.android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MagazinTest {

    @Test
    public void aPurchaseEndsNotBought() {
        Magazin shop = Robolectric.buildActivity(Magazin.class).setup().get();
        shop.findViewById(R.id.twoface).performClick();
        assertEquals("Покупка не совершена", ShadowToast.getTextOfLatestToast());
    }
}
