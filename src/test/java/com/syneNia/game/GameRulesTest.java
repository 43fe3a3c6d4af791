/*
 * Checks the rules behind the game's jobs on a headless game opened at the settings screen. It
 * covers how many players, mafia and roles fit, where cards are laid, how the device deals and
 * names are trimmed, how the tally settles ties, and who speaks or votes first. It also covers the
 * alibi, the order of night steps in open and closed games, the win checks and pausing. Each test
 * drives the screens by taps, reusing go, toVote, pick and seat from GameJobsTest, runs timed
 * waits with runTimers and reads the static state the game keeps.
 */
package com.syneNia.game;

import static com.syneNia.game.GameJobsTest.go;
import static com.syneNia.game.GameJobsTest.pick;
import static com.syneNia.game.GameJobsTest.seat;
import static com.syneNia.game.GameJobsTest.toVote;
import static com.syneNia.game.HeadlessGame.runTimers;
import static com.syneNia.game.HeadlessGame.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Timer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;

/** The rules the game's jobs rest on. */
public class GameRulesTest {

    /**
     * The text the handler's toast receives when the roles would not fit the players.
     */
    private static final String TOO_MANY = "Количество игроков меньше чем количество ролей";

    private Mafia game;

    @Before
    public void start() {
        game = HeadlessGame.startAfresh();
        // Every test starts on the settings screen of a fresh game.
        tap(game.menu.btnStart);
    }

    private static void tapAll(Actor... actors) {
        for (Actor actor : actors) tap(actor);
    }

    /**
     * Counts cards by role number, dead ones included; the array has ten slots, for roles 0 to 9.
     */
    private static int[] roleCounts() {
        int[] counts = new int[10];
        for (RectCart card : Setting.carts) counts[card.role]++;
        return counts;
    }

    /** Each vote goes, in the voters' turn, to the seat given. */
    private void vote(int... seats) {
        for (int seat : seats) pick(game, Setting.carts.get(seat));
    }

    @Test
    public void rolesFitThePlayersLeftOverByTheMafiaOrAreRefusedWithAToast() {
        Sett sett = game.sett;
        tap(sett.btnMinus); // 9 players, 3 mafia: room for 6 roles
        Sett.Twoface_buy = true;
        // Seven roles are asked for but only 6 fit, so Twoface, tapped last, is refused with a
        // toast and left unchecked.
        tapAll(sett.btnMed, sett.btnSherif, sett.btnManiac, sett.btnDon, sett.btnPutana, sett.btnBessmert, sett.btnTwoface);
        assertEquals(6, sett.KolRolei);
        assertEquals(0, Setting.twoface);
        assertFalse(sett.btnTwoface.isChecked());
        tap(sett.btnPlusM); // a third of 9 is the most
        assertEquals(3, Setting.numberMafia);

        // With 2 mafia, 7 players are left, enough for Twoface as the seventh role.
        tap(sett.btnMinusM);
        tap(sett.btnTwoface);
        assertEquals(1, Setting.twoface);
        tap(sett.btnPlusM); // 9 - 2 players left for 7 roles: no room for more mafia
        tap(sett.btnMinus); // nor for fewer players
        assertEquals(2, Setting.numberMafia);
        assertEquals(9, MainMenuScreen.numberPlayer);
        // Three refusals: Twoface at first, then one more mafia, then one player less.
        verify(game.getHandler(), times(3)).toast(TOO_MANY);

        tap(sett.btnPlus); // 10 players: a third of them are mafia again, 3 + 7 roles fit
        assertEquals(3, Setting.numberMafia);
        // Three taps from 3 stop at 1, so the mafia count does not go below 1.
        tapAll(sett.btnMinusM, sett.btnMinusM, sett.btnMinusM);
        assertEquals(1, Setting.numberMafia);
    }

    @Test
    public void playersStayFrom5To40AndTheMafiaCountFollows() {
        Sett sett = game.sett;
        // Seven taps from 10 stop at 5 players, with 1 mafia.
        for (int i = 0; i < 7; i++) tap(sett.btnMinus);
        assertEquals(5, MainMenuScreen.numberPlayer);
        assertEquals(1, Setting.numberMafia);
        // Forty taps stop at 40 players; 40 / 3 in integer division gives 13 mafia, and
        // numberMafia_real follows.
        for (int i = 0; i < 40; i++) tap(sett.btnPlus);
        assertEquals(40, MainMenuScreen.numberPlayer);
        assertEquals(13, Setting.numberMafia);
        assertEquals(13, Setting.numberMafia_real);
        for (int i = 0; i < 27; i++) tap(sett.btnMinus); // 13 players keep a third of them as mafia
        // 13 / 3 rounds down to 4 mafia.
        assertEquals(4, Setting.numberMafia);
        assertEquals(4, Setting.numberMafia_real);
    }

    @Test
    public void cardsTakeFiveFixedPlacesOrGoRoundTheTableOnePerPlayer() {
        // Starts from five players with kart off, then presses Go once for each count from 5 to
        // 40.
        for (int i = 0; i < 5; i++) tap(game.sett.btnMinus);
        tap(game.sett.btnKart);
        for (int players = 5; players <= 40; players++) {
            tap(game.sett.btnGo);
            assertEquals(players, Setting.carts.size);
            Set<String> places = new HashSet<String>();
            for (RectCart card : Setting.carts) {
                // Every card must sit in the box from 0 to 730 across and 0 to 380 up, with half a
                // pixel of slack for float error.
                assertTrue(players + " players", card.getX() > -0.5f && card.getX() < 730.5f
                        && card.getY() > -0.5f && card.getY() < 380.5f);
                places.add(Math.round(card.getX()) + "," + Math.round(card.getY()));
            }
            // The rounded positions must all differ, so no two cards share a place.
            assertEquals(players, places.size());
            if (players == 5)
                assertEquals(new HashSet<String>(Arrays.asList("0,190", "365,380", "730,190", "497,0", "231,0")), places);
            // setScreen leads back to the settings directly, so the next count can be set and
            // dealt.
            game.setScreen(game.sett);
            tap(game.sett.btnPlus);
        }
    }

    @Test
    public void theDeviceDealsEachRoleOnceAndTheMafiaCount() {
        Sett.Twoface_buy = true;
        tapAll(game.sett.btnMed, game.sett.btnSherif, game.sett.btnManiac, game.sett.btnDon, game.sett.btnPutana,
                game.sett.btnBessmert, game.sett.btnTwoface);
        tap(game.sett.btnGo);
        tap(game.help.btnY);
        // 10 players, 3 mafia and the 7 roles fill every seat: no plain role 2 is left, and roles
        // 3 to 9 appear once each.
        assertEquals("[0, 3, 0, 1, 1, 1, 1, 1, 1, 1]", Arrays.toString(roleCounts()));

        game = HeadlessGame.startAfresh();
        // 12 players, 4 mafia and the don: 4 + 7 + 1 = 12, with the don counted apart from the
        // mafia.
        tapAll(game.menu.btnStart, game.sett.btnPlus, game.sett.btnPlus, game.sett.btnDon);
        tap(game.sett.btnGo);
        tap(game.help.btnY);
        assertEquals("[0, 4, 7, 0, 0, 0, 1, 0, 0, 0]", Arrays.toString(roleCounts()));
    }

    @Test
    public void namesLoseTheirSpacesKeep8LettersShow4OrFallBackToTheSeatNumber() {
        tap(game.sett.btnGo);
        tap(game.help.btnY);
        PoluchenieRole role = game.role;
        // Spaces are removed, the first letter is raised and the rest lowered, then the full name
        // is cut to 8 letters and the short one to 4: " ivan PETROV" gives Ivanpetr and Ivan.
        role.new MyTextInputListener().input(" ivan PETROV");
        RectCart first = Setting.carts.get(0);
        assertEquals("Ivanpetr", first.getFullName());
        assertEquals("Ivan", first.getShortName());
        assertEquals("Имя: Ivanpetr", role.Full);
        // A two-letter input keeps both letters as the short name, and Cyrillic is capitalised
        // too.
        role.new MyTextInputListener().input("ян");
        assertEquals("Ян", first.getShortName());

        tap(role.btnNext);
        tap(role.btnNext);
        // A blank input leaves the card unnamed, and the labels show the seat number, 2 for the
        // second card.
        role.new MyTextInputListener().input("   ");
        RectCart second = Setting.carts.get(1);
        assertFalse(second.getNamed());
        assertEquals("Имя: 2", role.Full);
        assertEquals("Краткое имя: 2", role.Short);
        // Cancelling the input also leaves the card unnamed.
        role.new MyTextInputListener().canceled();
        assertFalse(second.getNamed());
        assertEquals("Игрок 2", role.Player);
    }

    @Test
    public void theTallyExecutesOneLeaderAndSendsTiesToAReVoteOrToAllOrNone() throws Exception {
        go(game);
        toVote(game);
        // 6 votes to 4: seat 0 is executed, and the game moves to stage 6.
        vote(0, 0, 0, 0, 0, 0, 1, 1, 1, 1);
        runTimers(game);
        assertSame(Setting.carts.get(0), VoteCart.MaxVote);
        assertTrue(Setting.carts.get(0).getDie());
        assertEquals(6, Setting.EtapIgri);

        game = HeadlessGame.startAfresh();
        tap(game.menu.btnStart);
        go(game);
        toVote(game);
        // 5 votes each: the tie shows as a vMax2 of 5.
        vote(0, 1, 0, 1, 0, 1, 0, 1, 0, 1);
        runTimers(game);
        assertEquals(5, game.voteCart.vMax2);
        assertTrue(Setting.carts.get(2).getReVote());
        assertFalse(Setting.carts.get(1).getReVote());
        game.render();
        // The re-vote starts over at stage 4, with votes reset to 0.
        tap(game.voteCart.btnVote);
        assertEquals(4, Setting.EtapIgri);
        assertEquals(0, Setting.carts.get(0).getVote());
        tap(Setting.carts.get(2)); // out of the re-vote
        assertSame(game.game, game.getScreen());
        // Again 5 to 5; pardoning all ends the vote at stage 6 with no one dead.
        vote(1, 0, 1, 0, 1, 0, 1, 0, 1, 0);
        runTimers(game);
        tap(game.voteCart.btnPomilovat_ALL);
        assertEquals(6, Setting.EtapIgri);
        assertEquals(0, MyGame.numberDie);

        game = HeadlessGame.startAfresh();
        tap(game.menu.btnStart);
        go(game);
        toVote(game);
        int[] town = new int[4]; // so that the mafia stays in the game
        // Takes the first four townsmen in seat order.
        for (int i = 0, k = 0; k < 4; i++) if (Setting.carts.get(i).role == 2) town[k++] = i;
        // Votes of 3, 3, 3 and 1 make a three-way tie shown as vMax3, and executing all puts three
        // out.
        vote(town[0], town[1], town[2], town[0], town[1], town[2], town[0], town[1], town[2], town[3]);
        runTimers(game);
        assertEquals(3, game.voteCart.vMax3);
        tap(game.voteCart.btnKaznit_ALL);
        runTimers(game);
        assertSame(game.help, game.getScreen()); // the first one out is told how to help at night
        assertEquals(3, MyGame.numberDie);
        assertEquals(6, Setting.EtapIgri);
    }

    @Test
    public void aDeadFirstSpeakerOrVoterPassesToTheNextLivingSeatTheLastOneToo() throws Exception {
        go(game);
        // Seat 8, the ninth, is dead before the talks.
        Setting.carts.get(8).setDie();
        Random random = MathUtils.random;
        // Any random pick over ten seats returns 8 and any other bound returns 0, so the first
        // speaker and the first voter are both drawn on the dead seat.
        MathUtils.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound == 10 ? 8 : 0; // each pick of a seat lands on the dead ninth one
            }
        };
        // The old generator is put back even if toVote fails, so later tests draw normally.
        try {
            toVote(game);
        } finally {
            MathUtils.random = random;
        }
        // Both move on to seat 9, the next living seat and also the last one.
        assertEquals(9, game.game.FirstPresent);
        assertEquals(9, MyGame.FirstVoter);
    }

    @Test
    public void anAlibiSparesTheVotedLeaderAndNobodyIsToldAsGone() throws Exception {
        for (boolean tie : new boolean[] {false, true}) { // the one leader, then a tie settled with «Казнить»
            game = HeadlessGame.startAfresh();
            tapAll(game.menu.btnStart, game.sett.btnPutana);
            go(game);
            toVote(game);
            // The first day is a 5-to-5 tie that is pardoned, so nobody dies.
            vote(0, 1, 0, 1, 0, 1, 0, 1, 0, 1);
            runTimers(game);
            tap(game.voteCart.btnPomilovat_ALL);
            // At night the mafia and then the putana pick the same townsman.
            tap(game.game.btn);
            runTimers(game);
            RectCart client = seat(2);
            int at = Setting.carts.indexOf(client, true);
            pick(game, client); // the mafia's target
            runTimers(game);
            pick(game, client); // the putana's visit saves it and gives it an alibi
            runTimers(game);
            toVote(game);
            RectCart other = client; // in a tie, a peaceful card after the client, so the client is MaxVote
            for (int i = at + 1; tie && other == client; i++) if (Setting.carts.get(i).role == 2) other = Setting.carts.get(i);
            int on = Setting.carts.indexOf(other, true);
            // With no tie, on equals at, and all ten votes go to the client.
            vote(at, on, at, on, at, on, at, on, at, on);
            runTimers(game);
            if (tie) {
                tap(game.voteCart.btnKaznit_ALL);
                runTimers(game);
                assertTrue(other.getDie());
            }
            // The alibi keeps the client alive, help stays false and the table stays shown.
            assertFalse(client.getDie());
            assertFalse(Setting.help);
            assertSame(game.game, game.getScreen());
        }
    }

    @Test
    public void firstNightShowsTheMafiaUntilMafiaToldThenEveryRoleInTurn() throws Exception {
        Sett.Twoface_buy = true;
        // 12 players, 2 mafia, the host deals, and all seven roles are on.
        tapAll(game.sett.btnPlus, game.sett.btnPlus, game.sett.btnMinusM, game.sett.btnMinusM, game.sett.btnKart,
                game.sett.btnMed, game.sett.btnSherif, game.sett.btnManiac, game.sett.btnDon, game.sett.btnPutana,
                game.sett.btnBessmert, game.sett.btnTwoface);
        go(game);
        toVote(game);
        // Twelve votes for seat 0, which btnMirn then marks as a townsman.
        vote(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        runTimers(game);
        tap(game.voteCart.btnMirn);
        tap(game.menuVote.btnYES);
        tap(game.game.btn);
        runTimers(game);
        StringBuilder order = new StringBuilder().append(Setting.EtapIgri);
        // Seats are picked in night order, and the stage after each wait is recorded.
        int[] seats = {1, 1, 2, 3, 4, 1, 5, 6, 5, 7, 4, 8, 7, 3, 3, 9, 6};
        for (int seat : seats) {
            pick(game, Setting.carts.get(seat));
            game.render();
            runTimers(game);
            order.append(' ').append(Setting.EtapIgri);
            // When the stage reaches 8, both mafia have been marked.
            if (Setting.EtapIgri == 8) assertEquals(2, Setting.MafiaTold);
        }
        assertEquals("7 7 7 8 92 91 81 9 10 11 12 13 14 15 16 17 18 3", order.toString());
        // Counted over all 12 cards: 2 mafia, 3 townsmen and one card each for roles 3 to 9.
        assertEquals("[0, 2, 3, 1, 1, 1, 1, 1, 1, 1]", Arrays.toString(roleCounts()));
        assertEquals(2, Setting.twoface_real); // it found the mafia
        assertEquals(1, MyGame.numberDie); // the doctor saved the mafia's target; the immortal cannot die
    }

    @Test
    public void aClosedGameActsForTheRoleThatIsOut() throws Exception {
        // Turns the doctor on and taps game style once, for the closed mode.
        tapAll(game.sett.btnMed, game.sett.btnGameStyle);
        go(game);
        toVote(game);
        // The doctor's card gets every vote until the vote ends.
        RectCart med = seat(3);
        while (Setting.EtapIgri == 4) pick(game, med);
        runTimers(game);
        assertTrue(Setting.med && !Setting.med_real); // nobody is told the doctor is out
        tap(game.help.btnY);
        tap(game.game.btn);
        runTimers(game);
        RectCart target = seat(2);
        pick(game, target);
        runTimers(game); // the doctor's turn passes without the host
        assertEquals(3, Setting.EtapIgri);
        assertTrue(target.getDie());
        // The killed target stays touchable.
        assertTrue(target.isTouchable());
    }

    /** Closed mode, the host deals, 10 players with the maniac; seat 0 is voted out as the role given, then night. */
    private String closedFirstNightAfterVotingOut(int mafia, int prof, int... seats) throws Exception {
        game = HeadlessGame.startAfresh();
        tapAll(game.menu.btnStart, game.sett.btnKart, game.sett.btnManiac, game.sett.btnGameStyle);
        while (Setting.numberMafia > mafia) tap(game.sett.btnMinusM);
        go(game);
        toVote(game);
        vote(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        runTimers(game);
        tap(prof == 1 ? game.voteCart.btnMafia : game.voteCart.btnManiak);
        tap(game.menuVote.btnYES);
        tap(game.game.btn);
        runTimers(game); // a step of a role that is out passes here, after its wait
        StringBuilder order = new StringBuilder().append(Setting.EtapIgri);
        for (int seat : seats) {
            pick(game, Setting.carts.get(seat));
            runTimers(game);
            order.append(' ').append(Setting.EtapIgri);
        }
        // Seat 5 must still be touchable after the night.
        assertTrue(Setting.carts.get(5).isTouchable());
        return order + " " + Arrays.toString(roleCounts());
    }

    @Test
    public void aClosedFirstNightPassesTheStepsOfARoleVotedOutOnDay1() throws Exception {
        // one of two mafia out: the other is all the host marks
        assertEquals("7 8 9 10 3 [0, 2, 7, 0, 0, 1, 0, 0, 0, 0]", closedFirstNightAfterVotingOut(2, 1, 1, 2, 3, 4));
        // the only mafia out: its steps pass and the maniac wakes
        assertEquals("9 10 3 [0, 1, 8, 0, 0, 1, 0, 0, 0, 0]", closedFirstNightAfterVotingOut(1, 1, 1, 2));
        // the maniac out: after the mafia's kill the night goes on to the morning by itself
        assertEquals("7 7 7 8 3 [0, 3, 6, 0, 0, 1, 0, 0, 0, 0]", closedFirstNightAfterVotingOut(3, 5, 1, 2, 3, 4));
        // The morning of the last game starts round 2.
        assertEquals(2, Setting.Round);
    }

    /** Deaths and living roles as given, then the table is shown again. */
    private int afterDeaths(int dead, int mafia, boolean don, int twoface, boolean maniac) {
        // The first dead cards from seat 0 are marked dead, and the living counts come from the
        // arguments, not from the cards' roles. Showing the table again runs the win check: 3
        // means the game goes on, and 30 is the town's win.
        for (int i = 0; i < Setting.carts.size; i++) Setting.carts.get(i).die = i < dead;
        Setting.numberMafia_real = mafia;
        Setting.don_real = don;
        Setting.twoface_real = twoface;
        Setting.maniac_real = maniac;
        Setting.EtapIgri = 3;
        game.setScreen(game.game);
        return Setting.EtapIgri;
    }

    @Test
    public void townMafiaAndManiacWinAsTheLivingCountsSay() {
        tap(game.sett.btnKart);
        go(game);
        // No mafia, don or maniac is left, and Twoface is at 1, so the town wins.
        assertEquals(30, afterDeaths(0, 0, false, 1, false));
        assertEquals(3, afterDeaths(0, 0, true, 0, false));
        assertEquals(3, afterDeaths(0, 0, false, 0, true));
        assertEquals(3, afterDeaths(3, 3, false, 0, false));
        // With 10 cards, 3 dead leave 7 with 3 mafia and the game goes on; 4 dead leave 6, 3 of
        // them mafia, which ends it with 31.
        assertEquals(31, afterDeaths(4, 3, false, 0, false));
        assertEquals(3, afterDeaths(1, 3, true, 0, false));
        // The don counts with the mafia: 1 dead leaves 9 with 4 on the mafia's side, and 2 dead
        // leave 8 with 4, which ends the game.
        assertEquals(31, afterDeaths(2, 3, true, 0, false));
        assertEquals(3, afterDeaths(2, 3, false, 1, false)); // still looking for the mafia: a townsman
        // Twoface at 2 sides with the mafia: 2 dead leave 8, and 3 mafia plus Twoface make 4.
        assertEquals(31, afterDeaths(2, 3, false, 2, false));
        assertEquals(31, afterDeaths(0, 3, true, 2, false));
        assertEquals(31, afterDeaths(4, 3, false, 0, true));
        // 8 dead leave 2, 1 mafia and the maniac, which gives 32.
        assertEquals(32, afterDeaths(8, 1, false, 0, true));
        game.render();
    }

    @Test
    public void pauseHoldsTimersAndMusicAndRestartKeepsTheNames() throws Exception {
        tap(game.sett.btnGo);
        tap(game.help.btnY);
        game.role.new MyTextInputListener().input("Olga");
        // Seat 0 is named Olga, then each of the 10 players takes two Next taps to reach the
        // table.
        for (int i = 0; i < 10; i++) tapAll(game.role.btnNext, game.role.btnNext);
        // A track that reports playing replaces the night music and joins AllMusic, so pause and
        // resume reach it.
        Music night = mock(Music.class);
        when(night.isPlaying()).thenReturn(true);
        MyGame.MusicNight.clear();
        MyGame.MusicNight.add(night);
        PauseGame.AllMusic.add(night);

        // Night button, then pause: the track is paused, and the timed wait leaves the stage at 2.
        tap(game.game.btn);
        tap(game.game.btnPause);
        assertSame(game.pause, game.getScreen());
        game.render();
        verify(night).pause();
        runTimers(game);
        assertEquals(2, Setting.EtapIgri);
        // Resuming plays the track again, two plays in all, and the wait then reaches stage 3.
        tap(game.pause.btnResume);
        verify(night, times(2)).play();
        runTimers(game);
        assertEquals(3, Setting.EtapIgri);

        // During the talks, pause unschedules the one-second timer and resume schedules it again.
        tap(game.game.btnPresent);
        tap(game.game.btnPause);
        assertFalse(MyGame.t.isScheduled());
        tap(game.pause.btnResume);
        assertTrue(MyGame.t.isScheduled());

        tap(game.game.btnPause);
        // Restart from pause leads to the settings at stage 1, with no Timer tasks left and every
        // card back to role 2. After dealing again there are 3 mafia, Olga is still on seat 0 and
        // the restart flag is cleared.
        tap(game.pause.btnRestart);
        assertSame(game.sett, game.getScreen());
        assertEquals(1, Setting.EtapIgri);
        assertTrue(Timer.instance().isEmpty());
        assertEquals(10, roleCounts()[2]);
        go(game);
        assertEquals("Olga", Setting.carts.get(0).getFullName());
        assertFalse(Setting.carts.get(1).getNamed());
        assertEquals(3, roleCounts()[1]);
        assertFalse(MyGame.restart);
    }
}
