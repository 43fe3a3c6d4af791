/*
 * Deals role cards to players one at a time and lets each player type a name before seeing the
 * card. show() either hands out roles with RoleRandom(), which draws cards through getRandomMir(),
 * or, when selectForgot or enterName is set without restart, jumps to the player at game.index in
 * game.rg. The static cart2 holds the current card and i holds its position. q switches between
 * the face-down card (false) and the revealed role (true), and render() picks what to draw from q
 * and the shared flags. NextListner walks through the players, and MyTextInputListener writes
 * typed names into cart2 and rebuilds the Player, Full and Short labels that render() prints.
 */
package com.syneNia.game;

import static com.syneNia.game.MainMenuScreen.numberPlayer;
import static com.syneNia.game.MyGame.BessmertI;
import static com.syneNia.game.MyGame.CartI;
import static com.syneNia.game.MyGame.FonRamka;
import static com.syneNia.game.MyGame.NameArray;
import static com.syneNia.game.MyGame.TwofaceI;
import static com.syneNia.game.MyGame.enterName;
import static com.syneNia.game.MyGame.restart;
import static com.syneNia.game.MyGame.selectForgot;
import static com.syneNia.game.MyGame.stage;
import static com.syneNia.game.Setting.bessmert;
import static com.syneNia.game.Setting.carts;
import static com.syneNia.game.Setting.don;
import static com.syneNia.game.Setting.maniac;
import static com.syneNia.game.Setting.med;
import static com.syneNia.game.Setting.numberMafia;
import static com.syneNia.game.Setting.putana;
import static com.syneNia.game.Setting.sherif;
import static com.syneNia.game.Setting.twoface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the role hand-out; its state is spread between instance fields and static fields
 * shared with MyGame, Setting and MainMenuScreen.
 */
public class PoluchenieRole implements Screen {

	final Mafia game;
	String Player;
	String EnterName;
	String TextName;
	OrthographicCamera camera;
	/**
	 * Current card. It is static so that the static RoleRandom(), the listeners and render() all
	 * read and write the same card.
	 */
	public static RectCart cart2;
	/**
	 * Set only by show(), from game.rg, when the screen is reopened for a single player.
	 */
	public Array<RectCart> carts2;
	Texture MafiaI, SherifI, MedI, ManiakI, DonI, PutanaI, MirnI;
	public static TextureRegion btnNextI, EnterNameI;
	static TextureRegion btnShowI;
	TextureRegion btnStartI, btnResumI, btnNotMyI;
	Texture FonI;
	/**
	 * Label text printed on the left of the screen; it is rebuilt each time cart2 changes or gets
	 * a new name.
	 */
	String Full, Short;
	Actor btnNext, btnNotMy, btnEnterName;
	public static Sound Gong;
	/**
	 * False while the card is face down and true once its role is shown; each normal press of Next
	 * flips it.
	 */
	boolean q;
	/**
	 * Position in carts of the player now holding the device; it runs from 0 to numberPlayer - 1.
	 */
	int i = 0;
	Viewport viewport;
	/**
	 * Copy of the named flags, cut to the card count, filled only when a restart finds more saved
	 * names than cards.
	 */
	static boolean [] NameBoolArray;

	/**
	 * Takes the role textures from MyGame and the button images from the atlas. It creates FonI
	 * and Gong itself, and dispose() frees those two. The three Actors have no look of their own;
	 * they only mark hit areas, and render() draws the matching images at their bounds.
	 */
	public PoluchenieRole(final Mafia gam) {
		game = gam;
		EnterName = "Ваше Имя";
		TextName = "Введите ваше имя";
		Player = "Игрок ";

		MafiaI = MyGame.MafiaI;
		SherifI = MyGame.SherifI;
		MedI = MyGame.MedI;
		ManiakI = MyGame.ManiakI;
		DonI = MyGame.DonI;
		PutanaI = MyGame.PutanaI;
		MirnI = MyGame.MirnI;

		btnNextI = Mafia.atlas.findRegion("NextPlayer");
		btnShowI = Mafia.atlas.findRegion("ShowKart");
		btnStartI = Mafia.atlas.findRegion("Start");
		btnResumI = Mafia.atlas.findRegion("ResumeGame");
		btnNotMyI = Mafia.atlas.findRegion("NotMyKart");
		EnterNameI = Mafia.atlas.findRegion("EnterName");
		FonI = new Texture("ChernMetal.jpg");
		Full = "Имя: ";
		Short = "Краткое имя: ";
		Gong = Gdx.audio.newSound(Gdx.files.internal("Gong.mp3"));

		btnEnterName = new Actor();
		btnEnterName.setX(275);
		btnEnterName.setY(415);
		btnEnterName.setWidth(250);
		btnEnterName.setHeight(50);
		btnEnterName.addListener(new EnterNameListner());
		btnNotMy = new Actor();
		btnNotMy.setX(100);
		btnNotMy.setY(65);
		btnNotMy.setWidth(250);
		btnNotMy.setHeight(70);
		btnNotMy.addListener(new NotMyListner());
		btnNext = new Actor();
		btnNext.setX(265);
		btnNext.setY(65);
		btnNext.setWidth(270);
		btnNext.setHeight(70);
		btnNext.addListener(new NextListner());
	}

	/**
	 * Handles the Next area as a two-press cycle per player: one press reveals the card, and the
	 * next press moves on to the following player.
	 */
	class NextListner extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			// Moving on needs the card already revealed and a player left. For example, with
			// numberPlayer = 5, presses advance i from 0 up to 4, and at i = 4 the else branch
			// takes over.
			if (q && i != numberPlayer - 1) {
				i++;
				cart2 = carts.get(i);
				if (cart2.getNamed()) {
					Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
					Full = "Имя: " + cart2.getFullName();
					Short = "Краткое имя: " + cart2.getShortName();
				} else {
					Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
					Full = "Имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
					Short = "Краткое имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
				}					
				
				// On a first deal the prompt shows TextName as its hint; on a restart the hint is
				// empty and the prefilled text is the name already stored on the card.
				if (!selectForgot && !restart) {		
					MyTextInputListener listener = new MyTextInputListener();
					Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),TextName);
				}
				if (!selectForgot && restart) {		
					MyTextInputListener listener = new MyTextInputListener();
					Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),"");
				}
				
				// In forgot mode the player only rechecks a card, so after the reveal the game
				// screen comes back.
				if (selectForgot) {
					selectForgot = false;
					game.setScreen(game.game);
				}
				// Hides the next player's card until they press again.
				q = false;

			} else {
				// Reached on the first press for a player (q false) or at the last player. A press
				// on the revealed last card starts play: it switches screen, shows an ad, plays
				// the gong and clears restart.
				if (q && i == numberPlayer - 1 && !selectForgot && !enterName) {
					game.setScreen(game.game);
					game.getHandler().showAds(0);
					Gong.play();
					if (restart) {
						restart = false;
					}
					PoluchenieRole.this.pause();
				}
				if (q && selectForgot) {
					selectForgot = false;
					game.setScreen(game.game);
				}
				// Set only after the checks above, so the press that reveals a card does not also
				// leave the screen.
				q = true;
				
				// In name mode q is always true at this point, so a single press returns to the
				// game screen.
				if (q && enterName) {
					enterName = false;
					game.setScreen(game.game);
				}
				// Puts the button back at its default place, because show() moves it to x = 450 in
				// these modes.
				if (selectForgot||enterName) {
				btnNext.setX(265);
				btnNext.setY(65);
				btnNext.setWidth(270);
				btnNext.setHeight(70);	
				}
			}

			return true;
		}
	}
	
	/**
	 * Reopens the name prompt for the current card, prefilled with its full name, and asks for the
	 * on-screen keyboard.
	 */
	class EnterNameListner extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
			MyTextInputListener listener = new MyTextInputListener();
			Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),"");
			Gdx.input.setOnscreenKeyboardVisible(true);
			return true;
		}
	}

	/**
	 * Acts only in forgot or name mode, where it goes back to the game screen without showing the
	 * card.
	 */
	class NotMyListner extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			if (selectForgot||enterName) {
				game.setScreen(game.game);
			}
			return true;
		}
	}

	/**
	 * Assigns the special roles in a fixed order: numberMafia mafia cards, then med, sherif, don,
	 * putana, maniac, bessmert and twoface. Each assignment draws from the cards whose getMafia()
	 * returns 2 at that moment. If getRandomMir() finds none, that role is skipped. twoface is a
	 * count, but any nonzero value assigns exactly one card.
	 */
	public static void RoleRandom() {

		for (int i = 1; i <= numberMafia; i++) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setMafia();
		}
		if (med) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setMed();
		}

		if (sherif) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setSherif();
		}
		if (don) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setDon();
		}
		if (putana) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setPutana();
		}
		if (maniac) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setManiac();
		}
		if (bessmert) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setBessmert();
		}
		if (twoface!=0) {
			cart2 = getRandomMir();
			if (cart2 != null)
				cart2.setTwoface();
		}
	}

	/**
	 * Collects every card in carts whose getMafia() returns 2 and picks one with MathUtils.random,
	 * whose bounds are both inclusive. For example, with 3 matches the index is 0, 1 or 2. Returns
	 * null when no card matches.
	 */
	private static RectCart getRandomMir() {
		List<RectCart> mirnie = new ArrayList<RectCart>();
		for (RectCart kart : carts) {
			if (kart.getMafia() == 2)
				mirnie.add(kart);
		}
		if (!mirnie.isEmpty())
			return mirnie.get(MathUtils.random(0, mirnie.size() - 1));
		else
			return null;
	}

	
	/**
	 * On restart, copies the saved names and named flags into the cards in order; show() runs the
	 * same steps inline. If there are more saved names than cards, say 8 names for 6 cards,
	 * NameArray is cut to 6 and only the first 6 flags are kept. Otherwise every saved name and
	 * flag is applied starting at card 0.
	 */
	public static void name() {
		if (restart) {
			if (NameArray.size>carts.size) {				
				NameArray.truncate(carts.size);
				NameBoolArray = new boolean [carts.size];
				for (int j=0; j<carts.size; j++) {
					NameBoolArray[j] = MyGame.NameBoolArray[j];
				}
				int k =0;
				for (String name:NameArray) {
					carts.get(k).copyFullName(name);
					k++;
				}
				k = 0;
				for (boolean qw:NameBoolArray) {
					carts.get(k).setNamed(qw);
					k++;
				}
			}else {
				if (NameArray.size<=carts.size) {
					int k =0;
					for (String name:NameArray) {
						carts.get(k).copyFullName(name);
						k++;
					}
					k = 0;
					for (boolean qw:MyGame.NameBoolArray) {
						carts.get(k).setNamed(qw);
						k++;
					}
				}	
			}
		}
	}
	
	
	/**
	 * Builds a new camera, an 800x480 StretchViewport and a new Stage, and stores the Stage in the
	 * shared MyGame.stage. It then routes input to that Stage so the three hit-area actors get
	 * touches.
	 */
	@Override
	public void show() {

		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
	
		viewport = new StretchViewport(800,480,camera);
		
		stage = new Stage(viewport, game.batch); 

		Gdx.input.setInputProcessor(stage);
		
		stage.addActor(btnEnterName);
		stage.addActor(btnNext);
		stage.addActor(btnNotMy);
		stage.addActor(btnNext);
		
		
				
		// Restores saved names before any card is chosen, so the labels built below show the
		// restored names.
		if (restart) {	
			if (NameArray.size>carts.size) {				
				NameArray.truncate(carts.size);
				NameBoolArray = new boolean [carts.size];
				for (int j=0; j<carts.size; j++) {
					NameBoolArray[j] = MyGame.NameBoolArray[j];
				}
				int k =0;
				for (String name:NameArray) {
					carts.get(k).copyFullName(name);
					k++;
				}
				k = 0;
				for (boolean qw:NameBoolArray) {
					carts.get(k).setNamed(qw);
					k++;
				}				
			}else {
				if (NameArray.size<=carts.size) {
					int k =0;
					for (String name:NameArray) {
						carts.get(k).copyFullName(name);
						k++;
					}
					k = 0;
					for (boolean qw:MyGame.NameBoolArray) {
						carts.get(k).setNamed(qw);
						k++;
					}
				}	
			}
		}
				
		

		// Starts each visit at the first player with the card hidden; resume mode below overrides
		// i.
		q = false;
		i=0;
		// Resume mode: only the player at game.index from game.rg is handled, and roles are not
		// dealt again. Next moves to x = 450 so that it sits beside the NotMy area.
		if ((selectForgot && !restart)||(enterName && !restart)) {
			q = false;
			i = game.index;
			carts2 = game.rg;
			cart2 = carts2.get(i);
			btnNext.setX(450);
			if (enterName) {
				MyTextInputListener listener = new MyTextInputListener();
				Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),TextName);
			}
		} else {
			RoleRandom();
			btnNext.setX(265);
			cart2 = carts.get(i);
		}
		
		// Asks the first player for a name right away, with the same hint rules as NextListner.
		if (!enterName && !selectForgot && !restart) {
			MyTextInputListener listener = new MyTextInputListener();
			Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),TextName);
		}
		if (!enterName && !selectForgot && restart) {
			MyTextInputListener listener = new MyTextInputListener();
			Gdx.input.getTextInput(listener, EnterName, cart2.getFullName(),"");
		}		
		// A card without a name is labelled with its 1-based position; for example, the third card
		// in carts reads 3 for both its full and short name.
		if (cart2.getNamed()) {
			Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
			Full = "Имя: " + cart2.getFullName();
			Short = "Краткое имя: " + cart2.getShortName();
		} else {
			Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
			Full = "Имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
			Short = "Краткое имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
		}
		
		

	}
	


	/**
	 * Clears to black, draws the stage, then draws the background, the name button and one
	 * state-dependent layout. Exactly one of the layouts below matches for a given q, flags and i.
	 */
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		game.batch.setColor(1f, 1f, 1f, 1f);
		
		stage.draw();
		camera.update();

		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		game.batch.draw(FonI, 0, 0, 800, 480);
		game.batch.draw(EnterNameI, btnEnterName.getX(), btnEnterName.getY(), btnEnterName.getWidth(),
				btnEnterName.getHeight());

		// Revealed card for a player who is not last. It shows the Next button, a framed notice
		// and the role picture chosen by comparing each getter on cart2 with its own code.
		if (q && i != numberPlayer - 1 && !selectForgot && !enterName) {
			game.batch.draw(btnNextI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());

			game.batch.draw(FonRamka, 510, 230, 280, 120);

			game.fontGame.draw(game.batch, "Никто не должен", 550, 315);
			game.fontGame.draw(game.batch, "знать вашу карту", 550, 285);

			if (cart2.getMafia() == 1)
				game.batch.draw(MafiaI, 320, 160, 160, 235);
			if (cart2.getMirn() == 2)
				game.batch.draw(MirnI, 320, 160, 160, 235);
			if (cart2.getMed() == 3)
				game.batch.draw(MedI, 320, 160, 160, 235);
			if (cart2.getSherif() == 4)
				game.batch.draw(SherifI, 320, 160, 160, 235);
			if (cart2.getManiac() == 5)
				game.batch.draw(ManiakI, 320, 160, 160, 235);
			if (cart2.getDon() == 6)
				game.batch.draw(DonI, 320, 160, 160, 235);
			if (cart2.getPutana() == 7)
				game.batch.draw(PutanaI, 320, 160, 160, 235);
			if (cart2.getPutana() == 8)
				game.batch.draw(BessmertI, 320,  160, 160, 235);
			if (cart2.getPutana() == 9)
				game.batch.draw(TwofaceI, 320,  160, 160, 235);

			// An unnamed card also gets its position number drawn large over the card area.
			if (!cart2.getNamed()) {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontNumber.draw(game.batch, Integer.toString(carts.indexOf(cart2, true) + 1), 390, 350);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);			
				
			} else {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);

			}
		}

		// Revealed card for the last player; the same hit area shows the Start image, and pressing
		// it begins play.
		if (q && i == numberPlayer - 1 && !selectForgot) {
			game.batch.draw(btnStartI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());

			if (cart2.getMafia() == 1)
				game.batch.draw(MafiaI, 320, 160, 160, 235);
			if (cart2.getMirn() == 2)
				game.batch.draw(MirnI, 320, 160, 160, 235);
			if (cart2.getMed() == 3)
				game.batch.draw(MedI, 320, 160, 160, 235);
			if (cart2.getSherif() == 4)
				game.batch.draw(SherifI, 320, 160, 160, 235);
			if (cart2.getManiac() == 5)
				game.batch.draw(ManiakI, 320, 160, 160, 235);
			if (cart2.getDon() == 6)
				game.batch.draw(DonI, 320, 160, 160, 235);
			if (cart2.getPutana() == 7)
				game.batch.draw(PutanaI, 320, 160, 160, 235);
			if (cart2.getPutana() == 8)
				game.batch.draw(BessmertI, 320,  160, 160, 235);
			if (cart2.getPutana() == 9)
				game.batch.draw(TwofaceI, 320,  160, 160, 235);

			if (!cart2.getNamed()) {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontNumber.draw(game.batch, Integer.toString(carts.indexOf(cart2, true) + 1), 390, 350);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);
			} else {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);
			}
		}

		// Face-down card during a normal deal, with the Show image on the Next area.
		if (!q && !selectForgot) {
			game.batch.draw(btnShowI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());
			game.batch.draw(CartI, 320, 160, 160, 235);
			
			if (!cart2.getNamed()) {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontNumber.draw(game.batch, Integer.toString(carts.indexOf(cart2, true) + 1), 390, 350);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);			
				
			} else {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);

			}
		}

		// Face-down card in resume mode. In forgot mode the Next area shows the Show image, and in
		// name mode it shows the Resume image; both add the NotMy button.
		if ((!q && selectForgot)||(!q && enterName)) {
			
			if (selectForgot) {
				game.batch.draw(btnShowI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());
				game.batch.draw(btnNotMyI, btnNotMy.getX(), btnNotMy.getY(), btnNotMy.getWidth(), btnNotMy.getHeight());
			}
			if (enterName) {
				game.batch.draw(btnResumI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());
				game.batch.draw(btnNotMyI, btnNotMy.getX(), btnNotMy.getY(), btnNotMy.getWidth(), btnNotMy.getHeight());
			}
			game.batch.draw(CartI, 320, 160, 160, 235);

			if (!cart2.getNamed()) {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontNumber.draw(game.batch, Integer.toString(carts.indexOf(cart2, true) + 1), 390, 350);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);			
				
			} else {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);

			}				
		}

		// Revealed card in forgot mode, with the Resume image so the next press returns to the
		// game.
		if (q && selectForgot) {
			game.batch.draw(btnResumI, btnNext.getX(), btnNext.getY(), btnNext.getWidth(), btnNext.getHeight());

			if (cart2.getMafia() == 1)
				game.batch.draw(MafiaI, 320, 160, 160, 235);
			if (cart2.getMirn() == 2)
				game.batch.draw(MirnI, 320, 160, 160, 235);
			if (cart2.getMed() == 3)
				game.batch.draw(MedI, 320, 160, 160, 235);
			if (cart2.getSherif() == 4)
				game.batch.draw(SherifI, 320, 160, 160, 235);
			if (cart2.getManiac() == 5)
				game.batch.draw(ManiakI, 320, 160, 160, 235);
			if (cart2.getDon() == 6)
				game.batch.draw(DonI, 320, 160, 160, 235);
			if (cart2.getPutana() == 7)
				game.batch.draw(PutanaI, 320, 160, 160, 235);
			if (cart2.getPutana() == 8)
				game.batch.draw(BessmertI, 320,  160, 160, 235);
			if (cart2.getPutana() == 9)
				game.batch.draw(TwofaceI, 320,  160, 160, 235);

			if (!cart2.getNamed()) {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontNumber.draw(game.batch, Integer.toString(carts.indexOf(cart2, true) + 1), 390, 350);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);
			} else {
				game.fontWhite.draw(game.batch, Player, 30, 390);
				game.fontWhite.draw(game.batch, Full, 30, 320);
				game.fontWhite.draw(game.batch, Short, 30, 270);
			}
		}

		game.batch.end();
	}
	
	/**
	 * Receives the text from the platform name prompt and always writes to the card that is
	 * current when the prompt closes.
	 */
	public class MyTextInputListener implements Input.TextInputListener {

		@Override
		public void input (String text) {	
			
			// Removes every space before the empty check, so "Ann Lee" becomes "AnnLee" and an
			// input of only spaces counts as empty.
			text = text.replaceAll(" ", "");
			if (!text.isEmpty()) {
				cart2.setFullName(text);
			} else {
				
				// An empty name falls back to the card's 1-based position, and Named is cleared so
				// the labels use numbers.
				cart2.setFullName(String.valueOf(carts.indexOf(cart2, true) + 1));
				cart2.Named = false;				
			}
						
			if (cart2.getNamed()) {
			Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
			Full = "Имя: " + cart2.getFullName();
			Short = "Краткое имя: " + cart2.getShortName();
			} else {
				Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
				Full = "Имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
				Short = "Краткое имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);

			}	

			
		}
		
		/**
		 * Cancelling the prompt drops any earlier name: the card goes back to its position number
		 * and loses its named flag.
		 */
		@Override
		public void canceled () {
			cart2.setFullName(String.valueOf(carts.indexOf(cart2, true) + 1));
			cart2.Named = false;				
						
			if (cart2.getNamed()) {
			Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
			Full = "Имя: " + cart2.getFullName();
			Short = "Краткое имя: " + cart2.getShortName();
			} else {
				Player = "Игрок " + Integer.toString(carts.indexOf(cart2, true) + 1);
				Full = "Имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);
				Short = "Краткое имя: " + Integer.toString(carts.indexOf(cart2, true) + 1);

			}	

			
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
		// Frees only the two resources the constructor created; the atlas regions and the MyGame
		// textures are left alone here.
		Gong.dispose();
		FonI.dispose();

	}

}
