/*
 * Drives a fresh headless game through each job a player meets: the main menu, the settings,
 * dealing, the day's talks, the vote, the night and a win with restart. Every test starts from
 * HeadlessGame.startAfresh, moves only by tapping actors the screens create, and then checks
 * static state in Setting, MyGame, VoteCart and the like, plus the screen Mafia shows. Timed waits
 * run through runTimers, while the one-second talk timer MyGame.t is cancelled and stepped by hand
 * so a turn passes without real waiting. GameRulesTest reuses the static helpers go, toVote, pick
 * and seat.
 */
package com.syneNia.game;

import static com.syneNia.game.HeadlessGame.runTimers;
import static com.syneNia.game.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Before;
import org.junit.Test;

/** One test a job of the game, pressing the screens' own buttons as Mafia builds and joins them. */
public class GameJobsTest {

    private Mafia game;
    /**
     * This is the handler startAfresh passed to Mafia; the tests verify calls on it with Mockito,
     * so it has to be a mock.
     */
    private IActivityRequestHandler handler;

    @Before
    public void start() {
        game = HeadlessGame.startAfresh();
        handler = game.getHandler();
    }

    /** Go on the settings screen; with the device dealing, every player then looks at a card. */
    static void go(Mafia game) {
        tap(game.sett.btnGo);
        // With kart on, the device deals: Go opens help first, and each card then takes two Next
        // taps, one to show the card and one to move to the next player. With kart off, Go leads
        // straight to the table.
        if (Setting.kart) {
            tap(game.help.btnY);
            for (int i = 0; i < Setting.carts.size; i++) {
                tap(game.role.btnNext);
                tap(game.role.btnNext);
            }
        }
    }

    /** Night button, the 25 s wait, the talks (each speaker passes at once), then Vote: stage 4. */
    static void toVote(Mafia game) throws InterruptedException {
        // Stage 1 is the table before the night button; the button and its timed wait move the
        // game on to stage 3, the talks. A game that already starts at stage 3, as with one mafia,
        // skips this step.
        if (Setting.EtapIgri == 1) {
            tap(game.game.btn);
            runTimers(game);
        }
        tap(game.game.btnPresent);
        MyGame.t.cancel(); // the test runs the monologue timer's one-second step itself
        ((HeadlessApplication) Gdx.app).executeRunnables();
        // Each round taps Present to pass the turn and runs one second of the timer, which hands
        // the talk to the next speaker. The bound of 40 makes talks that never finish fail the
        // assert instead of looping forever.
        for (int i = 0; i < 40 && !MyGame.isMonologFinished; i++) {
            tap(game.game.btnPresent);
            MyGame.t.run();
        }
        // With the talks over, the same button opens the vote.
        tap(game.game.btn);
        assertEquals(4, Setting.EtapIgri);
    }

    /** The host opens a card on the table and answers YES. */
    static void pick(Mafia game, RectCart card) {
        // The first tap opens the card menu for this card and the second confirms; during a vote,
        // that is one vote from the voter whose turn it is.
        tap(card);
        tap(game.cart.btnYES);
    }

    /** The first living card of the role. */
    static RectCart seat(int role) {
        // Seats are searched in table order, so the lowest living seat of the role is returned;
        // throwing AssertionError makes a missing role fail the test with a message.
        for (RectCart card : Setting.carts)
            if (card.role == role && !card.getDie()) return card;
        throw new AssertionError("no card of role " + role);
    }

    @Test
    public void mainMenuOpensTheRulesThePagesTheHandlersScreensAndTheSettings() {
        // A Mockito Net put into Gdx.net catches the links the menu opens by itself, apart from
        // the banner, which goes through the handler.
        Net net = mock(Net.class);
        Gdx.net = net;
        tap(game.menu.btnSetting);
        assertSame(game.pravila, game.getScreen());
        // Rendering once checks that the screen draws without throwing.
        game.render();
        tap(game.pravila.btnBack);
        assertSame(game.menu, game.getScreen());

        // Both buttons open their page through Gdx.net, hence two openURI calls.
        tap(game.menu.btnBall);
        tap(game.menu.btn_VK);
        verify(net, times(2)).openURI(anyString());
        tap(game.menu.banner);
        verify(handler).openURL(startsWith("https://play.google.com/"));
        tap(game.menu.btn_Dop_Setting);
        verify(handler).dop_setting();
        tap(game.menu.btn_Magazin);
        verify(handler).magazin();

        // Start asks the handler for a new ad and opens the settings; the Start button is expected
        // back at x 300.
        tap(game.menu.btnStart);
        assertSame(game.sett, game.getScreen());
        verify(handler).showNewAd();
        assertEquals(300, game.menu.btnStart.getX(), 0);
        game.render();
    }

    @Test
    public void settingsSetPlayersMafiaRolesModesHintsAndGoBack() {
        tap(game.menu.btnStart);
        Sett sett = game.sett;
        // From the default 10 players and 3 mafia: one more player makes 11, and one less mafia
        // makes 2.
        tap(sett.btnPlus);
        tap(sett.btnMinusM);
        assertEquals(11, MainMenuScreen.numberPlayer);
        assertEquals(2, Setting.numberMafia);
        // Med is toggled twice and ends off; each role keeps a flag and a _real flag, which move
        // together here.
        tap(sett.btnMed);
        tap(sett.btnDon);
        tap(sett.btnMed);
        assertTrue(Setting.don && Setting.don_real);
        assertFalse(Setting.med || Setting.med_real);

        tap(sett.btnTwoface); // not bought: the shop is offered and the box stays empty
        verify(handler).twoface_to_magazin();
        assertEquals(0, Setting.twoface);
        assertFalse(sett.btnTwoface.isChecked());
        // Twoface_buy is static, so setting it makes Twoface count as bought for the next tap.
        Sett.Twoface_buy = true;
        tap(sett.btnTwoface);
        assertEquals(1, Setting.twoface);
        assertTrue(sett.btnTwoface.isChecked());

        // Each tap moves game_style on: one tap gives 2, and two more give 0.
        tap(sett.btnGameStyle);
        assertEquals(2, Setting.game_style);
        tap(sett.btnGameStyle);
        tap(sett.btnGameStyle);
        assertEquals(0, Setting.game_style);
        tap(sett.btnKart);
        tap(sett.btnGolosProtiv);
        assertFalse(Setting.kart);
        assertTrue(Sett.GolosProtiv);
        game.render();

        // QbtnDon opens the card menu for the don's role, with VoteCart.prof set to 6; Back
        // returns to the settings.
        tap(sett.QbtnDon);
        assertSame(game.cart, game.getScreen());
        assertEquals(6, VoteCart.prof);
        game.render();
        tap(game.cart.btnBack);
        assertSame(sett, game.getScreen());

        // The round music is replaced by a mock so Back can be seen to dispose it; Start then
        // loads a new track and leaves 5 tracks in AllMusic.
        Music round1 = MyGame.Round1 = mock(Music.class);
        tap(sett.btnBack);
        assertSame(game.menu, game.getScreen());
        verify(round1).dispose();
        tap(game.menu.btnStart);
        assertNotSame(round1, MyGame.Round1);
        assertEquals(5, PauseGame.AllMusic.size);
    }

    @Test
    public void startLaysOutTheCardsThenTheDeviceDealsOrTheGongSounds() {
        tap(game.menu.btnStart);
        // The gong is mocked before Go so the start of the game can be verified by its single
        // play.
        Sound gong = PoluchenieRole.Gong = mock(Sound.class);
        tap(game.sett.btnGo);
        // Dealing by the device lays out 10 cards and sets Round to 2, then shows help before the
        // role screen.
        assertEquals(10, Setting.carts.size);
        assertEquals(2, Setting.Round);
        assertSame(game.help, game.getScreen());
        game.render();
        tap(game.help.btnY);
        assertSame(game.role, game.getScreen());
        for (int i = 0; i < 10; i++) {
            // MyTextInputListener is an inner class of PoluchenieRole, so it is created on
            // game.role; input names the player whose turn it is.
            game.role.new MyTextInputListener().input("Player" + i);
            tap(game.role.btnNext); // shows the card
            assertTrue(game.role.q);
            game.render();
            tap(game.role.btnNext); // next player; after the last, the game
        }
        assertSame(game.game, game.getScreen());
        verify(gong).play();
        assertEquals("Player9", Setting.carts.get(9).getFullName());
        game.render();

        // A second fresh game with kart off: Go goes straight to the table at stage 1 and Round 1,
        // with every card a plain role 2 until the host marks it.
        game = HeadlessGame.startAfresh();
        gong = PoluchenieRole.Gong = mock(Sound.class);
        tap(game.menu.btnStart);
        tap(game.sett.btnKart);
        tap(game.sett.btnGo);
        assertSame(game.game, game.getScreen());
        verify(gong).play();
        assertEquals(1, Setting.EtapIgri);
        assertEquals(1, Setting.Round);
        for (RectCart card : Setting.carts)
            assertEquals(2, card.role); // the host deals real cards
        game.render();
    }

    @Test
    public void dayRunsNamesTheJournalTheNightButtonTheTalksAndTheRoleReminder() throws Exception {
        tap(game.menu.btnStart);
        tap(game.sett.btnKart);
        go(game);
        tap(game.game.btnForgot); // round 1: name entry
        assertTrue(MyGame.enterName);
        game.render();
        // In name mode a tap on a card opens the role screen for that card; Next saves the name
        // and returns to the table.
        tap(Setting.carts.get(2));
        assertSame(game.role, game.getScreen());
        game.role.new MyTextInputListener().input("Olga");
        tap(game.role.btnNext);
        assertSame(game.game, game.getScreen());
        assertFalse(MyGame.enterName);
        assertEquals("Olga", Setting.carts.get(2).getFullName());

        // The journal counts 7 for mirn: 10 players less the 3 mafia.
        tap(game.game.btnJournal);
        assertSame(game.jurnal, game.getScreen());
        assertEquals(7, game.jurnal.mirn);
        game.render();
        tap(game.jurnal.btnY);

        // The night button moves the game to stage 2, and its timed wait moves it to stage 3, the
        // talks.
        tap(game.game.btn);
        assertEquals(2, Setting.EtapIgri);
        game.render();
        runTimers(game);
        assertEquals(3, Setting.EtapIgri);
        // Present starts the talks with a 60-second clock.
        tap(game.game.btnPresent);
        assertTrue(MyGame.present);
        assertEquals(60, game.game.time);
        // Cancelling the scheduled task lets the test call t.run as one second each, without
        // waiting.
        MyGame.t.cancel();
        ((HeadlessApplication) Gdx.app).executeRunnables();
        game.render();
        // indexOf with identity true finds the speaker's seat; after seat 9 the turn wraps to seat
        // 0, hence the modulo.
        int first = Setting.carts.indexOf(game.game.CartPresent, true);
        tap(game.game.btnPresent); // passes the turn at the next second
        MyGame.t.run();
        assertEquals((first + 1) % 10, Setting.carts.indexOf(game.game.CartPresent, true));
        assertEquals(60, game.game.time);
        // Sixty steps use up the next speaker's whole minute, so the turn moves on by itself.
        for (int i = 0; i < 60; i++) MyGame.t.run(); // a full minute
        assertEquals((first + 2) % 10, Setting.carts.indexOf(game.game.CartPresent, true));
        // Two speakers are done. Once the talks finish, the && stops before speakers++, so the
        // loop runs 8 times and leaves 10, one per player.
        int speakers = 2;
        while (!MyGame.isMonologFinished && speakers++ < 20) {
            tap(game.game.btnPresent);
            MyGame.t.run();
        }
        assertEquals(10, speakers);
        game.render();

        // A fresh game with the device dealing leaves the table in round 2, where btnForgot shows
        // a player's role again instead of asking for a name.
        game = HeadlessGame.startAfresh();
        tap(game.menu.btnStart);
        go(game);
        tap(game.game.btnForgot); // round 2: role reminder
        assertTrue(MyGame.selectForgot);
        tap(Setting.carts.get(4));
        assertSame(game.role, game.getScreen());
        // cart2 is the card whose role the screen shows; the first Next shows it, and the second
        // returns to the table.
        assertSame(Setting.carts.get(4), PoluchenieRole.cart2);
        tap(game.role.btnNext);
        assertTrue(game.role.q);
        game.render();
        tap(game.role.btnNext);
        assertSame(game.game, game.getScreen());
        assertFalse(MyGame.selectForgot);
    }

    @Test
    public void voteGivesTheRoleOfTheOneOutThenVotesAgainstOneByOne() throws Exception {
        tap(game.menu.btnStart);
        tap(game.sett.btnKart);
        tap(game.sett.btnDon);
        go(game);
        toVote(game);
        // All ten voters pick seat 2, which moves the stage to 5; the timed wait then opens the
        // result with that card as MaxVote.
        RectCart out = Setting.carts.get(2);
        for (int i = 0; i < 10; i++) {
            pick(game, out);
            game.render();
        }
        assertEquals(5, Setting.EtapIgri);
        runTimers(game);
        assertSame(game.voteCart, game.getScreen());
        assertSame(out, VoteCart.MaxVote);
        game.render();
        // Marking the card as don and confirming sets its role to 6, kills it, clears both don
        // flags and returns to the table at stage 6.
        tap(game.voteCart.btnDon);
        assertSame(game.menuVote, game.getScreen());
        game.render();
        tap(game.menuVote.btnYES);
        assertEquals(6, out.role);
        assertTrue(out.getDie());
        assertFalse(Setting.don || Setting.don_real);
        assertEquals(6, Setting.EtapIgri);
        assertSame(game.game, game.getScreen());

        game = HeadlessGame.startAfresh();
        tap(game.menu.btnStart);
        // Second game: votes against are on, and the device deals.
        tap(game.sett.btnGolosProtiv);
        go(game);
        toVote(game);
        // The voter at the start of the vote; at the seventh pick, btnNextGolos moves the turn to
        // another voter.
        RectCart first = MyGame.CartVoter;
        for (int i = 0; i < 10; i++) {
            if (i == 6) {
                tap(game.game.btnNextGolos);
                assertNotSame(first, MyGame.CartVoter);
            }
            pick(game, Setting.carts.get(i));
            // numberVote counts the votes given and wraps to 0 after the tenth.
            assertEquals(i < 9 ? i + 1 : 0, MenuCart.numberVote);
            game.render();
        }
        assertSame(game.voteCart, game.getScreen());
        // Ten picks, one on each seat; the test expects the first voter's card as MaxVote and dead
        // after the wait.
        assertSame(first, VoteCart.MaxVote);
        runTimers(game);
        assertTrue(first.getDie());
        assertSame(game.help, game.getScreen()); // the first one out is told how to help at night
        game.render();
        tap(game.help.btnY);
        assertSame(game.game, game.getScreen());
        assertEquals(6, Setting.EtapIgri);
    }

    @Test
    public void nightWakesTheRolesInTurnAndTheMorningShowsWhoDied() throws Exception {
        tap(game.menu.btnStart);
        // One mafia less and five roles on: 2 mafia and 5 roles among 10 players. Votes then go to
        // the lowest living townsman until the stage leaves 4.
        for (Actor box : new Actor[]{game.sett.btnMinusM, game.sett.btnMed, game.sett.btnSherif, game.sett.btnDon,
                game.sett.btnPutana, game.sett.btnManiac})
            tap(box);
        go(game);
        toVote(game);
        while (Setting.EtapIgri == 4) pick(game, seat(2));
        runTimers(game);
        tap(game.help.btnY);

        // The night button and its wait lead to the night's first step, stage 8.
        tap(game.game.btn);
        runTimers(game);
        RectCart sherif = seat(4), med = seat(3), maniac = seat(5);
        StringBuilder order = new StringBuilder().append(Setting.EtapIgri);
        // The picks are made in night order; each is followed by its timed wait, and the stage
        // after each wait is appended, ending at 3 when the next talks begin.
        RectCart[] picks = {sherif, med, seat(6), sherif, med, maniac};
        for (RectCart card : picks) {
            pick(game, card);
            game.render();
            runTimers(game);
            order.append(' ').append(Setting.EtapIgri);
        }
        assertEquals("8 10 12 14 16 18 3", order.toString());
        // The sherif, picked first, is dead and the sherif flag is off, while the doctor's card
        // lives and Round is 2.
        assertTrue(sherif.getDie());
        assertFalse(med.getDie());
        assertFalse(Setting.sherif);
        assertEquals(2, Setting.Round);
        assertSame(game.game, game.getScreen());
        assertEquals(2, MyGame.numberDie);
        game.render();
    }

    @Test
    public void peacefulWinAndRestartKeepTheNames() throws Exception {
        tap(game.menu.btnStart);
        // Five taps take 10 players down to 5, with 1 mafia.
        for (int i = 0; i < 5; i++) tap(game.sett.btnMinus);
        tap(game.sett.btnKart);
        go(game);
        assertEquals(3, Setting.EtapIgri); // one mafia: the talks come first
        // btnForgot on the round-1 table enters names, and seat 0 is named Olga.
        tap(game.game.btnForgot);
        tap(Setting.carts.get(0));
        game.role.new MyTextInputListener().input("Olga");
        tap(game.role.btnNext);
        toVote(game);
        while (Setting.EtapIgri == 4) pick(game, Setting.carts.get(1));
        // The wait after seat 1 is voted out opens the result; marking it as mafia removes the
        // only mafia, and the game ends with stage 30.
        runTimers(game);
        tap(game.voteCart.btnMafia);
        tap(game.menuVote.btnYES);
        assertEquals(30, Setting.EtapIgri);
        game.render();

        // Restart returns to the settings with Round 1; after dealing again, seat 0 keeps its
        // name, while seat 1 is unnamed and alive.
        tap(game.game.btnRestart);
        assertSame(game.sett, game.getScreen());
        assertEquals(1, Setting.Round);
        go(game);
        assertEquals(3, Setting.EtapIgri);
        assertEquals("Olga", Setting.carts.get(0).getFullName());
        assertFalse(Setting.carts.get(1).getNamed());
        assertFalse(Setting.carts.get(1).getDie());
        tap(game.game.btnPresent); // the new game's talks start again, petals on the speaker
        assertTrue(MyGame.present);
        // OpenGL never gives a texture the name 0, so a nonzero handle means the petals' sprite
        // has a live texture after the restart.
        assertNotEquals(0, game.game.ParticleKart.getEmitters().first().getSprites().first().getTexture()
                .getTextureObjectHandle());
    }
}
