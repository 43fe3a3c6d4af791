/*
 * Shows the shop layout and sets up the in-app billing helper. Once setup reports success, it
 * wires the three item views so that each starts a purchase of its product ID. A shared listener
 * then shows a long toast telling whether the purchase went through.
 */
package com.syneNia.game.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ebookfrenzy.inappbilling.util.IabHelper;
import com.ebookfrenzy.inappbilling.util.IabResult;

/**
 * The shop: lists the three paid items. A tap starts that item's purchase and tells the player
 * how it ended.
 */
public class Magazin extends Activity implements View.OnClickListener {

    IabHelper mHelper;

    /**
     * One listener serves all three items, so the toast does not say which item was bought.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result) {
            if (result.isFailure()) {
                Toast.makeText(Magazin.this, "Покупка не совершена", Toast.LENGTH_LONG).show();
            }
            else {
                Toast.makeText(Magazin.this, "Покупка совершена", Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_magazin);

        mHelper = new IabHelper(this, "YOUR_BASE64_LICENSE_KEY");

        // Setup finishes asynchronously; until it succeeds the item views have no click listener,
        // so tapping them does nothing.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                // The items can be bought only after setup succeeds.
                if (result.isSuccess()) {
                    findViewById(R.id.twoface).setOnClickListener(Magazin.this);
                    findViewById(R.id.music).setOnClickListener(Magazin.this);
                    findViewById(R.id.woman_voic).setOnClickListener(Magazin.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The product IDs come from AndroidLauncher and MusicLauncher constants; a view id not
        // listed here is ignored.
        switch (v.getId()) {
            case R.id.twoface:
                mHelper.launchPurchaseFlow(this, AndroidLauncher.ITEM_SKU_TWOFACE, mPurchaseFinishedListener);
                break;
            case R.id.music:
                mHelper.launchPurchaseFlow(this, MusicLauncher.ITEM_SKU, mPurchaseFinishedListener);
                break;
            case R.id.woman_voic:
                mHelper.launchPurchaseFlow(this, MusicLauncher.ITEM_SKU_WOMAN, mPurchaseFinishedListener);
                break;
        }
    }
}
