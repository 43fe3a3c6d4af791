package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Overlay over game.game showing how many mafia and civilians remain and which special roles are
 * still active.
 */
public class Jurnal implements Screen {
    int mirn, mafia, number_role; //мирные, мафии, количество активных ролей
    final Mafia game; //чтоб можно было обратится в игру

    Actor btnY; //Активная кнопка у текст поля
    Table container;
    OrthographicCamera camera;
    Viewport viewport; //Нахождение камеры в игре как тип как нам нужно находить там

    Table table;
    ScrollPane scroll;
    Label.LabelStyle style;
    Label label;


    public Jurnal(Mafia game) {

        this.game = game;

        btnY = new Actor();
        btnY.setX(175);
        btnY.setY(85);
        btnY.setWidth(450);
        btnY.setHeight(280);
        btnY.addListener(new btnYListner());

    }


    //создание игры
    @Override
    public void show() {
        //показываем камеру, которая направлена на игру
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);
        viewport = new StretchViewport(800, 480, camera);
        MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);


        MyGame.stage.addActor(btnY);


        //кучка состояний ролей
        number_role = 0;
        // Counts the enabled special roles. Twoface counts as active for any nonzero value.
        if (Setting.don) number_role++;
        if (Setting.med) number_role++;
        if (Setting.sherif) number_role++;
        if (Setting.maniac) number_role++;
        if (Setting.putana) number_role++;
        if (Setting.bessmert) number_role++;
        if (Setting.twoface != 0) number_role++;


        //Количество мирных игроков
        mirn = MainMenuScreen.numberPlayer - MyGame.numberDie - Setting.numberMafia - number_role;


    }

    //нарисовка игры
    @Override
    public void render(float delta) {
        //Цвет в наборе RGB
        Gdx.gl.glClearColor(0, 0, 0, 1);


        //Очистка экрана
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        game.batch.setColor(1f, 1f, 1f, 1f);
        // The game screen is drawn first so the grey layer covers it.
        game.game.render(1);
        game.batch.begin();

        // Alpha 0.7 is not reset before the frame, so here the frame is also drawn translucent.
        game.batch.setColor(1f, 1f, 1f, 0.7f);
        game.batch.draw(MenuCart.Grey, 0, 0, 800, 480);
        game.batch.draw(MyGame.FonRamka, btnY.getX(), btnY.getY(), btnY.getWidth(), btnY.getHeight());

        game.fontGame.draw(game.batch, "В городе остались", 300, 315); //выводим надпись
        game.fontGameRed.draw(game.batch, Setting.numberMafia + "", 280, 275); //выводим мафий
        if (Setting.numberMafia == 1)
            game.fontGame.draw(game.batch, "Мафия", 310, 275); //выводим слово мафии в подходящей форме
        else
            game.fontGame.draw(game.batch, "Мафии", 310, 275); //выводим слово мафии в подходящей форме
        game.fontGameGreen.draw(game.batch, mirn + "", 280, 245); //выводим мирных
        // Russian noun agreement: 1 takes the singular form, 2 to 4 the genitive singular, and 0
        // or anything above 4 the genitive plural.
        if (mirn == 1)
            game.fontGame.draw(game.batch, "Мирный житель", 310, 245); //выводим слово мирного жителя в подходящей форме
        if (mirn > 4 || mirn == 0)
            game.fontGame.draw(game.batch, "Мирных жителей", 310, 245); //выводим слово мирных жителей в подходящей форме
        if (mirn > 1 && mirn <= 4)
            game.fontGame.draw(game.batch, "Мирных жителя", 310, 245); //выводим слово мирного жителя в подходящей форме

        //вывод ролей которые остались в игре
        if (Setting.don) {
            // Don is added to the mafia line, after the count and the word, at a fixed x.
            game.fontGame.draw(game.batch, "и", 407, 275);
            game.fontGameRed.draw(game.batch, "Дон", 430, 275);
        }
        if (Setting.med)
            game.fontGameGreen.draw(game.batch, "Доктор", 260, 215);
        if (Setting.sherif)
            game.fontGameGreen.draw(game.batch, "Шериф", 355, 215);
        if (Setting.bessmert)
            game.fontGameGreen.draw(game.batch, "Бессмертный", 260, 185);
        if (Setting.maniac)
            game.fontGame.draw(game.batch, "Маньяк", 430, 185);
        if (Setting.putana)
            game.fontGameGreen.draw(game.batch, "Путана", 450, 215);
        if (Setting.twoface != 0)
            game.fontGameRed.draw(game.batch, "Двуликий", 340, 155);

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

            // Any tap on the frame returns to the game screen.
            game.setScreen(game.game);
            return true;
        }
    }


}
