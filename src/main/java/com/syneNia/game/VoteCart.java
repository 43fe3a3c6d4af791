/*
 * Settles a finished vote over the cards in Setting.carts. show() counts each card's getVote()
 * into up to five tied top slots and keeps at most three on screen. A sole leader is handled at
 * once: in round 1 it gets a grid of profession buttons that store a code in prof and open
 * game.menuVote; in round 2 it is marked with setDie, minus_roll lowers the Setting counts, and
 * two nested Timer tasks reveal the card and return to game.game. A tie instead puts up the
 * btnVote, btnKaznit_ALL and btnPomilovat_ALL buttons. render() reads the same vMax counters,
 * MaxVote slots and the ShowRole and Show_text_kazni flags the timers set, so show() must run
 * before render() or any listener.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class VoteCart implements Screen {
	/**
	 * Leading card of the tally. It is static, unlike the other four slots, so it is shared by
	 * every VoteCart instance and outlives this screen.
	 */
	static RectCart MaxVote;
	/**
	 * Further tied slots. A slot's card only counts while its vMax counter is non-zero, because a
	 * higher count zeroes the counters without clearing these references.
	 */
	RectCart MaxVote2, MaxVote3, MaxVote4, MaxVote5;
	/**
	 * Both start false in show() and are set only by Timer tasks. render() uses them to switch
	 * from the card back to the profession image, and from the tie panel to the result panel.
	 */
	boolean Show_text_kazni, ShowRole;
	OrthographicCamera camera;
	/**
	 * v is scratch for the current card's count. vMax to vMax5 hold the vote count of each tied
	 * slot, and 0 marks a slot as unused.
	 */
	int v=0,vMax = 0, vMax2 = 0,vMax3 = 0,vMax4 = 0,vMax5 = 0;
	RectCart btnMafia, btnMirn, btnMed, btnSherif, btnManiak, btnDon, btnPutana, btnBessmert, btnTwoface;
	final Mafia game;
	ParticleEffect ParticlePUF1, ParticlePUF2, ParticlePUF3;
	Texture MafiaI,MirnI,MedI,SherifI,ManiakI,DonI,PutanaI,FonI;
	TextureRegion VoteI, Kaznit_ALL_I, Pomilovat_ALL_I;
	RectCart btnVote, btnKaznit_ALL, btnPomilovat_ALL;
	Viewport viewport;
	/**
	 * Profession code (1 to 9) from the last round-1 button pressed. It stays set after this
	 * screen is left, because it is static.
	 */
	static int prof;


	/**
	 * Borrows the profession textures from MyGame statics and loads only FonI itself, which is why
	 * dispose() frees only FonI. The three tie buttons are built once here and reused by every
	 * show() call. The particle fields start as empty effects, so render() and dispose() can use
	 * them before any Partical* helper has loaded one.
	 */
	public VoteCart(final Mafia gam) {
		game = gam;
		ParticlePUF1 = new ParticleEffect();
		ParticlePUF2 = new ParticleEffect();
		ParticlePUF3 = new ParticleEffect();
		MafiaI = MyGame.MafiaI;
		MirnI = MyGame.MirnI;
		MedI = MyGame.MedI;
		SherifI = MyGame.SherifI;
		ManiakI = MyGame.ManiakI;
		DonI = MyGame.DonI;
		PutanaI = MyGame.PutanaI;
		FonI = new Texture("VoteDeath.jpg");
		VoteI = Mafia.atlas.findRegion("Vote");
		Kaznit_ALL_I = Mafia.atlas.findRegion("KaznitALL");
		Pomilovat_ALL_I = Mafia.atlas.findRegion("PomilovatALL");
		btnVote = new RectCart();
		// All three tie buttons are 180x50 and sit at y 25, at x 65, 310 and 555, on the 800x480
		// camera.
		btnVote.setX(310);
		btnVote.setY(25);
		btnVote.setWidth(180);
		btnVote.setHeight(50);
		btnVote.addListener(new ListnerVote());

		btnKaznit_ALL = new RectCart();
		btnKaznit_ALL.setX(65);
		btnKaznit_ALL.setY(25);
		btnKaznit_ALL.setWidth(180);
		btnKaznit_ALL.setHeight(50);
		btnKaznit_ALL.addListener(new ListnerKaznit_ALL());

		btnPomilovat_ALL = new RectCart();
		btnPomilovat_ALL.setX(555);
		btnPomilovat_ALL.setY(25);
		btnPomilovat_ALL.setWidth(180);
		btnPomilovat_ALL.setHeight(50);
		btnPomilovat_ALL.addListener(new ListnerPomilovat_ALL());
	}

	@Override
	public void show() {
		// In round 2 the sound plays as soon as the screen opens, whether the tally ends in a sole
		// leader or a tie.
		if (Setting.Round == 2) {
			MenuCart.Barban.play();
		}
		// Counters must be zeroed here because the tally below compares against them; leftover
		// values from the previous vote would be matched as ties.
		vMax = 0;
		vMax2 = 0;
		vMax3 = 0;
		vMax4 = 0;
		vMax5 = 0;
		// Fresh blank RectCarts, so a slot that the tally never fills holds no card from the
		// previous vote.
		MaxVote = new RectCart();
		MaxVote2 = new RectCart();
		MaxVote3 = new RectCart();
		MaxVote4 = new RectCart();
		MaxVote5 = new RectCart();
//сбрасываем повторное голосование
		for (RectCart cart : Setting.carts) {
			cart.resetReVote();
		}
//устанавливаем цвет фона
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The camera and StretchViewport use an 800x480 world, so every coordinate in render() and
		// in the buttons is in those units whatever the real screen size.
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800, 480);
		viewport = new StretchViewport(800, 480, camera);
		// A new stage is made on every show and given input, so only actors added later in this
		// call can receive touches.
		MyGame.stage = new Stage(viewport, game.batch);
		Gdx.input.setInputProcessor(MyGame.stage);
		ShowRole = false;
		Show_text_kazni = false;

//ищем самые голосуемые карты
		for (RectCart cart : Setting.carts) {
			// The chain is tested before the "greater than" check, so a card that ties the current
			// leader falls into the next free slot. Example: votes 3,1,3,3 give vMax=3 (card 0),
			// skip the 1, then vMax2=3 (card 2) and vMax3=3 (card 3). A later 4 would take slot
			// one and zero the other counters. A sixth or later tie overwrites slot five.
			v = cart.getVote();
			// While vMax is still 0, a zero-vote card matches every equality here and lands in
			// slot five with a count of 0, so it never counts as a tie.
			if (v == vMax && v == vMax2 && v == vMax3 && v == vMax4) {
				vMax5 = v;
				MaxVote5 = cart;
			} else if (v == vMax && v == vMax2 && v == vMax3) {
				vMax4 = v;
				vMax5 = 0;
				MaxVote4 = cart;
			} else if (v == vMax && v == vMax2) {
				vMax3 = v;
				vMax4 = 0;
				vMax5 = 0;
				MaxVote3 = cart;
			} else if (v == vMax) {
				vMax2 = v;
				vMax3 = 0;
				vMax4 = 0;
				vMax5 = 0;
				MaxVote2 = cart;
			}
			// A strictly higher count restarts the tie list: the counters drop to 0, which marks
			// slots two to five unused, and the card becomes MaxVote.
			if (v > vMax) {
				vMax = v;
				vMax2 = 0;
				vMax3 = 0;
				vMax4 = 0;
				vMax5 = 0;
				MaxVote = cart;
			}
		}
//если четвёртый или пятый игрок набрал столько же голосов, рандомно ставим его на место одного из первых трёх
		if (vMax4 != 0) {
			// MathUtils.random(0, 3) is inclusive at both ends, so four outcomes are equally
			// likely. Outcome 0 leaves the fourth tied card off screen; 1 to 3 replace the card in
			// slot one, two or three.
			int rand = MathUtils.random(0, 3);
			switch (rand) {
			case 0:
				break;
			case 1:
				vMax = vMax4;
				MaxVote = MaxVote4;
				break;
			case 2:
				vMax2 = vMax4;
				MaxVote2 = MaxVote4;
				break;
			case 3:
				vMax3 = vMax4;
				MaxVote3 = MaxVote4;
				break;
			}
		}
		// Runs after the fourth-card step, so it can replace the card that step has just moved
		// into a slot.
		if (vMax5 != 0) {
			int rand = MathUtils.random(0, 3);
			switch (rand) {
			case 0:
				break;
			case 1:
				vMax = vMax5;
				MaxVote = MaxVote5;
				break;
			case 2:
				vMax2 = vMax5;
				MaxVote2 = MaxVote5;
				break;
			case 3:
				vMax3 = vMax5;
				MaxVote3 = MaxVote5;
				break;
			}
		}
//если есть один игрок набравший наибольшее кол-во голосов
		if (vMax2 == 0 && vMax3 == 0) {
//если голосуем за профессию
			if (Setting.Round == 1) {
				// Profession buttons are 90x130. The top row is at y 150 with x steps of 160 (125,
				// 285, 445, 605). The bottom row is at y 10 with steps of about 148.3 (58.3 to
				// 651.5). Only the professions enabled in Setting get a button.
				btnMafia = new RectCart();
				btnMafia.setX(125);
				btnMafia.setY(150);
				btnMafia.setWidth(90);
				btnMafia.setHeight(130);
				btnMafia.addListener(new ListnerMafia());
				MyGame.stage.addActor(btnMafia);
				btnMirn = new RectCart();
				btnMirn.setX(285);
				btnMirn.setY(150);
				btnMirn.setWidth(90);
				btnMirn.setHeight(130);
				btnMirn.addListener(new ListnerMirn());
				MyGame.stage.addActor(btnMirn);
				if (Setting.med) {
					btnMed = new RectCart();
					btnMed.setX(445);
					btnMed.setY(150);
					btnMed.setWidth(90);
					btnMed.setHeight(130);
					btnMed.addListener(new ListnerMed());
					MyGame.stage.addActor(btnMed);
				}

				if (Setting.sherif) {
					btnSherif = new RectCart();
					btnSherif.setX(605);
					btnSherif.setY(150);
					btnSherif.setWidth(90);
					btnSherif.setHeight(130);
					btnSherif.addListener(new ListnerSherif());
					MyGame.stage.addActor(btnSherif);

				}
				if (Setting.maniac) {
					btnManiak = new RectCart();
					btnManiak.setX(58.3f);
					btnManiak.setY(10);
					btnManiak.setWidth(90);
					btnManiak.setHeight(130);
					btnManiak.addListener(new ListnerManiak());
					MyGame.stage.addActor(btnManiak);
				}

				if (Setting.don) {
					btnDon = new RectCart();
					btnDon.setX(206.6f);
					btnDon.setY(10);
					btnDon.setWidth(90);
					btnDon.setHeight(130);
					btnDon.addListener(new ListnerDon());
					MyGame.stage.addActor(btnDon);
				}

				if (Setting.putana) {
					btnPutana = new RectCart();
					btnPutana.setX(354.9f);
					btnPutana.setY(10);
					btnPutana.setWidth(90);
					btnPutana.setHeight(130);
					btnPutana.addListener(new ListnerPutana());
					MyGame.stage.addActor(btnPutana);
				}

				if (Setting.bessmert) {
					btnBessmert = new RectCart();
					btnBessmert.setX(503.2f);
					btnBessmert.setY(10);
					btnBessmert.setWidth(90);
					btnBessmert.setHeight(130);
					btnBessmert.addListener(new ListnerBessmert());
					MyGame.stage.addActor(btnBessmert);
				}

				if (Setting.twoface != 0) {
					btnTwoface = new RectCart();
					btnTwoface.setX(651.5f);
					btnTwoface.setY(10);
					btnTwoface.setWidth(90);
					btnTwoface.setHeight(130);
					btnTwoface.addListener(new ListenerTwoface());
					MyGame.stage.addActor(btnTwoface);
				}
			}
//если голосуем за кого убить
			if (Setting.Round == 2) {
				// A card whose getAlibi() is true is left alive and keeps its profession counts.
				// The reset after this block still runs for every card.
				if (!MaxVote.getAlibi()) {
					if (Setting.game_style == 2) {
						// When game_style is 2, only setDie is called. Every other style also
						// calls setShow_die.
						MaxVote.setDie();
					} else {
						MaxVote.setDie();
						MaxVote.setShow_die();
					}
		    		// Lowers the Setting counts for the profession code of the card that left,
		    		// before the timers hand control back to the game screen.
		    		minus_roll(MaxVote);
				}

				// Votes and the setGolosoval marks are cleared at once, while the alibi is kept
				// until the second timer. render() still needs getAlibi() to choose between the
				// alibi panel and the result panel.
				for (RectCart cart : Setting.carts) {
					cart.resetVote();
					cart.resetGolosoval();
				}
				// Two stages of timing: after 3.5 s the profession is revealed (except in style
				// 2), and 4 s after that the screen returns to game.game. That is about 7.5 s in
				// all.
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						if (Setting.game_style != 2) {
							ShowRole = true;
							// Loads the effect at (400, 345), the centre of the single card drawn
							// at 347.5 with width 105 and height 150.
							ParticalCenter();
						}
						Timer.schedule(new Timer.Task() {
							@Override
							public void run() {
						        for (RectCart cart : Setting.carts) {
									cart.resetAlibi();
								}
								// Setting.nextEtap() is called before the screen switch, so
								// game.game opens on the next stage.
								Setting.nextEtap();
								// The effects are released before leaving, because the screen
								// object and its fields stay alive for the next vote.
								ParticlePUF1.dispose();
								ParticlePUF2.dispose();
								ParticlePUF3.dispose();
								// Only a card that really left; one spared by its alibi plays on.
								if (MyGame.numberDie == 0 && MaxVote.getDie()) {
									Setting.help = true;
								}
								game.setScreen(game.game);
								// Control goes back to game.game, then the handler is asked for
								// showAds(3).
								game.getHandler().showAds(3);
							}
						}, 4);
					}
				}, 3.5f);
			}
		}
//если есть два одинаковых игрока с наибольшим кол-вом голосов
		if (vMax > 0 && vMax2 > 0 && vMax3 == 0) {
//если голосуем за кого убить
			if (Setting.Round == 2) {
				// The buttons are re-enabled on every tie because btnKaznit_ALL's listener
				// disables all three, and the same button objects are reused across show calls.
				MyGame.stage.addActor(btnVote);
				MyGame.stage.addActor(btnKaznit_ALL);
				MyGame.stage.addActor(btnPomilovat_ALL);
				btnVote.setTouchable(Touchable.enabled);
				btnKaznit_ALL.setTouchable(Touchable.enabled);
				btnPomilovat_ALL.setTouchable(Touchable.enabled);
			} else {
				// Outside round 2 only the revote button joins the stage, so it is the only one of
				// the three that can be touched.
				MyGame.stage.addActor(btnVote);
				btnVote.setTouchable(Touchable.enabled);
			}
			// Every card other than the two tied ones gets setReVote. resetReVote at the start of
			// show and in the two bulk-action listeners clears the mark again.
			for (RectCart cart : Setting.carts) {
				if (cart != MaxVote) {
					if (cart != MaxVote2) {
						cart.setReVote();
						// When Sett.GolosProtiv is set, MyGame.FirstVoter becomes 50 and
						// MyGame.CartVoter points at the first tied card. Here this happens once
						// per non-tied card, with the same values each time.
						if (Sett.GolosProtiv) {
							MyGame.FirstVoter = 50;
							MyGame.CartVoter = MaxVote;
						}
					}
				}
			}
		}
//если есть три одинаковых игрока с наибольшим кол-вом голосов
		if (vMax > 0 && vMax2 > 0 && vMax3 > 0) {
//если голосуем за кого убить
			if (Setting.Round == 2) {
				MyGame.stage.addActor(btnVote);
				MyGame.stage.addActor(btnKaznit_ALL);
				MyGame.stage.addActor(btnPomilovat_ALL);
				btnVote.setTouchable(Touchable.enabled);
				btnKaznit_ALL.setTouchable(Touchable.enabled);
				btnPomilovat_ALL.setTouchable(Touchable.enabled);
			} else {
				MyGame.stage.addActor(btnVote);
				btnVote.setTouchable(Touchable.enabled);
			}
			// Same as the two-way tie, with three cards excluded from setReVote. The GolosProtiv
			// assignment here sits outside the inner checks, so it runs for every card in the
			// loop.
			for (RectCart cart : Setting.carts) {
				if (cart != MaxVote) {
					if (cart != MaxVote2) {
						if (cart != MaxVote3) {
							cart.setReVote();
						}
					}
				}
				if (Sett.GolosProtiv) {
					MyGame.FirstVoter = 50;
					MyGame.CartVoter = MaxVote;
				}
			}
		}

	}

	@Override
	public void render(float delta) {
		// The grey clear is drawn over at once by the full-size FonI background.
		Gdx.gl.glClearColor(0.2f, 0.2f, 0.2f, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batch.setColor(1, 1, 1, 1f);
		camera.update();
		// The batch takes the camera's combined matrix each frame, so every draw below is in
		// 800x480 world units.
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		game.batch.draw(FonI, 0, 0, 800, 480);
//если есть один игрок набравший наибольшее кол-во голосов
		if (vMax > 0 && vMax2 == 0 && vMax3 == 0) {
			if (Setting.Round == 1) {
				game.batch.draw(MyGame.CartI, 500, 300, 100, 140);
				// Array.indexOf with identity true finds the card by reference. The printed number
				// is that index plus 1, and the x moves 12 units right when the index is above 9,
				// to leave room for a longer number.
				if (Setting.carts.indexOf(MaxVote, true) > 9) {
					game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 552.5f, 420);
				} else {
					game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 540.5f, 420);
				}
				game.batch.draw(MyGame.FonRamka, 25, 300, 320, 170);
				game.fontGame.draw(game.batch, "Укажите роль", 90, 410);
				game.fontGame.draw(game.batch, "выбывшего игрока", 70, 370);
				// Each profession image is drawn at the bounds of the button made in show() under
				// the same Setting flag. The flags must still hold the values they had when show()
				// ran, or a button that was never built would be read.
				game.batch.draw(MafiaI, btnMafia.getX(), btnMafia.getY(), btnMafia.getWidth(), btnMafia.getHeight());
				game.batch.draw(MirnI, btnMirn.getX(), btnMirn.getY(), btnMirn.getWidth(), btnMirn.getHeight());
				
				if (Setting.med) {
					game.batch.draw(MedI, btnMed.getX(), btnMed.getY(), btnMed.getWidth(), btnMed.getHeight());
				}
				
				if (Setting.sherif) {
					game.batch.draw(SherifI, btnSherif.getX(), btnSherif.getY(), btnSherif.getWidth(), btnSherif.getHeight());
				}
				
				if (Setting.maniac) {
					game.batch.draw(ManiakI, btnManiak.getX(), btnManiak.getY(), btnManiak.getWidth(), btnManiak.getHeight());
				}
				
				if (Setting.don) {
					game.batch.draw(DonI, btnDon.getX(), btnDon.getY(), btnDon.getWidth(), btnDon.getHeight());
				}
				
				if (Setting.putana) {
					game.batch.draw(PutanaI, btnPutana.getX(), btnPutana.getY(), btnPutana.getWidth(), btnPutana.getHeight());
				}
				
				if (Setting.bessmert) {
					game.batch.draw(MyGame.BessmertI, btnBessmert.getX(), btnBessmert.getY(), btnBessmert.getWidth(), btnBessmert.getHeight());
				}

				if (Setting.twoface != 0) {
					game.batch.draw(MyGame.TwofaceI, btnTwoface.getX(), btnTwoface.getY(), btnTwoface.getWidth(), btnTwoface.getHeight());
				}
			}
			if (Setting.Round == 2) {
				// The alibi branch draws the card back with the alibi text frame in place of the
				// result text. No profession image is drawn for this card.
				if (MaxVote.getAlibi()) {
					game.batch.draw(MyGame.FonRamka, 210, 25, 380, 200);
					game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
					if (MaxVote.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}
				} else {
					game.batch.draw(MyGame.FonRamka, 210, 25, 380, 200);
					if (MaxVote.getNamed()) {
						game.fontGame.draw(game.batch, "Город казнил игрока", 275, 155);
						game.fontWhite.draw(game.batch, MaxVote.getFullName(), 360, 115);
					} else {
						game.fontGame.draw(game.batch, "Город казнил игрока", 275, 155);
						game.fontGame.draw(game.batch, "номер " + Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 350, 115);
					}
					// The card back is drawn first so that, once ShowRole is set, the profession
					// image drawn below covers it at the same 347.5, 270, 105x150 spot.
					Carta_1_iz1();
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMed()) {
						case 3:
							game.batch.draw(MedI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getDon()) {
						case 6:
							game.batch.draw(DonI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 347.5f, 270, 105, 150);
							break;
						}
					} else {
						// Before the reveal timer fires, the card back gets the DeathI mark drawn
						// on it, 5 units in from the card's left edge.
						Carta_1_iz1();
						game.batch.draw(MyGame.DeathI, 352.5f, 300, 95, 75);
					}
				}
			}

		}
//если два одинаковых игрока с наибольшим кол-вом голосов
		if (vMax > 0 && vMax2 > 0 && vMax3 == 0) {
			// Show_text_kazni is set only by btnKaznit_ALL's first timer, so until then the tie
			// panel with the revote choices is shown instead.
			if (Show_text_kazni) {
				game.batch.draw(MyGame.FonRamka, 200, 95, 400, 150);
				game.fontGame.draw(game.batch, "Казнены игроки", 300, 200);
				// These four checks cover the four named/unnamed combinations of the two cards. A
				// named card shows getFullName(); an unnamed one shows its 1-based index. The x
				// changes with the combination so the line stays roughly centred.
				if (MaxVote.getNamed() && MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + " и " + MaxVote2.getFullName(), 300, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + " и " + MaxVote2.getFullName(), 330, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + " и " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 330, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + " и " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1),
							370, 160);
				}
				// The left card of a two-way tie sits at x 214 and the right one at x 480.5. A
				// card with an alibi shows its card back and the alibi frame instead of a
				// profession.
				if (MaxVote.getAlibi()) {
					game.batch.draw(MyGame.CartI, 214, 270, 105, 150);
					game.batch.draw(MyGame.FonRamka, 200, 25, 400, 230);
					if (MaxVote.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}

				} else {
					// Before ShowRole is set, Carta_1_iz2 draws the left card back with its number
					// or short name, and DeathI is drawn over it.
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMed()) {
						case 3:
							game.batch.draw(MedI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getDon()) {
						case 6:
							game.batch.draw(DonI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 214, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 214, 270, 105, 150);
							break;
						}
					} else {
						Carta_1_iz2();
						game.batch.draw(MyGame.DeathI, 219f, 300, 95, 75);
					}
				}
				// The right card follows the same rules as the left one, at x 480.5. Its alibi
				// panel uses the same frame position and text coordinates as the left card's.
				if (MaxVote2.getAlibi()) {
					game.batch.draw(MyGame.CartI, 480.5f, 270, 105, 150);
					game.batch.draw(MyGame.FonRamka, 200, 25, 400, 230);
					if (MaxVote2.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote2.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}
				} else {
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote2.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getMed()) {
						case 3:
							game.batch.draw(MedI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getDon()) {
						case 6:
							game.batch.draw(DonI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 480.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 480.5f, 270, 105, 150);
							break;
						}
					} else {
						Carta_2_iz2();
						game.batch.draw(MyGame.DeathI, 485.5f, 300, 95, 75);
					}
				}
			} else {
				// This is the tie panel shown before any choice. It has the revote heading, both
				// names or numbers, both card backs and the three button images.
				game.batch.draw(MyGame.FonRamka, 200, 95, 400, 150);
				game.fontGame.draw(game.batch, "Голосовать заново между", 240, 200);
				if (MaxVote.getNamed() && MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + " и " + MaxVote2.getFullName(), 300, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + " и " + MaxVote2.getFullName(), 330, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + " и " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 330, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + " и " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1),
							370, 160);
				}

				Carta_1_iz2();
				Carta_2_iz2();
				// The images are drawn at the bounds of the button actors, so moving a button in
				// the constructor also moves its picture.
				game.batch.draw(VoteI, btnVote.getX(), btnVote.getY(), btnVote.getWidth(), btnVote.getHeight());
				game.batch.draw(Kaznit_ALL_I, btnKaznit_ALL.getX(), btnKaznit_ALL.getY(), btnKaznit_ALL.getWidth(), btnKaznit_ALL.getHeight());
				game.batch.draw(Pomilovat_ALL_I, btnPomilovat_ALL.getX(), btnPomilovat_ALL.getY(), btnPomilovat_ALL.getWidth(), btnPomilovat_ALL.getHeight());
			}
		}
//если три одинаковых игрока с наибольшим кол-вом голосов
		if (vMax > 0 && vMax2 > 0 && vMax3 > 0) {
			// For a three-way tie the cards sit at x 147.5, 347.5 and 547.5, 200 units apart, and
			// the result panel appears once Show_text_kazni is set.
			if (Show_text_kazni) {

				game.batch.draw(MyGame.FonRamka, 200, 95, 400, 150);
				game.fontGame.draw(game.batch, "Казнены игроки", 300, 200);
				// Each check tests one named/unnamed combination of the three cards and writes the
				// names, or 1-based indexes, with a comma and the joining word between them.
				if (MaxVote.getNamed() && MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + MaxVote2.getFullName() + " и " + MaxVote3.getFullName(), 260, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + MaxVote2.getFullName() + " и " + MaxVote3.getFullName(), 290,
							160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(),
							290, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 350, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + MaxVote2.getFullName() + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(),
							290, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							MaxVote.getFullName() + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(), 290, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290, 160);
				}
				if (MaxVote.getNamed() && MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + MaxVote2.getFullName() + " и " + Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290,
							160);
				}

				// The left card of three follows the same alibi and profession rules as the
				// single-card case, at x 147.5 with DeathI at 152.5.
				if (MaxVote.getAlibi()) {
					game.batch.draw(MyGame.CartI, 147.5f, 270, 105, 150);
					game.batch.draw(MyGame.FonRamka, 200, 25, 400, 230);
					if (MaxVote.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}

				} else {
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getMed()) {
						case 3:
							game.batch.draw(MedI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getDon()) {
						case 6:
							game.batch.draw(DonI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 147.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 147.5f, 270, 105, 150);
							break;
						}
					} else {
						Carta_1_iz3();
						game.batch.draw(MyGame.DeathI, 152.5f, 300, 95, 75);
					}
				}

				// The middle card of three follows the same rules at x 347.5. Its profession
				// images use the same rectangle as the single-card case.
				if (MaxVote2.getAlibi()) {
					game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
					game.batch.draw(MyGame.FonRamka, 200, 25, 400, 230);
					if (MaxVote2.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote2.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}
				} else {
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote2.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getMed()) {
						case 3:
							game.batch.draw(MedI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getDon()) {
						case 6:
							game.batch.draw(DonI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 347.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote2.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 347.5f, 270, 105, 150);
							break;
						}
					} else {
						Carta_2_iz3();
						game.batch.draw(MyGame.DeathI, 352.5f, 300, 95, 75);
					}
				}
				// The right card of three follows the same rules at x 547.5. Its alibi panel
				// shares the frame and text coordinates with the other two cards.
				if (MaxVote3.getAlibi()) {
					game.batch.draw(MyGame.CartI, 547.5f, 270, 105, 150);
					game.batch.draw(MyGame.FonRamka, 200, 25, 400, 230);
					if (MaxVote3.getNamed()) {
						game.fontGame.draw(game.batch, "У игрока", 310, 180);
						game.fontWhite.draw(game.batch, MaxVote3.getFullName(), 430, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					} else {
						game.fontGame.draw(game.batch, "У игрока номер " + Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 310, 180);
						game.fontGame.draw(game.batch, "есть АЛИБИ.", 340, 150);
						game.fontGame.draw(game.batch, "Этой ночью он", 320, 120);
						game.fontGame.draw(game.batch, "был с Путаной", 315, 90);
					}
				} else {
					if (ShowRole) {
						// Отображаем профессию
						switch (MaxVote3.getMafia()) {
						case 1:
							game.batch.draw(MafiaI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getMirn()) {
						case 2:
							game.batch.draw(MirnI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getMed()) {
						case 3:
							game.batch.draw(MedI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getSherif()) {
						case 4:
							game.batch.draw(SherifI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getManiac()) {
						case 5:
							game.batch.draw(ManiakI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getDon()) {
						case 6:
							game.batch.draw(DonI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getPutana()) {
						case 7:
							game.batch.draw(PutanaI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getPutana()) {
						case 8:
							game.batch.draw(MyGame.BessmertI, 547.5f, 270, 105, 150);
							break;
						}
						switch (MaxVote3.getPutana()) {
						case 9:
							game.batch.draw(MyGame.TwofaceI, 547.5f, 270, 105, 150);
							break;
						}

					} else {
						Carta_3_iz3();
						game.batch.draw(MyGame.DeathI, 552.5f, 300, 95, 75);
					}
				}
			} else {

				// This is the three-way tie panel shown before any choice: heading, names or
				// numbers, three card backs and the three button images.
				game.batch.draw(MyGame.FonRamka, 200, 95, 400, 150);
				game.fontGame.draw(game.batch, "Голосовать заново между", 240, 200);
				if (MaxVote.getNamed() && MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + MaxVote2.getFullName() + " и " + MaxVote3.getFullName(), 260, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + MaxVote2.getFullName() + " и " + MaxVote3.getFullName(), 290,
							160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(),
							290, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 350, 160);
				}
				if (!MaxVote.getNamed() && MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + MaxVote2.getFullName() + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290, 160);
				}
				if (!MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1) + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(),
							290, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed() && MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch,
							MaxVote.getFullName() + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и " + MaxVote3.getFullName(), 290, 160);
				}
				if (MaxVote.getNamed() && !MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1) + " и "
							+ Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290, 160);
				}
				if (MaxVote.getNamed() && MaxVote2.getNamed() && !MaxVote3.getNamed()) {
					game.fontWhite.draw(game.batch, MaxVote.getFullName() + ", " + MaxVote2.getFullName() + " и " + Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 290,
							160);
				}

				Carta_1_iz3();
				Carta_2_iz3();
				Carta_3_iz3();

				game.batch.draw(VoteI, btnVote.getX(), btnVote.getY(), btnVote.getWidth(), btnVote.getHeight());
				game.batch.draw(Kaznit_ALL_I, btnKaznit_ALL.getX(), btnKaznit_ALL.getY(), btnKaznit_ALL.getWidth(), btnKaznit_ALL.getHeight());
				game.batch.draw(Pomilovat_ALL_I, btnPomilovat_ALL.getX(), btnPomilovat_ALL.getY(), btnPomilovat_ALL.getWidth(), btnPomilovat_ALL.getHeight());
			}
		}
		// ParticleEffect.draw(batch, delta) advances each effect by delta and draws it, so the
		// effects only animate while this screen is rendering.
		ParticlePUF1.draw(game.batch, delta);
		ParticlePUF2.draw(game.batch, delta);
		ParticlePUF3.draw(game.batch, delta);
		game.batch.end();
		// Checked after batch.end(). An effect that has finished is released; a Partical* helper
		// later puts a new effect in the field rather than reusing this one.
		if (ParticlePUF1.isComplete()) {
			ParticlePUF1.dispose();
		}
		if (ParticlePUF2.isComplete()) {
			ParticlePUF2.dispose();
		}
		if (ParticlePUF3.isComplete()) {
			ParticlePUF3.dispose();
		}
	}

    /**
     * Lowers the Setting entries for the profession code of a card that left. The switch reads
     * only getMafia() and acts on the codes 1 and 3 to 9; a 2 or any other value changes nothing.
     */
    public void minus_roll(RectCart poMaxVote) {
        switch (poMaxVote.getMafia()) {
            case 1:
            	// For code 1 in style 2 only numberMafia_real drops. In other styles numberMafia
            	// drops too: for example, 3 and 3 become 2 and 2. Nothing stops either value from
            	// going below zero.
            	if (Setting.game_style == 2) {
            		Setting.numberMafia_real=Setting.numberMafia_real-1;
            	} else {
            		Setting.numberMafia=Setting.numberMafia-1;
            		Setting.numberMafia_real=Setting.numberMafia_real-1;
            	}
                break;
            case 3:
            	// In style 2 only the *_real flag is cleared, so the visible Setting.med stays
            	// true and the round-1 profession button for that code keeps appearing. The same
            	// holds for codes 4 to 9.
            	if (Setting.game_style == 2) {
            		Setting.med_real=false;
            	} else {
            		Setting.med=false;	
            		Setting.med_real=false;
            	}
                break;
            case 4:
            	if (Setting.game_style == 2) {
            		Setting.sherif_real=false;
            	} else {
            		Setting.sherif=false;	
            		Setting.sherif_real=false;
            	}
                break;
            case 5:
            	if (Setting.game_style == 2) {
            		Setting.maniac_real=false;
            	} else {
            		Setting.maniac=false;	
            		Setting.maniac_real=false;
            	}
                break;
            case 6:
            	if (Setting.game_style == 2) {
            		Setting.don_real=false;
            	} else {
            		Setting.don=false;	
            		Setting.don_real=false;
            	}
                break;
            case 7:
            	if (Setting.game_style == 2) {
            		Setting.putana_real=false;
            	} else {
            		Setting.putana=false;	
            		Setting.putana_real=false;
            	}
                break;
            case 8:
            	if (Setting.game_style == 2) {
            		Setting.bessmert_real=false;
            	} else {
            		Setting.bessmert=false;	
            		Setting.bessmert_real=false;
            	}
                break;
            case 9:
            	if (Setting.game_style == 2) {
            		// Code 9 uses the int fields and sets them to 0. show() and render() test
            		// twoface with != 0, so its button disappears only when twoface itself is 0.
            		Setting.twoface_real=0;
            	} else {
            		Setting.twoface=0;	
	        		Setting.twoface_real=0;
            	}
                break;
        }
    }

	/**
	 * Left empty: the StretchViewport keeps the world at 800x480, and nothing here reacts to a new
	 * screen size.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Left empty, so the stage, the timers already scheduled and the particle effects are
	 * untouched when another screen takes over.
	 */
	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Only the effects and FonI belong to this screen. The profession and card textures come
		// from MyGame and the atlas and are not released here.
		ParticlePUF1.dispose();
		ParticlePUF2.dispose();
		ParticlePUF3.dispose();
		FonI.dispose();
	}

	/**
	 * Draws the left card of a two-way tie and labels it. An unnamed card shows its number, at
	 * card x + 43, or + 55 when the index is above 9. A named card shows getShortName(), starting
	 * 7 units further left for each extra character: 256 for one character and 235 for four. A
	 * name of length 0 or above 4 draws no label.
	 */
	public void Carta_1_iz2() {
		game.batch.draw(MyGame.CartI, 214, 270, 105, 150);
		if (!MaxVote.getNamed()) {
			if (Setting.carts.indexOf(MaxVote, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 269, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 257, 400);
			}
		} else {
			switch (MaxVote.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote.getShortName(), 256, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote.getShortName(), 249, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote.getShortName(), 242, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote.getShortName(), 235, 400);
				break;
			}
		}
	}

	/**
	 * This is the right card of a two-way tie, at x 480.5, with the same offsets: 523.5 or 535.5
	 * for a number, and 522.5 down to 501.5 for a short name of one to four characters.
	 */
	public void Carta_2_iz2() {
		game.batch.draw(MyGame.CartI, 480.5f, 270, 105, 150);
		if (!MaxVote2.getNamed()) {
			if (Setting.carts.indexOf(MaxVote2, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 535.5f, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 523.5f, 400);
			}
		} else {
			switch (MaxVote2.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote2.getShortName(), 522.5f, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote2.getShortName(), 515.5f, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote2.getShortName(), 508.5f, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote2.getShortName(), 501.5f, 400);
				break;
			}
		}
	}

	/**
	 * This is the left card of three, at x 147.5. The number goes at 190.5 or 202.5, and a short
	 * name at 189.5 down to 168.5 by length. Lengths outside 1 to 4 draw nothing.
	 */
	public void Carta_1_iz3() {
		game.batch.draw(MyGame.CartI, 147.5f, 270, 105, 150);
		if (!MaxVote.getNamed()) {
			if (Setting.carts.indexOf(MaxVote, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 202.5f, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 190.5f, 400);
			}
		} else {
			switch (MaxVote.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote.getShortName(), 189.5f, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote.getShortName(), 182.5f, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote.getShortName(), 175.5f, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote.getShortName(), 168.5f, 400);
				break;
			}
		}
	}

	/**
	 * This is the middle card of three, for MaxVote2, at x 347.5. It uses the same coordinates as
	 * Carta_1_iz1, which draws MaxVote at that spot.
	 */
	public void Carta_2_iz3() {
		game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
		if (!MaxVote2.getNamed()) {
			if (Setting.carts.indexOf(MaxVote2, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 402.5f, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote2, true) + 1), 390.5f, 400);
			}
		} else {
			switch (MaxVote2.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote2.getShortName(), 389.5f, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote2.getShortName(), 382.5f, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote2.getShortName(), 375.5f, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote2.getShortName(), 368.5f, 400);
				break;
			}
		}
	}

	/**
	 * This is the right card of three, for MaxVote3, at x 547.5. The number goes at 590.5 or
	 * 602.5, and a short name at 589.5 down to 568.5 by length.
	 */
	public void Carta_3_iz3() {
		game.batch.draw(MyGame.CartI, 547.5f, 270, 105, 150);
		if (!MaxVote3.getNamed()) {
			if (Setting.carts.indexOf(MaxVote3, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 602.5f, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote3, true) + 1), 590.5f, 400);
			}
		} else {
			switch (MaxVote3.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote3.getShortName(), 589.5f, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote3.getShortName(), 582.5f, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote3.getShortName(), 575.5f, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote3.getShortName(), 568.5f, 400);
				break;
			}
		}
	}

	/**
	 * Draws the single leading card in the centre, at x 347.5, with the same number and short-name
	 * offsets as the other card helpers.
	 */
	public void Carta_1_iz1() {
		game.batch.draw(MyGame.CartI, 347.5f, 270, 105, 150);
		if (!MaxVote.getNamed()) {
			if (Setting.carts.indexOf(MaxVote, true) > 9) {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 402.5f, 400);
			} else {
				game.fontNumber.draw(game.batch, Integer.toString(Setting.carts.indexOf(MaxVote, true) + 1), 390.5f, 400);
			}
		} else {
			switch (MaxVote.getShortName().length()) {
			case 1:
				game.font.draw(game.batch, MaxVote.getShortName(), 389.5f, 400);
				break;
			case 2:
				game.font.draw(game.batch, MaxVote.getShortName(), 382.5f, 400);
				break;
			case 3:
				game.font.draw(game.batch, MaxVote.getShortName(), 375.5f, 400);
				break;
			case 4:
				game.font.draw(game.batch, MaxVote.getShortName(), 368.5f, 400);
				break;
			}
		}
	}

	/**
	 * Each Partical* helper puts a new effect in its field, loads "particle/Pufff" from internal
	 * files with images taken from the internal root, and starts it at y 345, the vertical middle
	 * of a card drawn at y 270 with height 150. The x is the card's centre: 147.5 + 52.5 = 200
	 * here.
	 */
	public void ParticalLeft() {
		ParticlePUF1 = new ParticleEffect();
		ParticlePUF1.load(Gdx.files.internal("particle/Pufff"), Gdx.files.internal(""));
		ParticlePUF1.setPosition(200, 345);
		ParticlePUF1.start();
	}

	/**
	 * 214 + 52.5 = 266.5, the centre of the left card of a two-way tie.
	 */
	public void ParticalLeft2() {
		ParticlePUF1 = new ParticleEffect();
		ParticlePUF1.load(Gdx.files.internal("particle/Pufff"), Gdx.files.internal(""));
		ParticlePUF1.setPosition(266.5f, 345);
		ParticlePUF1.start();
	}

	/**
	 * 347.5 + 52.5 = 400, the centre of the single card and of the middle card of three.
	 */
	public void ParticalCenter() {
		ParticlePUF2 = new ParticleEffect();
		ParticlePUF2.load(Gdx.files.internal("particle/Pufff"), Gdx.files.internal(""));
		ParticlePUF2.setPosition(400, 345);
		ParticlePUF2.start();
	}

	/**
	 * 547.5 + 52.5 = 600, the centre of the right card of three.
	 */
	public void ParticalRight() {
		ParticlePUF3 = new ParticleEffect();
		ParticlePUF3.load(Gdx.files.internal("particle/Pufff"), Gdx.files.internal(""));
		ParticlePUF3.setPosition(600, 345);
		ParticlePUF3.start();
	}

	/**
	 * 480.5 + 52.5 = 533, the centre of the right card of a two-way tie.
	 */
	public void ParticalRight2() {
		ParticlePUF3 = new ParticleEffect();
		ParticlePUF3.load(Gdx.files.internal("particle/Pufff"), Gdx.files.internal(""));
		ParticlePUF3.setPosition(533, 345);
		ParticlePUF3.start();
	}

	/**
	 * Each profession listener stores its code in the static prof and opens game.menuVote. The
	 * codes run 1 to 9 and match the ones minus_roll and render() test. Returning true claims the
	 * touch, so the stage sends this pointer's later events to this listener.
	 */
	class ListenerTwoface extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 9;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerBessmert extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 8;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerPutana extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 7;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerDon extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 6;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerManiak extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 5;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerSherif extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 4;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerMed extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 3;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerMirn extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 2;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	class ListnerMafia extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			prof = 1;
			game.setScreen(game.menuVote);
			return true;
		}
	}

	/**
	 * Applies the tie outcome with btnKaznit_ALL: every tied card without an alibi is marked with
	 * setDie and passed to minus_roll. After 4 s the results are shown, and 6 s after that the
	 * screen returns to game.game, about 10 s in all.
	 */
	class ListnerKaznit_ALL extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			MyGame.Barban.play();
			// All three buttons are disabled at once, so a second tap during the timers cannot
			// repeat the outcome or start a revote.
			btnVote.setTouchable(Touchable.disabled);
			btnKaznit_ALL.setTouchable(Touchable.disabled);
			btnPomilovat_ALL.setTouchable(Touchable.disabled);
            // The setReVote marks from show() are cleared before the cards are changed.
            for (RectCart cart : Setting.carts) {
				cart.resetReVote();
			}
			if (!MaxVote.getAlibi()) {
				if (Setting.game_style == 2) {
					MaxVote.setDie();
				} else {
					MaxVote.setDie();
					MaxVote.setShow_die();
				}
				minus_roll(MaxVote);
			}
			if (!MaxVote2.getAlibi()) {
				if (Setting.game_style == 2) {
					MaxVote2.setDie();
				} else {
					MaxVote2.setDie();
					MaxVote2.setShow_die();
				}
				minus_roll(MaxVote2);
			}
			// vMax3 tells the two-card case from the three-card case. Only in the three-card case
			// is MaxVote3 marked and passed to minus_roll.
			if (vMax3 == 0) {
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						if (Setting.game_style != 2) {
							ShowRole = true;
							// The two effects are centred on the tied cards at 266.5 and 533.
							// Show_text_kazni below is set in every style, while the profession
							// reveal is skipped in style 2.
							ParticalLeft2();
							ParticalRight2();
						}
						Show_text_kazni = true;
						Timer.schedule(new Timer.Task() {
							@Override
							public void run() {
								for (RectCart cart : Setting.carts) {
									cart.resetAlibi();
								}
								Setting.nextEtap();
								ParticlePUF1.dispose();
								ParticlePUF2.dispose();
								ParticlePUF3.dispose();
								// Setting.help is set only when MyGame.numberDie is 0 and the
								// first tied card really got setDie; a card kept by its alibi does
								// not count.
								if (MyGame.numberDie == 0 && MaxVote.getDie()) {
									Setting.help = true;
								}
								game.setScreen(game.game);
								// Unlike the single-leader path, votes, setGolosoval marks and
								// alibis are cleared after the screen switch, inside the same
								// task.
								for (RectCart cart : Setting.carts) {
									cart.resetVote();
									cart.resetGolosoval();
									cart.resetAlibi();
								}
							}
						}, 6);
					}
				}, 4);
			} else {
				if (!MaxVote3.getAlibi()) {
					if (Setting.game_style == 2) {
						MaxVote3.setDie();
					} else {
						MaxVote3.setDie();
						MaxVote3.setShow_die();
					}
					minus_roll(MaxVote3);
				}
				// Same two-stage timing as the two-card case, but with three effects at 200, 400
				// and 600, one on each of the three cards.
				Timer.schedule(new Timer.Task() {
					@Override
					public void run() {
						if (Setting.game_style != 2) {
							ShowRole = true;
							ParticalLeft();
							ParticalCenter();
							ParticalRight();
						}
						Show_text_kazni = true;
						Timer.schedule(new Timer.Task() {
							@Override
							public void run() {
								for (RectCart cart : Setting.carts) {
									cart.resetAlibi();
								}
								Setting.nextEtap();
								ParticlePUF1.dispose();
								ParticlePUF2.dispose();
								ParticlePUF3.dispose();
								if (MyGame.numberDie == 0 && MaxVote.getDie()) {
									Setting.help = true;
								}
								game.setScreen(game.game);
								for (RectCart cart : Setting.carts) {
									cart.resetVote();
									cart.resetGolosoval();
									cart.resetAlibi();
								}
							}
						}, 6);
					}
				}, 4);
			}
			return true;
		}
	}

	/**
	 * Applies the tie outcome with btnPomilovat_ALL at once, with no timers: no card is marked and
	 * minus_roll is never called. The revote marks are cleared, the stage advances, and votes,
	 * setGolosoval marks and alibis are reset before game.game opens.
	 */
	class ListnerPomilovat_ALL extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            for (RectCart cart : Setting.carts) {
				cart.resetReVote();
			}
			// Setting.nextEtap() is called here as in the timed paths, so this choice moves the
			// game on by the same step.
			Setting.nextEtap();
            for (RectCart cart : Setting.carts) {
				cart.resetVote();
				cart.resetGolosoval();
				cart.resetAlibi();
			}
			game.setScreen(game.game);
			return true;
		}
	}

	/**
	 * Starts a revote with btnVote: the stage is set to 4 and votes and setGolosoval marks are
	 * cleared, but alibis and the setReVote marks from show() are left. The next show() clears the
	 * revote marks with resetReVote at its start.
	 */
	class ListnerVote extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			Setting.setEtap(4);
            for (RectCart cart : Setting.carts) {
				cart.resetVote();
				cart.resetGolosoval();
			}
			// The screen switch happens before the sound starts, so MyGame.GolosovaniePlay begins
			// as game.game takes over.
			game.setScreen(game.game);
			MyGame.GolosovaniePlay.play();
			return true;
		}
	}

}
