/*
 * Declares an empty public class with no fields or methods.
 */
package com.syneNia.game;

public class MyGameServer  {
}
