/*
 * Loads the shared resources once in create: the texture atlas, one sprite batch and eleven fonts
 * cut from one TrueType file. It then builds one instance of every screen, each given this object
 * so it can reach those resources and switch screens, and shows the main menu. The three-argument
 * setScreen stores a card list and a card position in public fields before switching, so the next
 * screen can read them. The platform handler comes in through the constructor and is handed out by
 * getHandler.
 */
package com.syneNia.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.utils.Array;

/**
 * The game every screen holds: the shared batch, atlas and fonts, one instance of each screen,
 * and the platform handler.
 */
public class Mafia extends Game {

    /**
     * Static, so code can reach the atlas without a Mafia reference; create assigns it and dispose
     * frees it.
     */
    public static TextureAtlas atlas;
    public SpriteBatch batch;
    public BitmapFont font, fontGame, fontWhite, fontNumber, fontPrava, fontBig,
            fontGameGreen, fontGameRed, fontVote, fontVoteW, fontVoteBig;

    public MainMenuScreen menu;
    public Sett sett;
    public MyGame game;
    public MenuCart cart;
    public VoteCart voteCart;
    public MenuVote menuVote;
    public DieCart dieCart;
    public PoluchenieRole role;
    public Help help;
    public Pravila pravila;
    public PauseGame pause;
    public Jurnal jurnal;

    /** Position of the chosen card in rg, handed on by setScreen(Screen, Array, int). */
    public int index;
    public Array<RectCart> rg;

    private final IActivityRequestHandler handler;

    public Mafia(IActivityRequestHandler handler) {
        this.handler = handler;
    }

    public IActivityRequestHandler getHandler() {
        return handler;
    }

    @Override
    public void create() {
        atlas = new TextureAtlas(Gdx.files.internal("mafia.atlas"));
        batch = new SpriteBatch();

        // The generator is needed only while the fonts are made; each call below yields a
        // BitmapFont with its own glyph texture, and the generator is freed right after the last
        // one.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("comicbd.ttf"));
        font = font(generator, 18, Color.WHITE);
        fontGame = font(generator, 20, Color.GOLD);
        fontWhite = font(generator, 20, Color.WHITE);
        fontNumber = font(generator, 28, Color.WHITE);
        fontPrava = font(generator, 14, Color.WHITE);
        fontBig = font(generator, 36, Color.WHITE);
        fontGameGreen = font(generator, 20, Color.GREEN);
        fontGameRed = font(generator, 20, Color.RED);
        fontVote = font(generator, 28, Color.RED);
        fontVoteW = font(generator, 28, Color.WHITE);
        fontVoteBig = font(generator, 60, Color.WHITE);
        generator.dispose();

        // MyGame first: MenuCart, VoteCart, MenuVote and PoluchenieRole copy its static textures,
        // and MenuVote those of MenuCart.
        game = new MyGame(this);
        pause = new PauseGame(this);
        cart = new MenuCart(this);
        voteCart = new VoteCart(this);
        menuVote = new MenuVote(this);
        dieCart = new DieCart(this);
        role = new PoluchenieRole(this);
        help = new Help(this);
        pravila = new Pravila(this);
        jurnal = new Jurnal(this);
        sett = new Sett(this);
        menu = new MainMenuScreen(this);
        setScreen(menu);
    }

    /**
     * Size is in pixels; each call rasterises a new font, so two calls with equal arguments still
     * give two fonts that each need disposing.
     */
    private static BitmapFont font(FreeTypeFontGenerator generator, int size, Color color) {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = size;
        parameter.color = color;
        // Glyphs outside this set are not generated, so characters not listed here or in the
        // default set will not show with these fonts.
        parameter.characters = FreeTypeFontGenerator.DEFAULT_CHARS
                + "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя№«»—";
        return generator.generateFont(parameter);
    }

    /** Hands the card list and the chosen card's position to the next screen, then opens it. */
    public void setScreen(Screen screen, Array<RectCart> carts, int index) {
        // Both fields are set before the switch because setScreen hides the old screen and shows
        // the new one at once, and the new screen reads rg and index then.
        this.rg = carts;
        this.index = index;
        setScreen(screen);
    }

    @Override
    public void dispose() {
        // The base class hides the current screen first, before the batch, atlas and fonts are
        // freed.
        super.dispose();
        batch.dispose();
        atlas.dispose();
        for (BitmapFont f : new BitmapFont[]{font, fontGame, fontWhite, fontNumber, fontPrava, fontBig,
                fontGameGreen, fontGameRed, fontVote, fontVoteW, fontVoteBig})
            f.dispose();
    }
}
