/*
 * Shows the result of a night and then returns to the main game screen. In show, the loop walks
 * Setting.carts and takes each card whose target flag is set: it marks the card dead, clears the
 * flag, stores up to four cards in Die1 to Die4 and updates the shared Setting counters and flags
 * for the value the card's getMafia returns. A chain of libGDX Timer tasks then fires: at 4
 * seconds it calls Setting.nextEtap when game_style is 0, at 5 seconds it starts blood bursts and
 * a gunshot sound, and at 9 seconds it cleans up, updates Setting and switches back to game.game.
 * In between, render draws every frame, picking a layout from NumberDie and showing card backs or
 * role faces according to Setting.EtapIgri. All coordination goes through static fields of
 * Setting, MyGame and MenuCart, so this screen depends on their state being set before show runs.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class DieCart implements Screen {
    static RectCart MaxVote;
    /**
     * Count of cards taken in show; it selects both the render layout (0 to 4) and the particle
     * pattern, and the final timer task resets it to 0. A fifth target still raises the count but
     * gets no slot, and no branch of render or of the particle switch matches a value above 4.
     */
    int NumberDie = 0;

    final Mafia game;

    OrthographicCamera camera;
    Viewport viewport;

    Texture FonI;
    /**
     * Dead cards in the order they appear in Setting.carts; only the first NumberDie of them are
     * assigned, and render reads only that many.
     */
    RectCart Die1, Die2, Die3, Die4;

    /**
     * Slots for up to four blood effects; the helper methods below fill them and render draws and
     * disposes them.
     */
    ParticleEffect ParticlePUF1;
    ParticleEffect ParticlePUF2;
    ParticleEffect ParticlePUF3;
    ParticleEffect ParticlePUF4;

    static int prof;

    /**
     * The night background is loaded once per screen instance and released in dispose, so show can
     * run again without reloading it.
     */
    public DieCart(final Mafia gam) {
        this.game = gam;
        FonI = new Texture("fonNight.jpg");
    }

    @Override
    public void show() {
        // A single clear with black before the first frame; render clears again every frame with
        // its own grey colour.
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);  // Очищаем экран
        // The batch is shared through game, so its tint is reset to opaque white in case another
        // screen left a different colour.
        game.batch.setColor(1,1,1,1);

        // The 800x480 world is stretched to any window size, and every coordinate in render and in
        // the particle helpers assumes this fixed size.
        camera = new OrthographicCamera(); // Инициализируем камеру
        camera.setToOrtho(false, 800, 480);
        viewport = new StretchViewport(800, 480, camera);
        // The shared MyGame.stage is replaced by one bound to this viewport, and input is routed
        // to it while this screen is shown.
        MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);

        // Empty effects, so that render's draw and isComplete calls have an object before the
        // timed task loads the real bursts.
        ParticlePUF1 = new ParticleEffect();
        ParticlePUF2 = new ParticleEffect();
        ParticlePUF3 = new ParticleEffect();
        ParticlePUF4 = new ParticleEffect();

        // Each selected card is marked dead and its target flag is cleared, so a later pass over
        // Setting.carts will not pick it again.
        for (RectCart cart:Setting.carts){
            if (cart.getTarget()) {
                NumberDie++;
                cart.setDie();
                cart.resetTarget();
                // The running count decides the slot: the first target goes to Die1 and the third
                // to Die3, whatever its position in the list.
                switch (NumberDie) {
                    case (1):
                        Die1 = cart;
                        break;
                    case (2):
                        Die2 = cart;
                        break;
                    case (3):
                        Die3 = cart;
                        break;
                    case (4):
                        Die4 = cart;
                        break;
                }

                // With game_style 0 each case updates both the plain Setting field and its _real
                // twin and calls setShow_die. In any other style only the _real field changes, so
                // the plain field keeps its old value. Values not listed here (for example 8) get
                // no Setting change at all.
                switch (cart.getMafia()) {
                    case (1): {
                        if (Setting.game_style == 0) {
                            // Both mafia counters drop by one for each dead card of this value, so
                            // two such cards in one night lower them by 2.
                            Setting.numberMafia--;
                            Setting.numberMafia_real--;
                            cart.setShow_die();
                        }
                        else {
                            Setting.numberMafia_real--;
                        };
                        break;
                    }
                    // For value 2 no counter exists; only the card is flagged with setShow_die,
                    // and only in style 0.
                    case (2): {
                        if (Setting.game_style == 0) cart.setShow_die();
                        break;
                    }

                    case (3): {
                        if (Setting.game_style == 0) {
                            Setting.med = false;
                            Setting.med_real  = false;
                            cart.setShow_die();
                        }
                        else {
                            Setting.med_real  = false;
                        };
                        break;
                    }

                    case (4): {
                        if (Setting.game_style == 0) {
                            Setting.sherif = false;
                            Setting.sherif_real = false;
                            cart.setShow_die();
                        }
                        else {
                            Setting.sherif_real = false;
                        };
                        break;
                    }
                    case (5): {
                        if (Setting.game_style == 0) {
                            Setting.maniac = false;
                            Setting.maniac_real = false;
                            cart.setShow_die();
                        }
                        else {
                            Setting.maniac_real = false;
                        };
                        break;
                    }

                    case (6): {
                        if (Setting.game_style == 0) {
                            Setting.don = false;
                            Setting.don_real = false;
                            cart.setShow_die();
                        }
                        else {
                            Setting.don_real = false;
                        };
                        break;
                    }
                    case (7): {
                        if (Setting.game_style == 0) {
                            Setting.putana = false;
                            Setting.putana_real = false;
                            cart.setShow_die();
                        }
                        else {
                            Setting.putana_real = false;
                        };
                        break;
                    }
                    // Unlike the boolean cases, value 9 resets an int count to 0 instead of
                    // setting a flag to false.
                    case (9): {
                        if (Setting.game_style == 0) {
                            Setting.twoface = 0;
                            Setting.twoface_real = 0;
                            cart.setShow_die();
                        }
                        else {
                            Setting.twoface_real = 0;
                        };
                        break;
                    }
                }
            }
        }

        // libGDX Timer delays are in seconds, so this task runs 4 s after show. The nested tasks
        // are scheduled from inside it, which puts them at 5 s and 9 s after show.
        Timer.schedule(new Timer.Task(){
            @Override
            public void run() {
                // Only style 0 advances the stage here; render's switch from card backs (EtapIgri
                // 20) to faces (21) depends on what this call changes.
                if (Setting.game_style == 0) { Setting.nextEtap(); };
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // The case follows the layout that render uses for the same count. For
                        // example, with two deaths it bursts at x 266.5 and 533, which are the
                        // centres of the cards drawn at 214 and 480.5 (214 + 52.5 = 266.5).
                        switch (NumberDie) {
                            case (1): {
                                // One card sits at 347.5, and half its width of 105 gives a centre
                                // at 400, where ParticalCenter places slot 2.
                                ParticalCenter();
                                MenuCart.gun1.play();
                                break;
                            }
                            case (2): {
                                // Slots 1 and 3 are used and slot 2 stays empty, so render draws
                                // only two live effects.
                                ParticalLeft2();
                                ParticalRight2();
                                MenuCart.gun2.play();
                                break;
                            }
                            case (3): {
                                ParticalLeft();
                                ParticalCenter();
                                ParticalRight();
                                MenuCart.gun2.play();
                                break;
                            }
                            case (4): {
                                // Four bursts fill all four slots at the four card centres.
                                Partical4();
                                MenuCart.gun2.play();
                                break;
                            }
                        }
                    }
                }, 1);

                // Runs 5 s after the first task, giving the bursts and sound time to play before
                // the screen is left.
                Timer.schedule(new Timer.Task(){
                    @Override
                    public void run() {
                        // The effects are disposed and their fields set to null before switching
                        // away, so this screen holds no particle resources once game.game takes
                        // over.
                        ParticlePUF1.dispose();
                        ParticlePUF1 = null;
                        ParticlePUF2.dispose();
                        ParticlePUF2 = null;
                        ParticlePUF3.dispose();
                        ParticlePUF3 = null;
                        ParticlePUF4.dispose();
                        ParticlePUF4 = null;
                        // These Setting and MyGame values prepare the next phase that game.game
                        // shows: round 2, stage 3, and the monologue flag cleared.
                        Setting.Round = 2;
                        MyGame.isMonologFinished = false;
                        game.game.btnPresent.setTouchable(Touchable.enabled);
                        Setting.setEtap(3);
                        // NumberDie is reset before setScreen, so the next show starts counting
                        // from zero.
                        NumberDie  = 0;
                        game.setScreen(game.game);
                        game.getHandler().showAds(3);
                    }
                }, 5);
            }
        }, 4);
    }

    @Override
    public void render(float delta) {
        // The clear colour is grey with alpha 0 each frame; the full-size background drawn next
        // covers it.
        Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 0);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.setColor(1,1,1,1);

        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The texture is stretched to the whole 800x480 world, whatever its own pixel size.
        game.batch.draw(FonI, 0, 0, 800, 480);

        // With no dead cards only the framed message is drawn; the Die fields are never read in
        // this branch.
        if (NumberDie == 0 ) {
            game.batch.draw(MyGame.FonRamka, 175, 115, 450, 250);
            game.fontGame.draw(game.batch, "Этой ночью НИКТО не умер",240, 255);
        }

        if (NumberDie == 1 ) {
            game.batch.draw(MyGame.FonRamka, 210, 25, 380, 200);
            if(Die1.getNamed() == false) {
                game.fontGame.draw(game.batch, "Этой ночью умер игрок",265, 150);
                // The number shown is the card's position in Setting.carts (found by identity)
                // plus one, so the card at index 2 is shown as "номер 3". When getNamed is true,
                // getFullName is shown instead.
                game.fontGame.draw(game.batch, "номер " + Integer.toString(Setting.carts.indexOf(Die1,true)+1),350, 110);
            }
            else {
                game.fontGame.draw(game.batch, "Этой ночью умер игрок",265, 150);
                game.fontWhite.draw(game.batch, Die1.getFullName(),360, 110);
            };
            // At stage 20 the card back CartI is drawn, and at stage 21 an image is picked from
            // the card's values. Any other stage draws no card.
            if (Setting.EtapIgri == 20) game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
            if (Setting.EtapIgri == 21) {
                // Each check tests a different getter against a fixed value, and each match draws
                // its image at the same spot, so a card matching several checks gets images
                // stacked in order.
                if (Die1.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 347.5f, 270, 105, 150);
                if (Die1.getMirn() == 2) game.batch.draw(MyGame.MirnI, 347.5f, 270, 105, 150);
                if (Die1.getMed() == 3) game.batch.draw(MyGame.MedI, 347.5f, 270, 105, 150);
                if (Die1.getSherif() == 4) game.batch.draw(MyGame.SherifI, 347.5f, 270, 105, 150);
                if (Die1.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 347.5f, 270, 105, 150);
                if (Die1.getDon() == 6) game.batch.draw(MyGame.DonI, 347.5f, 270, 105, 150);
                if (Die1.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 347.5f, 270, 105, 150);
                if (Die1.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 347.5f, 270, 105, 150);
            };
        }

        if (NumberDie == 2 ) {
            game.batch.draw(MyGame.FonRamka, 170, 50, 460, 210);
            // Exactly one of these four named/unnamed combinations matches, each with its own x
            // offset so that the wider name text stays roughly centred.
            if((Die1.getNamed() == false) && (Die2.getNamed() == false))  {
                game.fontGame.draw(game.batch, "Этой ночью умерли игроки",240, 180);
                game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(Die1,true)+1) + " и " + Integer.toString(Setting.carts.indexOf(Die2,true)+1),  370, 140);
            };
            if((Die1.getNamed() == false) && (Die2.getNamed() == true))  {
                game.fontGame.draw(game.batch, "Этой ночью умерли игроки",250, 180);
                game.fontWhite.draw(game.batch, "номер " + Integer.toString(Setting.carts.indexOf(Die1,true)+1) + " и " + Die2.getFullName(),  300, 140);
            };
            if((Die1.getNamed() == true) && (Die2.getNamed() == false))  {
                game.fontGame.draw(game.batch, "Этой ночью умерли игроки",250, 180);
                game.fontWhite.draw(game.batch, Die1.getFullName() + " и " + Integer.toString(Setting.carts.indexOf(Die2,true)+1),  290, 140);
            };
            if((Die1.getNamed() == true) && (Die2.getNamed() == true))  {
                game.fontGame.draw(game.batch, "Этой ночью умерли игроки",250, 180);
                game.fontWhite.draw(game.batch, Die1.getFullName() + " и " + Die2.getFullName(),  290, 140);
            };
            if (Setting.EtapIgri == 20) {
                // Two cards 105 wide sit at x 214 and 480.5, whose centres are 266.5 and 533, the
                // same points where ParticalLeft2 and ParticalRight2 start their bursts.
                game.batch.draw(MyGame.CartI, 214f, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 480.5f, 270, 105, 150);
            }

            if (Setting.EtapIgri == 21) {
                if (Die1.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 214f, 270, 105, 150);
                if (Die1.getMirn() == 2) game.batch.draw(MyGame.MirnI, 214f, 270, 105, 150);
                if (Die1.getMed() == 3) game.batch.draw(MyGame.MedI, 214f, 270, 105, 150);
                if (Die1.getSherif() == 4) game.batch.draw(MyGame.SherifI, 214f, 270, 105, 150);
                if (Die1.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 214f, 270, 105, 150);
                if (Die1.getDon() == 6) game.batch.draw(MyGame.DonI, 214f, 270, 105, 150);
                if (Die1.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 214f, 270, 105, 150);
                if (Die1.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 214f, 270, 105, 150);

                if (Die2.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 480.5f, 270, 105, 150);
                if (Die2.getMirn() == 2) game.batch.draw(MyGame.MirnI, 480.5f, 270, 105, 150);
                if (Die2.getMed() == 3) game.batch.draw(MyGame.MedI, 480.5f, 270, 105, 150);
                if (Die2.getSherif() == 4) game.batch.draw(MyGame.SherifI, 480.5f, 270, 105, 150);
                if (Die2.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 480.5f, 270, 105, 150);
                if (Die2.getDon() == 6) game.batch.draw(MyGame.DonI, 480.5f, 270, 105, 150);
                if (Die2.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 480.5f, 270, 105, 150);
                if (Die2.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 480.5f, 270, 105, 150);
            }
        }

        if (NumberDie == 3) {
            game.batch.draw(MyGame.FonRamka, 170, 50, 460, 210);
            game.fontGame.draw(game.batch, "Этой ночью умерли игроки",240, 200);
            // All eight named/unnamed combinations of three cards are covered, so exactly one line
            // is drawn. Each line joins the first two with a comma and the last with " и ".
            if ((Die1.getNamed() == false) && (Die2.getNamed() == false) && (Die3.getNamed() == false))
                game.fontWhite.draw(game.batch, Setting.carts.indexOf(Die1,true)+1 + ", " + (Setting.carts.indexOf(Die2,true)+1) + " и " + (Setting.carts.indexOf(Die3,true)+1), 370, 160);
            if ((Die1.getNamed() == true) && (Die2.getNamed() == true) && (Die3.getNamed() == true))
                game.fontWhite.draw(game.batch, "" + Die1.getFullName() + ", " + Die2.getFullName() + " и " + Die3.getFullName(), 250, 160);
            if ((Die1.getNamed() == false) && (Die2.getNamed() == true) && (Die3.getNamed() == true))
                game.fontWhite.draw(game.batch, Setting.carts.indexOf(Die1,true)+1 + ", " + Die2.getFullName() + " и " + Die3.getFullName(), 330, 160);
            if ((Die1.getNamed() == true) && (Die2.getNamed() == false) && (Die3.getNamed() == true))
                game.fontWhite.draw(game.batch, "" + Die1.getFullName() + ", " + (Setting.carts.indexOf(Die2,true)+1) + " и " + Die3.getFullName(), 330, 160);
            if ((Die1.getNamed() == true) && (Die2.getNamed() == true) && (Die3.getNamed() == false))
                game.fontWhite.draw(game.batch, "" + Die1.getFullName() + ", " + Die2.getFullName() + " и " + (Setting.carts.indexOf(Die3,true)+1), 330, 160);
            if ((Die1.getNamed() == false) && (Die2.getNamed() == false) && (Die3.getNamed() == true))
                game.fontWhite.draw(game.batch, Setting.carts.indexOf(Die1,true)+1 + ", " + (Setting.carts.indexOf(Die2,true)+1) + " и " + Die3.getFullName(), 290, 160);
            if ((Die1.getNamed() == false) && (Die2.getNamed() == true) && (Die3.getNamed() == false))
                game.fontWhite.draw(game.batch, Setting.carts.indexOf(Die1,true)+1 + ", " + Die2.getFullName() + " и " + (Setting.carts.indexOf(Die3,true)+1), 290, 160);
            if ((Die1.getNamed() == true) && (Die2.getNamed() == false) && (Die3.getNamed() == false))
                game.fontWhite.draw(game.batch, "" + Die1.getFullName() + ", " + (Setting.carts.indexOf(Die2,true)+1) + " и " + (Setting.carts.indexOf(Die3,true)+1), 290, 160);
            if (Setting.EtapIgri == 20) {
                // Three cards are spaced 200 apart, with centres at 200, 400 and 600;
                // ParticalLeft, ParticalCenter and ParticalRight use the same x values.
                game.batch.draw(MyGame.CartI, 147.5f, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 547.5f, 270, 105, 150);
            };

            if (Setting.EtapIgri == 21) {
                if (Die1.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 147.5f, 270, 105, 150);
                if (Die1.getMirn() == 2) game.batch.draw(MyGame.MirnI, 147.5f, 270, 105, 150);
                if (Die1.getMed() == 3) game.batch.draw(MyGame.MedI, 147.5f, 270, 105, 150);
                if (Die1.getSherif() == 4) game.batch.draw(MyGame.SherifI, 147.5f, 270, 105, 150);
                if (Die1.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 147.5f, 270, 105, 150);
                if (Die1.getDon() == 6) game.batch.draw(MyGame.DonI, 147.5f, 270, 105, 150);
                if (Die1.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 147.5f, 270, 105, 150);
                if (Die1.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 147.5f, 270, 105, 150);

                if (Die2.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 347.5f, 270, 105, 150);
                if (Die2.getMirn() == 2) game.batch.draw(MyGame.MirnI, 347.5f, 270, 105, 150);
                if (Die2.getMed() == 3) game.batch.draw(MyGame.MedI, 347.5f, 270, 105, 150);
                if (Die2.getSherif() == 4) game.batch.draw(MyGame.SherifI, 347.5f, 270, 105, 150);
                if (Die2.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 347.5f, 270, 105, 150);
                if (Die2.getDon() == 6) game.batch.draw(MyGame.DonI, 347.5f, 270, 105, 150);
                if (Die2.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 347.5f, 270, 105, 150);
                if (Die2.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 347.5f, 270, 105, 150);

                if (Die3.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 547.5f, 270, 105, 150);
                if (Die3.getMirn() == 2) game.batch.draw(MyGame.MirnI, 547.5f, 270, 105, 150);
                if (Die3.getMed() == 3) game.batch.draw(MyGame.MedI, 547.5f, 270, 105, 150);
                if (Die3.getSherif() == 4) game.batch.draw(MyGame.SherifI, 547.5f, 270, 105, 150);
                if (Die3.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 547.5f, 270, 105, 150);
                if (Die3.getDon() == 6) game.batch.draw(MyGame.DonI, 547.5f, 270, 105, 150);
                if (Die3.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 547.5f, 270, 105, 150);
                if (Die3.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 547.5f, 270, 105, 150);
            };
        }

        if (NumberDie == 4) {
            game.batch.draw(MyGame.FonRamka, 170, 50, 460, 210);
            game.fontGame.draw(game.batch, "Этой ночью умерли игроки",240, 200);
            game.fontWhite.draw(game.batch, "" + Die1.getFullName() + ", " + Die2.getFullName(),290, 160);
            game.fontWhite.draw(game.batch, "" + Die3.getFullName()+ " и " +  Die4.getFullName(),290, 130);
            if (Setting.EtapIgri == 20) {
                // The four cards are 181 apart, with centres at 128.5, 309.5, 490.5 and 671.5, the
                // positions used by Partical4.
                game.batch.draw(MyGame.CartI, 76f, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 257f, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 438, 270, 105, 150);
                game.batch.draw(MyGame.CartI, 619, 270, 105, 150);
            }

            if (Setting.EtapIgri == 21) {
                if (Die1.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 76f, 270, 105, 150);
                if (Die1.getMirn() == 2) game.batch.draw(MyGame.MirnI, 76f, 270, 105, 150);
                if (Die1.getMed() == 3) game.batch.draw(MyGame.MedI, 76f, 270, 105, 150);
                if (Die1.getSherif() == 4) game.batch.draw(MyGame.SherifI, 76f, 270, 105, 150);
                if (Die1.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 76f, 270, 105, 150);
                if (Die1.getDon() == 6) game.batch.draw(MyGame.DonI, 76f, 270, 105, 150);
                if (Die1.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 76f, 270, 105, 150);
                if (Die1.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 76f, 270, 105, 150);

                if (Die2.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 257f, 270, 105, 150);
                if (Die2.getMirn() == 2) game.batch.draw(MyGame.MirnI, 257f, 270, 105, 150);
                if (Die2.getMed() == 3) game.batch.draw(MyGame.MedI, 257f, 270, 105, 150);
                if (Die2.getSherif() == 4) game.batch.draw(MyGame.SherifI, 257f, 270, 105, 150);
                if (Die2.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 257f, 270, 105, 150);
                if (Die2.getDon() == 6) game.batch.draw(MyGame.DonI, 257f, 270, 105, 150);
                if (Die2.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 257f, 270, 105, 150);
                if (Die2.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 257f, 270, 105, 150);

                if (Die3.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 438f, 270, 105, 150);
                if (Die3.getMirn() == 2) game.batch.draw(MyGame.MirnI, 438f, 270, 105, 150);
                if (Die3.getMed() == 3) game.batch.draw(MyGame.MedI, 438f, 270, 105, 150);
                if (Die3.getSherif() == 4) game.batch.draw(MyGame.SherifI, 438f, 270, 105, 150);
                if (Die3.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 438f, 270, 105, 150);
                if (Die3.getDon() == 6) game.batch.draw(MyGame.DonI, 438f, 270, 105, 150);
                if (Die3.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 438f, 270, 105, 150);
                if (Die3.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 438f, 270, 105, 150);

                if (Die4.getMafia() == 1) game.batch.draw(MyGame.MafiaI, 619f, 270, 105, 150);
                if (Die4.getMirn() == 2) game.batch.draw(MyGame.MirnI, 619f, 270, 105, 150);
                if (Die4.getMed() == 3) game.batch.draw(MyGame.MedI, 619f, 270, 105, 150);
                if (Die4.getSherif() == 4) game.batch.draw(MyGame.SherifI, 619f, 270, 105, 150);
                if (Die4.getManiac() == 5) game.batch.draw(MyGame.ManiakI, 619f, 270, 105, 150);
                if (Die4.getDon() == 6) game.batch.draw(MyGame.DonI, 619f, 270, 105, 150);
                if (Die4.getPutana() == 7) game.batch.draw(MyGame.PutanaI, 619f, 270, 105, 150);
                if (Die4.getPutana() == 9) game.batch.draw(MyGame.TwofaceI, 619f, 270, 105, 150);
            };
        }

        // Each effect is drawn inside the same begin/end block as the cards, so the bursts appear
        // on top of them. draw with delta also advances the effect's animation.
        ParticlePUF1.draw(game.batch, delta);
        ParticlePUF2.draw(game.batch, delta);
        ParticlePUF3.draw(game.batch, delta);
        ParticlePUF4.draw(game.batch, delta);

        game.batch.end();


        // A finished effect is disposed right after the batch ends, and the field still holds the
        // disposed object.
        if (ParticlePUF1.isComplete()) ParticlePUF1.dispose();
        if (ParticlePUF2.isComplete()) ParticlePUF2.dispose();
        if (ParticlePUF3.isComplete()) ParticlePUF3.dispose();
        if (ParticlePUF4.isComplete()) ParticlePUF4.dispose();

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

    /**
     * Releases the four effects and the background texture that this screen created. The batch,
     * fonts and shared images come from game and MyGame and are not released here.
     */
    @Override
    public void dispose() {
        ParticlePUF1.dispose();
        ParticlePUF2.dispose();
        ParticlePUF3.dispose();
        ParticlePUF4.dispose();
        FonI.dispose();
    }

    /**
     * Each helper replaces one slot with a fresh effect loaded from particle/BloodPart, takes its
     * images from the internal root folder, and places it at y 345, which is 270 + 150/2, the
     * vertical middle of the cards.
     */
    public void ParticalLeft(){
        ParticlePUF1 = new ParticleEffect();
        ParticlePUF1.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF1.setPosition(200,345);
        ParticlePUF1.start();
    }

    /**
     * Left burst of the two-card layout: 214 + 52.5 = 266.5.
     */
    public void ParticalLeft2(){
        ParticlePUF1 = new ParticleEffect();
        ParticlePUF1.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF1.setPosition(266.5f,345);
        ParticlePUF1.start();
    }

    /**
     * Slot 2 at x 400 serves both the one-card layout and the middle of the three-card layout.
     */
    public void ParticalCenter(){
        ParticlePUF2 = new ParticleEffect();
        ParticlePUF2.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF2.setPosition(400,345);
        ParticlePUF2.start();
    }

    /**
     * Right burst of the three-card layout: 547.5 + 52.5 = 600.
     */
    public void ParticalRight(){
        ParticlePUF3 = new ParticleEffect();
        ParticlePUF3.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF3.setPosition(600,345);
        ParticlePUF3.start();
    }

    /**
     * Right burst of the two-card layout, in slot 3: 480.5 + 52.5 = 533.
     */
    public void ParticalRight2(){
        ParticlePUF3 = new ParticleEffect();
        ParticlePUF3.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF3.setPosition(533,345);
        ParticlePUF3.start();
    }

    /**
     * Fills all four slots in one call for the four-card layout, each slot starting at one card
     * centre from left to right.
     */
    public void Partical4(){
        ParticlePUF1 = new ParticleEffect();
        ParticlePUF1.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF1.setPosition(128.5f,345);
        ParticlePUF1.start();
        ParticlePUF2 = new ParticleEffect();
        ParticlePUF2.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF2.setPosition(309.5f,345);
        ParticlePUF2.start();
        ParticlePUF3 = new ParticleEffect();
        ParticlePUF3.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF3.setPosition(490.5f,345);
        ParticlePUF3.start();
        ParticlePUF4 = new ParticleEffect();
        ParticlePUF4.load(Gdx.files.internal("particle/BloodPart"), Gdx.files.internal(""));
        ParticlePUF4.setPosition(671.5f,345);
        ParticlePUF4.start();
    }

}
