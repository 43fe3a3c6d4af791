/*
 * Builds and runs the main menu. The constructor loads images and creates invisible hit-area
 * actors, each with its own listener. show() builds a fresh camera, stretch viewport and stage,
 * stores the stage in the shared MyGame.stage and routes input to it. render() then draws every
 * button image at its actor's current bounds. Each listener either switches screen, opens a link,
 * or calls the platform handler. Start also enlarges itself while held.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MainMenuScreen implements Screen {

    /**
     * Shared game object, which supplies the SpriteBatch, screen switching and the platform
     * handler.
     */
    final Mafia game; //чтоб можно было обратится в игру

    /**
     * Created only in show(), so render() needs show() to have run first.
     */
    OrthographicCamera camera;
    Viewport viewport; //Нахождение камеры в игре как тип как нам нужно находить там
    /**
     * Regions taken from the shared atlas, so they are not disposed here.
     */
    TextureRegion SettingI, Setting_btn_I, Magazin_btn_I, Ball; //Картинка кнопок
    /**
     * Created in the constructor and freed in dispose().
     */
    Texture FonI, VK_I, bannerI;//картинки фона, VK и баннера
    /**
     * These actors draw nothing themselves. They only receive touches, and render() paints a
     * matching image over each one's bounds.
     */
    Actor btnStart; //Активная Start
    Actor btnSetting; //Активная кнопка для правил Setting
    Actor btn_VK; //Активная кнопка для VK
    Actor btnBall; //Активная кнопка Ball
    Actor btn_Dop_Setting;      //Активная кнопки настроек

    Actor btn_Classika;
    Actor btn_Magazin; //Активная кнопка для магазина


    //Количество игроков
    static int numberPlayer;

    static boolean show_rekl;

    /**
     * Static and public, and reassigned from the atlas each time a menu is constructed.
     */
    public static TextureRegion StartI; //Картинка кнопки Start

    Image banner;

    /**
     * Mafia.atlas must already be loaded, since every region lookup reads from it.
     */
    public MainMenuScreen(final Mafia game) {

        StartI = Mafia.atlas.findRegion("Start");
        SettingI = Mafia.atlas.findRegion("Load");
        Ball = Mafia.atlas.findRegion("Ball");
        FonI = new Texture("fonNight.jpg");
        Setting_btn_I = Mafia.atlas.findRegion("btn_sett_Lite");
        Magazin_btn_I = Mafia.atlas.findRegion("magazin_lite");
        VK_I = new Texture("Logo.png");
        bannerI = new Texture("bannerI.jpg");

        this.game = game;
        // Static, so other screens read this same count, for example to work out the remaining
        // civilians. Each new menu resets it to 10.
        numberPlayer = 10;


        // All positions and sizes are in the 800x480 virtual space set up in show().
        btnSetting = new Actor();  //Кнопка для правил
        btnSetting.setX(325);
        btnSetting.setY(180);
        btnSetting.setWidth(150);
        btnSetting.setHeight(40);
        btnSetting.addListener(new SettingListner());

        btnBall = new Actor();  //Кнопка Ball
        btnBall.setX(325);
        btnBall.setY(320);
        btnBall.setWidth(150);
        btnBall.setHeight(40);
        btnBall.addListener(new BallListner());

        btn_Dop_Setting = new Actor();  //Кнопка доп. настроек
        btn_Dop_Setting.setX(610);
        btn_Dop_Setting.setY(400);
        btn_Dop_Setting.setWidth(150);
        btn_Dop_Setting.setHeight(40);
        btn_Dop_Setting.addListener(new btn_Dop_SettingListner());

        // Start is larger than the other buttons, at 200x60, and its touch listener resizes it
        // while it is held.
        btnStart = new Actor();  //Кнопка Start
        btnStart.setX(300);
        btnStart.setY(240);
        btnStart.setWidth(200);
        btnStart.setHeight(60);
        btnStart.addListener(new StartListner());

        btn_Magazin = new Actor();  //Кнопка в магазин
        btn_Magazin.setX(40);
        btn_Magazin.setY(40);
        btn_Magazin.setWidth(150);
        btn_Magazin.setHeight(40);
        btn_Magazin.addListener(new btn_MagazinListner());

        btn_VK = new Actor();  //Кнопка для ВК
        btn_VK.setX(700);
        btn_VK.setY(40);
        btn_VK.setWidth(60);
        btn_VK.setHeight(60);
        btn_VK.addListener(new VK_Listner());



        // The banner Image is a real scene2d actor. However, the stage is never drawn, so its
        // picture comes only from the manual draw in render().
        banner = new Image(bannerI);

        banner.setSize(214.75f, 107.75f);
        // x = 292.625 centres it horizontally: 292.625 + 214.75 / 2 = 400, half of the 800-unit
        // width.
        banner.setPosition(292.625f, 0f);
        // ClickListener fires clicked only when the touch is released inside the banner.
        banner.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The store page is opened through the platform handler, not Gdx.net.
                game.getHandler().openURL("https://play.google.com/store/apps/details?id=com.example.mafiaonline");
            }
        });

    }

    //создание меню
    @Override
    public void show() {
        //показываем камеру, которая направлена на меню
        camera = new OrthographicCamera();
        // false means y grows upward, so (0,0) is the bottom-left corner.
        camera.setToOrtho(false, 800, 480);
        // StretchViewport fills the whole window without bars, scaling x and y independently.
        viewport = new StretchViewport(800, 480, camera);
        // A new stage is built on every show(). addActor then moves each actor out of its previous
        // parent onto this stage.
        MyGame.stage = new Stage(viewport, game.batch);
        // Without this, touches never reach the actors' listeners.
        Gdx.input.setInputProcessor(MyGame.stage);

        // Actors added later are hit first where bounds overlap, so the banner, added last, takes
        // priority.
        MyGame.stage.addActor(btnSetting);
        MyGame.stage.addActor(btnBall);
        MyGame.stage.addActor(btn_Dop_Setting);
        MyGame.stage.addActor(btnStart);
        MyGame.stage.addActor(btn_Magazin);
        MyGame.stage.addActor(btn_VK);

        MyGame.stage.addActor(banner);

    }

    //нарисовка меню
    @Override
    public void render(float delta) {
        //Цвет в наборе RGB
        Gdx.gl.glClearColor(0.4f, 0.4f, 0.4f, 1);

        //Очистка экрана
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        // The batch must use the camera's matrix so that draw coordinates are in the same 800x480
        // space as the actors' bounds.
        camera.update();//Обновленеи камеры
        game.batch.setProjectionMatrix(camera.combined);//Указываем, что камера находится в batch

        //Выводим нужное на экран
        game.batch.begin();
        // The background is drawn first, so the buttons appear on top of it.
        game.batch.draw(FonI, 0, 0, 800, 480); //ФОН
        // Reading the live bounds makes the enlarged press state of Start visible.
        game.batch.draw(StartI, btnStart.getX(), btnStart.getY(), btnStart.getWidth(), btnStart.getHeight()); //Картинка кнопки Start
        game.batch.draw(SettingI, btnSetting.getX(), btnSetting.getY(), btnSetting.getWidth(), btnSetting.getHeight()); //Картинка кнопки правил
        game.batch.draw(Ball, btnBall.getX(), btnBall.getY(), btnBall.getWidth(), btnBall.getHeight()); //Картинка кнопки Ball
        game.batch.draw(Setting_btn_I, btn_Dop_Setting.getX(), btn_Dop_Setting.getY(), btn_Dop_Setting.getWidth(), btn_Dop_Setting.getHeight()); //Картинка кнопки доп. настроек
        game.batch.draw(Magazin_btn_I, btn_Magazin.getX(), btn_Magazin.getY(), btn_Magazin.getWidth(), btn_Magazin.getHeight()); //Картинка кнопки магазина
        game.batch.draw(VK_I, btn_VK.getX(), btn_VK.getY(), btn_VK.getWidth(), btn_VK.getHeight()); //картинка VK
         // This is the banner's only visible drawing, because the stage's own draw is never
         // called.
         game.batch.draw(bannerI, banner.getX(), banner.getY(), banner.getWidth(), banner.getHeight());
        game.batch.end();
    }

    //ожидание меню
    @Override
    public void hide() {

    }

    //пауза меню
    @Override
    public void pause() {

    }

    //Продолжаем меню
    @Override
    public void resume() {

    }

    //Изменяет размер окна меню
    @Override
    public void resize(int width, int height) {

    }

    //закрываем меню
    @Override
    public void dispose() {
        // Only the three Textures created here are freed. The atlas regions belong to the atlas.
        FonI.dispose();
        VK_I.dispose();
        bannerI.dispose();
    }

    //Слушатель кнопки Start
    class StartListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Pressing grows the button by 5 units on each side, keeping its centre. For example,
            // (300,240,200x60) becomes (295,235,210x70).
            btnStart.setX(btnStart.getX() - 5);
            btnStart.setY(btnStart.getY() - 5);
            btnStart.setWidth(btnStart.getWidth() + 10);
            btnStart.setHeight(btnStart.getHeight() + 10);

            // Returning true makes scene2d deliver the matching touchUp to this listener.
            return true;
        }


        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            // This exactly undoes the touchDown growth, restoring (300,240,200x60).
            btnStart.setX(btnStart.getX() + 5);
            btnStart.setY(btnStart.getY() + 5);
            btnStart.setWidth(btnStart.getWidth() - 10);
            btnStart.setHeight(btnStart.getHeight() - 10);

            // The static flag is set before the screen switch, so it is already true when the new
            // screen takes over.
            Sett.zagruzka_music = true;
            game.setScreen(game.sett); //переход в Sett
            // The ad is requested after the screen change has been issued.
            game.getHandler().showNewAd();

        }
    }

    //Слушатель кнопки правил
    class SettingListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // The rules screen opens on press, not on release.
            game.setScreen(game.pravila);
            return true;
        }
    }

    //Слушатель кнопки Ball
    class BallListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // The store link is opened directly through libGDX's net module.
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.syneNia.game.android");
            return true;
        }
    }

    //Слушатель кнопки VK
    class VK_Listner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // An external link is opened through libGDX's net module.
            Gdx.net.openURI("https://links.example/sample_games");
            return true;
        }
    }


    //Слушатель кнопки доп. настроек
    class btn_Dop_SettingListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // The platform handler decides what the extra-settings view is.
            game.getHandler().dop_setting();


            return true;
        }
    }


    class btn_MagazinListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            // The store view is delegated to the platform handler.
            game.getHandler().magazin();


            return true;
        }
    }

}
