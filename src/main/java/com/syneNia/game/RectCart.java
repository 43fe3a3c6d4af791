/*
 * Holds the state of one player card in a Mafia game: a numeric role code, a vote counter, death
 * and display flags, per-night action flags, and a display name with a short form of up to four
 * characters. Each role setter overwrites role with its own code, while every role getter returns
 * that same field, so any of them reads the role. setTarget and setAlive also raise or clear the
 * static MenuCart.diePut when the card holds role 7. Name getters report empty strings until Named
 * is true.
 */
package com.syneNia.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

//Класс информации о картах

public class RectCart extends Actor{
	public int role=2; //Роль: 1- мафия, 2-мирный, 3-доктор, 4-комиссар, 5-маньяк, 6-дон, 7-путана, 8-бессмертный, 9-двуликий
    public int vote=0; //Сколько за них проголосовали
    public boolean die=false; //Убит ли?
    public boolean show_die=false;
    /**
     * Public x and y are fields of this class, separate from the position Actor keeps behind getX
     * and getY.
     */
    public float x=0;
    public float y=0; 
    
    //Есть ли в игре?
    boolean Named=false;
	
    //личные параметры карты
    public boolean  target; //целятся ли в нее
    public boolean  heal; //лечили ли ее
    public boolean  alibi; //алиби
    public boolean  sex; //отсасывать ли
    public boolean  Golosoval;
    public boolean  reVote;
    public boolean  show; //показывать ли кто погиб
	
	public void setMafia(){
		role=1;
	}
    public int getMafia(){
    	return role;
    }
    
    public void setMirn(){
    	role=2;
    }
    public int getMirn(){
    	return role;
    }
    
    public void setSherif(){
    	role=4;
    }
    public int getSherif(){
    	return role;
    }
    
    public void setMed(){
    	role=3;
    }
    public int getMed(){
    	return role;
    }


    public void setManiac(){
      	role=5;
    }
    public int getManiac(){
        return role;
    }

    public void setDon(){
        role=6;
    }
    public int getDon(){
        return role;
    }

    public void setPutana(){
        role=7;
    }
    public int getPutana(){
        return role;
    }
    
    public void setBessmert(){
    	role=8;
    }
    public int getBessmert(){
        return role;
    }
    
    public void setTwoface(){
    	role=9;
    }
    public int getTwoface(){
    	return role;
    }
    
    public void setVote(){
    	// Each call adds one vote, so unless vote is assigned directly the count equals the number
    	// of calls since the last resetVote.
    	vote++;
    }
    public int getVote(){
    	return vote;
    }
    public void resetVote(){
    	vote=0;
    }
    public void setDie(){
    	die=true;
    }
    public void resetDie(){
    	die=false;
    }
    public boolean getDie(){
    	return die;
    }
    
    /**
     * Because getMafia returns role whatever it holds, the test below matches role 7, not the
     * mafia code 1.
     */
    public void setTarget(){
    	target=true;
    	if(getMafia()==7){MenuCart.diePut = true;} //если цель — путана, выставляем флаг MenuCart.diePut
    }
    public void setAlive(){
    	// Clears the same MenuCart.diePut flag that setTarget raised for a role-7 card, before
    	// target is dropped.
    	if(getMafia()==7){MenuCart.diePut = false;}
    	target=false; //разблокировка для путаны
    }
    public boolean getTarget(){
    	return target;
    }
    public void resetTarget(){
    	target=false;
    }
    
    public void setAlibi(){
    	alibi=true;
    }
    public void resetAlibi(){
    	alibi=false;
    }
    public boolean getAlibi(){
    	return alibi;
    }


    public void  setHeal(){
          heal=true;
    }
    public boolean  getHeal(){
          return heal;
    }
    public void  resetHeal(){
          heal=false;
    }
    
    public void setSex(){
    	sex=true;
    }
    public boolean getSex(){
    	return sex;
    }
    public void resetSex(){
    	sex=false;
    }
    
    String ShortName;
    String FullName;
    
    public void copyFullName(String FName) {
    	// Stores the name as given, without removing spaces or setting Named, so getFullName still
    	// returns an empty string until Named is set true.
    	FullName=FName;
    	if(FullName.length()>4) {ShortName = FullName.substring(0, 4);} else {ShortName = FullName;}
    }
    
    public void setFullName(String FName) {
    	FullName=FName;    	
    	// replaceAll takes a regex, and this one matches only the space character, so tabs or
    	// other whitespace inside the name are kept.
    	FullName=FullName.replaceAll(" ", "");
    	Named=true;
    	if(FullName.length()>8) {
    		FullName = FullName.substring(0, 8);    		
    		}
    	
    	StringBuilder sb = new StringBuilder();
    	char[] ch = FullName.toCharArray();
    	// Requires at least one non-space character, since ch[0] is read; e.g. " anna maria "
    	// becomes "annamaria", is cut to "annamari", then cased to "Annamari", giving ShortName
    	// "Anna".
    	ch[0] = Character.toUpperCase(ch[0]);
    	for( int i = 1; i <= ch.length-1; i++ ) ch[i] = Character.toLowerCase(ch[i]);
    	sb.append(ch);
    	FullName=sb.toString().trim();
    	
    	if(FullName.length()>4) {ShortName = FullName.substring(0, 4);} else {ShortName = FullName;}	
    }
    public String getFullName() {
    // When Named is false the stored FullName is overwritten with an empty string, so a value set
    // by copyFullName is lost after this call.
    if(!Named) {FullName="";}
    	return FullName;
    }
    public String getShortName() {
    	if(!Named) {ShortName="";}
    	return ShortName;
    }
    
    public boolean getNamed() {
    	return Named;
    }
    public void setNamed(boolean named) {
    	Named = named;
    }
    
  //Еще раз народуют
    public void setReVote(){
    	reVote=true;
    }
    public void resetReVote(){
    	reVote=false;
    }
    public boolean getReVote(){
    	return reVote;
    }
    
    public void setGolosoval(){
    	Golosoval=true;
    }
    public void resetGolosoval(){
    	Golosoval=false;
    }
    public boolean getGolosoval(){
    	return Golosoval;
    }  
    
    public void setShow(){
    	show=true;
    }
    public void resetShow(){
    	show=false;
    }
    public boolean getShow(){
    	return show;
    } 
    
    public void setShow_die() {
    	show_die=true;
    }
    public void resetShow_die() {
    	show_die=false;
    }
    public boolean getShow_showdie() {
    	return show_die;
    }
}
