/*
 * Declares an empty class with no fields or methods.
 */
package com.syneNia.game;

public class ServerScreen1
 {
}
