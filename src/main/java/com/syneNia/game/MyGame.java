/*
 * Runs the main table screen of a Mafia party game on libGDX. It draws every card, the role faces,
 * the vote counts and the prompt for the current stage, and it moves the shared stage number
 * Setting.EtapIgri forward. The constructor loads textures and the frame animation. show()
 * rebuilds the Stage, runs the win checks and lays out invisible Actor hit areas; render() then
 * draws an image over each hit area according to the stage. Inner listeners react to taps by
 * changing the stage, starting music and Timer tasks, or switching screens, and simulant_igroka()
 * acts for a role that has no real player after a random delay.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * show() must run before render(), because the camera, the stage and every button Actor are
 * created there and not in the constructor. Many fields are static, so their values outlive any
 * one instance and carry over between shows.
 */
public class MyGame implements Screen {



    /**
     * FonI is the day background and FonNight the night one; render picks one of them by stage and
     * draws it over the whole 800x480 virtual area.
     */
    public static Texture FonI;
    public static Texture FonNight;
    /**
     * CartI is the card back, drawn at 70x100 on every card whose role face is not being shown.
     */
    static Texture CartI;
    public static Texture BessmertI;



    /**
     * Role face textures, drawn at 70x100 over a card that is dead and marked to show its role,
     * and over every card in the end stages 30 to 32.
     */
    public static Texture DonI;
    public static Texture MedI;
    public static Texture MafiaI;
    public static Texture TwofaceI;

    public static Texture ManiakI;
    public static Texture PutanaI;
    public static Texture MirnI;
    public static Texture SherifI;
    OrthographicCamera camera;
    TextureRegion ButtonI;
    TextureRegion VoteI;
    TextureRegion ForgotI;
    TextureRegion RememberI;

    /**
     * DeathI is laid over a dead card, 23 px above its bottom edge at 70x58. KrestI is the cross
     * mark used for votes, re-votes, heals and the stage 18 choice.
     */
    public static TextureRegion DeathI;
    public static TextureRegion KrestI;
    TextureRegion PauseI;

    TextureRegion ReStartI;
    TextureRegion MonologI;
    TextureRegion Monolog_Next_I;
    /**
     * Set to true by RestartListner just before it switches to the settings screen after a
     * finished game.
     */
    public static boolean restart;
    /**
     * True while the talk countdown runs. It swaps the talk button image for the next-speaker
     * image, and it makes render draw the petals and the seconds left on the speaker's card.
     */
    static boolean present;

    /**
     * enterName (round 1) and selectForgot (round 2) are set by ForgotListner. While either is
     * set, the main buttons are not drawn, btnForgot moves to the centre and a prompt asks the
     * player to pick their card.
     */
    public static boolean enterName;
    static boolean selectForgot;


    /**
     * Frame image drawn behind every centred prompt, at 450x250 for prompts of four lines and
     * 450x180 for shorter ones.
     */
    public static TextureRegion FonRamka;
    /**
     * Count of dead cards, recounted from zero on each show and used by the win checks.
     */
    public static int numberDie;
    public static Stage stage;
    /**
     * CartPresent is the card now speaking during the talks. FirstPresent is the index of the
     * first speaker; the talks end when the rotation comes back to it.
     */
    RectCart CartPresent;
    int FirstPresent;




    Rectangle fon;
    /**
     * Plain Actors that draw nothing themselves. Each is an invisible rectangle that only catches
     * taps, and render draws its picture at the same bounds, so moving an Actor moves both its hit
     * area and its image.
     */
    Actor btn, btnForgot, btnRestart, btnPause, btnNextGolos, btnPresent, btnJournal;

    /**
     * FirstVoter is the index where the voting turn starts and ends. CartVoter is the card whose
     * turn it is; NextGolosListner moves it clockwise and render frames it.
     */
    static int FirstVoter;
    static RectCart CartVoter;
    int q = 1;

    public  boolean renderName = true;
    final Mafia game;



    /**
     * Filled by RestartListner in card order, so NameBoolArray[i] tells whether the name at
     * NameArray index i was entered by a player.
     */
    public static Array<String> NameArray;
    public static boolean[] NameBoolArray;
    /**
     * Seconds left for the current speaker. It starts at 60, the countdown task lowers it once a
     * second, and PresentListner can set it to 1 to skip ahead.
     */
    int time;
    /**
     * Set to true once the talk rotation is back at its first speaker. From then on, stage 3 shows
     * the vote button instead of the talk button.
     */
    static boolean isMonologFinished = false;
    /**
     * Petal effect that marks the current speaker. PresentListner creates it when it is null,
     * render draws it in stage 3 while present is set, and it is disposed and set to null when the
     * talks end.
     */
    ParticleEffect ParticleKart;
    static Music Round1;
    static Music Golosovanie1;
    Music end;
    static Music Golosovanie2;
    /**
     * Lists from which ButtonListner picks one track at random with Array.random(); the
     * constructor creates them empty.
     */
    static Array<Music> MusicGolosovanie;
    static Array<Music> MusicNight;
    static Music MusicNight1, MusicNight2, MusicNight3, MusicNightPlay;
    static Music Golosovanie3;
    static Music GolosovaniePlay;
    static Sound GorodZasipaet;
    static Music ShowMafia;
    static Sound AwaykMafia;
    /**
     * t is the countdown task built by PresentListner; ButtonListner cancels it when voting
     * starts. tim holds the value returned when t is scheduled.
     */
    static Timer.Task t, tim;

    static Sound AwaykGorod;
    static Sound Barban;
    String timeToRender;
    Viewport viewport;
    Vector3 TouchPos;
    Sound kolokol;




    Texture RamkaSheet;
    /**
     * Eight frames cut from animation_ramka.png. RamkaFrame holds the current frame as an Object
     * and is cast to TextureRegion when it is drawn around the voter's card.
     */
    TextureRegion[] RamkaFrames;
    Animation RamkaAnimation;
    Object RamkaFrame;
    /**
     * Seconds of frame time added up in render; it picks the animation frame and keeps growing,
     * because the animation loops.
     */
    float stateTime;
    Array<Texture> ramkaA;




    /**
     * Loads the separate textures from files and the rest as regions of Mafia.atlas, so that atlas
     * must already be loaded when this screen is built. The Music fields used later are not set
     * here.
     */
    public MyGame(final Mafia gam) {
        game = gam;


        MusicGolosovanie = new Array<Music>();
        MusicNight = new Array<Music>();
        FonI = new Texture("FonM.jpg");
        FonNight = new Texture("fonNightGame.jpg");
        FonRamka = Mafia.atlas.findRegion("RamkaNemogo");
        ButtonI = Mafia.atlas.findRegion("NIGHT");
        CartI = new Texture("Cart.jpg");
        MafiaI = new Texture("Mafia.jpg");
        VoteI = Mafia.atlas.findRegion("Vote");
        MedI = new Texture("med.jpg");
        MirnI = new Texture("mirn.jpg");
        SherifI = new Texture("sherif.jpg");
        ManiakI = new Texture("maniak.jpg");
        DonI = new Texture("don.jpg");
        PutanaI = new Texture("Putana.jpg");

        BessmertI = new Texture("Bessmert.jpg");
        TwofaceI = new Texture("twoface.jpg");



        DeathI = Mafia.atlas.findRegion("Death");
        KrestI = Mafia.atlas.findRegion("krest");
        ForgotI = Mafia.atlas.findRegion("ForgotKart");
        RememberI = Mafia.atlas.findRegion("RememberKart");
        PauseI = Mafia.atlas.findRegion("Pause");

        ReStartI = Mafia.atlas.findRegion("Restart");
        MonologI = Mafia.atlas.findRegion("monolog");
        Monolog_Next_I = Mafia.atlas.findRegion("NextPlayer");


        TouchPos = new Vector3();

        Barban = Gdx.audio.newSound(Gdx.files.internal("Baraban.mp3"));
        kolokol = Gdx.audio.newSound(Gdx.files.internal("kolokol.mp3"));


        RamkaSheet = new Texture("animation_ramka.png");

        // Cuts the sheet into eight equal columns in a single row. For example, a 640x80 sheet
        // gives eight 80x80 frames; integer division drops any leftover pixels at the right edge.
        TextureRegion[][] tmp = TextureRegion.split(RamkaSheet, RamkaSheet.getWidth() / 8, RamkaSheet.getHeight() / 1);

        RamkaFrames = new TextureRegion[8];
        int index = 0;
        // Copies row 0 from left to right into the flat array that Animation needs, so the frames
        // play in sheet order.
        for (int i = 0; i < 1; i++) {
            for (int j = 0; j < 8; j++) {
                RamkaFrames[index++] = tmp[i][j];
            }
        }
        // At 0.08 s per frame, the eight frames loop once every 0.64 s.
        RamkaAnimation = new Animation<TextureRegion>(0.08f, RamkaFrames);
        stateTime = 0f;

    }

    @Override
    public void show() {
        // Reset before the recount, because show runs again each time this screen comes back.
        numberDie = 0;
        renderName = true;
        camera = new OrthographicCamera();
        // The Stage constructor below updates the viewport, which resizes and centres this camera
        // on the 800x480 virtual area, so all positions in this class use that space on any screen
        // size.
        camera.setToOrtho(false, Gdx.graphics.getHeight(), Gdx.graphics.getWidth());

        viewport = new StretchViewport(800, 480, camera);

        stage = new Stage(viewport, game.batch);
        // Taps go to the stage, which passes them to the topmost touchable card or button Actor
        // under the finger.
        Gdx.input.setInputProcessor(stage);
        for (RectCart cart : Setting.carts) {
            if (cart.getDie()) {
                numberDie++;

            }
        }


        // Win checks run again each time this screen is shown. They are plain ifs in sequence, so
        // when more than one matches, the last setEtap decides the stage. 30 is a town win, 31 a
        // mafia win, 32 a maniac win. The end music of an earlier show is released first, so a
        // win found again starts one track, not a second.
        if (end != null) end.dispose();
        if (!Setting.maniac_real) {
            if (!Setting.don_real) {
                // Town win needs no maniac, no don, twoface_real other than 2 and numberMafia_real
                // equal to 0, for example when the last mafia card has been voted out.
                if (Setting.numberMafia_real == 0 && Setting.twoface_real != 2) {
                    Setting.setEtap(30);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }

            if (!Setting.don_real && Setting.twoface_real != 2) {
                // The left side counts the living players who are not mafia. For example, 10
                // players, 6 dead and 2 mafia give 10-6-2 = 2 <= 2, so the mafia wins.
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real <=
                        Setting.numberMafia_real) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }

            if (Setting.don_real && Setting.twoface_real != 2 || !Setting.don_real && Setting.twoface_real == 2) {
                // When exactly one of a real don or twoface_real 2 applies, one more player moves
                // from the town side to the mafia side. For example, 9 players, 4 dead and 1 mafia
                // give 9-4-1-1 = 3 against 1+1 = 2, so there is no win yet.
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real - 1 <=
                        Setting.numberMafia_real + 1) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }

            if (Setting.don_real && Setting.twoface_real == 2) {
                // When both apply, two players move. For example, 10 players, 4 dead and 1 mafia
                // give 10-4-1-2 = 3 <= 1+2 = 3, so the mafia wins.
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real - 2 <=
                        Setting.numberMafia_real + 2) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }
        }

        if (Setting.maniac_real) {

            // The maniac wins once at most two players are alive, for example 8 players with 6
            // dead.
            if (MainMenuScreen.numberPlayer - numberDie <= 2 && Setting.maniac_real) {
                Setting.setEtap(32);
                end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                end.play();

            }

            if (!Setting.don_real && Setting.twoface_real != 2) {
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real <=
                        Setting.numberMafia_real && MainMenuScreen.numberPlayer - numberDie > 2) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }

            if (Setting.don_real && Setting.twoface_real != 2 || !Setting.don_real && Setting.twoface_real == 2) {
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real - 1 <=
                        Setting.numberMafia_real + 1 && MainMenuScreen.numberPlayer - numberDie > 2) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }

            if (Setting.don_real && Setting.twoface_real == 2) {
                if (MainMenuScreen.numberPlayer - numberDie - Setting.numberMafia_real - 2 <=
                        Setting.numberMafia_real + 2 && MainMenuScreen.numberPlayer - numberDie > 2) {
                    Setting.setEtap(31);
                    end = Gdx.audio.newMusic(Gdx.files.internal("feer.mp3"));
                    end.play();

                }
            }
        }

        // Stage 19 is the last night step. Here the stage moves on, and the town wake-up sound
        // plays 7 s later; the drum plays 4 s after that and the screen switches to dieCart, 11 s
        // after show in all.
        if (Setting.EtapIgri == 19) {

            Setting.nextEtap();

            // With the setup value twoface at 2 and twoface_real at 1, twoface_real is raised to
            // 2, so from the next show the win checks above count one more player on the mafia
            // side.
            if (Setting.twoface == 2 && Setting.twoface_real == 1) {
                Setting.twoface_real = 2;
            }

            // Timer.schedule delays are in seconds. The inner task is scheduled from inside the
            // outer one, so its 4 s count from the 7 s mark.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    AwaykGorod.play();

                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            Barban.play();
                            game.setScreen(game.dieCart);
                            MusicNightPlay.stop();
                        }
                    }, 4);
                }
            }, 7);

        }



        fon = new Rectangle(0, 0, 800, 480);
        // Cards are added first so that the buttons added after them sit above them when the stage
        // looks for the actor under a tap.
        for (RectCart cart : Setting.carts) {
            stage.addActor(cart);
        }

        // btnRestart only acts in stages 30 to 32, when render draws the restart image on it.
        btnRestart = new Actor();
        btnRestart.setX(310);
        btnRestart.setY(300);
        btnRestart.setWidth(180);
        btnRestart.setHeight(50);
        btnRestart.addListener(new RestartListner());
        stage.addActor(btnRestart);

        // btn is the main action button under the centre: night in stages 1 and 6, vote in stage 3
        // once the talks are done.
        btn = new Actor();
        btn.setX(310);
        btn.setY(215);
        btn.setWidth(180);
        btn.setHeight(50);
        btn.addListener(new ButtonListner());
        stage.addActor(btn);


        // The pause button in the bottom-left corner works in every stage.
        btnPause = new Actor();
        btnPause.setX(15);
        btnPause.setY(15);
        btnPause.setWidth(80);
        btnPause.setHeight(80);
        btnPause.addListener(new PauseListner());
        stage.addActor(btnPause);




        // btnForgot sits in the top-right corner normally and moves to the centre while a player
        // is picking their card. The checks below put it in the right place when the screen
        // returns in either mode.
        btnForgot = new Actor();
        btnForgot.setX(630);
        btnForgot.setY(440);
        if (selectForgot) {
            btnForgot.setX(315);
            btnForgot.setY(300);
        }
        if (!selectForgot && !enterName) {
            btnForgot.setX(630);
            btnForgot.setY(440);
        }
        if (enterName) {
            btnForgot.setX(315);
            btnForgot.setY(300);
        }
        btnForgot.setWidth(170);
        btnForgot.setHeight(40);
        btnForgot.addListener(new ForgotListner());
        stage.addActor(btnForgot);

        // btnNextGolos is added after btnRestart and btnForgot and covers almost the same area. It
        // stays untouchable except in stage 4 with Sett.GolosProtiv, so at other times taps there
        // reach the button beneath it.
        btnNextGolos = new Actor();
        btnNextGolos.setX(310);
        btnNextGolos.setY(300);
        btnNextGolos.setWidth(180);
        btnNextGolos.setHeight(50);
        btnNextGolos.addListener(new NextGolosListner());
        stage.addActor(btnNextGolos);
        btnNextGolos.setTouchable(Touchable.disabled);
        if (Setting.EtapIgri == 4 && Sett.GolosProtiv) {
            btnNextGolos.setTouchable(Touchable.enabled);
        }


        // btnPresent overlaps btn and is added after it. It is enabled only in stage 3 before the
        // talks finish, and once it is disabled the same tap reaches btn, which then shows the
        // vote image.
        btnPresent = new Actor();
        btnPresent.setX(315);
        btnPresent.setY(220);
        btnPresent.setWidth(170);
        btnPresent.setHeight(40);
        btnPresent.addListener(new PresentListner());
        stage.addActor(btnPresent);
        if (Setting.EtapIgri == 3 && !isMonologFinished) {
            game.game.btnPresent.setTouchable(Touchable.enabled);
        } else {
            game.game.btnPresent.setTouchable(Touchable.disabled);
        }

        btnJournal = new Actor();
        btnJournal.setX(715);
        btnJournal.setY(20);
        btnJournal.setWidth(60);
        btnJournal.setHeight(50);
        btnJournal.addListener(new JournalListner());
        stage.addActor(btnJournal);

        // With help on, the help screen opens straight away unless the game has just ended.
        if (Setting.help && Setting.EtapIgri != 30 && Setting.EtapIgri != 31 && Setting.EtapIgri != 32) {

            game.setScreen(game.help);
        }

    }

    /**
     * Draws one frame in layers inside a single batch: background, cards and role faces, vote and
     * name text, the button image for each stage, centred prompts, and last the pause image and
     * the countdown.
     */
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.setColor(1f, 1f, 1f, 1f);
        camera.update();

        game.batch.setProjectionMatrix(camera.combined);

        // Uses the frame time from Gdx.graphics and not the delta argument; both carry the same
        // time since the last frame.
        stateTime += Gdx.graphics.getDeltaTime();
        RamkaFrame = RamkaAnimation.getKeyFrame(stateTime, true);




        game.batch.begin();
        // These stages are night steps and get the night background; every other stage uses the
        // day background.
        if (Setting.EtapIgri == 2 || Setting.EtapIgri == 7 || Setting.EtapIgri == 8 || Setting.EtapIgri == 9 || Setting.EtapIgri == 10 || Setting.EtapIgri == 11 ||
                Setting.EtapIgri == 12 || Setting.EtapIgri == 13 || Setting.EtapIgri == 14 || Setting.EtapIgri == 15 || Setting.EtapIgri == 16 || Setting.EtapIgri == 17 ||
                Setting.EtapIgri == 18 || Setting.EtapIgri == 19 || Setting.EtapIgri == 20 || Setting.EtapIgri == 81 || Setting.EtapIgri == 91 || Setting.EtapIgri == 92) {
            game.batch.draw(FonNight, 0, 0, 800, 480);

        } else {
            game.batch.draw(FonI, 0, 0, 800, 480);

            // The journal icon is drawn only for game_style 0 in stages 1, 3, 5 and 6, which are
            // the same conditions under which JournalListner opens the journal.
            if (Setting.game_style == 0) {
                if (Setting.EtapIgri == 1 || Setting.EtapIgri == 3 || Setting.EtapIgri == 5 || Setting.EtapIgri == 6) {
                    game.batch.draw(Sett.PlusI, btnJournal.getX(), btnJournal.getY(), btnJournal.getWidth(), btnJournal.getHeight());
                }
            }
        }

        if (Setting.EtapIgri != 0) {
            // The petals follow the current speaker during the talks; the effect is positioned and
            // restarted by PresentListner.
            if (Setting.EtapIgri == 3 && present) {


                ParticleKart.draw(game.batch, delta);
            }


            // A dead card marked to show its role gets its role face plus the death mark. Any
            // other card gets the back, plus the death mark if it is dead with its role hidden.
            for (RectCart cart : Setting.carts) {
                if (cart.getDie() && cart.getShow_showdie()) {

                    // Each role getter is compared with its own code, 1 to 9, and only the face
                    // whose code matches is drawn.
                    if (cart.getMafia() == 1) {
                        game.batch.draw(MafiaI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getMirn() == 2) {
                        game.batch.draw(MirnI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getMed() == 3) {
                        game.batch.draw(MedI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getSherif() == 4) {
                        game.batch.draw(SherifI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getManiac() == 5) {
                        game.batch.draw(ManiakI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getDon() == 6) {
                        game.batch.draw(DonI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getPutana() == 7) {
                        game.batch.draw(PutanaI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getPutana() == 8) {
                        game.batch.draw(BessmertI, cart.getX(), cart.getY(), 70, 100);
                    }
                    if (cart.getPutana() == 9) {
                        game.batch.draw(TwofaceI, cart.getX(), cart.getY(), 70, 100);
                    }
                    game.batch.draw(DeathI, cart.getX(), cart.getY() + 23, 70, 58);

                } else {
                    game.batch.draw(CartI, cart.getX(), cart.getY(), 70, 100);
                    if (cart.getDie()) {
                        game.batch.draw(DeathI, cart.getX(), cart.getY() + 23, 70, 58);
                    }
                }

                // In the end stages, every card's role face is drawn over whatever was drawn
                // above, so all roles are revealed, and the dead are marked again.
                if (Setting.EtapIgri == 30 || Setting.EtapIgri == 31 || Setting.EtapIgri == 32) {
                    if (cart.getMafia() == 1) {
                        game.batch.draw(MafiaI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getMirn() == 2) {
                        game.batch.draw(MirnI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getMed() == 3) {
                        game.batch.draw(MedI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getSherif() == 4) {
                        game.batch.draw(SherifI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getManiac() == 5) {
                        game.batch.draw(ManiakI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getDon() == 6) {
                        game.batch.draw(DonI, cart.getX(), cart.getY(), 70, 100);

                    }
                    if (cart.getPutana() == 7) {
                        game.batch.draw(PutanaI, cart.getX(), cart.getY(), 70, 100);
                    }
                    if (cart.getPutana() == 8) {
                        game.batch.draw(BessmertI, cart.getX(), cart.getY(), 70, 100);
                    }
                    if (cart.getTwoface() == 9) {
                        game.batch.draw(TwofaceI, cart.getX(), cart.getY(), 70, 100);
                    }
                    if (cart.getDie()) {
                        game.batch.draw(DeathI, cart.getX(), cart.getY() + 23, 70, 58);
                    }
                }
            }

        } else {
            // In stage 0, only cards whose getShow() is false get a back drawn.
            for (RectCart cart : Setting.carts) {
                if (!cart.getShow()) {
                    game.batch.draw(CartI, cart.getX(), cart.getY(), 70, 100);
                }
            }
        }


        // Vote-against mode shows the next-voter button and a prompt naming whose turn it is, by
        // full name if one was entered, otherwise by card number.
        if (Setting.EtapIgri == 4 && Sett.GolosProtiv) {
            game.batch.draw(PoluchenieRole.btnNextI, btnNextGolos.getX(), btnNextGolos.getY(), btnNextGolos.getWidth(), btnNextGolos.getHeight());
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.fontGame.draw(game.batch, "Кто голосует против игрока", 240, 235);
            if (CartVoter.getNamed()) {
                game.fontWhite.draw(game.batch, CartVoter.getFullName(), 360, 205);
            }
            if (!CartVoter.getNamed()) {
                // Card numbers shown to players start at 1, so the index found with identity
                // comparison is raised by one.
                game.fontWhite.draw(game.batch, "номер " + Integer.toString(Setting.carts.indexOf(CartVoter, true) + 1), 340, 205);
            }
        }

        // Stages 4 and 5 show the running vote tallies. In stage 4, the animated frame also marks
        // the current voter and a cross marks each card that has voted.
        if (Setting.EtapIgri == 4 || Setting.EtapIgri == 5) {

            for (RectCart cart : Setting.carts) {
                if (Setting.EtapIgri == 4) {
                    // The frame is 6 px and 7 px outside the card on each side, so 6+70+6 = 82
                    // wide and 7+100+7 = 114 high.
                    game.batch.draw((TextureRegion) RamkaFrame, CartVoter.getX() - 6, CartVoter.getY() - 7, 82, 114);
                    if (cart.getGolosoval()) {
                        game.batch.draw(KrestI, 10 + cart.getX(), cart.getY() + 30, 50, 50);
                    }
                }
                // Cards in a re-vote get a large cross in place of their tally, except in
                // vote-against mode.
                if (cart.getReVote() && !cart.getDie() && !Sett.GolosProtiv) {
                    game.batch.draw(KrestI, cart.getX(), cart.getY(), 70, 70);

                }
                // Tallies below 10 are drawn 27 or 28 px in and two-digit tallies 17 px in, so
                // they sit roughly centred. A zero uses the fontVoteW font instead of fontVote.
                if (cart.getVote() < 10 && !cart.getReVote() && !cart.getDie()) {
                    if (cart.getVote() == 0) {
                        game.fontVoteW.draw(game.batch, Integer.toString(cart.getVote()), cart.getX() + 27, cart.getY() + 40);
                    } else {
                        game.fontVote.draw(game.batch, Integer.toString(cart.getVote()), cart.getX() + 28, cart.getY() + 40);
                    }
                } else {
                    if (!cart.getReVote() && !cart.getDie()) {
                        game.fontVote.draw(game.batch, Integer.toString(cart.getVote()), cart.getX() + 17, cart.getY() + 40);
                    }
                }
            }

        }

        // Cards without an entered name show their number. A two-digit number such as 10 starts 8
        // px further left than 1 to 9.
        if (Setting.EtapIgri != 0) {
            for (int i = 0; i < Setting.carts.size; i++) {
                if (!Setting.carts.get(i).getNamed()) {
                    if (i < 9) {
                        game.fontNumber.draw(game.batch, Integer.toString(i + 1), Setting.carts.get(i).getX() + 25, Setting.carts.get(i).getY() + 95);
                    } else {
                        game.fontNumber.draw(game.batch, Integer.toString(i + 1), Setting.carts.get(i).getX() + 17, Setting.carts.get(i).getY() + 95);
                    }
                } else {
                    // Short names are centred by moving 7 px left for each extra letter: one
                    // letter at +28, four at +7. The switch draws nothing for a name of any other
                    // length.
                    switch (Setting.carts.get(i).getShortName().length()) {
                        case 1:
                            game.font.draw(game.batch, Setting.carts.get(i).getShortName(), Setting.carts.get(i).getX() + 28, Setting.carts.get(i).getY() + 100);
                            break;
                        case 2:
                            game.font.draw(game.batch, Setting.carts.get(i).getShortName(), Setting.carts.get(i).getX() + 21, Setting.carts.get(i).getY() + 100);
                            break;
                        case 3:
                            game.font.draw(game.batch, Setting.carts.get(i).getShortName(), Setting.carts.get(i).getX() + 14, Setting.carts.get(i).getY() + 100);
                            break;
                        case 4:
                            game.font.draw(game.batch, Setting.carts.get(i).getShortName(), Setting.carts.get(i).getX() + 7, Setting.carts.get(i).getY() + 100);
                            break;
                    }
                }
            }
        }

        // In stage 3, the talk button shows "start" before the talks and "next" while they run,
        // and after the talks btn shows the vote image. In round 2 btnForgot offers to recall a
        // role; otherwise it offers to enter a name.
        if (Setting.EtapIgri == 3 && !selectForgot && !enterName) {
            if (!present) {
                if (!isMonologFinished) {
                    game.batch.draw(MonologI, btnPresent.getX(), btnPresent.getY(), btnPresent.getWidth(), btnPresent.getHeight());
                } else {
                    game.batch.draw(VoteI, btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight());
                }
            } else {
                game.batch.draw(Monolog_Next_I, btnPresent.getX(), btnPresent.getY(), btnPresent.getWidth(), btnPresent.getHeight());
            }
            if (Setting.Round == 2) {
                game.batch.draw(ForgotI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
            } else {
                game.batch.draw(PoluchenieRole.EnterNameI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
            }
        }

        if (Setting.EtapIgri == 1 && !selectForgot && !enterName
                || Setting.EtapIgri == 6 && !selectForgot && !enterName) {
            // Stages 1 and 6 draw the night button on btn, with the same round rule for
            // btnForgot's image.
            game.batch.draw(ButtonI, btn.getX(), btn.getY(), btn.getWidth(), btn.getHeight());
            if (Setting.Round == 2) {
                game.batch.draw(ForgotI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
            } else {
                game.batch.draw(PoluchenieRole.EnterNameI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
            }
        }

        // While a player is picking a card, btnForgot is in the centre and shows a remember or
        // resume image. A second tap on it clears the mode in ForgotListner.
        if (Setting.EtapIgri == 3 && selectForgot) {
            game.batch.draw(RememberI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
        }

        if (Setting.EtapIgri == 1 && selectForgot
                || Setting.EtapIgri == 6 && selectForgot) {
            game.batch.draw(RememberI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
        }

        if (Setting.EtapIgri == 3 && enterName) {
            game.batch.draw(PauseGame.ResumeI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
        }

        if (Setting.EtapIgri == 1 && enterName
                || Setting.EtapIgri == 6 && enterName) {
            game.batch.draw(PauseGame.ResumeI, btnForgot.getX(), btnForgot.getY(), btnForgot.getWidth(), btnForgot.getHeight());
        }


        // In the normal vote mode, this prompt names the first voter and asks the others to follow
        // clockwise. It shows only while CartVoter is still the card at FirstVoter.
        if (Setting.EtapIgri == 4 && !Sett.GolosProtiv) {
            if (CartVoter == Setting.carts.get(FirstVoter)) {
                game.batch.draw(FonRamka, 175, 115, 450, 250);
                game.fontGame.draw(game.batch, "Первым голосует игрок", 250, 295);
                if (CartVoter.getNamed()) {
                    game.fontWhite.draw(game.batch, CartVoter.getFullName(), 360, 265);
                }
                if (!CartVoter.getNamed()) {
                    game.fontWhite.draw(game.batch, "номер " + Integer.toString(FirstVoter + 1), 340, 265);
                }
                game.fontGame.draw(game.batch, "Далее голосуют игроки", 250, 235);
                game.fontGame.draw(game.batch, "по часовой стрелке", 275, 205);
            }
        }

        // Wake-up stages such as 7 ask the host to tap the card of the player who woke, which
        // marks that card with the role. Action stages such as 8 ask for the target of the role's
        // action.
        if (Setting.EtapIgri == 7) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Мафией", 260, 205);

        }
        if (Setting.EtapIgri == 8) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока которого", 250, 275);
            game.fontGame.draw(game.batch, "убивает Мафия", 305, 235);
        }
        if (Setting.EtapIgri == 91) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            // The two-face prompt depends on the setup value: with twoface equal to 1 the role
            // checks a player, otherwise it kills one.
            if (Setting.twoface == 1) {
                game.fontGame.draw(game.batch, "Укажите игрока которого", 250, 275);
                game.fontGame.draw(game.batch, "проверяет Двуликий", 280, 235);
            } else {
                game.fontGame.draw(game.batch, "Укажите игрока которого", 250, 275);
                game.fontGame.draw(game.batch, "убивает Двуликий", 290, 235);
            }
        }
        if (Setting.EtapIgri == 92) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Двуликим", 260, 205);

        }
        if (Setting.EtapIgri == 81) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Бессмертным", 260, 205);
        }
        if (Setting.EtapIgri == 9) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Маньяком", 260, 205);

        }
        if (Setting.EtapIgri == 10) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока которого", 240, 275);
            game.fontGame.draw(game.batch, "убивает Маньяк", 300, 235);
        }
        if (Setting.EtapIgri == 11) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Шерифом", 260, 205);
        }
        if (Setting.EtapIgri == 12) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока, которого", 245, 295);
            game.fontGame.draw(game.batch, "хочет проверить Шериф.", 255, 265);
            game.fontGame.draw(game.batch, "Результат покажите", 265, 235);
            game.fontGame.draw(game.batch, "Шерифу.", 340, 205);
        }
        if (Setting.EtapIgri == 13) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Доном", 265, 205);
        }
        if (Setting.EtapIgri == 14) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока, которого", 245, 280);
            game.fontGame.draw(game.batch, "хочет проверить Дон.", 255, 250);
            game.fontGame.draw(game.batch, "Результат покажите Дону", 235, 220);
        }
        if (Setting.EtapIgri == 15) {
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Доктором", 260, 205);
        }
        // In the heal stage, cards with getHeal() set get a cross, drawn under the prompt frame.
        if (Setting.EtapIgri == 16) {
            for (RectCart cart : Setting.carts) {
                if (cart.getHeal()) {
                    game.batch.draw(KrestI, cart.getX(), cart.getY(), 70, 80);
                }
            }
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока которого", 240, 275);
            game.fontGame.draw(game.batch, "лечит Доктор", 320, 235);
        }
        if(Setting.EtapIgri == 17){
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Нажмите на карту игрока", 245, 295);
            game.fontGame.draw(game.batch, "который проснулся.", 270, 265);
            game.fontGame.draw(game.batch, "Тем самым вы определите,", 230, 235);
            game.fontGame.draw(game.batch, "кто является Путаной", 260, 205);
        }
        // Stage 18 marks the cards whose getSex() is set in the same way before showing its
        // prompt.
        if(Setting.EtapIgri == 18){
            for (RectCart cart : Setting.carts) {
                if (cart.getSex()) {
                    game.batch.draw(KrestI, cart.getX(), cart.getY(), 70, 80);
                }
            }
            game.batch.draw(FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Укажите игрока которого", 240, 275);
            game.fontGame.draw(game.batch, "любит Путана", 320, 235);
        }
        // Each end stage shows the restart image on btnRestart, above a line naming the winning
        // side.
        if (Setting.EtapIgri == 30) {
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.batch.draw(ReStartI, btnRestart.getX(), btnRestart.getY(), btnRestart.getWidth(), btnRestart.getHeight());
            game.fontGame.draw(game.batch, "ПОБЕДА МИРНЫХ", 290, 213);

        }
        if (Setting.EtapIgri == 31) {
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.batch.draw(ReStartI, btnRestart.getX(), btnRestart.getY(), btnRestart.getWidth(), btnRestart.getHeight());
            game.fontGame.draw(game.batch, "ПОБЕДА МАФИИ", 300, 210);
        }
        if (Setting.EtapIgri == 32) {
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.batch.draw(ReStartI, btnRestart.getX(), btnRestart.getY(), btnRestart.getWidth(), btnRestart.getHeight());
            game.fontGame.draw(game.batch, "ПОБЕДА МАНЬЯКА", 290, 210);
        }

        // These prompts draw after the stage prompts, so they appear on top while a player is
        // choosing their card.
        if(selectForgot){
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.fontGame.draw(game.batch, "Выберите свою карту", 270, 225);
            game.fontGame.draw(game.batch, "Чтобы узнать роль", 280, 195);
        }

        if(enterName){
            game.batch.draw(FonRamka, 175, 115, 450, 180);
            game.fontGame.draw(game.batch, "Выберите свою карту", 270, 225);
            game.fontGame.draw(game.batch, "Чтобы ввести имя", 280, 195);
        }

        game.batch.draw(PauseI, btnPause.getX(), btnPause.getY(), btnPause.getWidth(), btnPause.getHeight());

        // The countdown is drawn on the speaker's card, with the same one-digit and two-digit
        // offsets as the vote tallies.
        if (Setting.EtapIgri == 3 && present) {


            if (time < 10) {
                game.fontVote.draw(game.batch, Integer.toString(time), CartPresent.getX() + 28, CartPresent.getY() + 40);
            } else {
                game.fontVote.draw(game.batch, Integer.toString(time), CartPresent.getX() + 17, CartPresent.getY() + 40);
            }
        }


        game.batch.end();
    }

    // Performs the night action automatically when the active role has no real player
    public void simulant_igroka() {
        if (Setting.game_style != 0) {
            // Round 1 steps that mark a role's card: a role voted out on day 1 in closed mode
            // keeps its public flag, so its step is reached and passes by itself.
            if ((Setting.EtapIgri == 7 && Setting.numberMafia_real == 0)
                    || (Setting.EtapIgri == 92 && Setting.twoface_real == 0)
                    || (Setting.EtapIgri == 81 && !Setting.bessmert_real)
                    || (Setting.EtapIgri == 9 && !Setting.maniac_real)
                    || (Setting.EtapIgri == 11 && !Setting.sherif_real)
                    || (Setting.EtapIgri == 13 && !Setting.don_real)
                    || (Setting.EtapIgri == 15 && !Setting.med_real)
                    || (Setting.EtapIgri == 17 && !Setting.putana_real)) {
                // Cards are made untouchable during the wait, so the host cannot act for the
                // simulated role; the task turns them back on after night_action runs.
                disable_cart();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        game.cart.night_action();
                        enable_cart();
                    }
                }, MathUtils.random(7, 15));
            }
            if (Setting.EtapIgri == 8) {
                // The mafia kill is simulated only when the setup has mafia (numberMafia not 0)
                // but none is played by a real player and there is no real don.
                if (Setting.numberMafia_real == 0 && Setting.numberMafia != 0 && !Setting.don_real) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }

            if (Setting.EtapIgri == 91) {
                // Each check below pairs a real-player flag with its setup flag: the action is
                // simulated only when the role is in the game but no real player holds it.
                if (Setting.twoface_real == 0 && Setting.twoface != 0) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
            if (Setting.EtapIgri == 10) {
                if (!Setting.maniac_real && Setting.maniac) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
            if (Setting.EtapIgri == 12) {
                if (!Setting.sherif_real && Setting.sherif) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
            if (Setting.EtapIgri == 14) {
                if (!Setting.don_real && Setting.don) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
            if (Setting.EtapIgri == 16) {
                if (!Setting.med_real && Setting.med) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
            if (Setting.EtapIgri == 18) {
                if (!Setting.putana_real && Setting.putana) {
                    disable_cart();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.cart.night_action();
                            enable_cart();
                        }


                    }, MathUtils.random(7, 15));
                }
            }
        }
    }


    /**
     * Used together with enable_cart around each simulated night action; only the cards are
     * switched off, not the buttons.
     */
    public void disable_cart() {
        for (RectCart cart : Setting.carts) {
            cart.setTouchable(Touchable.disabled);
        }
    }

    public void enable_cart() {
        for (RectCart cart : Setting.carts) {
            cart.setTouchable(Touchable.enabled);
        }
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

        // The game object is disposed first, then the stage and every texture, sound and music
        // this class loaded or holds in its static fields.
        game.dispose();
        stage.dispose();
        FonI.dispose();
        FonNight.dispose();
        RamkaSheet.dispose();
        CartI.dispose();
        MafiaI.dispose();
        MedI.dispose();
        MirnI.dispose();
        SherifI.dispose();
        ManiakI.dispose();
        DonI.dispose();
        PutanaI.dispose();
        BessmertI.dispose();
        TwofaceI.dispose();

        Barban.dispose();
        kolokol.dispose();
        if (end != null) end.dispose();
        Round1.dispose();
        MusicNight1.dispose();
        MusicNight2.dispose();
        MusicNight3.dispose();
        Golosovanie1.dispose();
        Golosovanie2.dispose();
        Golosovanie3.dispose();
        GorodZasipaet.dispose();
        ShowMafia.dispose();
        AwaykMafia.dispose();
        AwaykGorod.dispose();
    }


    /**
     * One listener on btn serves stages 1, 6 and 3. Each branch also needs both card-picking modes
     * off, so a tap while a player picks a card does nothing here.
     */
    class ButtonListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            if (Setting.EtapIgri == 1 && !selectForgot && !enterName){

                // Stage 1 starts the first night with a random quiet night track plus the Round1
                // sound. The stage then moves on twice: once now and once 25 s later, when the
                // track stops and the talk button turns on.
                MusicNightPlay = MusicNight.random();
                MusicNightPlay.setVolume(0.3f);

                MusicNightPlay.play();
                Round1.play();
                Setting.nextEtap();
                Timer.schedule(new Timer.Task() {

                    @Override
                    public void run() {
                        Setting.nextEtap();
                        btnPresent.setTouchable(Touchable.enabled);
                        MusicNightPlay.stop();

                        // The input processor is set back to the stage, because another screen may
                        // have taken it during the 25 s.
                        Gdx.input.setInputProcessor(stage);
                    }
                }, 25);

            }



            // Stage 6 starts a later night. The night track loops and stage 2 is set at once, so
            // the night background shows while the sleep sound plays.
            if (Setting.EtapIgri == 6 && !selectForgot && !enterName){

                MusicNightPlay = MusicNight.random();
                MusicNightPlay.setVolume(0.3f);
                MusicNightPlay.play();
                MusicNightPlay.setLooping(true);

                GorodZasipaet.play();
                Setting.setEtap(2);
                // In round 1, after 7 s the mafia wake sound plays and stage 7 asks the host to
                // mark the mafia card, with simulant_igroka covering a role that has no real
                // player.
                if(Setting.Round == 1){
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            ShowMafia.play();
                            Setting.setEtap(7);
                            simulant_igroka();
                        }
                    }, 7);
                }

                // In round 2, the first night step is chosen by who acts first: the maniac when
                // there is no mafia, no don and no two-face, the two-face when only a two-face
                // with setup value 2 is left on that side, otherwise the mafia.
                if(Setting.Round == 2){
                    Setting.setEtap(2);
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {

                            if(Setting.numberMafia == 0 && !Setting.don && Setting.twoface == 0){
                                MenuCart.ManiacAwayk.play();
                                Setting.setEtap(10);
                                simulant_igroka();

                                // The maniac's extra sounds play 4 s and then 3 s after stage 10
                                // is set; the stage itself does not wait for them.
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        MenuCart.ManiacKill.play();
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                MenuCart.maniakSoundAwayk.play();
                                            }
                                        },3);
                                    }
                                }, 4);

                            }else if(Setting.numberMafia == 0 && !Setting.don && Setting.twoface == 2){
                                // The two-face step waits 4 s after its wake sound before stage 91
                                // is set and a simulated action may be scheduled.
                                MenuCart.TwofaceAwayk.play();

                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            MenuCart.TwofaceDo.play();
                                            Setting.setEtap(91);
                                            simulant_igroka();

                                        }
                                    }, 4);

                            } else{
                                AwaykMafia.play();
                                Setting.setEtap(8);
                                simulant_igroka();

                            }

                        }
                    }, 7);
                }
            }

            // Stage 3 after the talks starts voting. Any countdown still running is cancelled, the
            // talk state is cleared, a random voting track loops and the next-voter button turns
            // on.
            if (Setting.EtapIgri == 3 && !selectForgot && !enterName) {
                if(isMonologFinished){
                    if (t != null) {
                        t.cancel();
                        present = false;
                        btnPresent.setTouchable(Touchable.enabled);
                    }
                    GolosovaniePlay = MusicGolosovanie.random();

                    GolosovaniePlay.play();
                    GolosovaniePlay.setLooping(true);
                    btnNextGolos.setTouchable(Touchable.enabled);
                    Setting.nextEtap();


                    // The first voter is a random index from 0 to numberPlayer-1, both ends
                    // included.
                    FirstVoter = MathUtils.random(0, MainMenuScreen.numberPlayer - 1);
                    CartVoter = Setting.carts.get(FirstVoter);

                    // A dead first voter is replaced by walking forward. For example, with 5
                    // players and index 3 dead, the first pass reads index 3 again and the next
                    // takes index 4; if that is dead too, d reaches 5 and wraps to 0.
                    if (CartVoter.getDie()) {
                        int d = FirstVoter;
                        while (CartVoter.getDie()) {
                            if (d == MainMenuScreen.numberPlayer) {
                                d = 0;
                            }
                            CartVoter = Setting.carts.get(d);
                            FirstVoter = d;
                            d++;
                        }
                    }
                }



            }


            return true;
        }
    }

    /**
     * Starts the talks on the first tap and skips the current speaker on later taps; after the
     * talks end it does nothing.
     */
    class PresentListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.EtapIgri == 3 && !selectForgot && !enterName && present && !isMonologFinished) {
                // Setting time to 1 makes the next one-second tick reach 0, so the next speaker
                // comes up within a second.
                time = 1;
            }
            if (Setting.EtapIgri == 3 && !selectForgot && !enterName && !present && !isMonologFinished) {
                // The first speaker is a random card. Each speaker gets 60 seconds, and the
                // countdown task moves to the next card by index, wrapping from the last card to
                // card 0.
                FirstPresent = MathUtils.random(0, MainMenuScreen.numberPlayer - 1);
                CartPresent = Setting.carts.get(FirstPresent);
                time = 60;

                t = new Timer.Task() {

                    @Override
                    public void run() {
                        time = time - 1;
                        // At zero the bell rings, the clock resets to 60 and the next living card
                        // becomes the speaker, with the petals moved to it.
                        if (time == 0) {
                            kolokol.play();
                            time = 60;

                            // When the speaker is the last card, the rotation wraps to card 0 and
                            // then walks forward past dead cards.
                            if (Setting.carts.indexOf(CartPresent, true) + 1 == MainMenuScreen.numberPlayer) {
                                CartPresent = Setting.carts.get(0);
                                ParticleKart.setPosition(CartPresent.getX() + CartPresent.getWidth() / 2, CartPresent.getY() + CartPresent.getHeight() / 2);
                                ParticleKart.start();

                                if (CartPresent.getDie()) {
                                    int d = Setting.carts.indexOf(CartPresent, true);
                                    while (CartPresent.getDie()) {
                                        CartPresent = Setting.carts.get(d);

                                        d++;
                                    }
                                    ParticleKart.setPosition(CartPresent.getX() + CartPresent.getWidth() / 2, CartPresent.getY() + CartPresent.getHeight() / 2);
                                    ParticleKart.start();
                                }
                            } else {
                                CartPresent = Setting.carts.get(Setting.carts.indexOf(CartPresent, true) + 1);

                                ParticleKart.setPosition(CartPresent.getX() + CartPresent.getWidth() / 2, CartPresent.getY() + CartPresent.getHeight() / 2);
                                ParticleKart.start();
                                if (CartPresent.getDie()) {
                                    int d = Setting.carts.indexOf(CartPresent, true);
                                    while (CartPresent.getDie()) {
                                        if (Setting.carts.indexOf(CartPresent, true) + 1 == MainMenuScreen.numberPlayer) {
                                            d = 0;
                                        }
                                        CartPresent = Setting.carts.get(d);
                                        ParticleKart.setPosition(CartPresent.getX() + CartPresent.getWidth() / 2, CartPresent.getY() + CartPresent.getHeight() / 2);
                                        ParticleKart.start();
                                        d++;
                                    }
                                }
                            }
                            // The talks end when the rotation gets back to the first speaker. The
                            // task cancels itself, the talk button turns off and vote mode opens
                            // in stage 3.
                            if (Setting.carts.indexOf(CartPresent, true) == FirstPresent) {
                                present = false;
                                isMonologFinished = true;
                                btnPresent.setTouchable(Touchable.disabled);

                                this.cancel();
                                ParticleKart.dispose();
                                ParticleKart = null; // released: the next talks load it again
                            }
                        }
                    }
                };
                // The task runs at once and then every second, so the first speaker's clock shows
                // 59 right away. Later speakers start at 60, because the reset happens inside the
                // tick.
                tim = new Timer().scheduleTask(t, 0, 1);
                // If the random first speaker is dead, the start moves forward to the next living
                // card, and FirstPresent moves with it so the end test matches.
                if (CartPresent.getDie()) {
                    int d = FirstPresent;
                    while (CartPresent.getDie()) {
                        if (d == MainMenuScreen.numberPlayer) {
                            d = 0;
                        }
                        CartPresent = Setting.carts.get(d);
                        FirstPresent = d;
                        d++;
                    }
                }

                // The petal effect is created once for the talks and then moved to each new speaker.
                if (ParticleKart == null) {
                    ParticleKart = new ParticleEffect();
                    ParticleKart.load(Gdx.files.internal("particle/Lepestki"), Gdx.files.internal(""));
                }
                ParticleKart.setPosition(CartPresent.getX() + CartPresent.getWidth() / 2, CartPresent.getY() + CartPresent.getHeight() / 2);
                ParticleKart.start();
                present = true;
            }


            return true;
        }
    }


    /**
     * Acts only in the end stages. It calls the handler's showAds(1), then saves the entered names
     * in card order, resets each card and the round state, and returns to the settings screen.
     */
    class RestartListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if(Setting.EtapIgri == 30 || Setting.EtapIgri == 31 || Setting.EtapIgri == 32){

                    game.getHandler().showAds(1);
                    end.dispose();
                    // The name arrays are rebuilt from the cards before they are reset, so the
                    // names can be kept for the next game.
                    NameArray = new Array<String>();
                    NameBoolArray = new boolean[Setting.carts.size];
                    int i = 0;

                    for (RectCart cart : Setting.carts) {
                        cart.setMirn();
                        cart.resetVote();
                        cart.resetDie();
                        cart.resetShow_die();
                        NameArray.add(cart.getFullName());
                        NameBoolArray[i] = cart.getNamed();
                        i++;
                    }

                    // The game goes back to stage 1 of round 1 with the mafia count told and help
                    // cleared; restart lets other code know a game was replayed.
                    Setting.setEtap(1);
                    Setting.setRound(1);
                    Setting.MafiaTold = 0;
                    Setting.help = false;
                    restart = true;
                    MenuCart.diePut = false;

                    Setting.restart();
                    game.setScreen(game.sett);

                    game.getHandler().showNewAd();


            }

            return true;
        }
    }


    class PauseListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Works in every stage, even during a countdown or a scheduled night task, since it
            // only switches screens.
            game.setScreen(game.pause);
            return true;
        }
    }


    /**
     * In vote-against mode, each tap passes the turn clockwise to the next card that is alive and
     * not in a re-vote. When the turn gets back to FirstVoter, voting closes.
     */
    class NextGolosListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

            if(Setting.EtapIgri == 4 && Sett.GolosProtiv) {

                // From the last card the turn wraps to card 0, then moves forward past cards that
                // are dead or in a re-vote.
                if (Setting.carts.indexOf(CartVoter, true) + 1 == MainMenuScreen.numberPlayer) {
                    CartVoter = Setting.carts.get(0);
                    if (CartVoter.getDie() || CartVoter.getReVote()) {
                        int d = Setting.carts.indexOf(CartVoter, true);
                        while (CartVoter.getDie() || CartVoter.getReVote()) {
                            CartVoter = Setting.carts.get(d);

                            d++;
                        }
                    }

                } else {
                    CartVoter = Setting.carts.get(Setting.carts.indexOf(CartVoter, true) + 1);
                    if (CartVoter.getDie() || CartVoter.getReVote()) {
                        int d = Setting.carts.indexOf(CartVoter, true);
                        while (CartVoter.getDie() || CartVoter.getReVote()) {
                            if (Setting.carts.indexOf(CartVoter, true) + 1 == MainMenuScreen.numberPlayer) {
                                d = 0;
                            }
                            CartVoter = Setting.carts.get(d);

                            d++;
                        }
                    }
                }
                // Back at the first voter, the drum plays, the stage moves on, the voting track
                // stops, MenuCart.numberVote resets to 0 and the vote-count screen opens.
                if (Setting.carts.indexOf(CartVoter, true) == FirstVoter) {
                    Barban.play();
                    Setting.nextEtap();
                    GolosovaniePlay.stop();
                    MenuCart.numberVote = 0;

                    game.setScreen(game.voteCart);
                }
            }
            return true;
        }
    }

    /**
     * Toggles the card-picking mode in stages 1, 3 and 6. The first tap sets enterName in round 1
     * or selectForgot in round 2 and moves the button to the centre; the next tap clears the mode
     * and moves it back to the corner.
     */
    class ForgotListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.EtapIgri == 1 && !selectForgot && !enterName
                    || Setting.EtapIgri == 3 && !selectForgot && !enterName
                    || Setting.EtapIgri == 6 && !selectForgot && !enterName)
                {
                if(Setting.Round == 1) {
                    enterName = true;
                }
                if(Setting.Round == 2) {
                    selectForgot = true;
                }
                btnForgot.setX(315);
                btnForgot.setY(300);
                } else {
                if (Setting.EtapIgri == 1 && selectForgot
                        || Setting.EtapIgri == 3 && selectForgot
                        || Setting.EtapIgri == 6 && selectForgot){
                    selectForgot = false;
                    btnForgot.setX(630);
                    btnForgot.setY(440);
                }
                if (Setting.EtapIgri == 1 && enterName
                        || Setting.EtapIgri == 3 && enterName
                        || Setting.EtapIgri == 6 && enterName) {
                    enterName = false;
                    btnForgot.setX(630);
                    btnForgot.setY(440);
                }
            }
            return true;
        }


    }

    /**
     * Opens the journal only under the same conditions for which render draws the journal icon.
     */
    class JournalListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.game_style == 0){
                if(Setting.EtapIgri == 1 || Setting.EtapIgri == 3 || Setting.EtapIgri == 5 || Setting.EtapIgri == 6) {
                    game.setScreen(game.jurnal);
                }
            }

            return true;
        }
    }

}
