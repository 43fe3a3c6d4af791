/*
 * Checks that the game starts on its main menu and can draw a frame.
 */
package com.syneNia.game;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MafiaTest {

    @Test
    public void startsOnTheMainMenuAndDrawsIt() {
        Mafia mafia = HeadlessGame.start();
        assertSame(mafia.menu, mafia.getScreen());
        mafia.render();
    }
}
