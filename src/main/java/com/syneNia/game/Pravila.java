/*
 * Credits screen listing the music, photos and card art used. The credits are drawn as text in two
 * fonts over a dark red background, with a back button at the bottom left that returns to the main
 * menu. The back actor and its listener are built once in the constructor and added to a new stage
 * each time the screen is shown.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Pravila implements Screen {
    final Mafia game;
    Viewport viewport;
    OrthographicCamera camera;
    Actor btnBack;
    TextureRegion BackI;

    /**
     * The back button is created once here, so every show adds the same actor to a fresh stage
     * instead of building a new one.
     */
    public Pravila(final Mafia gam) {
        this.game = gam;
        this.BackI=Mafia.atlas.findRegion("back");

        btnBack=new Actor();
        btnBack.setX(0);
        btnBack.setY(0);
        btnBack.setWidth(100);
        btnBack.setHeight(60);
        btnBack.addListener(new BackListner());

    }

    @Override
    public void show() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);

        viewport = new StretchViewport(800, 480, camera);
        // The new stage replaces MyGame.stage and becomes the input processor, so the back button
        // is the only touch target.
        MyGame.stage = new Stage(viewport, game.batch);

        Gdx.input.setInputProcessor(MyGame.stage);
        MyGame.stage.addActor(btnBack);

    }

    @Override
    public void render(float delta) {
        // Clears to a dark red, then updates the camera before its matrix is given to the batch.
        Gdx.gl.glClearColor(0.1f, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();

        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The button image uses the actor's bounds, 100 by 60 at the origin, so the drawn image
        // matches the touch area.
        game.batch.draw(BackI,btnBack.getX(),btnBack.getY(),btnBack.getWidth(),btnBack.getHeight());

        // BitmapFont takes y as the top of the text, so the first heading at 480 sits at the top
        // edge. Headings use fontGame and step down 30 units; entries use fontPrava and step down
        // 20, so the column falls from 480 to 80.
        game.fontGame.draw(game.batch,"В проекте использовались следующие аудио композиции", 20,480);
        game.fontGame.draw(game.batch,"следующих авторов:",20,450);
        game.fontPrava.draw(game.batch,"https://audio.example/composer-one/track-1",20,420);
        game.fontPrava.draw(game.batch,"https://audio.example/composer-two/track-2",20,400);
        game.fontPrava.draw(game.batch,"music by ComposerThree https://audio.example/composer-three/track-3",20,380);
        game.fontPrava.draw(game.batch,"https://audio.example/composer-four/track-4",20,360);
        game.fontPrava.draw(game.batch,"https://audio.example/composer-five/track-5",20,340);

        // The second heading starts at 320, 20 below the last music entry at 340.
        game.fontGame.draw(game.batch,"В проекте использовались следующие фото",20,320);
        game.fontGame.draw(game.batch,"следующих авторов:",20,290);
        game.fontPrava.draw(game.batch,"by Photographer One https://photos.example/photographer-one/1/",20,260);
        game.fontPrava.draw(game.batch,"by Photographer One https://photos.example/photographer-one/2/",20,240);
        game.fontPrava.draw(game.batch,"by Photographer Two https://photos.example/photographer-two/3/",20,220);
        game.fontPrava.draw(game.batch,"by Photographer Two https://photos.example/photographer-two/4/",20,200);
        game.fontPrava.draw(game.batch,"by Photographer Three https://photos.example/photographer-three/5/",20,180);
        game.fontPrava.draw(game.batch,"by Photographer Four https://photos.example/photographer-four/6/",20,160);
        game.fontPrava.draw(game.batch,"by Photographer Four https://photos.example/photographer-four/7/",20,140);
        game.fontPrava.draw(game.batch,"by Photographer Five https://photos.example/photographer-five/8/",20,120);
        game.fontPrava.draw(game.batch,"by Photographer Six https://photos.example/photographer-six/9/",20,100);
        // The last line, in the heading font, credits the card artist at y 80, just above the back
        // button's top edge at 60.
        game.fontGame.draw(game.batch,"Художник карт Анна Иванова. https://social.example/card-artist",20,80);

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

    class BackListner extends InputListener {
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Goes back to the menu screen; this screen holds no state that needs resetting.
            game.setScreen(game.menu);
            return true;
        }
    }
}
