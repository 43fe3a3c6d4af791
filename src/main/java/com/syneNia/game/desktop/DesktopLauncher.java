package com.syneNia.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.syneNia.game.IActivityRequestHandler;
import com.syneNia.game.Mafia;

/**
 * Desktop stand-in for the phone: opens the game in an 800x480 window and answers the platform
 * calls as a desktop can. On a phone AndroidLauncher does this part.
 */
public class DesktopLauncher implements IActivityRequestHandler {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Mafia");
        config.setWindowedMode(800, 480);
        new Lwjgl3Application(new Mafia(new DesktopLauncher()), config);
    }

    @Override
    public String music(String name) {
        return "x"; // the standard tracks
    }

    @Override
    public boolean voic() {
        return false;
    }

    @Override
    public void twoface_status() {
        // no shop here: Twoface stays unbought
    }

    @Override
    public void showAds(int id) {
        System.out.println("Ads are shown on the phone");
    }

    @Override
    public void showNewAd() {
        System.out.println("Ads are shown on the phone");
    }

    @Override
    public void openURL(String url) {
        Gdx.net.openURI(url);
    }

    @Override
    public void magazin() {
        System.out.println("The shop is on the phone");
    }

    @Override
    public void dop_setting() {
        System.out.println("The music settings are on the phone");
    }

    @Override
    public void twoface_to_magazin() {
        System.out.println("The shop is on the phone");
    }

    @Override
    public void toast(String text) {
        System.out.println(text);
    }
}
