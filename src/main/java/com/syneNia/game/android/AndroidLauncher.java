/*
 * Hosts the libGDX game inside an Android activity and answers the game's platform requests
 * through IActivityRequestHandler. onCreate opens the "Music_Maf" preferences, starts billing
 * setup, embeds the game view in a fullscreen layout and creates the interstitial ad helper.
 * Billing success leads to twoface_status, whose asynchronous inventory query writes the purchase
 * state into the static Sett.Twoface_buy. toast, the shop dialog and showAds go through the
 * activity's handler so they run on the UI thread, while voic and music read values from the
 * preferences file.
 */
package com.syneNia.game.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.ebookfrenzy.inappbilling.util.IabHelper;
import com.ebookfrenzy.inappbilling.util.IabResult;
import com.ebookfrenzy.inappbilling.util.Inventory;
import com.syneNia.game.IActivityRequestHandler;
import com.syneNia.game.Mafia;
import com.syneNia.game.Sett;

public class AndroidLauncher extends AndroidApplication implements IActivityRequestHandler {
    static final String ITEM_SKU_TWOFACE = "twoface";
    static boolean flag;

    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    private final int SHOW_MEG = 3;

    public static int STATUS_TWOFACE;

    public static final String APP_PREFERENCES = "Music_Maf";
    private SharedPreferences mSettings;

    protected View gameView;

    int adViewTimes = 3;
    int adView2Times = 3;

    InterstitialAdActivity mInterstitialAdLoader;

    IabHelper mHelper;

    final AndroidLauncher context = this;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // MODE_PRIVATE keeps the file readable only by this app; voic and music depend on
        // mSettings being set here before the game calls them.
        mSettings = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        // Billing for twoface_status. The Twoface state is asked for once setup succeeds.
        mHelper = new IabHelper(this, "YOUR_BASE64_LICENSE_KEY");
        // If setup fails, twoface_status is not called from here, so Sett.Twoface_buy keeps
        // whatever value it already had.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    twoface_status();
                }
            }
        });

        final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useWakelock = true;
        config.useAccelerometer = false;
        config.useCompass = false;

        final RelativeLayout layout = new RelativeLayout(this);
        // Window features must be requested before setContentView adds content, which happens
        // further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // initializeForView returns the game's view instead of making it the content view, so it
        // can be placed inside the layout.
        gameView = initializeForView(new Mafia(this), config);
        layout.addView(gameView);

        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        setContentView(layout);

        mInterstitialAdLoader = new InterstitialAdActivity();
        mInterstitialAdLoader.onCreate(this);
    }

    @Override
    public void showAds(int show) {
        // Sends show as the what code of an empty message to the activity's handler, which runs on
        // the UI thread.
        handler.sendEmptyMessage(show);
    }

    @Override
    public void showNewAd() {
            mInterstitialAdLoader.showAd(this);
    }

    @Override
    public void toast(final String text) {
        // Posted to the handler because the game calls this from its render thread, while a Toast
        // must be built on the UI thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Any exception while building or showing the toast is swallowed, so a failed
                // toast has no effect on the game.
                try {
                    Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    View view = toast.getView();
                    TextView message = null;
                    // getView can return null on newer Android versions, in which case the toast
                    // is shown without the red color.
                    if (view != null) {
                        message = (TextView) view.findViewById(android.R.id.message);
                    }
                    if (message != null) {
                        message.setTextColor(Color.RED);
                    }
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public boolean voic() {
        // A missing key and a stored false both give false.
        if (mSettings.contains("voic")) {
            return mSettings.getBoolean("voic", false);
        } else {
            return false;
        }
    }

    @Override
    public void twoface_to_magazin() {
        handler.post(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Роль недоступна");
                builder.setMessage("Роль Двуликий является платной");

                // Only this negative button acts, opening the Magazin activity; the positive
                // "Назад" button and cancelling just close the dialog.
                builder.setNegativeButton("Перейти в магазин",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getApplicationContext(), Magazin.class);
                                startActivity(intent);
                                return;
                            }
                        });
                builder.setPositiveButton("Назад",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                builder.setCancelable(true);
                builder.show();
            }
        });
    }

    @Override
    public void twoface_status() {
        // If the query fails, Twoface_buy keeps its last value.
        mHelper.queryInventoryAsync(false, new IabHelper.QueryInventoryFinishedListener() {
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                if (result.isSuccess()) {
                    // Runs in the query callback, possibly after the game has already read
                    // Twoface_buy, so the flag can change while the game is running.
                    Sett.Twoface_buy = inventory.hasPurchase(ITEM_SKU_TWOFACE);
                }
            }
        });
    }

    @Override
    public void openURL(String url2) {

        Uri url = Uri.parse(url2);
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, url);
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(getContext() instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            // No activity found to open this attachment.
        }
    }

    /**
     * Static, so the last path found is shared across instances and is also returned again for a
     * key outside the five cases below, or null before any match.
     */
    static String Way;

    @Override
    public String music(String s) {
        // Each known key returns the stored string, or "x" when the key was never saved; e.g.
        // music("golos2") with no saved value gives "x".
        switch (s) {
            case "night1":
                if (mSettings.contains("night1")) Way = mSettings.getString("night1", "");
                else Way = "x";
                break;
            case "night2":
                if (mSettings.contains("night2")) Way = mSettings.getString("night2", "");
                else Way = "x";
                break;
            case "golos1":
                if (mSettings.contains("golos1")) Way = mSettings.getString("golos1", "");
                else Way = "x";
                break;
            case "golos2":
                if (mSettings.contains("golos2")) Way = mSettings.getString("golos2", "");
                else Way = "x";
                break;
            case "golos3":
                if (mSettings.contains("golos3")) Way = mSettings.getString("golos3", "");
                else Way = "x";
                break;
        }
        return  Way;
    }

    @Override
    public void dop_setting() {
        Intent intent = new Intent(this, MusicLauncher.class);
        startActivity(intent);
    }

    @Override
    public void magazin() {
        Intent intent = new Intent(this, Magazin.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
