/*
 * Runs the settings screen of a libGDX Mafia game. Each frame it draws the screen picture by
 * picture, and it lets the user set the player and mafia counts, the optional roles, the game mode
 * and two toggles. The Go button then lays the player cards out around the table and starts the
 * game. The chosen values live in static fields of Setting, MainMenuScreen, MyGame and this class,
 * so other screens read them directly and show() reads them back. Taps reach invisible Actor hit
 * areas and a scrollable table of role check boxes through a Stage built in show(), while render()
 * paints pictures at the same bounds and draws that table by hand. Each card gets an ActorListner
 * that routes its taps by Setting.EtapIgri, and loadmusic() rebuilds the music and voice clips
 * when its flag is set.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.net.SocketHints;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Sett implements Screen {

    public static SocketHints hints;
    /**
     * Carry distance used while laying out cards: the part of the last segment left after its last
     * card, so spacing continues past each corner.
     */
    float R;
    /**
     * Rc1..Rc7 hold the position of the last card placed on segments one to seven; each becomes
     * the next segment's R as 221.7 minus itself.
     */
    float Rc1;
    float Rc2;
    float Rc3;
    float Rc4;
    float Rc5;
    float Rc6;
    float Rc7;

    static boolean GolosProtiv = false; // Выставление галки "Голосование против игрока"
    /**
     * Gate for loadmusic(): clips are rebuilt only while this is true, and loadmusic() clears it
     * at its end.
     */
    static boolean zagruzka_music;

    /**
     * Read by TwofaceListn: while false, the Twoface box cannot be ticked and the tap goes to the
     * handler's twoface_to_magazin call instead.
     */
    public static boolean Twoface_buy;


    /**
     * Card last tapped, set inside ActorListner before its state flags are checked.
     */
    RectCart CartRg;
    /**
     * Spacing between neighbouring cards along the path: the full path length divided by the
     * player count.
     */
    float numberCart;
    Viewport viewport;

    AssetManager assetManager;
    OrthographicCamera camera;

    /**
     * Count of optional roles now switched on. show() rebuilds it from Setting, and each role
     * listener then adds or subtracts one as it changes a flag.
     */
    int KolRolei = 0;
    final Mafia game;


    TextureRegion SetI; // Картинка названия настроек
    static TextureRegion PlusI; // Квадратная кнопка для прибавления игроков
    TextureRegion MinusI; // кнопка для вычитания игроков
    TextureRegion BezGalka; // картинка пустой галки
    TextureRegion Galka; // картинка отмеченной галки
    TextureRegion QuestI; // картинка кнопки вопрос
    TextureRegion GoI; // картинка кнопки вперед
    /**
     * The only resource this class creates itself, and the only one dispose() frees; the regions
     * below come from the shared Mafia.atlas.
     */
    Texture FonI;
    TextureRegion Back_setI;

    /**
     * Pictures for the three game-mode values, picked in render() by Setting.game_style 0, 1 and
     * 2.
     */
    TextureRegion GameCloseI;
    TextureRegion GameOpenI;
    TextureRegion GamePoluI;
    Skin skin;
    Table container;
    Table table;
    ScrollPane scroll;
    CheckBox btnMed;
    CheckBox btnSherif;
    CheckBox btnManiac;
    CheckBox btnDon;
    CheckBox btnPutana;
    CheckBox btnBessmert;
    CheckBox btnTwoface;
    Button QbtnMed;
    Button QbtnSherif;
    Button QbtnManiac;
    Button QbtnDon;
    Button QbtnPutana;
    Button QbtnBessmert;
    Button QbtnTwoface;
    Actor btnGo; // кнопка для начала игры
    Actor btnKart; // галка "Карты раздает устройство"
    Actor btnGolosProtiv; // для галки
    Actor btnGameStyle; // для выбора режима игры
    /**
     * The plain Actor fields have no look of their own, since the base Actor draws nothing;
     * render() paints a picture over each one's bounds, so moving an actor moves both its hit area
     * and its picture.
     */
    Actor btnPlus;
    Actor btnMinus;
    Actor btnPlusM;
    Actor btnMinusM;
    Actor QbtnKarta; // подсказка к раздаче карт устройством
    Actor QbtnGolosProtiv; // подсказка к голосованию против игрока
    Actor QbtnGameStyle; // подсказка к режиму игры
    Actor btnBack;

    public Sett(final Mafia gam){
        this.game= gam;

            // Regions are looked up once per screen object; a name missing from the atlas gives
            // null and fails only when render() draws it.
            SetI = Mafia.atlas.findRegion("Setting");
            PlusI = Mafia.atlas.findRegion("plus");
            MinusI = Mafia.atlas.findRegion("minus");
            BezGalka = Mafia.atlas.findRegion("BezGalki");
            Galka = Mafia.atlas.findRegion("Galka");
            QuestI = Mafia.atlas.findRegion("questI");
            GoI = Mafia.atlas.findRegion("Start");
            FonI = new Texture("SetI.jpg");
            Back_setI = Mafia.atlas.findRegion("Backset");
            GameCloseI = Mafia.atlas.findRegion("close_game");
            GameOpenI = Mafia.atlas.findRegion("open_game");
            GamePoluI = Mafia.atlas.findRegion("polyClose_game");

            // The skin is built over the same atlas, so its styles can use the atlas regions.
            skin = new Skin(Gdx.files.internal("uiskin.json"), Mafia.atlas);

            // A fixed box in the 800x480 camera space, placed on the right half of the screen,
            // that holds the scroll pane of role rows.
            container = new Table();
            container.debug();
            container.setHeight(330);
            container.setWidth(300);
            container.setX(490);
            container.setY(120);
            table = new Table();
            // The table scrolls inside the pane when its seven rows are taller than the box; the
            // two calls below keep the bar visible and its knob a fixed size.
            scroll = new ScrollPane(table, skin);
            scroll.setFadeScrollBars(false);
            scroll.setVariableSizeKnobs(false);

            // Every cell added later inherits these defaults unless it overrides them.
            table.defaults().expand().space(4).pad(5);
            btnMed = new CheckBox("", skin);
            // getStyle() gives the CheckBoxStyle taken from the shared skin, so these minimum
            // sizes also reach every other CheckBox built from that skin.
            btnMed.getStyle().checkboxOn.setMinHeight(52f);
            btnMed.getStyle().checkboxOn.setMinWidth(60f);
            btnMed.getStyle().checkboxOff.setMinHeight(52f);
            btnMed.getStyle().checkboxOff.setMinWidth(60f);
            btnMed.setOrigin(Align.right);
            btnMed.setWidth(50);
            btnMed.setHeight(40);
            // The role boxes use ClickListener.clicked, so a flag changes only on a full press and
            // release over the box, not on touch down.
            btnMed.addListener(new MedListner());

            btnSherif = new CheckBox("", skin);
            btnSherif.setOrigin(Align.left);
            btnSherif.setWidth(50);
            btnSherif.setHeight(40);
            btnSherif.addListener(new SherifListner());

            btnManiac = new CheckBox("", skin);
            btnManiac.setWidth(50);
            btnManiac.setHeight(40);
            btnManiac.addListener(new ManiacListner());
            btnDon = new CheckBox("", skin);
            btnDon.setWidth(50);
            btnDon.setHeight(40);
            btnDon.addListener(new DonListn());
            btnPutana = new CheckBox("", skin);
            btnPutana.setWidth(50);
            btnPutana.setHeight(40);
            btnPutana.addListener(new PutanaListn());
            btnBessmert = new CheckBox("", skin);
            btnBessmert.setWidth(50);
            btnBessmert.setHeight(40);
            btnBessmert.addListener(new BessmertListn());
            btnTwoface = new CheckBox("", skin);
            btnTwoface.setWidth(50);
            btnTwoface.setHeight(40);
            btnTwoface.addListener(new TwofaceListn());

            // Question buttons open a help screen for their role; the table cells below set their
            // size to 40x40, overriding the 90 set here.
            QbtnMed = new Button(skin);
            QbtnMed.setWidth(90);
            QbtnMed.setHeight(40);
            QbtnMed.addListener(new QMedListner());
            QbtnSherif = new Button(skin);
            QbtnSherif.setWidth(90);
            QbtnSherif.setHeight(40);
            QbtnSherif.addListener(new QSherifListner());
            QbtnManiac = new Button(skin);
            QbtnManiac.setWidth(90);
            QbtnManiac.setHeight(40);
            QbtnManiac.addListener(new QManiacListner());
            QbtnDon = new Button(skin);
            QbtnDon.setWidth(90);
            QbtnDon.setHeight(40);
            QbtnDon.addListener(new QDonListn());
            QbtnPutana = new Button(skin);
            QbtnPutana.setWidth(90);
            QbtnPutana.setHeight(40);
            QbtnPutana.addListener(new QPutanaListn());
            QbtnBessmert = new Button(skin);
            QbtnBessmert.setWidth(90);
            QbtnBessmert.setHeight(40);
            QbtnBessmert.addListener(new QBessmertListn());
            QbtnTwoface = new Button(skin);
            QbtnTwoface.addListener(new QTwofaceListn());

            // Each row is question button, role name, check box; the cell's width and height, not
            // the setWidth calls above, fix the laid-out size.
            table.add(QbtnMed).right().width(40).height(40);
            table.add(new Label("Доктор", skin)).left();
            table.add(btnMed).left().width(50).height(40);
            table.row();
            table.add(QbtnSherif).right().width(40).height(40);
            table.add(new Label("Шериф", skin)).left();
            table.add(btnSherif).left().width(50).height(40);
            table.row();
            table.add(QbtnManiac).right().width(40).height(40);
            table.add(new Label("Маньяк", skin)).left();
            table.add(btnManiac).left().width(50).height(40);
            table.row();
            table.add(QbtnDon).right().width(40).height(40);
            table.add(new Label("Дон", skin)).left();
            table.add(btnDon).expand().left().width(50).height(40);
            table.row();
            table.add(QbtnPutana).right().width(40).height(40);
            table.add(new Label("Путана", skin)).left();
            table.add(btnPutana).expand().left().width(50).height(40);
            table.row();
            table.add(QbtnBessmert).right().width(40).height(40);
            // This label uses the skin style named "Lable20" instead of the default label style.
            table.add(new Label("Бессмертный", skin, "Lable20")).left();
            table.add(btnBessmert).expand().left().width(50).height(40);
            table.row();
            table.add(QbtnTwoface).right().width(40).height(40);
            table.add(new Label("Двуликий", skin)).left();
            // The last row needs no row() call, as nothing follows it.
            table.add(btnTwoface).expand().left().width(50).height(40);
            table.debug();
            container.debug();
            // Only the scroll pane goes into the container; its padding leaves room above and
            // below inside the fixed box.
            container.add(scroll).width(300).padTop(18f).padBottom(14f);



            // Start button; GoListner builds the seating and leaves this screen.
            btnGo = new Actor();
            btnGo.setX(550);
            btnGo.setY(55);
            btnGo.setWidth(200);
            btnGo.setHeight(60);
            btnGo.addListener(new GoListner());

            // Hit area over the "cards dealt by the device" tick, drawn in render() from
            // Setting.kart.
            btnKart = new Actor();
            btnKart.setX(395);
            btnKart.setY(140);
            btnKart.setWidth(50);
            btnKart.setHeight(40);
            btnKart.addListener(new KartListner());

            btnGolosProtiv = new Actor();
            btnGolosProtiv.setX(395);
            btnGolosProtiv.setY(75);
            btnGolosProtiv.setWidth(50);
            btnGolosProtiv.setHeight(40);
            btnGolosProtiv.addListener(new GolosProtivListner());

            // Hit area over the game-mode picture; each tap steps Setting.game_style through its
            // three values.
            btnGameStyle = new Actor();
            btnGameStyle.setX(240);
            btnGameStyle.setY(187);
            btnGameStyle.setWidth(120);
            btnGameStyle.setHeight(50);
            btnGameStyle.addListener(new GameStyleListner());

            // The two plus/minus pairs sit on the rows where render() prints the player count (y
            // 345) and the mafia count (y 253).
            btnPlus = new Actor();
            btnPlus.setX(210);
            btnPlus.setY(345);
            btnPlus.setWidth(50);
            btnPlus.setHeight(40);
            btnPlus.addListener(new PlusListner());

            btnMinus = new Actor();
            btnMinus.setX(90);
            btnMinus.setY(345);
            btnMinus.setWidth(50);
            btnMinus.setHeight(40);
            btnMinus.addListener(new MinusListner());

            btnPlusM = new Actor();
            btnPlusM.setX(210);
            btnPlusM.setY(253);
            btnPlusM.setWidth(50);
            btnPlusM.setHeight(40);
            btnPlusM.addListener(new PlusMListner());

            btnMinusM = new Actor();
            btnMinusM.setX(90);
            btnMinusM.setY(253);
            btnMinusM.setWidth(50);
            btnMinusM.setHeight(40);
            btnMinusM.addListener(new MinusMListner());

            QbtnKarta = new Actor();
            QbtnKarta.setX(15);
            QbtnKarta.setY(137);
            QbtnKarta.setWidth(90);
            QbtnKarta.setHeight(40);
            QbtnKarta.addListener(new QKartaListn());

            QbtnGolosProtiv = new Actor();
            QbtnGolosProtiv.setX(15);
            QbtnGolosProtiv.setY(78);
            QbtnGolosProtiv.setWidth(90);
            QbtnGolosProtiv.setHeight(40);
            QbtnGolosProtiv.addListener(new QGolosProtivListn());

            QbtnGameStyle = new Actor();
            QbtnGameStyle.setX(15);
            QbtnGameStyle.setY(197);
            QbtnGameStyle.setWidth(90);
            QbtnGameStyle.setHeight(40);
            QbtnGameStyle.addListener(new QGameStyleListn());

            // Back button in the top-left corner, returning to the menu screen.
            btnBack = new Actor();
            btnBack.setX(0);
            btnBack.setY(430);
            btnBack.setWidth(100);
            btnBack.setHeight(50);
            btnBack.addListener(new Back_toStart_Listner());

    }

    @Override
    public void show() {

        game.getHandler().showAds(1);
        game.getHandler().twoface_status();
        // Recount from the shared flags so KolRolei matches Setting even if the flags changed
        // while another screen was shown; the listeners below only step it by one.
        KolRolei = 0;
        if(Setting.don == true){KolRolei++;}
        if(Setting.med == true){KolRolei++;}
        if(Setting.putana == true){KolRolei++;}
        if(Setting.maniac== true){KolRolei++;}
        if(Setting.sherif == true){KolRolei++;}
        if(Setting.bessmert == true){KolRolei++;}
        // Twoface is an int flag rather than a boolean, so any nonzero value counts as one role.
        if(Setting.twoface != 0){KolRolei++;}
        // The layout accumulators go back to zero so a new layout never inherits them. With 6
        // players numberCart is 295.57, more than one segment, so segment one gets no card, Rc1
        // keeps this 0, R becomes 221.7, and the first card lands 73.87 along segment two.
        R = 0;
        Rc1 =0;
        Rc2 =0;
        Rc3=0;
        Rc4=0;
        Rc5=0;
        Rc6=0;
        Rc7=0;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 800, 480);

        // All positions in this class are in this fixed 800x480 space, stretched to whatever the
        // screen size is.
        viewport = new StretchViewport(800, 480, camera);

        // A new Stage is made on every show() and stored in the shared MyGame.stage, then made the
        // input target so taps reach the actors below.
        MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);
        MyGame.stage.addActor(btnGo);
        MyGame.stage.addActor(btnKart);
        MyGame.stage.addActor(btnGameStyle);
        MyGame.stage.addActor(btnGolosProtiv);
        MyGame.stage.addActor(btnPlus);
        MyGame.stage.addActor(btnMinus);
        MyGame.stage.addActor(btnPlusM);
        MyGame.stage.addActor(btnMinusM);

        MyGame.stage.addActor(QbtnKarta);
        MyGame.stage.addActor(QbtnGolosProtiv);
        MyGame.stage.addActor(QbtnGameStyle);

        MyGame.stage.addActor(btnBack);
        // The container joins the stage so it gets input, but render() draws it and advances it by
        // hand.
        MyGame.stage.addActor(container);
        // Audio is rebuilt only when zagruzka_music is set; otherwise this returns at once.
        loadmusic();
    }



    @Override
    public void render(float delta) {


        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();
        // The background fills the whole 800x480 view and goes first, so everything after it draws
        // on top.
        game.batch.draw(FonI, 0, 0, 800, 480);
        game.batch.draw(SetI, 280, 425, 300, 70); // Картинка по центру экрана
        // Each button picture is drawn at its actor's current bounds, so the picture always covers
        // the area that takes taps.
        game.batch.draw(GoI, btnGo.getX(), btnGo.getY(), btnGo.getWidth(), btnGo.getHeight());

        game.fontGame.draw(game.batch, "Общее количество игроков", 30, 422);

        game.batch.draw(PlusI, btnPlus.getX(), btnPlus.getY(), btnPlus.getWidth(), btnPlus.getHeight());
        game.batch.draw(MinusI, btnMinus.getX(), btnMinus.getY(), btnMinus.getWidth(), btnMinus.getHeight());
        // The player count is printed between the minus button at x 90 and the plus button at x
        // 210.
        game.fontGame.draw(game.batch, Integer.toString(MainMenuScreen.numberPlayer), 167, 376);

        game.fontGame.draw(game.batch, "Режим игры:", 60, 227);
        // Any game_style value outside 0 to 2 draws no mode picture at all.
        switch (Setting.game_style){
            case 0:
                game.batch.draw(GameOpenI, btnGameStyle.getX(), btnGameStyle.getY(), btnGameStyle.getWidth(), btnGameStyle.getHeight());
                break;
            case 1:
                game.batch.draw(GamePoluI, btnGameStyle.getX(), btnGameStyle.getY(), btnGameStyle.getWidth(), btnGameStyle.getHeight());
                break;
            case 2:
                game.batch.draw(GameCloseI, btnGameStyle.getX(), btnGameStyle.getY(), btnGameStyle.getWidth(), btnGameStyle.getHeight());
                break;
        }

        game.fontGame.draw(game.batch, "Карты раздает устройство", 60, 170);
        // The tick picture follows the shared flag, so a change made by KartListner shows on the
        // next frame.
        if (Setting.kart == false) {
            game.batch.draw(BezGalka, btnKart.getX(), btnKart.getY(), btnKart.getWidth(), btnKart.getHeight());
        } else {
            game.batch.draw(Galka, btnKart.getX(), btnKart.getY(), btnKart.getWidth(), btnKart.getHeight());
        }

        game.fontGame.draw(game.batch, "Голосование против игрока", 60, 110);
        if (GolosProtiv == false) {
            game.batch.draw(BezGalka, btnGolosProtiv.getX(), btnGolosProtiv.getY(), btnGolosProtiv.getWidth(), btnGolosProtiv.getHeight());
        } else {
            game.batch.draw(Galka, btnGolosProtiv.getX(), btnGolosProtiv.getY(), btnGolosProtiv.getWidth(), btnGolosProtiv.getHeight());
        }


        game.fontGame.draw(game.batch, "Количество Мафии", 30, 332);
        game.batch.draw(PlusI, btnPlusM.getX(), btnPlusM.getY(), btnPlusM.getWidth(), btnPlusM.getHeight());
        game.batch.draw(MinusI, btnMinusM.getX(), btnMinusM.getY(), btnMinusM.getWidth(), btnMinusM.getHeight());
        // The mafia count is printed between its own minus and plus buttons at the same spot as
        // the player count one row lower.
        game.fontGame.draw(game.batch, Integer.toString(Setting.numberMafia), 170, 282);
        game.batch.draw(Back_setI, btnBack.getX(), btnBack.getY(), btnBack.getWidth(), btnBack.getHeight());

        game.batch.draw(QuestI, QbtnKarta.getX(), QbtnKarta.getY(), QbtnKarta.getWidth(), QbtnKarta.getHeight());
        game.batch.draw(QuestI, QbtnGolosProtiv.getX(), QbtnGolosProtiv.getY(), QbtnGolosProtiv.getWidth(), QbtnGolosProtiv.getHeight());
        game.batch.draw(QuestI, QbtnGameStyle.getX(), QbtnGameStyle.getY(), QbtnGameStyle.getWidth(), QbtnGameStyle.getHeight());


        // render() never draws or advances the stage itself, so the container is drawn here inside
        // the open batch and advanced after it; without act() the scroll pane would not scroll
        // smoothly.
        container.draw(game.batch, 1);
        container.act(Gdx.graphics.getDeltaTime());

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
        // Only the background texture is freed; the atlas, the skin and the stage are left alone
        // here.
        FonI.dispose();
    }

    /**
     * Switches the Doctor role. The same pattern repeats for Sheriff, Maniac, Don, Putana and
     * Bessmert: ticking checks free seats first, unticking always succeeds.
     */
    class MedListner extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            // The check box has already toggled its own checked state by the time this runs; the
            // branches below decide whether to keep it.
            super.clicked(event, x, y);
            if(Setting.med == false ){
                // Seats free for optional roles are players minus mafia, and a new role needs one
                // still free. With 7 players, 2 mafia and 5 roles on, 7 − 2 = 5 ≤ 5, so the tick
                // is refused.
                if ((MainMenuScreen.numberPlayer - Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    // Undoes the tick the box gave itself, so the box agrees with Setting.med
                    // staying false.
                    btnMed.setChecked(false);
                }else {

                    Setting.med = true;
                    // Each role keeps both a flag and a _real copy; this screen always sets the
                    // two together.
                    Setting.med_real = true;
                    KolRolei++;
                }
            } else {

                // Turning a role off needs no check, as it only frees a seat.
                Setting.med = false;
                Setting.med_real = false;
                KolRolei--;
            }
        }
    }

    /**
     * Same seat rule as MedListner, applied to Setting.sherif and sherif_real.
     */
    class SherifListner extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Setting.sherif == false ){
                if ((MainMenuScreen.numberPlayer - Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    btnSherif.setChecked(false);
                }else {

                    Setting.sherif = true;
                    Setting.sherif_real = true;
                    KolRolei++;
                }
            } else {

                Setting.sherif = false;
                Setting.sherif_real = false;
                KolRolei--;
            }
        }
    }

    /**
     * Same seat rule, applied to the Maniac flags.
     */
    class ManiacListner extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Setting.maniac == false ){
                if ((MainMenuScreen.numberPlayer - Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    btnManiac.setChecked(false);
                }else {

                    Setting.maniac = true;
                    Setting.maniac_real = true;
                    KolRolei++;
                }
            } else {

                Setting.maniac = false;
                Setting.maniac_real = false;
                KolRolei--;
            }
        }
    }

    /**
     * Same seat rule, applied to the Don flags.
     */
    class DonListn extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Setting.don == false ){
                if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    btnDon.setChecked(false);
                }else {

                    Setting.don = true;
                    Setting.don_real = true;
                    KolRolei++;
                }
            } else {

                Setting.don_real = false;
                Setting.don = false;
                KolRolei--;
            }
        }
    }

    /**
     * Same seat rule, applied to the Putana flags.
     */
    class PutanaListn extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Setting.putana == false ){
                if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    btnPutana.setChecked(false);
                }else {

                    Setting.putana = true;
                    Setting.putana_real = true;
                    KolRolei++;
                }
            } else {

                Setting.putana = false;
                Setting.putana_real = false;
                KolRolei--;
            }
        }
    }

    /**
     * Same seat rule, applied to the Bessmert flags.
     */
    class BessmertListn extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Setting.bessmert== false ){
                if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                    btnBessmert.setChecked(false);
                }else {

                    Setting.bessmert = true;
                    Setting.bessmert_real = true;
                    KolRolei++;
                }
            } else {

                Setting.bessmert = false;
                Setting.bessmert_real = false;
                KolRolei--;
            }
        }
    }

    /**
     * Twoface follows the same seat rule but is also gated by Twoface_buy and stores 0 or 1 in an
     * int instead of a boolean.
     */
    class TwofaceListn extends ClickListener {
        public void clicked(InputEvent event, float x, float y) {
            super.clicked(event, x, y);
            if(Twoface_buy== true ) {
                // Zero means off; the off branch below resets both values to 0.
                if (Setting.twoface==0 ) {
                    if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {

                        game.getHandler().toast("Количество игроков меньше чем количество ролей");
                        btnTwoface.setChecked(false);
                    }else {

                        Setting.twoface = 1;
                        Setting.twoface_real = 1;
                        KolRolei++;
                    }
                } else {

                    Setting.twoface = 0;
                    Setting.twoface_real = 0;
                    KolRolei--;
                }
            } else {
                // Without Twoface_buy the box is unticked again whatever the role state, and the
                // handler call takes over.
                btnTwoface.setChecked(false);
                game.getHandler().twoface_to_magazin();

            }

        }
    }

    /**
     * Cycles the game mode on touch down: 0 goes to 2, 2 to 1 and 1 to 0, so three taps return to
     * the start. Any other value stays unchanged.
     */
    class GameStyleListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            switch (Setting.game_style){

                case 0:

                    Setting.game_style = 2;
                    break;
                case 1:

                    Setting.game_style =0;
                    break;
                case 2:

                    Setting.game_style =1;
                    break;

            }
            return true; }
        }

    class Back_toStart_Listner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // After the screen switch, every clip that loadmusic() creates is disposed; they stay
            // unusable until loadmusic() creates them again.
            game.setScreen(game.menu);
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

            MenuCart.TwofaceAwayk.dispose();
            MenuCart.TwofaceDo.dispose();
            MenuCart.TwofaceSleep.dispose();

            MenuCart.ManiacAwayk.dispose();
            MenuCart.ManiacKill.dispose();
            MenuCart.ManiacSleep.dispose();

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
            return true;
        }
    }

    /**
     * Each question listener writes its own code into the shared VoteCart.prof and then opens the
     * cart screen; the codes used here are 3 to 12, one per button.
     */
    class QDonListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 6;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QPutanaListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 7;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QBessmertListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 11;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QTwofaceListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 12;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QKartaListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 8;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }


    class QGolosProtivListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 9;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }

    class QGameStyleListn extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 10;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QMedListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 3;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QSherifListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 4;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }
    class QManiacListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            VoteCart.prof = 5;
            game.setScreen(game.cart); // Переключение на экран подсказки
            return true;
        }
    }

    /**
     * Flips the flag on touch down; ActorListner reads it when EtapIgri is 4 to choose which card
     * flag blocks a tap.
     */
    class GolosProtivListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (GolosProtiv == false) {
                GolosProtiv = true;
            } else {
                GolosProtiv = false;
            }
            return true;
        }
    }


    /**
     * Flips Setting.kart, which decides in GoListner whether play goes to the game screen or to
     * the help screen.
     */
    class KartListner extends InputListener {

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.kart == false) {
                Setting.kart = true;
            } else {
                Setting.kart = false;
            }
            return true;
        }
    }



    /**
     * Lowers the mafia count to no less than 1. Fewer mafia frees a seat, so the role check is not
     * needed here.
     */
    class MinusMListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.numberMafia != 1) {
                Setting.numberMafia--;
                Setting.numberMafia_real--;
            }
            return true;
        }
    }

    /**
     * Raises the mafia count by one while it is below a third of the players, rounded down, and
     * while roles still fit.
     */
    class PlusMListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Мафии не больше трети игроков
            if (Setting.numberMafia < (MainMenuScreen.numberPlayer / 3)) {
                // Another mafia takes a seat from the optional roles. With 12 players, 3 mafia and
                // 9 roles, 12/3 = 4 lets the first test pass, but 12 − 3 = 9 ≤ 9, so the raise is
                // refused.
                if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {

                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                } else {

                    Setting.numberMafia++;
                    Setting.numberMafia_real++;
                }

            }
            return true;
        }
    }

    /**
     * Lowers the player count, to no fewer than 5, then clamps the mafia count to fit.
     */
    class MinusListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            if (MainMenuScreen.numberPlayer != 5) {
                // Losing a player removes a free seat, so the step is refused when none is left: 8
                // players, 2 mafia and 6 roles gives 6 ≤ 6.
                if ((MainMenuScreen.numberPlayer-Setting.numberMafia) <= KolRolei) {
                    game.getHandler().toast("Количество игроков меньше чем количество ролей");
                } else {

                    MainMenuScreen.numberPlayer--;
                    // Six players always get one mafia, the same rule PlusListner uses.
                    if (MainMenuScreen.numberPlayer == 6){
                        Setting.numberMafia = 1;
                        Setting.numberMafia_real = 1;
                        } else if (Setting.numberMafia > MainMenuScreen.numberPlayer / 3) {
                        // Otherwise the mafia keeps within a third of the players, as on the way up.
                        Setting.numberMafia = MainMenuScreen.numberPlayer / 3;
                        Setting.numberMafia_real = MainMenuScreen.numberPlayer / 3;
                        }

                }
            }
            return true; }
        }



    /**
     * Raises the player count, to no more than 40, and resets the mafia count for the new size
     * when the roles still fit.
     */
    class PlusListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Adding a player only adds a free seat, so no role check comes before the step.
            if (MainMenuScreen.numberPlayer != 40) {
                MainMenuScreen.numberPlayer++;
                if (MainMenuScreen.numberPlayer == 6) {

                    Setting.numberMafia = 1;
                    Setting.numberMafia_real = 1;
                }else {
                        // The mafia count jumps to a third of the players, rounded down, only if
                        // that plus the roles still fits. 12 players with 7 roles gives 4 + 7 = 11
                        // ≤ 12, so mafia becomes 4; with 9 roles, 13 > 12 and mafia stays as it
                        // was.
                        if(MainMenuScreen.numberPlayer / 3 + KolRolei <= MainMenuScreen.numberPlayer){

                            Setting.numberMafia = MainMenuScreen.numberPlayer/3;
                            Setting.numberMafia_real = MainMenuScreen.numberPlayer/3;
                        }
                    }
            }
            return true;
        }
    }



    /**
     * Attached to every card built in GoListner. Each tap is routed by the game stage in
     * Setting.EtapIgri and by the card's state flags, and more than one branch can fire for the
     * same tap.
     */
    public class ActorListner extends InputListener {

        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


            // In these stages any living card opens the cart screen.
            if (Setting.EtapIgri == 0 || Setting.EtapIgri == 7 || Setting.EtapIgri == 8 || Setting.EtapIgri == 81 || Setting.EtapIgri == 91
                    || Setting.EtapIgri == 92 || Setting.EtapIgri == 9 || Setting.EtapIgri == 10 || Setting.EtapIgri == 11
                    || Setting.EtapIgri == 12 || Setting.EtapIgri == 13 || Setting.EtapIgri == 14
                    || Setting.EtapIgri == 15 || Setting.EtapIgri == 17) {
                // The listener's own actor is the card, since GoListner adds one new ActorListner
                // to each RectCart.
                CartRg = (RectCart) event.getListenerActor();
                if (CartRg.getDie() == false) {
                    // Passes the whole card list and the card's position in it plus one; indexOf
                    // with true compares by identity, so only this exact card matches.
                    game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);
                }
            }

            // In stage 4 a dead card is ignored; beyond that, GolosProtiv picks which flag also
            // blocks a tap, getReVote when off and getGolosoval when on.
            if (Setting.EtapIgri == 4) {
                if (GolosProtiv == false) {
                    CartRg = (RectCart) event.getListenerActor();
                    if (CartRg.getDie() == false && CartRg.getReVote() == false) {
                        game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);
                    }
                } else {
                    CartRg = (RectCart) event.getListenerActor();
                    if (CartRg.getDie() == false && CartRg.getGolosoval() == false) {
                        game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);
                    }
                }
            }

            // In stage 16 a card flagged by getHeal cannot be picked again.
            if (Setting.EtapIgri == 16) {

                CartRg = (RectCart) event.getListenerActor();
                if (CartRg.getDie() == false && CartRg.getHeal() == false) {
                    game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);
                }
            }

            // In stage 18 a card flagged by getSex cannot be picked again.
            if (Setting.EtapIgri == 18) {

                CartRg = (RectCart) event.getListenerActor();
                if (CartRg.getDie() == false && CartRg.getSex() == false ){
                    game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);

                }
            }

            // In stages 1, 3 and 6 with selectForgot set, the role screen opens with the plain
            // list position, not plus one, and dead cards are not filtered.
            if (Setting.EtapIgri == 1 && MyGame.selectForgot == true || Setting.EtapIgri == 3 && MyGame.selectForgot == true
                                        || Setting.EtapIgri == 6 && MyGame.selectForgot == true){

                game.setScreen(game.role, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true));

            }

            // The same role screen is reached in those stages when enterName is set instead.
            if (Setting.EtapIgri == 1 && MyGame.enterName == true || Setting.EtapIgri == 3 && MyGame.enterName == true
                    || Setting.EtapIgri == 6 && MyGame.enterName == true){
                game.setScreen(game.role, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true));
            }
             // CartRg here is the card set at the top, because 0 is in the first stage list and
             // that branch assigns CartRg before testing it.
             if (Setting.EtapIgri == 0 && CartRg.getShow() == false){
                 game.setScreen(game.cart, Setting.carts, Setting.carts.indexOf(((RectCart) event.getListenerActor()), true) + 1);
             }

            return true;
        }
    }
    /**
     * Saves the settings, builds a fresh card list whose size follows the player count, and moves
     * on to the game or help screen.
     */
    class GoListner extends InputListener {


        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // With a single mafia the stage is set to 3 before save() runs; with more mafia
                // the stage is left as it was.
                if(Setting.numberMafia == 1) {
                    Setting.setEtap(3);
                }
                Setting.save();
                MyGame.isMonologFinished = false; // a new game, also after a restart, starts with the talks
            // Five players get a fixed hand-placed seating below; every other count uses the
            // evenly spaced path.
            if (MainMenuScreen.numberPlayer != 5) {
                numberCart = 1773.4f/(MainMenuScreen.numberPlayer); // длина контура стола: 8 отрезков по 221.7f
                // A new Array on each start, so cards and listeners from an earlier game are not
                // kept.
                Setting.carts = new Array<RectCart>();
                // Segment one: cards are placed at distances numberCart, 2·numberCart and so on
                // while they stay within the segment's 221.7.
                for (int i = 1; (numberCart * i) <= 221.7f; ++i) {

                    Rc1 = numberCart * i;

                    RectCart cart = new RectCart();
                    // Segment one runs from (0,190) to (145,357.72); 221.7 is about the length of
                    // that 145 by 167.72 diagonal, so path distance equals screen distance here.
                    // For 10 players numberCart is 177.34 and the first card sits at about
                    // (116,324).
                    cart.setX(numberCart * i * 145 / 221.7f);
                    cart.setY(numberCart * i * 167.72f / 221.7f + 190);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);
                }
                // For 10 players only one card fits on segment one, so Rc1 = 177.34 and R = 44.36;
                // the next card then falls 177.34 − 44.36 = 132.98 along segment two.
                R = 221.7f - Rc1;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc2 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    // Segment two runs from (145,357.72) to (365,380); its real length is about
                    // 221.1, so distances are squeezed a little to fit the same 221.7 units.
                    cart.setX((numberCart * i - R) * 220 / 221.7f + 145);
                    cart.setY((numberCart * i - R) * 22.28f / 221.7f + 190 + 167.72f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);

                }
                R = 221.7f - Rc2;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc3 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    // Segments three to eight continue the loop: (365,380) to (585,357.72), to
                    // (730,190), to (585,22.28), to (365,0), to (145,22.28) and back to (0,190).
                    cart.setX((numberCart * i - R) * 220 / 221.7f + 145 + 220);
                    cart.setY(380 - (numberCart * i - R) * 22.28f / 221.7f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);

                }
                R = 221.7f - Rc3;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc4 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    cart.setX((numberCart * i - R) * 145 / 221.7f + 145 + 440);
                    cart.setY(190 + 167.72f - (numberCart * i - R) * 167.72f / 221.7f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);
                }
                R = 221.7f - Rc4;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc5 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    cart.setX(145 + 440 + 145 - (numberCart * i - R) * 145 / 221.7f);
                    cart.setY(190 - (numberCart * i - R) * 167.72f / 221.7f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);

                }
                R = 221.7f - Rc5;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc6 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    cart.setX(145 + 440 - (numberCart * i - R) * 220 / 221.7f);
                    cart.setY(190 - 167.72f - (numberCart * i - R) * 22.28f / 221.7f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);

                }
                R = 221.7f - Rc6;
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    Rc7 = numberCart * i - R;

                    RectCart cart = new RectCart();
                    cart.setX(145 - (numberCart * i - R) * 220 / 221.7f + 220);
                    cart.setY((numberCart * i - R) * 22.28f / 221.7f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);

                }
                R = 221.7f - Rc7;
                // The last segment needs no Rc, since nothing after it uses the leftover distance.
                for (int i = 1; (numberCart * i - R <= 221.7f); ++i) {

                    RectCart cart = new RectCart();
                    cart.setX(145 - (numberCart * i - R) * 145 / 221.7f);
                    cart.setY((numberCart * i - R) * 167.72f / 221.7f + 22.28f);
                    cart.setWidth(70);
                    cart.setHeight(100);
                    cart.addListener(new ActorListner());
                    Setting.carts.add(cart);
                }
            } else {

                // Five fixed seats: left (0,190), top (365,380), right (730,190) and two on the
                // bottom edge at x 497 and x 231.
                Setting.carts = new Array<RectCart>();
                RectCart zero = new RectCart();
                zero.setX(0);
                zero.setY(190);
                zero.setWidth(70);
                zero.setHeight(100);
                zero.addListener(new ActorListner());
                Setting.carts.add(zero);
                RectCart three = new RectCart();
                three.setX(145+220);
                three.setY(380);
                three.setWidth(70);
                three.setHeight(100);
                three.addListener(new ActorListner());
                Setting.carts.add(three);
                RectCart six = new RectCart();
                six.setX(730);
                six.setY(190);
                six.setWidth(70);
                six.setHeight(100);
                six.addListener(new ActorListner());
                Setting.carts.add(six);
                RectCart eight = new RectCart();
                eight.setX(145+352);
                eight.setY(0);
                eight.setWidth(70);
                eight.setHeight(100);
                eight.addListener(new ActorListner());
                Setting.carts.add(eight);
                RectCart nine = new RectCart();
                nine.setX(145+86);
                nine.setY(0);
                nine.setWidth(70);
                nine.setHeight(100);
                nine.addListener(new ActorListner());
                Setting.carts.add(nine);


            }
            // Without device dealing the gong plays and the game screen opens at once; with it the
            // help screen opens and the round is set to 2.
            if (Setting.kart == false) {
                    PoluchenieRole.Gong.play(); // Звук гонга для Начала игры

                // The restart flag is used once: name() runs, then the flag is cleared so the next
                // start does not repeat it.
                if(MyGame.restart == true){
                    PoluchenieRole.name();
                    MyGame.restart = false;
                }
                game.setScreen(game.game); // Переключение на экран начала игры
                game.getHandler().showAds(0);
            } else {

                game.setScreen(game.help); // Переключение на экран подсказки для начала игры
                Setting.setRound(2);

            }
            return true;
        }
    }
    /**
     * Rebuilds the five music tracks and all voice clips while zagruzka_music is set, and keeps
     * the shared playlists pointing at the new objects.
     */
    public void loadmusic(){
        if(zagruzka_music==true){
            // The old tracks are taken out of every list before the fields are replaced, or the
            // lists would keep the replaced objects; removeValue with false compares with
            // equals().
            PauseGame.AllMusic.removeValue(MyGame.MusicNight1, false);
            PauseGame.AllMusic.removeValue(MyGame.MusicNight2, false);
            PauseGame.AllMusic.removeValue(MyGame.Golosovanie1, false);
            PauseGame.AllMusic.removeValue(MyGame.Golosovanie2, false);
            PauseGame.AllMusic.removeValue(MyGame.Golosovanie3, false);

            MyGame.MusicNight.removeValue(MyGame.MusicNight1, false);
            MyGame.MusicNight.removeValue(MyGame.MusicNight2, false);
            MyGame.MusicGolosovanie.removeValue(MyGame.Golosovanie1, false);
            MyGame.MusicGolosovanie.removeValue(MyGame.Golosovanie2, false);
            MyGame.MusicGolosovanie.removeValue(MyGame.Golosovanie3, false);
            // "x" означает, что своя мелодия не выбрана и берется встроенная
            if(game.getHandler().music("night1").equals("x")){
                MyGame.MusicNight1 = Gdx.audio.newMusic(Gdx.files.internal("Night1.mp3"));
            }else{
                // A value other than "x" is used as an absolute file path, so the track is read
                // from outside the packaged assets.
                MyGame.MusicNight1 = Gdx.audio.newMusic(Gdx.files.absolute(game.getHandler().music("night1")));
            }
            if(game.getHandler().music("night2").equals("x")){
                MyGame.MusicNight2 = Gdx.audio.newMusic(Gdx.files.internal("Night3.mp3"));
            }else{
                MyGame.MusicNight2 = Gdx.audio.newMusic(Gdx.files.absolute(game.getHandler().music("night2")));
            }

            if(game.getHandler().music("golos1").equals("x")){
                MyGame.Golosovanie1 = Gdx.audio.newMusic(Gdx.files.internal("Golosovanie1.mp3"));
            }else{
                MyGame.Golosovanie1 = Gdx.audio.newMusic(Gdx.files.absolute(game.getHandler().music("golos1")));
            }
            if(game.getHandler().music("golos2").equals("x")){
                MyGame.Golosovanie2 = Gdx.audio.newMusic(Gdx.files.internal("Golosovanie2.mp3"));
            }else{
                MyGame.Golosovanie2 = Gdx.audio.newMusic(Gdx.files.absolute(game.getHandler().music("golos2")));
            }
            if(game.getHandler().music("golos3").equals("x")){
                MyGame.Golosovanie3 = Gdx.audio.newMusic(Gdx.files.internal("Golosovanie3.mp3"));
            }else{
                MyGame.Golosovanie3 = Gdx.audio.newMusic(Gdx.files.absolute(game.getHandler().music("golos3")));
            }

            // Added back in the fixed order night1, night2 and golos1 to golos3, so list positions
            // match the fields.
            MyGame.MusicNight.add(MyGame.MusicNight1);
            MyGame.MusicNight.add(MyGame.MusicNight2);
            MyGame.MusicGolosovanie.add(MyGame.Golosovanie1);
            MyGame.MusicGolosovanie.add(MyGame.Golosovanie2);
            MyGame.MusicGolosovanie.add(MyGame.Golosovanie3);

            // PauseGame.AllMusic gets the same five tracks, so it covers the same objects as the
            // two playlists.
            PauseGame.AllMusic.add(MyGame.MusicNight1);
            PauseGame.AllMusic.add(MyGame.MusicNight2);
            PauseGame.AllMusic.add(MyGame.Golosovanie1);
            PauseGame.AllMusic.add(MyGame.Golosovanie2);
            PauseGame.AllMusic.add(MyGame.Golosovanie3);


            // Any exception stops the rest of this block: fields not yet reached keep what they
            // held before, and the error is dropped.
            try {
                // voic() chooses between two parallel sets of voice files; the true branch loads
                // the files whose names end in w.
                if(game.getHandler().voic()==true){
                    MyGame.Round1 = Gdx.audio.newMusic(Gdx.files.internal("MeetMafia2w.mp3"));
                    MyGame.GorodZasipaet = Gdx.audio.newSound(Gdx.files.internal("GorodZasipaetw.mp3"));
                    MyGame.AwaykMafia = Gdx.audio.newSound(Gdx.files.internal("AwaykMafia2w.mp3"));
                    MyGame.AwaykGorod = Gdx.audio.newSound(Gdx.files.internal("AwaykGOROD2w.mp3"));

                    MenuCart.MafiaKill = Gdx.audio.newSound(Gdx.files.internal("MafiaKill2w.mp3"));
                    MenuCart.MafiaSleep = Gdx.audio.newSound(Gdx.files.internal("MafiaSleep2w.mp3"));

                    MenuCart.TwofaceAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykTwofacew.mp3"));
                    MenuCart.TwofaceDo = Gdx.audio.newSound(Gdx.files.internal("TwofaceDow.mp3"));
                    MenuCart.TwofaceSleep = Gdx.audio.newSound(Gdx.files.internal("TwoFaceSleepw.mp3"));

                    MenuCart.ManiacAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykManiak2w.mp3"));
                    MenuCart.ManiacKill = Gdx.audio.newSound(Gdx.files.internal("ManiacKill2w.mp3"));
                    MenuCart.ManiacSleep = Gdx.audio.newSound(Gdx.files.internal("ManiacSleep2w.mp3"));

                    MenuCart.DoctorAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykDoctor2w.mp3"));
                    MenuCart.DoctorHeal = Gdx.audio.newSound(Gdx.files.internal("DoctorHeal2w.mp3"));
                    // DoctorSleep is made with newMusic in both branches, unlike the other
                    // MenuCart clips, so its field takes a Music and not a Sound.
                    MenuCart.DoctorSleep = Gdx.audio.newMusic(Gdx.files.internal("DoctorSleep2w.mp3"));

                    MenuCart.SherifAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykSherif2w.mp3"));
                    MenuCart.SherifCheck = Gdx.audio.newSound(Gdx.files.internal("SherifCheck2w.mp3"));
                    MenuCart.SherifSleep = Gdx.audio.newSound(Gdx.files.internal("SherifSleep2w.mp3"));

                    MenuCart.DonAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykDon2w.mp3"));
                    MenuCart.DonCheck = Gdx.audio.newSound(Gdx.files.internal("DonCheck2w.mp3"));
                    MenuCart.DonSleep = Gdx.audio.newSound(Gdx.files.internal("DonSleep2w.mp3"));

                    MenuCart.PutanaAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykPutana2w.mp3"));
                    MenuCart.PutanaSEX = Gdx.audio.newSound(Gdx.files.internal("PutanaSEX2w.mp3"));
                    MenuCart.PutanaSleep = Gdx.audio.newSound(Gdx.files.internal("PutanaSleep2w.mp3"));

                } else {

                    MyGame.Round1 = Gdx.audio.newMusic(Gdx.files.internal("MeetMafia2.mp3"));
                    MyGame.GorodZasipaet = Gdx.audio.newSound(Gdx.files.internal("gorodZasipaet2.mp3"));
                    MyGame.AwaykMafia = Gdx.audio.newSound(Gdx.files.internal("AwaykMafia2.mp3"));
                    MyGame.AwaykGorod = Gdx.audio.newSound(Gdx.files.internal("AwaykGOROD2.mp3"));

                    MenuCart.MafiaKill = Gdx.audio.newSound(Gdx.files.internal("MafiaKill2.mp3"));
                    MenuCart.MafiaSleep = Gdx.audio.newSound(Gdx.files.internal("MafiSleep2.mp3"));

                    MenuCart.TwofaceAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykTwoface.mp3"));
                    MenuCart.TwofaceDo = Gdx.audio.newSound(Gdx.files.internal("TwofaceDo.mp3"));
                    MenuCart.TwofaceSleep = Gdx.audio.newSound(Gdx.files.internal("TwofaceSleep.mp3"));

                    MenuCart.ManiacAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykManiac2.mp3"));
                    MenuCart.ManiacKill = Gdx.audio.newSound(Gdx.files.internal("ManiakKill2.mp3"));
                    MenuCart.ManiacSleep = Gdx.audio.newSound(Gdx.files.internal("ManiacSleep2.mp3"));

                    MenuCart.DoctorAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykDoctor2.mp3"));
                    MenuCart.DoctorHeal = Gdx.audio.newSound(Gdx.files.internal("DoctorHeal2.mp3"));
                    MenuCart.DoctorSleep = Gdx.audio.newMusic(Gdx.files.internal("DoctorSleep2.mp3"));

                    MenuCart.SherifAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykSherif2.mp3"));
                    MenuCart.SherifCheck = Gdx.audio.newSound(Gdx.files.internal("SherifCheck2.mp3"));
                    MenuCart.SherifSleep = Gdx.audio.newSound(Gdx.files.internal("SherifSleep2.mp3"));

                    MenuCart.DonAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykDon2.mp3"));
                    MenuCart.DonCheck = Gdx.audio.newSound(Gdx.files.internal("DonSheck2.mp3"));
                    MenuCart.DonSleep = Gdx.audio.newSound(Gdx.files.internal("DonSleep2.mp3"));

                    MenuCart.PutanaAwayk = Gdx.audio.newSound(Gdx.files.internal("AwaykPutana2.mp3"));
                    MenuCart.PutanaSEX = Gdx.audio.newSound(Gdx.files.internal("PutanaSEX2.mp3"));
                    MenuCart.PutanaSleep = Gdx.audio.newSound(Gdx.files.internal("PutanaSleep2.mp3"));
                }
            } catch (Exception e) {

            }
        // Cleared even when loading failed, so later show() calls skip loading until code
        // elsewhere sets the flag again.
        zagruzka_music = false;
        }
    }

}
