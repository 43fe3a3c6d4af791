/*
 * Shows a confirmation overlay for the vote result. The vote screen is rendered underneath and
 * dimmed by a grey layer, with the chosen player's role card centred and a yes and a no button
 * below it. show builds a new shared stage holding two touch areas, and render uses their bounds
 * to place the button images. Confirming applies the role in VoteCart.prof to VoteCart.MaxVote,
 * lowers the matching role counts or flags in Setting, clears every cart's vote, marks the player
 * dead, advances the stage and returns to the main game screen. Declining goes back to the vote
 * screen with nothing changed.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MenuVote implements Screen {
    final Mafia game;
    TextureRegion ButtonYESimg;
    TextureRegion ButtonNOimg;
    OrthographicCamera camera;
    Viewport viewport;
    Texture MafiaI;
    Texture MirnI;
    Texture MedI;
    Texture SherifI;
    Texture ManiakI;
    Texture DonI;
    Texture PutanaI;
    Texture Grey;
    RectCart btnYES;
    RectCart btnNO;

    /**
     * Copies references to textures held in static fields of MenuCart and MyGame. These fields
     * keep the objects present at construction, so a later reassignment of those statics is not
     * seen here. The Bessmert and Twoface images are instead read from MyGame on every frame.
     */
    public MenuVote(final Mafia gam) {
        this.game=gam;
        ButtonYESimg=MenuCart.ButtonYESimg;
        ButtonNOimg=MenuCart.ButtonNOimg;
        MafiaI=MyGame.MafiaI;
        MirnI=MyGame.MirnI;
        MedI=MyGame.MedI;
        SherifI=MyGame.SherifI;
        ManiakI=MyGame.ManiakI;
        DonI=MyGame.DonI;
        PutanaI=MyGame.PutanaI;
        Grey=MenuCart.Grey;

    }

    @Override
    public void show() {

        // A fresh camera, viewport and stage are made on every show, and the stage replaces
        // MyGame.stage as the input processor, so while this screen is shown only its two buttons
        // receive touches.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);

        viewport = new StretchViewport(800, 480, camera);
        MyGame.stage = new Stage(viewport, game.batch);

        Gdx.input.setInputProcessor(MyGame.stage);
        // RectCart serves only as a touch area here. Its position and size also place the button
        // image in render, so moving the actor moves the drawn button with it. Both buttons sit at
        // y 80, are 70 units square, and sit at x 241 and 487.
        btnYES=new RectCart();
        btnYES.setX(241);
        btnYES.setY(80);
        btnYES.setWidth(70);
        btnYES.setHeight(70);
        btnYES.addListener(new CartListnYES());
        MyGame.stage.addActor(btnYES);

        btnNO=new RectCart();
        btnNO.setX(487);
        btnNO.setY(80);
        btnNO.setWidth(70);
        btnNO.setHeight(70);
        btnNO.addListener(new CartListnNO());
        MyGame.stage.addActor(btnNO);





    }



    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The vote screen draws first, with a fixed delta of 1, so this overlay lands on top of
        // it. Only then is the batch switched to this camera's projection.
        game.voteCart.render(1);
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        // The 0.7 alpha tint stays on the batch for every draw until end, so the grey layer, the
        // card and both buttons are all drawn partly transparent.
        game.batch.setColor(1,1,1,0.7f);
        game.batch.draw(Grey, 0, 0,800,480);
        // A card value from 1 to 9 picks the role image, and any other value draws no card. x
        // 347.5 plus half the 105 width gives 400, the centre of the 800-wide view.
        switch(VoteCart.prof) {
            case 1: game.batch.draw(MafiaI, 347.5f, 165, 105, 150); break;
            case 2: game.batch.draw(MirnI, 347.5f, 165, 105, 150); break;
            case 3: game.batch.draw(MedI, 347.5f,165,105,150); break;
            case 4: game.batch.draw(SherifI,347.5f,165,105,150); break;
            case 5: game.batch.draw(ManiakI,347.5f,165,105,150); break;
            case 6: game.batch.draw(DonI,347.5f,165,105,150); break;
            case 7: game.batch.draw(PutanaI,347.5f,165,105,150); break;
            case 8: game.batch.draw(MyGame.BessmertI,347.5f,165,105,150); break;
            case 9: game.batch.draw(MyGame.TwofaceI,347.5f,165,105,150); break;
        }
        game.batch.draw(ButtonYESimg,btnYES.getX(),btnYES.getY(),btnYES.getWidth(),btnYES.getHeight());
        game.batch.draw(ButtonNOimg,btnNO.getX(),btnNO.getY(),btnNO.getWidth(),btnNO.getHeight());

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

    }

    class CartListnYES extends InputListener {
        /**
         * Each role case marks MaxVote with that role and removes the role from Setting. Under
         * game_style 2 only the _real counter or flag changes; otherwise both the plain and the
         * _real one change. For example, with numberMafia and numberMafia_real both 3, confirming
         * a mafia card gives 3 and 2 under style 2, and 2 and 2 otherwise. Case 2 changes no
         * counter, and Twoface is cleared by setting an int to 0.
         */
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            switch (VoteCart.prof) {
                case 1:VoteCart.MaxVote.setMafia();
                    if (Setting.game_style==2){
                        Setting.numberMafia_real--;
                    }else {
                        Setting.numberMafia--;
                        Setting.numberMafia_real--;
                    }break;
                case 2:VoteCart.MaxVote.setMirn();break;
                case 3:VoteCart.MaxVote.setMed();
                    if (Setting.game_style==2){
                        Setting.med_real =false;
                    }else{
                        Setting.med=false;
                        Setting.med_real=false;
                    }break;
                case 4:VoteCart.MaxVote.setSherif();
                    if (Setting.game_style==2){
                        Setting.sherif_real =false;
                    }else{
                        Setting.sherif=false;
                        Setting.sherif_real=false;
                    }break;
                case 5:VoteCart.MaxVote.setManiac();
                    if (Setting.game_style==2){
                        Setting.maniac_real =false;
                    }else{
                        Setting.maniac=false;
                        Setting.maniac_real=false;
                    }break;
                case 6:VoteCart.MaxVote.setDon();
                    if (Setting.game_style==2){
                        Setting.don_real =false;
                    }else{
                        Setting.don=false;
                        Setting.don_real=false;
                    }break;
                case 7:VoteCart.MaxVote.setPutana();
                    if (Setting.game_style==2){
                        Setting.putana_real =false;
                    }else{
                        Setting.putana=false;
                        Setting.putana_real=false;
                    }break;
                case 8:VoteCart.MaxVote.setBessmert();
                    if (Setting.game_style==2){
                        Setting.bessmert_real =false;
                    }else{
                        Setting.bessmert=false;
                        Setting.bessmert_real=false;
                    }break;
                case 9:VoteCart.MaxVote.setTwoface();
                    if (Setting.game_style==2){
                        Setting.twoface_real =0;
                    }else{
                        Setting.twoface=0;
                        Setting.twoface_real=0;
                    }break;
            }

            // Votes and the voted flag are cleared on every cart so the next vote starts empty.
            for(RectCart  z : Setting.carts) {
                z.resetVote();
                z.resetGolosoval();
            }
            // The player is marked dead in both branches; setShow_die is called only outside
            // game_style 2.
            if (Setting.game_style==2){
                    VoteCart.MaxVote.setDie();
            }
            else{
                VoteCart.MaxVote.setDie();
                VoteCart.MaxVote.setShow_die();
            }
            // The stage is advanced before the screen switch, so the game screen is entered with
            // the stage already moved on.
            Setting.nextEtap();
            game.setScreen(game.game);
            return true;
        }
    }

    class CartListnNO extends InputListener {

        /**
         * Returns to the vote screen without touching any role, counter or vote.
         */
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            game.setScreen(game.voteCart);
            return true;
        }
    }

}
