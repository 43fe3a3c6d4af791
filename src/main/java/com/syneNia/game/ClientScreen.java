/*
 * Declares an empty public class in the game package, with no members.
 */
package com.syneNia.game;

public class ClientScreen {
}
