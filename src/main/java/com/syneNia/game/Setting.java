package com.syneNia.game;

import com.badlogic.gdx.utils.Array;

//Игровой класс - настройки игры

public class Setting {

	/**
	 * All settings are static, so every screen reads and writes one shared copy.
	 */
	public static boolean kart=true;
	public static boolean help=false;
	
	public static int Round=1; //Раунд игры
	public static int EtapIgri=1; //День или ночь
	
	public static int numberMafia_real=3; //Допустимое количество мафии
	public static int numberMafia=3; //Число мафии
	public static int game_style; //режим игры
	public static boolean med_real; //для проверки баланса игры
	public static boolean med; //Доктор
	
	public static boolean bessmert_real; //для проверки баланса игры
	public static boolean bessmert; //Бессмертный
	
	public static boolean sherif_real; //для проверки баланса игры
	public static boolean sherif; //Шериф
	
	public static boolean don_real; //для проверки баланса игры
	public static boolean don; //Дон
	
	public static boolean maniac_real; //для проверки баланса игры
	public static boolean maniac; //маньяк
	
	/**
	 * Twoface is kept as a count, unlike the other optional roles, which are on/off flags.
	 */
	public static int twoface_real = 0; //для проверки баланса игры
	public static int twoface = 0; //двуликий
		
	public static boolean putana_real; //для проверки баланса игры
	public static boolean putana; //путана	
	
//Информация о всех картах
	public static Array<RectCart> carts; 
	
	public static int MafiaTold=0; //Принял ли решение мафия по убийству в ночи
	
//сохранка стартовый состояний игры для рестарта
	public static boolean med_save;
	public static boolean bessmert_save; 
	public static boolean sherif_save;
	public static boolean don_save;
	public static boolean maniac_save;
	public static boolean putana_save;
	public static int twoface_save=0;
	
	public static int numberMafia_save; 
	
	/**
	 * Increments with no upper bound. Callers bring the stage back through setEtap.
	 */
	public static void nextEtap() {EtapIgri=EtapIgri+1;}
	public static void setEtap(int i) {EtapIgri=i;}
	public static void setRound(int i) { Round=i; }
	
	/**
	 * Snapshots the role choices and mafia count. The _real copies, Round, EtapIgri, carts and
	 * MafiaTold are not saved.
	 */
	public static void save() {
		med_save=med;
		sherif_save=sherif;
		maniac_save=maniac;
		don_save=don;
		putana_save=putana;
		bessmert_save=bessmert;
		numberMafia_save=numberMafia;
		twoface_save=twoface;
	}
	/**
	 * Restores each saved value into both the working field and its _real copy, so the two match
	 * again after a restart.
	 */
	public static void restart() {
		med_real=med=med_save;
		bessmert_real=bessmert=bessmert_save;
		sherif_real=sherif=sherif_save;
		maniac_real=maniac=maniac_save;
		don_real=don=don_save;
		putana_real=putana=putana_save;
		numberMafia_real=numberMafia=numberMafia_save;
		twoface_real=twoface=twoface_save; 
	}
}
