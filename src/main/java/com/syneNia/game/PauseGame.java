/*
 * Pause screen drawn over a frame of the main game screen, with a resume button in the middle and
 * a restart button at the top left. On show it pauses up to three playing tracks from AllMusic,
 * records the time in milliseconds and stops the shared Timer. Resume restarts the Timer delayed
 * by the paused time, reschedules MyGame.t when needed and plays the saved tracks again. Restart
 * instead stops those tracks, resets every cart and the round state in Setting, and moves to the
 * settings screen. The static fields q, MusicPlay, MusicPlay2, MusicPlay3 and timerDelay carry
 * this state between show and the listeners.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class PauseGame implements Screen {
    final Mafia game;
    Viewport viewport;
    OrthographicCamera camera;
    public static TextureRegion RestartI;
    public static TextureRegion ResumeI;
    Actor btnResume;
    Actor btnRestart;
    /**
     * Candidate tracks for FindMusicPlay; the constructor only creates the empty list.
     */
    public static Array<Music> AllMusic;
    /**
     * Number of tracks saved by FindMusicPlay, from 0 to 3. It also tells the listeners how many
     * of MusicPlay, MusicPlay2 and MusicPlay3 are set.
     */
    public static int q;
    public static Music MusicPlay;
    public static Music MusicPlay2;
    public static Music MusicPlay3;
    /**
     * Time in milliseconds when the pause began; the resume listener uses it to delay the Timer.
     */
    public static long timerDelay;

    public PauseGame(final Mafia gam) {
        this.game = gam;
        // These are static fields assigned on construction, so each new PauseGame replaces the
        // images and empties AllMusic for every reader of these statics.
        this.ResumeI=Mafia.atlas.findRegion("ResumeGame");
        this.RestartI=Mafia.atlas.findRegion("Restart");
        this.AllMusic=new Array<Music>();




    }

    // Pauses up to three playing tracks and remembers them for resume/restart
    public static void FindMusicPlay(Array<Music> AllMusic){
        // The checks run from q 2 down to q 0, so a track that has just filled a slot and raised q
        // cannot be tested for the next slot in the same iteration. Once q reaches 3 no check
        // matches, so a fourth playing track keeps playing. Example: playing tracks A then B give
        // MusicPlay A, MusicPlay2 B and q 2.
        for (Music l : AllMusic) {
            if (l.isPlaying() && q == 2) {
                MusicPlay3 = l;
                l.pause();
                q++;
            }
            if (l.isPlaying() && q == 1){
                MusicPlay2=l;
                l.pause();
                q++;
            }
            if (l.isPlaying() && q == 0) {
                MusicPlay = l;
                l.pause();
                q++;
            }
        }
    }


    @Override
    public void show() {
        // q is static, so it must be reset before FindMusicPlay. Without the reset, slots from an
        // earlier pause would be skipped and stale tracks resumed.
        q=0;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);

        viewport = new StretchViewport(800, 480, camera);
        // A new stage replaces MyGame.stage and takes input, so only the two buttons here respond.
        MyGame.stage = new Stage(viewport, game.batch);

        Gdx.input.setInputProcessor(MyGame.stage);

        btnResume=new Actor();
        btnResume.setX(275);
        btnResume.setY(205);
        btnResume.setWidth(250);
        btnResume.setHeight(70);
        btnResume.addListener(new ResumeListner());
        MyGame.stage.addActor(btnResume);

        btnRestart=new Actor();
        btnRestart.setX(0);
        btnRestart.setY(410);
        btnRestart.setWidth(250);
        btnRestart.setHeight(70);
        btnRestart.addListener(new RestartListner());
        MyGame.stage.addActor(btnRestart);

        FindMusicPlay(AllMusic);
        // The pause start is taken after the tracks are paused. The shared Timer is stopped and
        // MyGame.tim is cancelled, so no scheduled game step runs while the game is paused.
        timerDelay=TimeUtils.nanosToMillis(TimeUtils.nanoTime());

        Timer.instance().stop();
        if (MyGame.tim!=null){
            MyGame.tim.cancel();
        }
    }

    @Override
    public void render(float delta) {
        // The main game screen renders first, with delta 1. The grey layer then covers it at full
        // opacity before the buttons are drawn.
        game.game.render(1);
        game.batch.begin();
        game.batch.setColor(1,1,1,1);
        game.batch.draw(MenuCart.Grey,0,0,800,480);
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.draw(ResumeI,btnResume.getX(),btnResume.getY(),btnResume.getWidth(),btnResume.getHeight());
        game.batch.draw(RestartI,btnRestart.getX(),btnRestart.getY(),btnRestart.getWidth(),btnRestart.getHeight());
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // Disposes shared sound objects held in static fields of MyGame and MenuCart, which
        // releases them for every screen that holds these statics.
        MyGame.Round1.dispose();
        MyGame.MusicNight1.dispose();
        MyGame.MusicNight2.dispose();
        MyGame.Golosovanie1.dispose();
        MyGame.Golosovanie2.dispose();
        MyGame.Golosovanie3.dispose();
        MyGame.GorodZasipaet.dispose();
        MyGame.AwaykMafia.dispose();
        MyGame.AwaykGorod.dispose();
        MenuCart.MafiaKill.dispose();
        MenuCart.MafiaSleep.dispose();
        MenuCart.ManiacAwayk.dispose();
        MenuCart.ManiacKill.dispose();
        MenuCart.ManiacSleep.dispose();
        MenuCart.TwofaceAwayk.dispose();
        MenuCart.TwofaceDo.dispose();
        MenuCart.TwofaceDo.dispose();
        MenuCart.DoctorAwayk.dispose();
        MenuCart.DoctorHeal.dispose();
        MenuCart.DoctorSleep.dispose();
        MenuCart.SherifAwayk.dispose();
        MenuCart.SherifCheck.dispose();
        MenuCart.SherifSleep.dispose();
        MenuCart.DonAwayk.dispose();
        MenuCart.DonCheck.dispose();
        MenuCart.DonSleep.dispose();
        MenuCart.PutanaAwayk.dispose();
        MenuCart.PutanaSEX.dispose();
        MenuCart.PutanaSleep.dispose();
    }

    class ResumeListner extends InputListener {
        /**
         * Returns to the game screen, then delays the Timer's tasks by the milliseconds spent
         * paused: a pause from 10000 to 13500 delays them by 3500. MyGame.t is rescheduled every
         * second only when MyGame.tim exists and MyGame.present is set, since show cancelled it.
         */
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            game.setScreen(game.game);
            Timer.instance().delay(TimeUtils.nanosToMillis(TimeUtils.nanoTime())-timerDelay);
            Timer.instance().start();
            if (MyGame.tim!=null && MyGame.present){
                Timer.instance().scheduleTask(MyGame.t,0,1);
            }
            // q tells how many saved tracks to play again; with 0 nothing was paused and nothing
            // is played.
            switch(q){
                case 1: {
                    MusicPlay.play();
                    break;
                }
                case 2: {
                    MusicPlay.play();
                    MusicPlay2.play();
                    break;
                }
                case 3: {
                    MusicPlay.play();
                    MusicPlay2.play();
                    MusicPlay3.play();
                    break;
                }
            }


            return true;
        }
    }

    class RestartListner extends InputListener {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // showAds(1) is called on the game's handler before any state is reset.
            game.getHandler().showAds(1);
            // NameArray and NameBoolArray are rebuilt in cart order, with index z pairing each
            // name with its named flag. The boolean array is sized to the cart count, so z stays
            // within it.
            MyGame.NameArray = new Array<String>();
            MyGame.NameBoolArray= new boolean[Setting.carts.size];
            int z=0;
                // Every cart goes back to the Mirn role with votes and both death flags cleared,
                // while its name is read out.
                for (RectCart cart : Setting.carts) {
                    cart.setMirn();
                    cart.resetVote();
                    cart.resetDie();
                    cart.resetShow_die();
                    MyGame.NameArray.add(cart.getFullName());
                    MyGame.NameBoolArray[z]=cart.getNamed();
                    z++;
                }
            // Round state returns to stage 1 of round 1, the mafia counter and help flags are
            // cleared, and MyGame.restart is set.
            MyGame.present=false;
            Setting.setEtap(1);
            Setting.setRound(1);
            Setting.MafiaTold=0;

            MyGame.restart=true;
            Setting.help=false;
            MenuCart.diePut=false;
            // clear removes every scheduled Timer task before start, so nothing from the abandoned
            // game runs again.
            Timer.instance().clear();
            Timer.instance().start();
            // The saved tracks are stopped rather than played, using q the same way the resume
            // listener does.
            switch(q){
                case 1: {
                    MusicPlay.stop();
                    break;
                }
                case 2: {
                    MusicPlay.stop();
                    MusicPlay2.stop();
                    break;
                }
                case 3: {
                    MusicPlay.stop();
                    MusicPlay2.stop();
                    MusicPlay3.stop();
                    break;
                }
            }
            Setting.restart();
            game.setScreen(game.sett);
            return true;
        }
    }
}
