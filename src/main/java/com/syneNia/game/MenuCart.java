/*
 * Shows a card dialog over either the settings page or the game table, and runs the host's night
 * sequence from it. show() chooses the mode from Setting.EtapIgri. At stage 1 it builds a back
 * button, and render() draws a rules page chosen by VoteCart.prof. At any other stage it binds
 * CartRg to the tapped card (game.index) and builds YES and NO buttons. A YES tap runs
 * night_action(), which acts on CartRg for the current stage, plays role cues, schedules the next
 * stage through Timer tasks and returns to game.game. The same tap then records a day vote at
 * stage 4. Setting, MyGame and the static sounds here are shared state that both paths read and
 * change.
 */
package com.syneNia.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Almost all the sound and image fields are static, so every MenuCart instance shares one set, and
 * each constructor call replaces the objects it creates with new ones. The stage, round and role
 * flags read here live in Setting, and this class moves the stage through Setting.setEtap and
 * Setting.nextEtap.
 */
public class MenuCart implements Screen {
    /**
     * Counts YES taps in the vote-against mode. It rises by one per tap and goes back to 0 once it
     * equals the number of living players, MainMenuScreen.numberPlayer minus MyGame.numberDie.
     * Because it is static, a partial count survives a new instance of this screen.
     */
    public static int numberVote;
    /**
     * Grey backdrop, stretched over the whole 800 by 480 world to dim the screen drawn beneath it.
     * The constructor assigns a new texture to this static field on every call, and dispose
     * releases whichever texture the field holds at that moment.
     */
    public static Texture Grey;
    public float delay = 0;
    //sound effects
    static Sound gun1;
    /**
     * gun1 and gun2 are the two shots in the Gun pool; case 8 of night_action plays one of them at
     * random for the mafia kill.
     */
    static Sound gun2;
    static Sound maniakSoundAwayk;
    static Sound ShowManiac;
    static Sound MafiaKill;
    static Sound MafiaSleep;
    static Sound ManiacAwayk;
    static Sound ManiacKill;
    static Sound ManiacSleep;
    static Sound TwofaceAwayk;
    static Sound TwofaceDo;
    static Sound TwofaceShow;
    static Sound TwofaceSleep;
    static Sound DoctorAwayk;
    static Sound ShowDoctor;
    static Sound DoctorHeal;
    /**
     * Unlike the fields around it, this is a Music, so play() drives the single stream it holds;
     * case 16 starts it one second after the doctor's tap.
     */
    static Music DoctorSleep;
    static Sound SherifAwayk;
    static Sound ShowSherif;
    static Sound SherifCheck;
    static Sound SherifSleep;
    static Sound DonAwayk;
    static Sound ShowDon;
    static Sound DonCheck;
    static Sound DonSleep;
    static Sound PutanaAwayk;
    static Sound ShowPutana;
    static Sound PutanaSEX;
    static Sound PutanaSleep;
    static Sound BessmertAwayk;
    static Sound ShowBessmert;
    static Sound BessmertSleep;
    static Sound Barban;
    /**
     * Atlas regions for the YES, NO and back buttons. The constructor looks them up by name in
     * Mafia.atlas, and render draws each one over the bounds of the matching actor.
     */
    static TextureRegion ButtonYESimg;
    static TextureRegion ButtonNOimg;
    static TextureRegion BackI;
    /**
     * Raised in case 17 when a real putana visits a card whose getTarget() is already true. Case
     * 18 reads it to decide whether the visited card is marked as a target or revived.
     */
    static boolean diePut;
    /**
     * show() creates btnBack only at stage 1, and btnYES and btnNO only at every other stage.
     * render draws each set only inside the stage branch that created it.
     */
    Actor btnBack;
    RectCart btnNO;
    RectCart btnYES;
    Texture MafiaI;
    Texture SherifI;
    Texture MedI;
    Texture ManiakI;
    Texture DonI;
    Texture PutanaI;
    /**
     * The card this dialog acts on, taken in show() as Setting.carts.get(game.index - 1), so
     * game.index counts from 1. For example, index 3 selects the card at position 2. Most cases of
     * night_action and the vote handlers read or mark this card.
     */
    RectCart CartRg;
    Sound maniakSound;
    Sound putanaSound;
    Sound donSound;
    Sound sherifSound;
    Sound doctorSound1;
    Sound doctorSound2;
    Sound TwofaceSound;
    /**
     * Two-sound pools for the shot and the doctor's heal. Each use picks index MathUtils.random(0,
     * 1), which includes both ends, so either sound can play.
     */
    Array<Sound> Gun;
    Array<Sound> Med;
    Sound gun3;
    /**
     * show() hands this camera to the StretchViewport, so the stage and the batch share one 800 by
     * 480 world, and every coordinate drawn in render is in that world.
     */
    OrthographicCamera camera;
    Viewport viewport;
    Vector3 TouchPos;
    // количество карт, которые показали
    int numberShow = 0;
    int twofaceWait;
    /**
     * The owning game object. It supplies the shared batch and fonts, the screens this dialog
     * covers and returns to (sett, game, voteCart), the tapped index and the ad handler.
     */
    final Mafia game;
    // true while the card face is hidden
    boolean q;

    /**
     * Loads the grey backdrop, the button regions and the sounds this class plays, and copies the
     * role textures from MyGame. Each call creates new Texture, Sound and Music objects and stores
     * most of them in static fields, replacing whatever an earlier instance stored there.
     */
    public MenuCart(final Mafia gam) {
        game = gam;
        Grey = new Texture("Grey.jpg");
        // Button images come from the shared atlas by name; findRegion returns null for a name the
        // atlas does not hold.
        ButtonYESimg = Mafia.atlas.findRegion("ButtonY");
        ButtonNOimg = Mafia.atlas.findRegion("ButtonN");
        // The role images are copied from MyGame's static fields rather than loaded here, and
        // dispose does not release them, so MyGame keeps their lifetime.
        MafiaI = MyGame.MafiaI;
        SherifI = MyGame.SherifI;
        MedI = MyGame.MedI;
        ManiakI = MyGame.ManiakI;
        DonI = MyGame.DonI;
        PutanaI = MyGame.PutanaI;
        BackI = Mafia.atlas.findRegion("back");
        // sound effects
        Barban = Gdx.audio.newSound(Gdx.files.internal("Baraban.mp3"));
        gun1 = Gdx.audio.newSound(Gdx.files.internal("gun5.wav"));
        gun2 = Gdx.audio.newSound(Gdx.files.internal("gun6.mp3"));
        maniakSound = Gdx.audio.newSound(Gdx.files.internal("maniac.mp3"));
        maniakSoundAwayk = Gdx.audio.newSound(Gdx.files.internal("Laught.mp3"));
        putanaSound = Gdx.audio.newSound(Gdx.files.internal("putana.wav"));
        donSound = Gdx.audio.newSound(Gdx.files.internal("don.mp3"));
        sherifSound = Gdx.audio.newSound(Gdx.files.internal("SherifSound.mp3"));
        doctorSound1 = Gdx.audio.newSound(Gdx.files.internal("doctor.mp3"));
        doctorSound2 = Gdx.audio.newSound(Gdx.files.internal("doctor2.mp3"));
        TwofaceSound = Gdx.audio.newSound(Gdx.files.internal("TwoFaceSound.mp3"));
        // The pools hold the same objects as gun1, gun2, doctorSound1 and doctorSound2, so dispose
        // releases them through those fields.
        Gun = new Array<Sound>();Gun.add(gun1);Gun.add(gun2);
        Med = new Array<Sound>();Med.add(doctorSound1);Med.add(doctorSound2);
        BessmertAwayk = Gdx.audio.newSound(Gdx.files.internal("BessmertAwayk.mp3"));
        ShowBessmert = Gdx.audio.newSound(Gdx.files.internal("ShowBessmert.mp3"));
        BessmertSleep = Gdx.audio.newSound(Gdx.files.internal("BessmertSleep.mp3"));
        // The mafia show cue goes into MyGame.ShowMafia, not into a field of this class; case 7
        // stops it once every mafia card is marked.
        MyGame.ShowMafia = Gdx.audio.newMusic(Gdx.files.internal("ShowMafia2.mp3"));
        TwofaceShow = Gdx.audio.newSound(Gdx.files.internal("ShowTwoface.mp3"));
        ShowManiac = Gdx.audio.newSound(Gdx.files.internal("ShowManiac2.mp3"));
        ShowDoctor = Gdx.audio.newSound(Gdx.files.internal("ShowMed2.mp3"));
        ShowSherif = Gdx.audio.newSound(Gdx.files.internal("ShowSherif2.mp3"));
        ShowDon = Gdx.audio.newSound(Gdx.files.internal("ShowDon2.mp3"));
        ShowPutana = Gdx.audio.newSound(Gdx.files.internal("ShowPutana2.mp3"));

    }

    @Override
    public void show() {
        // Each time the screen opens, the card face starts hidden. Only night_action sets q to
        // false, in the stages that reveal a face or a result (0, 12, 14 and 91).
        q = true;
        camera =  new OrthographicCamera();
        camera.setToOrtho(false,Gdx.graphics.getHeight(), Gdx.graphics.getWidth());
        viewport = new StretchViewport(800, 480, camera );
        // A new Stage is built on every show and becomes the input processor, so only the actors
        // added below receive touches. It is stored in MyGame.stage rather than in a field here.
        MyGame.stage = new Stage(viewport, game.batch);
        Gdx.input.setInputProcessor(MyGame.stage);
        // Stage 1 opens the rules page from the settings screen, with only a back button. Any
        // other stage opens the card dialog with YES and NO.
        if (Setting.EtapIgri==1) {
            game.getHandler().showAds(0);
            // A bare Actor draws nothing itself. It only catches touches in the 100 by 60 corner
            // at the origin, and render draws BackI over those bounds.
            btnBack = new Actor();
            btnBack.setX(0);
            btnBack.setY(0);
            btnBack.setWidth(100);
            btnBack.setHeight(60);
            btnBack.addListener(new BackListner());
            MyGame.stage.addActor(btnBack);
        }else {
            // game.index counts from 1, so it is lowered by one to index Setting.carts. CartRg
            // keeps this card until the next show.
            CartRg = Setting.carts.get(game.index - 1);
            // The card dialog passes 1 to showAds and the rules page passes 0; the YES and NO
            // listeners pass 0 again on every tap.
            game.getHandler().showAds(1);
            // buttons
            btnYES = new RectCart();
            btnYES.setX(241);//160+78+3
            btnYES.setY(80);
            btnYES.setWidth(70);
            btnYES.setHeight(70);
            btnYES.addListener(new CartListnerYES());
            MyGame.stage.addActor(btnYES);
            //
            btnNO = new RectCart();
            btnNO.setX(487);//401+83+3
            btnNO.setY(80);
            btnNO.setWidth(70);
            btnNO.setHeight(70);
            btnNO.addListener(new CartListnerNO());
            MyGame.stage.addActor(btnNO);
        }
    }
    @Override
    public void render(float delta) {
        // Clears to dark grey, then renders the screen this dialog covers: the settings page at
        // stage 1 and the table game.game otherwise. It passes a fixed delta of 1, and the dialog
        // is then drawn on top as an overlay.
        Gdx.gl.glClearColor(0.2f,0.2f,0.2f,0.0001f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // table render
        if (Setting.EtapIgri==1)
            game.sett.render(1);
        else
            game.game.render(1);
        // The batch is shared with the screen rendered just above, so this screen sets its own
        // projection again before it draws anything.
        game.batch.setProjectionMatrix(camera.combined);
        game.batch.begin();

        // The rules page dims the background to alpha 0.9 so its text stays readable; the card
        // dialog uses 0.7, so the table still shows through.
        if (Setting.EtapIgri==1)
            game.batch.setColor(1,1,1,0.9f);
        else
            game.batch.setColor(1,1,1,0.7f);
        game.batch.draw(Grey,0,0,800,480);//seroi fon
        // The colour goes back to opaque white; otherwise every later draw in this frame would
        // take the backdrop's alpha.
        game.batch.setColor(1,1,1,1);
        // Stage 0 is the deal. The card shows its back while q is true and its face after a YES
        // tap.
        if (Setting.EtapIgri==0) {
            // buttons
            game.batch.draw(ButtonYESimg, btnYES.getX(), btnYES.getY(), btnYES.getWidth(), btnYES.getHeight());
            game.batch.draw(ButtonNOimg, btnNO.getX(), btnNO.getY(), btnNO.getWidth(), btnNO.getHeight());
            // cart
            if (q) game.batch.draw(MyGame.CartI, 310, 165, 180, 270);
            else {
                // Only codes 1, 2, 4 and 6 have a face during the deal; a revealed card with any
                // other code leaves the card area empty. The 180 by 270 card at x 310 is centred
                // on x 400, the middle of the 800 wide world.
                switch (CartRg.getMafia()) {
                    case 1:// mafia
                        game.batch.draw(MafiaI, 310, 165, 180, 270);
                        break;
                    case 2:// mirn
                        game.batch.draw(MyGame.MirnI, 310, 165, 180, 270);
                        break;
                    case 4:// shinf
                        game.batch.draw(SherifI, 310, 165, 180, 270);
                        break;
                    case 6:// don
                        game.batch.draw(DonI, 310, 165, 180, 270);
                        break;
                }
            }
        }
        // Stage 1 draws the back button image, then the rules page for VoteCart.prof.
        if (Setting.EtapIgri==1){
            // back
            game.batch.draw(BackI,btnBack.getX(),btnBack.getY(),btnBack.getWidth(),btnBack.getHeight());
            // Pages 3 to 7, 11 and 12 are role pages. Each draws a 150 by 200 portrait at (300,
            // 260) and text rows every 30 units, downward from y 240. A prof value with no case
            // shows only the back button.
            switch (VoteCart.prof){
                case 3:
                    //doc
                    game.batch.draw(MedI,300,260,150,200);
                    game.fontGame.draw(game.batch," Доктор - играет за мирных жителей. По команде ",30,240);
                    game.fontGame.draw(game.batch,"ведущего ночью врач просыпается, указывает на человека,",30,210);
                    game.fontGame.draw(game.batch,"которого он хотел бы вылечить этой ночью. Если в этого",30,180);
                    game.fontGame.draw(game.batch,"человека стреляли, и врач его вылечил, - он остается в игре.",30,150);
                    game.fontGame.draw(game.batch,"Врач может лечить себя, но не может лечить одного и того",30,120);
                    game.fontGame.draw(game.batch,"же игрока две ночи подряд.",30,90);
                    break;
                case 4:
                    //shinf
                    game.batch.draw(SherifI,300,260,150,200);
                    game.fontGame.draw(game.batch," Шериф - активный игрок, защищающий мирных жителей. ",30,240);
                    game.fontGame.draw(game.batch,"Просыпаясь ночью, шериф указывает на одного человека",30,210);
                    game.fontGame.draw(game.batch,"и получает от ведущего ответ: либо этот человек мафия",30,180);
                    game.fontGame.draw(game.batch,"либо нет. Шериф может увидеть только Мафию, ее Дона",30,150);
                    game.fontGame.draw(game.batch,"и Двуликого.",30,120);
                    break;
                case 5:
                    //man
                    game.batch.draw(ManiakI,300,260,150,200);
                    game.fontGame.draw(game.batch," Маньяк - третья сила. Играет не за мафию, не за мирных",30,240);
                    game.fontGame.draw(game.batch,"жителей. Он - сам по себе. Задача маньяка - убить всех",30,210);
                    game.fontGame.draw(game.batch,"играющих за столом. Просыпается ночью и убивает по",30,180);
                    game.fontGame.draw(game.batch,"одному игроку, это может быть как мафия, так и мирные ",30,150);
                    game.fontGame.draw(game.batch,"жители. Маньяк побеждает когда остается один на один с ",30,120);
                    game.fontGame.draw(game.batch,"любым игроком.",30,90);
                    break;
                case 6:
                    //don
                    game.batch.draw(DonI,300,260,150,200);
                    game.fontGame.draw(game.batch," Дон - глава мафии,при разногласиях между мафией",30,240);
                    game.fontGame.draw(game.batch,"имеет решающее слово. Просыпается вместе с  мафией",30,210);
                    game.fontGame.draw(game.batch,"и имеет право выстрелить.Помимо этого, просыпается",30,180);
                    game.fontGame.draw(game.batch,"отдельно и делает проверку одного из жителей, и узнает",30,150);
                    game.fontGame.draw(game.batch,"является ли этот игрок шерифом. При проверке Дона ",30,120);
                    game.fontGame.draw(game.batch,"остальные члены команды мафии не просыпаются.",30,90);
                    break;
                case 7:
                    //put
                    game.batch.draw(PutanaI,300,260,150,200);
                    game.fontGame.draw(game.batch," Путана - играет за мирных жителей. Просыпаясь ночью,",30,240);
                    game.fontGame.draw(game.batch,"путана выбирает, к кому она сходит. Если в этого человека",30,210);
                    game.fontGame.draw(game.batch,"стреляли, путана его вылечит. Однако если стреляли в ",30,180);
                    game.fontGame.draw(game.batch,"путану, то её клиент умирает вместе с ней. Тот к ",30,150);
                    game.fontGame.draw(game.batch,"кому ходила путана имеет алиби на дневном голосовании,",30,120);
                    game.fontGame.draw(game.batch,"которое вскрывается только по завершению голосования",30,90);
                    break;
                // Pages 8, 9 and 10 have no portrait. They describe card-dealing, voting and game
                // modes, start higher at y 450, and draw each mode's heading in game.font rather
                // than game.fontGame.
                case 8:
                    //vybyt 1
                    game.fontGame.draw(game.batch,"Существует 2 режима раздачи карт: ",30,450);
                    game.font.draw(game.batch,"Первый режим:",30,420);
                    game.fontGame.draw(game.batch,"  Если карты будет раздавать устройство, то игроки будут",30,390);
                    game.fontGame.draw(game.batch,"получать свои роли передавая устройство по кругу.",30,360);
                    game.fontGame.draw(game.batch,"Каждый игрок получив устройство должен нажать на кнопку",30,330);
                    game.fontGame.draw(game.batch,"<Узнать свою карту>, запомнить свою роль и свой номер,",30,300);
                    game.fontGame.draw(game.batch,"затем нажать на кнопку <Следующий игрок>, после чего ",30,270);
                    game.fontGame.draw(game.batch,"передать устройство дальше по кругу.",30,240);
                    game.font.draw(game.batch,"Второй режим:",30,210);
                    game.fontGame.draw(game.batch,"  Раздаются игральные карты или специальные карты для",30,180);
                    game.fontGame.draw(game.batch,"мафии. Затем в процессе игры, по команде устройства",30,150);
                    game.fontGame.draw(game.batch,"первому выбывшему игроку необходимо будет указать",30,120);
                    game.fontGame.draw(game.batch,"роли всех активных игроков.",30,90);
                    break;
                case 9:
                    //perv2
                    game.fontGame.draw(game.batch,"Существует 2 режима голосования: ",30,450);
                    game.font.draw(game.batch,"Первый режим:",30,420);
                    game.fontGame.draw(game.batch,"  Если голосование проходит по системе против игрока,",30,390);
                    game.fontGame.draw(game.batch,"то игроки по очереди выставляются на голосование",30,360);
                    game.fontGame.draw(game.batch,"и набирают определенное количество голосов от других",30,330);
                    game.fontGame.draw(game.batch,"игроков, затем нажав кнопку <Следующий игрок> на",30,300);
                    game.fontGame.draw(game.batch,"голосование выставляется следующий игрок. Каждый игрок",30,270);
                    game.fontGame.draw(game.batch,"голосует один раз, первый игрок выбирается случайно.",30,240);
                    game.font.draw(game.batch,"Второй режим:",30,210);
                    game.fontGame.draw(game.batch," Если голосование проходит по традиционной системе, то",30,180);
                    game.fontGame.draw(game.batch,"игроки голосуют по очереди за любого игрока. Каждый игрок",30,150);
                    game.fontGame.draw(game.batch,"голосует один раз а первый голосующий выбирается случайно.",30,120);
                    break;
                case 10:
                    //perv3
                    game.fontGame.draw(game.batch,"Существует 3 режима игры: ",30,450);
                    game.font.draw(game.batch,"Открытый режим:",30,420);
                    game.fontGame.draw(game.batch,"  Роли выбывших игроков раскрываются.",30,390);
                    game.font.draw(game.batch,"Закрытый режим:",30,360);
                    game.fontGame.draw(game.batch,"  Роли выбывших игроков НЕ раскрываются. Ночью ведущий",30,330);
                    game.fontGame.draw(game.batch,"продолжает объявлять о том, что выбывшая роль просыпается,",30,300);
                    game.fontGame.draw(game.batch,"однако действия выбывшего игрока имитируются ведущим,",30,270);
                    game.fontGame.draw(game.batch,"с произвольным временным интервалом.",30,240);
                    game.font.draw(game.batch,"Полузакрытый режим:",30,210);
                    game.fontGame.draw(game.batch,"  Раскрываются роли игроков, выбывших на голосовании.",30,180);
                    game.fontGame.draw(game.batch,"Роли тех кого убили ночью не вскрываются, а ведущий",30,150);
                    game.fontGame.draw(game.batch,"продолжает имитировать их активность ночью.",30,120);
                    break;
                case 11://bessmertny
                    game.batch.draw(MyGame.BessmertI,300,260,150,200);
                    game.fontGame.draw(game.batch," Бессмертный - играет за мирных жителей, не может ",30,240);
                    game.fontGame.draw(game.batch,"быть убит ночью ни маньяком, ни мафией, ни путаной.",30,210);
                    game.fontGame.draw(game.batch,"Может быть выведен из игры только на голосовании.",30,180);
                    break;
                case 12://twoface
                    game.batch.draw(MyGame.TwofaceI,300,260,150,200);
                    game.fontGame.draw(game.batch," Двуликий - играет за мафию. Просыпается отдельно и",30,240);
                    game.fontGame.draw(game.batch,"ищет мафию или дона. Найдя, получает право ",30,210);
                    game.fontGame.draw(game.batch,"убивать отдельно от мафии. До тех пор пока двуликий",30,180);
                    game.fontGame.draw(game.batch,"не нашел мафию или дона он считается игроком команды",30,150);
                    game.fontGame.draw(game.batch,"мирных жителей.",30,120);
                    break;
            }
        } else{
            // Night and voting stages. The card normally shows its back, but at stage 7 a card
            // already marked mafia (code 1) shows the mafia face, so cards marked by earlier taps
            // in that step are visible.
            if (Setting.EtapIgri!=0) {
                //cart
                if ((CartRg.getMafia() == 1)  && (Setting.EtapIgri == 7)) {
                    game.batch.draw(MafiaI, 310, 165, 180, 270);
                } else {
                    game.batch.draw(MyGame.CartI, 310, 165, 180, 270);
                }
                //golosoval
                if (Setting.EtapIgri == 4){
                    // At stage 4 the card's vote count is drawn on its face. A count of 0 uses
                    // game.fontVoteW at x 395; any other count uses game.fontVoteBig at x 387,
                    // further left to fit the larger font.
                    if (CartRg.getVote() == 0) game.fontVoteW.draw(game.batch, Integer.toString(CartRg.getVote()), 395, 280);
                    else game.fontVoteBig.draw(game.batch,Integer.toString(CartRg.getVote()), 387,280);
                }
                // proverka twoface 1
                if (((CartRg.getMafia() == 1) && (Setting.EtapIgri == 12) && !q)
                        ||((CartRg.getMafia() == 6) && (Setting.EtapIgri == 12) && !q)
                        ||((CartRg.getMafia() == 9) && (Setting.EtapIgri == 12) && !q)){
                    // Result of the stage 12 check, drawn only after YES sets q to false. Codes 1,
                    // 6 and 9 draw the mafia face; any other code draws a framed "not mafia"
                    // notice.
                    game.batch.draw(MafiaI, 310, 165, 180, 270);
                }else {
                    if ((Setting.EtapIgri == 12) && !q) {
                        game.batch.draw(MyGame.FonRamka, 225, 150, 350, 180);
                        game.fontGame.draw(game.batch,"ЭТО НЕ МАФИЯ!",300,250);
                    }
                }
                // proverka sherif 1
                if ((CartRg.getSherif() == 4) && (Setting.EtapIgri == 14) && !q){
                    // Result of the stage 14 check: the sheriff face when getSherif() returns 4,
                    // otherwise a framed "not sheriff" notice. This check tests getSherif rather
                    // than getMafia.
                    game.batch.draw(SherifI, 310, 165, 180, 270);
                }else {
                    if ((Setting.EtapIgri == 14) && !q){
                        game.batch.draw(MyGame.FonRamka, 225,150, 350, 180);
                        game.fontGame.draw(game.batch,"ЭТО НЕ ШЕРИФ!",300,250);
                    }
                }
                // proverka twoface 2
                if (((CartRg.getMafia() == 1) && (Setting.EtapIgri == 91) && !q)
                 ||((CartRg.getMafia() == 6) && (Setting.EtapIgri == 91) && !q)){
                    // Result of stage 91, drawn after case 91 sets q to false. Here only codes 1
                    // and 6 count as mafia; code 9 does not, unlike the stage 12 check above.
                    game.batch.draw(MafiaI, 310, 165, 180, 270);
                } else {
                    if ((Setting.EtapIgri == 91) && !q) {
                        game.batch.draw(MyGame.FonRamka, 225, 150, 350, 180);
                        game.fontGame.draw(game.batch,"ЭТО НЕ МАФИЯ!",300,250);
                    }
                }
                //button
                game.batch.draw(ButtonYESimg, btnYES.getX(), btnYES.getY(), btnYES.getWidth(), btnYES.getHeight());
                game.batch.draw(ButtonNOimg, btnNO.getX(), btnNO.getY(), btnNO.getWidth(), btnNO.getHeight());
                // number
                if (!CartRg.getNamed()) {
                    // An unnamed card shows its number. A two-digit number starts 10 units further
                    // left (382.5 instead of 392.5), so both widths stay centred near x 400.
                    if (game.index < 10)
                        game.fontNumber.draw(game.batch, Integer.toString(game.index), 392.5f, 400);
                    else
                        game.fontNumber.draw(game.batch, Integer.toString(game.index), 382.5f, 400);
                } else {
                    // A named card shows its name, placed by its length: from x 390 for one
                    // character to x 310 for eight, roughly 10 to 15 units further left for each
                    // extra character. For example, a four-letter name starts at x 355. A name of
                    // length 0 or longer than 8 matches no case, and nothing is drawn.
                    switch (CartRg.getFullName().length()) {
                        case 1:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 390, 400);
                            break;
                        case 2:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 375, 400);
                            break;
                        case 3:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 365, 400);
                            break;
                        case 4:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 355, 400);
                            break;
                        case 5:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 340, 400);
                            break;
                        case 6:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 330, 400);
                            break;
                        case 7:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 320, 400);
                            break;
                        case 8:
                            game.fontBig.draw(game.batch, CartRg.getFullName(), 310, 400);
                            break;
                    }
                }
            }
        }
        game.batch.end();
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
     * These sounds and the grey backdrop are static and shared by every MenuCart, so disposing
     * releases them for every holder. A new instance reloads only the ones its constructor creates.
     */
    @Override
    public void dispose() {
        // Only the backdrop and the sounds are released here. The role textures copied from MyGame
        // and the atlas regions are left alone, since this class did not load them.
        Grey.dispose();
        Barban.dispose();
        BessmertAwayk.dispose();
        ShowBessmert.dispose();
        BessmertSleep.dispose();
        gun1.dispose();
        gun2.dispose();
        maniakSound.dispose();
        maniakSoundAwayk.dispose();
        putanaSound.dispose();
        donSound.dispose();
        sherifSound.dispose();
        doctorSound1.dispose();
        doctorSound2.dispose();
        TwofaceSound.dispose();
        MafiaKill.dispose();
        MafiaSleep.dispose();
        ManiacAwayk.dispose();
        ShowManiac.dispose();
        ManiacKill.dispose();
        ManiacSleep.dispose();
        TwofaceAwayk.dispose();
        TwofaceDo.dispose();
        TwofaceShow.dispose();
        TwofaceSleep.dispose();
        DoctorAwayk.dispose();
        ShowDoctor.dispose();
        DoctorHeal.dispose();
        DoctorSleep.dispose();
        SherifAwayk.dispose();
        ShowSherif.dispose();
        SherifCheck.dispose();
        SherifSleep.dispose();
        DonAwayk.dispose();
        ShowDon.dispose();
        DonCheck.dispose();
        DonSleep.dispose();
        PutanaAwayk.dispose();
        ShowPutana.dispose();
        PutanaSEX.dispose();
        PutanaSleep.dispose();
    }

    /**
     * Host night sequence, run on every YES press. Each case acts on CartRg for the current
     * Setting.EtapIgri, plays cues and moves to the next stage, and all paths finish by returning
     * to game.game. Most hand-offs use two nested timers: after the first delay the next role's
     * wake cue plays, and after the second its show or action cue plays and its stage is set. For
     * example, 4 s then 3 s puts the next role's stage in place 7 s after the tap. Round 1 is the
     * introduction night, with show cues and roles assigned to cards. Round 2 is the acting night,
     * with action cues. Each hand-off to a role calls game.game.simulant_igroka(), which acts for a
     * role that is out in the closed modes; a role-assigning step then marks no card. Any other
     * Round value runs neither branch and leaves stage 2.
     */
    public void night_action(){
        // There is no default branch, so a stage with no case here, such as the vote stage 4,
        // passes through unchanged. The YES listener can therefore call this method on every tap,
        // and its vote code still runs afterwards.
        switch (Setting.EtapIgri) {
            case 0: // pokaz kart
                // Taps are blocked for the 3 s the face is shown, so a second tap cannot start
                // another reveal of the same card.
                btnYES.setTouchable(Touchable.disabled);
                btnNO.setTouchable(Touchable.disabled);
                q = false;
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        btnYES.setTouchable(Touchable.enabled);
                        btnNO.setTouchable(Touchable.enabled);
                        // The table comes back only when the timer fires, so the revealed face
                        // stays on screen for 3 s.
                        game.setScreen(game.game);
                        CartRg.setShow();
                        // The revealed card's code is copied onto the card at position numberShow,
                        // not onto CartRg. For example, with numberShow 2 and a tapped card of
                        // code 4, Setting.carts.get(2).setSherif() runs and numberShow becomes 3.
                        // Codes other than 1, 2, 4 and 6 copy nothing, but still advance the
                        // counter.
                        switch (CartRg.getMafia()) {
                            case 1:// mafia
                                Setting.carts.get(numberShow).setMafia();
                                break;
                            case 2:// mirn
                                Setting.carts.get(numberShow).setMirn();
                                break;
                            case 4:// sherif
                                Setting.carts.get(numberShow).setSherif();
                                break;
                            case 6:// don
                                Setting.carts.get(numberShow).setDon();
                                break;
                        }
                        numberShow++;
                        // Once every card on the table is confirmed, the deal switches to stage 1
                        // and the counter goes back to 0.
                        if (numberShow == Setting.carts.size) {
                            Setting.setEtap(1);
                            numberShow = 0;
                        }
                    }
                }, 3.0f);
                break;
            /*
             * mafia
             */
            case 7: // mafia vybiraet
                // Only a card not yet marked mafia counts, so picking the same card twice adds
                // one, not two. With no mafia left in the game no card is marked.
                if (Setting.numberMafia_real != 0 && CartRg.getMafia() != 1) {
                    CartRg.setMafia();
                    Setting.MafiaTold++;
                }
                // MafiaTold rises by exactly one per new card, so it reaches the count of mafia
                // still in the game by equality and the stage moves to the mafia kill. A mafia
                // voted out on day 1 already holds its card.
                if (Setting.MafiaTold == Setting.numberMafia_real) {
                    // mafia vse vybrali
                    Setting.setEtap(8);
                    // The mafia-kill cue starts as the stage turns to 8, and case 8 stops it after
                    // the kill tap.
                    MafiaKill.play();
                    MyGame.ShowMafia.stop();
                    game.game.simulant_igroka();
                }
                // The table comes back on every tap. While the mafia count is not yet reached, the
                // stage stays 7 and the host picks the next mafia card from the table.
                game.setScreen(game.game);
                break;
            case 8://mafia ubila
                // bot or multi mafia random select
                if (((Setting.numberMafia_real!=0) || (Setting.game_style==0))  && (CartRg.getMafia()!=8)) {
                    CartRg.setTarget();
                }
                // playsound
                Gun.get(MathUtils.random(0, 1)).play();
                // Sound stop
                MafiaSleep.play();
                MafiaKill.stop();
                // Stage 2 is set at once and holds for the whole wait. The nested timers below put
                // the next role's stage in place later, and when no role follows, the stage falls
                // through to 19 immediately.
                Setting.setEtap(2);//day
                // Round 1 wakes the first role present, in this order: twoface, immortal, maniac,
                // sheriff, don, doctor, putana, each with its show cue. Twoface waits 4 s and then
                // 4 s; the others wait 4 s and then 3 s. For example, a maniac reaches stage 9
                // seven seconds after the tap.
                if (Setting.Round == 1) {
                    //1nochu
                    if (Setting.twoface != 0) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                TwofaceAwayk.play();//twoface
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        TwofaceShow.play();
                                        Setting.setEtap(92);
                                        // Called after the stage change, as everywhere in this
                                        // method, so it runs with stage 92 already set.
                                        game.game.simulant_igroka();
                                    }
                                }, 4.0f);
                            }
                        }, 4);
                    } else {
                        // The immortal and later roles are tried here only when twoface is absent;
                        // when twoface is present, its own step (case 91) continues the chain from
                        // the immortal.
                        if (Setting.bessmert) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    BessmertAwayk.play();//bessmertny
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            ShowBessmert.play();
                                            Setting.setEtap(81);
                                            game.game.simulant_igroka();
                                        }
                                    }, 3.0f);
                                }
                            }, 4);
                        } else {
                            if (Setting.maniac) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ManiacAwayk.play();//maniak
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowManiac.play();
                                                Setting.setEtap(9);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.sherif) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SherifAwayk.play();//sherif
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowSherif.play();
                                                Setting.setEtap(11);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.don) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DonAwayk.play();      //don
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDon.play();
                                                Setting.setEtap(13);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play();//med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDoctor.play();
                                                Setting.setEtap(15);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play();  //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowPutana.play();
                                                Setting.setEtap(17);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                    }
                }
                // Round 2 has no pick steps. It goes straight to the acting stages: twoface 91,
                // maniac 10, sheriff 12, doctor 16 or putana 18, or stage 19 when none is present.
                // The immortal is skipped, and don is reached only through the sheriff's result
                // step.
                if (Setting.Round == 2) {
                    //2nochu
                    if (Setting.twoface != 0) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                TwofaceAwayk.play();//twoface
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        TwofaceDo.play();
                                        Setting.setEtap(91);
                                        game.game.simulant_igroka();
                                    }
                                }, 4.0f);
                            }
                        }, 4);
                    } else {
                        if (Setting.maniac) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    ManiacAwayk.play();//maniak
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            ManiacKill.play();
                                            // The maniac's laugh is scheduled 3 s after its kill
                                            // cue, but stage 10 is set at once. With the 4 s and 4
                                            // s waits, the stage arrives 8 s after the tap and the
                                            // laugh at 11 s.
                                            Timer.schedule(new Timer.Task() {
                                                @Override
                                                public void run() {
                                                    maniakSoundAwayk.play();
                                                }
                                            }, 3.0f);
                                            Setting.setEtap(10);
                                            game.game.simulant_igroka();
                                        }
                                    }, 4.0f);
                                }
                            }, 4);
                        } else if (Setting.sherif) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    SherifAwayk.play();  //sherif
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            SherifCheck.play();
                                            Setting.setEtap(12);
                                            game.game.simulant_igroka();
                                        }
                                    }, 3.0f);
                                }
                            }, 4);
                        } else if (Setting.med) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    DoctorAwayk.play(); //med
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            DoctorHeal.play();
                                            Setting.setEtap(16);
                                            game.game.simulant_igroka();
                                        }
                                    }, 3.0f);
                                }
                            }, 4);
                        } else if (Setting.putana) {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    PutanaAwayk.play(); //putana
                                    Timer.schedule(new Timer.Task() {
                                        @Override
                                        public void run() {
                                            PutanaSEX.play();
                                            Setting.setEtap(18);
                                            game.game.simulant_igroka();
                                        }
                                    }, 3.0f);
                                }
                            }, 4);
                        } else Setting.setEtap(19);//day
                    }
                }
                // The table comes back at once while the scheduled tasks keep running, so the next
                // cues play over the table.
                game.setScreen(game.game);
                break;
            case 9: // maniak vybiraet
                // Only a code-2 card can become the maniac. Any other tap returns to the table
                // with the stage unchanged, so the host can pick again. A maniac that is out
                // passes the step and no card is marked.
                if (!Setting.maniac_real || CartRg.getMafia()==2) {
                    ManiacKill.play();
                    ShowManiac.stop();
                    ManiacAwayk.stop();
                    if (Setting.maniac_real) CartRg.setManiac();
                    Setting.nextEtap();
                    game.game.simulant_igroka();
                }
                game.setScreen(game.game);
                break;
            // Same rule as the mafia kill: a real maniac or game_style 0 marks the target, and a
            // code-8 card is never marked. Sheriff, don and putana then wake after 5 s and the
            // doctor after 4 s, each followed by a 3 s wait.
            case 10://maniak ubil
                // bot or multi maniak random select
                if (((Setting.maniac_real)||(Setting.game_style==0)) && (CartRg.getMafia()!=8)) {
                    CartRg.setTarget();
                }
                // playsound
                maniakSound.play();
                ManiacSleep.play();
                ManiacKill.stop();
                Setting.setEtap(2);//day
                // Round 1 after the maniac: sheriff 11, don 13, doctor 15 or putana 17, otherwise
                // stage 19.
                if (Setting.Round == 1) {
                    //1nochu
                    if (Setting.sherif) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                SherifAwayk.play();  //sherif
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowSherif.play();
                                        Setting.setEtap(11);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else if (Setting.don) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                DonAwayk.play();      //don
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowDon.play();
                                        Setting.setEtap(13);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else if (Setting.med) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                DoctorAwayk.play(); //med
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowDoctor.play();
                                        Setting.setEtap(15);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    } else if (Setting.putana) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                PutanaAwayk.play(); //putana
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowPutana.play();
                                        Setting.setEtap(17);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else Setting.setEtap(19);//day
                }
                // Round 2 after the maniac: the sheriff's check 12, the doctor's heal 16 or the
                // putana's visit 18, otherwise stage 19. Don is reached later, from the sheriff's
                // step.
                if (Setting.Round == 2) {
                    //2nochu
                    if (Setting.sherif) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                SherifAwayk.play();  //sherif
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SherifCheck.play();
                                        Setting.setEtap(12);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else if (Setting.med) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                DoctorAwayk.play(); //med
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorHeal.play();
                                        Setting.setEtap(16);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else if (Setting.putana) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                PutanaAwayk.play(); //putana
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaSEX.play();
                                        Setting.setEtap(18);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 5);
                    } else Setting.setEtap(19);//day
                }
                game.setScreen(game.game);
                break;
            // Same gate as the maniac's pick. With a real sheriff, only a code-2 card is accepted
            // and marked, and any other tap returns to the table with the stage unchanged. With
            // the sheriff out, the step passes without marking any card.
            case 11: // sherif check
                if (!Setting.sherif_real || CartRg.getMafia() == 2) {
                    if (Setting.sherif_real) CartRg.setSherif();
                    SherifCheck.play();
                    ShowSherif.stop();
                    SherifAwayk.stop();
                    Setting.nextEtap();
                    game.game.simulant_igroka();
                }
                game.setScreen(game.game);
                break;
            // The sheriff's check. YES sets q to false, so render draws the stage 12 result on the
            // tapped card, and both buttons stay off until the 3 s hand-off task below runs.
            case 12://sherif resume
                btnYES.setTouchable(Touchable.disabled);
                btnNO.setTouchable(Touchable.disabled);
                q = false;
                // The sleep cue and the hand-off both fire 3 s after the tap, so the sheriff is
                // told to sleep just as the table returns.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        SherifSleep.play();
                    }
                }, 3.0f);
                SherifCheck.stop();
                SherifAwayk.stop();
                sherifSound.play();
                // After 3 s the buttons come back on and the stage is set to 2. Round 1 then wakes
                // don 13, doctor 15 or putana 17, and round 2 wakes don 14, doctor 16 or putana
                // 18, each after waits of 4 s and 4 s. A tap at 0 s brings the table back at 3 s
                // and don's stage at 11 s.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        btnYES.setTouchable(Touchable.enabled);
                        btnNO.setTouchable(Touchable.enabled);
                        Setting.setEtap(2);//day
                        if (Setting.Round == 1) {
                            //1nochu
                            if (Setting.don) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DonAwayk.play();      //don
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDon.play();
                                                Setting.setEtap(13);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play();//med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDoctor.play();
                                                Setting.setEtap(15);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play();  //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowPutana.play();
                                                Setting.setEtap(17);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        if (Setting.Round == 2) {
                            //2nochu
                            if (Setting.don) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DonAwayk.play();      //don
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                DonCheck.play();
                                                Setting.setEtap(14);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play(); //med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                DoctorHeal.play();
                                                Setting.setEtap(16);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play(); //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                PutanaSEX.play();
                                                Setting.setEtap(18);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        game.setScreen(game.game);
                    }
                }, 3.0f);
                break;
            // Don's pick in round 1, gated like the sheriff's: while a real don is in the game,
            // only a code-2 card is accepted.
            case 13: // don check
                if (!Setting.don_real || CartRg.getMafia()==2) {
                    if (Setting.don_real) CartRg.setDon();
                    DonCheck.play();
                    ShowDon.stop();
                    DonAwayk.stop();
                    Setting.nextEtap();
                    game.game.simulant_igroka();
                }
                game.setScreen(game.game);
                q = true;
                break;
            // Don's check. With q false, render shows the sheriff face or a "not sheriff" notice
            // for the tapped card for 2 s, and the sleep cue plays at 1 s, before the hand-off.
            case 14: //don resume
                btnYES.setTouchable(Touchable.disabled);
                btnNO.setTouchable(Touchable.disabled);
                q = false;
                donSound.play();
                DonAwayk.stop();
                DonCheck.stop();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        DonSleep.play();
                    }
                }, 1.0f);
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        btnYES.setTouchable(Touchable.enabled);
                        btnNO.setTouchable(Touchable.enabled);
                        Setting.setEtap(2);//day
                        // Round 1 then wakes the doctor (15) or the putana (17); round 2 wakes the
                        // doctor (16) or the putana (18). Each arrives 4 s plus 4 s after the
                        // hand-off, which is 10 s after the tap.
                        if (Setting.Round == 1) {
                            //1nochu
                            if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play();//med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDoctor.play();
                                                Setting.setEtap(15);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play();  //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowPutana.play();
                                                Setting.setEtap(17);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        if (Setting.Round == 2) {
                            //2nochu
                            if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play(); //med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                DoctorHeal.play();
                                                Setting.setEtap(16);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play(); //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                PutanaSEX.play();
                                                Setting.setEtap(18);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        game.setScreen(game.game);
                    }
                }, 2.0f);
                break;
            // Doctor's pick in round 1. While a real doctor is in the game, only a code-2 card is
            // accepted and marked; with the doctor out, the step passes without marking.
            case 15: // doctor vybiraet
                if (!Setting.med_real || CartRg.getMafia() == 2) {
                    if (Setting.med_real) CartRg.setMed();
                    DoctorHeal.play();
                    DoctorAwayk.stop();
                    ShowDoctor.stop();
                    Setting.nextEtap();
                    game.game.simulant_igroka();
                }
                game.setScreen(game.game);
                break;
            // The doctor's heal. setAlive and setHeal apply only with a real doctor or when
            // game_style is 0; otherwise only the cues play.
            case 16: // doctor lechit
                // isklychenie pri vylechenii bot or multi select
                if ((Setting.med_real) || (Setting.game_style==0)) CartRg.setAlive();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        DoctorSleep.play();
                    }
                }, 1.0f);
                // One of the two heal sounds plays at once, and the DoctorSleep music follows 1 s
                // later.
                Med.get(MathUtils.random(0, 1)).play();
                // Every card's heal mark is cleared before the tapped card is marked, so at most
                // one card holds it after this step.
                for (RectCart p : Setting.carts) {
                    p.resetHeal();
                }
                // bot or multi med
                if ((Setting.med_real) || (Setting.game_style==0)) CartRg.setHeal();
                DoctorAwayk.stop();
                DoctorHeal.stop();
                Setting.setEtap(2);//day
                // Only the putana can follow the doctor: in round 1 after 5.5 s plus 4 s, 9.5 s in
                // all; in round 2 after 8 s plus 4 s, 12 s in all. With no putana, the stage goes
                // to 19 at once.
                if (Setting.Round == 1) {
                    //1nochu
                    if (Setting.putana) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                PutanaAwayk.play();  //putana
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowPutana.play();
                                        Setting.setEtap(17);
                                        game.game.simulant_igroka();
                                    }
                                }, 4.0f);
                            }
                        }, 5.5f);
                    } else Setting.setEtap(19);//day
                }
                if (Setting.Round == 2) {
                    //2nochu
                    if (Setting.putana) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                PutanaAwayk.play(); //poutana
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaSEX.play();
                                        Setting.setEtap(18);
                                        game.game.simulant_igroka();
                                    }
                                }, 4.0f);
                            }
                        }, 8.0f);
                    } else Setting.setEtap(19);//day
                }
                game.setScreen(game.game);
                break;
            // Putana's pick, gated like the other picks. Unlike them, the helper simulant_igroka
            // runs before the putana's cues change.
            case 17: // putana vybiraet
                if (!Setting.putana_real || CartRg.getMafia()==2) {
                    if (Setting.putana_real) CartRg.setPutana();
                    // Only a real putana raises diePut, and only for a card that already reports
                    // getTarget(); this case does not lower it.
                    if(Setting.putana_real && CartRg.getTarget()) diePut = true;
                    Setting.nextEtap();
                    game.game.simulant_igroka();
                    PutanaSEX.play();
                    ShowPutana.stop();
                    PutanaAwayk.stop();
                }
                game.setScreen(game.game);
                break;
            // Putana's visit, which needs a real putana or game_style 0. With diePut raised, the
            // visited card is marked as a target unless its code is 7 or 8, and a code-7 card is
            // revived instead. Without diePut, the visited card is revived.
            case 18: // putana lechit
                if ((Setting.putana_real) || (Setting.game_style==0)) {
                    if (diePut) {
                        // bot or multi putana target
                        if ((CartRg.getMafia() != 8)&&(CartRg.getMafia() != 7)) CartRg.setTarget();
                        if (CartRg.getMafia() == 7) CartRg.setAlive();
                    }
                    else CartRg.setAlive();
                }
                putanaSound.play();
                // Visit and alibi marks are cleared on every card before the visited card receives
                // them, so at most one card holds each after this step.
                for (RectCart p : Setting.carts){
                    p.resetSex();
                    p.resetAlibi();
                }
                if((Setting.putana_real)||(Setting.game_style==0)){
                    CartRg.setAlibi();
                    CartRg.setSex();
                }
                // The putana ends every wake chain in this method, so the stage moves on through
                // Setting.nextEtap() rather than through another set of wake timers.
                Setting.nextEtap();
                PutanaAwayk.stop();
                PutanaSEX.stop();
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        PutanaSleep.play();
                    }
                }, 1.0f);
                game.setScreen(game.game);
                break;
            // Immortal's pick in round 1. With a real immortal, only a code-2 card is accepted,
            // and it is then marked immortal and alive. Unlike the kill steps, this case leaves
            // stage 81 in place while the next role's timers run.
            case 81: // bessmertnyi
                if (!Setting.bessmert_real || CartRg.getMafia()==2) {
                    BessmertSleep.play();
                    ShowBessmert.stop();
                    BessmertAwayk.stop();
                    if (Setting.bessmert_real) {
                        CartRg.setBessmert();
                        CartRg.setAlive();
                    }
                    // Next the maniac 9, sheriff 11, don 13, doctor 15 or putana 17 wakes, 4 s
                    // plus 3 s after the tap.
                    if (Setting.maniac) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                ManiacAwayk.play();//maniak
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowManiac.play();
                                        Setting.setEtap(9);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    }
                    else if (Setting.sherif) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                SherifAwayk.play();  //sherif
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowSherif.play();
                                        Setting.setEtap(11);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    } else if (Setting.don) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                DonAwayk.play();      //don
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowDon.play();
                                        Setting.setEtap(13);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    } else if (Setting.med) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                DoctorAwayk.play(); //med
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowDoctor.play();
                                        Setting.setEtap(15);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    } else if (Setting.putana) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                PutanaAwayk.play(); //putana
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ShowPutana.play();
                                        Setting.setEtap(17);
                                        game.game.simulant_igroka();
                                    }
                                }, 3.0f);
                            }
                        }, 4);
                    } else Setting.setEtap(19);//day
                }
                game.setScreen(game.game);
                break;
            // Twoface's pick. With a real twoface, only a code-2 card is accepted and marked. The
            // stage then goes straight to 91, with no wake timers, so twoface acts on the next
            // tap.
            case 92://twoface
                if (Setting.twoface_real == 0 || CartRg.getMafia()==2) {
                    TwofaceDo.play();
                    TwofaceShow.stop();
                    TwofaceAwayk.stop();
                    if (Setting.twoface_real != 0) CartRg.setTwoface();
                    Setting.setEtap(91);//twoface
                    game.game.simulant_igroka();
                }
                game.setScreen(game.game);
                break;
            // Twoface's act. A Setting.twoface value of 1 means still searching: the tapped card's
            // result is shown (render stage 91), and a card of code 1 or 6 raises the value to 2.
            // Any other nonzero value makes the tapped card a target, unless its code is 8.
            case 91://twoface
                TwofaceDo.stop();
                TwofaceAwayk.stop();
                TwofaceSound.play();
                //proverka (двуликий причинил смерть)
                if ((Setting.twoface_real != 0) || (Setting.game_style == 0)) {
                    // Example: with twoface at 1, a tap on a code-6 card sets twoface to 2, and
                    // the next time this case runs, the tapped card is marked as a target instead.
                    if(Setting.twoface!=1) {
                        btnYES.setTouchable(Touchable.disabled);
                        btnNO.setTouchable(Touchable.disabled);
                        if (CartRg.getMafia() != 8) CartRg.setTarget();
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                TwofaceSleep.play();
                            }
                        }, 3.0f);
                    } else {
                        btnYES.setTouchable(Touchable.disabled);
                        btnNO.setTouchable(Touchable.disabled);
                        q = false;
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                TwofaceSleep.play();
                            }
                        }, 3.0f);
                        if ((CartRg.getMafia() == 1) || (CartRg.getMafia() == 6)) Setting.twoface = 2;
                    }
                } else Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        TwofaceSleep.play();
                    }
                }, 3.0f);
                // After 3 s the buttons come back on and the stage is set to 2. Round 1 goes on
                // from the immortal (81) through maniac, sheriff, don, doctor and putana; round 2
                // goes on from the maniac's kill (10) through sheriff 12, doctor 16 and putana 18.
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        btnYES.setTouchable(Touchable.enabled);
                        btnNO.setTouchable(Touchable.enabled);
                        Setting.setEtap(2);//day
                        if (Setting.Round == 1) {
                            //1nochu
                            if (Setting.bessmert) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        BessmertAwayk.play();//bessmertny
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowBessmert.play();
                                                Setting.setEtap(81);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.maniac) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ManiacAwayk.play();//maniak
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowManiac.play();
                                                Setting.setEtap(9);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.sherif) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SherifAwayk.play();  //sherif
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowSherif.play();
                                                Setting.setEtap(11);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.don) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DonAwayk.play();      //don
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDon.play();
                                                Setting.setEtap(13);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play(); //med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowDoctor.play();
                                                Setting.setEtap(15);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play(); //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ShowPutana.play();
                                                Setting.setEtap(17);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        if (Setting.Round == 2) {
                            //2nochu
                            if (Setting.maniac) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        ManiacAwayk.play();//maniak
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                ManiacKill.play();
                                                Timer.schedule(new Timer.Task() {
                                                    @Override
                                                    public void run() {
                                                        maniakSoundAwayk.play();
                                                    }
                                                }, 3.0f);
                                                Setting.setEtap(10);
                                                game.game.simulant_igroka();
                                            }
                                        }, 4.0f);
                                    }
                                }, 4);
                            } else if (Setting.sherif) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        SherifAwayk.play();  //sherif
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                SherifCheck.play();
                                                Setting.setEtap(12);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.med) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        DoctorAwayk.play(); //med
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                DoctorHeal.play();
                                                Setting.setEtap(16);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else if (Setting.putana) {
                                Timer.schedule(new Timer.Task() {
                                    @Override
                                    public void run() {
                                        PutanaAwayk.play(); //putana
                                        Timer.schedule(new Timer.Task() {
                                            @Override
                                            public void run() {
                                                PutanaSEX.play();
                                                Setting.setEtap(18);
                                                game.game.simulant_igroka();
                                            }
                                        }, 3.0f);
                                    }
                                }, 4);
                            } else Setting.setEtap(19);//day
                        }
                        game.setScreen(game.game);
                    }
                }, 3.0f);
                break;
        }
    }


    /**
     * NO closes the card dialog without acting. Outside stage 1 it returns to the table and hides
     * the ad, leaving the stage and the card as they were.
     */
    class CartListnerNO extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.EtapIgri!=1){
                game.setScreen(game.game);
                //bot hide ads
                game.getHandler().showAds(0);
            }
            return true;
        }
    }

    /**
     * Each tap first runs the night step, then, at stage 4, records a vote in the mode chosen by
     * Sett.GolosProtiv.
     */
    public class CartListnerYES extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            //hide ads
            game.getHandler().showAds(0);
            // This call comes before the vote checks, so those checks read the stage that
            // night_action leaves.
            night_action();
            /*
             * golosovanie only
             */
            // pervyi etap
            if ((Setting.EtapIgri==4)&&(Sett.GolosProtiv==false)) {
                // Traditional vote. The current voter, MyGame.CartVoter, casts one vote on the
                // tapped card. The turn then moves to the next living card in Setting.carts,
                // wrapping round after position numberPlayer - 1.
                CartRg.setVote();
                // last player voted: wrap around to the first living one
                if (Setting.carts.indexOf(MyGame.CartVoter,true)+1 == MainMenuScreen.numberPlayer) {
                    MyGame.CartVoter = Setting.carts.get(0);
                    // Wrap case: the scan restarts at position 0. With i starting at 0, the first
                    // pass reads carts[0] again, then i becomes 1, 2 and so on until a living card
                    // is found. For example, if cards 0 and 1 are out, the voter becomes card 2.
                    if (MyGame.CartVoter.getDie()) {
                        int i = Setting.carts.indexOf(MyGame.CartVoter,true);
                        while (MyGame.CartVoter.getDie()) {
                            MyGame.CartVoter = Setting.carts.get(i);
                            i++;
                        }
                    }
                    game.setScreen(game.game);
                } else {
                    MyGame.CartVoter = Setting.carts.get((Setting.carts.indexOf(MyGame.CartVoter,true))+1);
                    if (MyGame.CartVoter.getDie()) {
                        // The loop walks forward from the card that is out, and jumps back to 0
                        // when the current card is the last one. Example with 5 players, voter at
                        // 2 and cards 3 and 4 out: card 3 is read twice, then card 4, which is
                        // last, so i becomes 0 and the voter becomes card 0 if that card is alive.
                        int i = Setting.carts.indexOf(MyGame.CartVoter,true);
                        while (MyGame.CartVoter.getDie()) {
                            if (Setting.carts.indexOf(MyGame.CartVoter,true)+1 == MainMenuScreen.numberPlayer) {
                                i = 0;
                            }
                            MyGame.CartVoter = Setting.carts.get(i);
                            i++;
                        }
                    }
                    game.setScreen(game.game);
                }
                // The round ends when the turn returns to MyGame.FirstVoter, a position in
                // Setting.carts. The stage advances, and 1 s later game.voteCart opens and the
                // voting music stops.
                if (Setting.carts.indexOf(MyGame.CartVoter,true)==MyGame.FirstVoter){
                    Setting.nextEtap();
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            game.setScreen(game.voteCart);
                            MyGame.GolosovaniePlay.stop();
                        }
                    }, 1);
                }
            }
            /*
             * vibor protiv igroka
             */
            if ((Setting.EtapIgri==4)&&(Sett.GolosProtiv)) {
                // Vote-against mode. The tapped card is marked as having voted, and
                // MyGame.CartVoter gets one vote. Voting closes when numberVote equals the number
                // of living players: with 7 players and 2 out, the fifth tap plays the drum,
                // advances the stage, resets the count and opens game.voteCart.
                CartRg.setGolosoval();
                numberVote+=1;
                MyGame.CartVoter.setVote();// golos cartVoter
                game.setScreen(game.game);
                if (numberVote==(MainMenuScreen.numberPlayer-MyGame.numberDie)){
                    Barban.play();
                    Setting.nextEtap();
                    numberVote = 0;
                    MyGame.GolosovaniePlay.stop();
                    game.setScreen(game.voteCart);
                }
            }
            return true;
        }
    }

    /**
     * Back returns to the settings screen only at stage 1, the only stage at which show() creates
     * this button.
     */
    class BackListner extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Setting.EtapIgri == 1) game.setScreen(game.sett);
            return true;
        }
    }
}
