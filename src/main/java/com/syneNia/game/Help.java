package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Overlay drawn over another screen. If Setting.help is set, it shows who was voted out; otherwise
 * it shows card dealing instructions.
 */
public class Help implements Screen {
    final Mafia game; //чтоб можно было обратится в игру

    Actor btnY; //Активная кнопка у текст поля
    OrthographicCamera camera;
    Viewport viewport; //Нахождение камеры в игре как тип как нам нужно находить там

    public Help(Mafia game) {

        this.game = game;

        // This invisible actor is the tap area. Render also draws the frame at its bounds, so
        // moving or resizing it moves both.
        btnY = new Actor();
        btnY.setX(175);
        btnY.setY(115);
        btnY.setWidth(450);
        btnY.setHeight(250);
        btnY.addListener(new btnYListner());

    }

    //создание игры
    @Override
    public void show() {
        //показываем камеру, которая направлена на игру
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);
        viewport = new StretchViewport(800, 480, camera);
        // Each show replaces the shared stage, so only this screen's actor receives taps. The
        // stage is never drawn; it only handles input.
        MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);


        MyGame.stage.addActor(btnY);
    }

    //нарисовка игры
    @Override
    public void render(float delta) {
        //Цвет в наборе RGB
        Gdx.gl.glClearColor(0, 0, 0, 1);

        //Очистка экрана
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The screen underneath is rendered first so the grey layer and frame cover it. It is
        // passed a fixed delta of 1, not the real frame time.
        if (Setting.help)
            game.game.render(1);
        else
            game.sett.render(1);

        //Выводим нужное на экран

        game.batch.begin();

        // Alpha 0.7 lets the screen behind show through the grey layer. The colour is reset to
        // opaque before the frame so the frame is not faded.
        game.batch.setColor(1f, 1f, 1f, 0.7f);
        game.batch.draw(MenuCart.Grey, 0, 0, 800, 480);
        game.batch.setColor(1f, 1f, 1f, 1f);
        game.batch.draw(MyGame.FonRamka, btnY.getX(), btnY.getY(), btnY.getWidth(), btnY.getHeight());

        //Проверяем, кто из игроков был выкинут игры

        if (Setting.help) {
            // The player number is the 1-based position in Setting.carts. It is found by identity
            // comparison, since indexOf is called with true.
            if (VoteCart.MaxVote.getNamed())  //Если видно имя играка, а не номер
                game.fontGame.draw(game.batch, VoteCart.MaxVote.getFullName() + " выбыл из игры", 250, 305);
            else  //Если имя не показиваем, а показиваем ему номер
                game.fontGame.draw(game.batch, "Игрок номер " + (Setting.carts.indexOf(VoteCart.MaxVote, true) + 1) + " выбыл из игры", 220, 305);
            game.fontGame.draw(game.batch, "Во время ночи он может", 245, 275);
            game.fontGame.draw(game.batch, "указывать на устройстве,", 245, 245);
            game.fontGame.draw(game.batch, "против кого действуют ", 260, 215);
            game.fontGame.draw(game.batch, "проснувшиеся игроки.", 265, 185);
        } else {
            game.fontGame.draw(game.batch, "Раздача карт", 325, 305);
            game.fontGame.draw(game.batch, "Передавайте устройство по", 245, 265);
            game.fontGame.draw(game.batch, "кругу, чтобы каждый игрок", 245, 235);
            game.fontGame.draw(game.batch, "узнал,свою роль.", 290, 205);
        }

        game.batch.end();
    }

    //ожидание
    @Override
    public void hide() {

    }

    //пауза
    @Override
    public void pause() {

    }

    //Продолжаем приложение
    @Override
    public void resume() {

    }

    //Изменяет размер окна
    @Override
    public void resize(int width, int height) {

    }

    //закрываем окно
    @Override
    public void dispose() {

    }


    class btnYListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // The flag is cleared before leaving, so the next visit shows the dealing text. In
            // dealing mode a tap goes on to game.role instead.
            if (Setting.help) {
                Setting.help = false;
                game.setScreen(game.game);
            } else
                game.setScreen(game.role);
            return true;
        }
    }

}
