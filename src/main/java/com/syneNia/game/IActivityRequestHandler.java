/*
 * Declares what a platform-specific handler must provide: a music lookup by name, a boolean query,
 * ad display, opening a URL, a text toast, and store and settings views.
 */
package com.syneNia.game;

public interface IActivityRequestHandler {
    public String music (String name);
    public boolean voic ();

    public void twoface_status ();


    public void showAds (int id);
    public void showNewAd ();

    public void openURL(String url);
    public void magazin();//магазин

    public void dop_setting();//настройки
    public void twoface_to_magazin();//Переходим из случайной роли в магазин

    public void toast (String text);
}
