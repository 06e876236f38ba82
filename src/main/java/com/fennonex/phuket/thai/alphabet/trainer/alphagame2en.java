/*
 * Runs a timed quiz in which the player sees a Thai letter from the ThaiAlpha table and must pick
 * its tone class (L, M or H) and its romanized sound from a 3 by 7 grid of buttons, then tap
 * check. A round is 42 letters within 299 one-second timer ticks. _btnplay_click starts it,
 * _alphazufall draws each letter, _btnauflosen_click grades the guess, _playzufall reveals the
 * answer, and _btnweiter_click moves on or ends the round. Scores grow with a streak bonus and,
 * after all 42 letters, with the unused seconds, and are compared with one row of the highscores
 * table. Game state lives in static fields shared by these handlers, while views hang off
 * mostCurrent. The lifecycle methods at the end build the BA runtime objects and raise
 * activity_create only after the first layout pass.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The raiseEvent calls below reach the static methods named after each event, so activity_create
 * ends in _activity_create and a tap on the grid ends in _btnalpha_click.
 */
public class alphagame2en extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use; it is set in onCreate and onResume and
	 * cleared in onPause.
	 */
	public static alphagame2en mostCurrent;
	/**
	 * Set once WaitForLayout has seen a nonzero layout width, and reset in each onCreate so the
	 * create event waits for the new layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has run; it is passed to that event as
	 * firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A paused instance is held weakly so that a later onCreate can finish it instead of leaving
     * two copies alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean _ende = false;
public ButtonWrapper _btnende = null;
public static boolean _gameon = false;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
public ButtonWrapper _btngame = null;
public static boolean _record = false;
/**
 * Seconds elapsed in the round, raised by each timer tick; the countdown shown is 299 minus this.
 */
public static int _zeit2 = 0;
public static int _schwer = 0;
public static int _highscore = 0;
public static int _bestzeit = 0;
/**
 * Drawn row numbers with a comma on both sides of each, so a lookup of ",7," cannot match 17 or
 * 27.
 */
public static String _rnums = "";
/**
 * Letters drawn in the current round, 1 to 42 while a round runs.
 */
public static int _count = 0;
public static int _score = 0;
/**
 * Expected tone class of the current row, compared with _tonklasse when the player checks.
 */
public static String _tonart = "";
/**
 * Text of the letter button last tapped, compared with _buchstabe when the player checks.
 */
public static String _buchstabebtnsender = "";
/**
 * Streak bonus added to the next correct answer: 0, then 4, 8 and so on, and back to 0 after a
 * wrong check.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
public static int _colnb = 0;
/**
 * Labels of the 21 grid buttons by index, filled in _activity_create.
 */
public static String[] _btntext = null;
public static int _rownb = 0;
/**
 * Row position in ThaiAlpha of the current letter; _playzufall reads the same row.
 */
public static int _zufall = 0;
/**
 * Tone class picked by the player: "L", "M", "H" or empty before a pick.
 */
public static String _tonklasse = "";
public ButtonWrapper _btninfo = null;
public static String _buchstabe = "";
public ButtonWrapper _btnplay = null;
public main _main = null;
public highscores _highscores = null;
public highscoresen _highscoresen = null;
public zahlenen _zahlenen = null;
public alpha _alpha = null;
public alphaen _alphaen = null;
public alphagame2 _alphagame2 = null;
public dbutils _dbutils = null;
public zahlen _zahlen = null;
public zahlengame2 _zahlengame2 = null;
public zahlengame2en _zahlengame2en = null;
public vokalegame2en _vokalegame2en = null;
public vokalegame2 _vokalegame2 = null;
public zahlengameen _zahlengameen = null;
public alphagame _alphagame = null;
public konsonantengruppenen _konsonantengruppenen = null;
public alphagameen _alphagameen = null;
public vokale _vokale = null;
public konsonantengruppen _konsonantengruppen = null;
public zahlengame _zahlengame = null;
public vokalegame _vokalegame = null;
public vokaleen _vokaleen = null;
public vokalegameen _vokalegameen = null;
/**
 * Process-wide connection to the copied ThaiAlpha.db, opened in _activity_create.
 */
public static SQL _sql1 = null;
public Common __c = null;
/**
 * One-second game clock created once per process and initialized again at each round start.
 */
public static Timer _timer3 = null;
/**
 * Height of one layout row, 12.5% of the screen height.
 */
public static int _btnheight = 0;
public ButtonWrapper _btnhoch = null;
public ButtonWrapper _btnmittel = null;
public ButtonWrapper _btntief = null;
public ButtonWrapper _btnsender = null;
public ButtonWrapper _btnauflosen = null;
public ButtonWrapper _btnweiter = null;
/**
 * The 21 letter buttons, where the index is 7 * row + column.
 */
public ButtonWrapper[] _buttons = null;
public PanelWrapper _pnlalpha = null;
public LabelWrapper _labbuchstabedeutsch = null;
public LabelWrapper _labclasse2 = null;
public LabelWrapper _labinfo2 = null;
public LabelWrapper _labnamedeutsch = null;
public LabelWrapper _labpunkte = null;
public LabelWrapper _labthailetter = null;
public LabelWrapper _labthainame = null;
public LabelWrapper _labtonart = null;
public LabelWrapper _labdeutsch = null;
public LabelWrapper _labthailetter2 = null;
public LabelWrapper _labrunde = null;
public LabelWrapper _labhi1 = null;
public LabelWrapper _labhi2 = null;
public Phone _phone1 = null;
public MediaPlayerWrapper _mediaplayer2 = null;
/**
 * Row position read from the highscores table for this game, and the Level value used when writing
 * it back.
 */
public static int _speicherplatz2 = 0;
public SQL.CursorWrapper _cursor1 = null;

/**
 * Runs the process globals of the main module, found by reflection from the package name. Any
 * failure is rethrown unchecked, so creation cannot continue without them.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals and builds new view wrappers and resets
		// the game fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// The game reads and writes a copy in the external default folder, because asset files are
// read-only. An existing copy is kept, so stored highscores survive.
if (!File.Exists(File.getDirDefaultExternal(),"ThaiAlpha.db")) { 
File.Copy(File.getDirAssets(),"ThaiAlpha.db",File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// This replaces the 21 empty strings set in _globals. The order fixes which label each grid index
// shows; for example, index 8 is "kh".
_btntext = new String[]{"aw:","b","ch","d","f","g","h","j","kh","l","m","n","ng","p","ph","r","s","t","th","w","y"};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==Common.False) { 
_sql1.Close();
 };
// The connection is opened without create, so the copy made above must exist.
_sql1.Initialize(File.getDirDefaultExternal(),"ThaiAlpha.db",Common.False);
mostCurrent._activity.LoadLayout("AlphaGame2En",mostCurrent.activityBA);
Phone.SetScreenOrientation(processBA,(int) (0));
mostCurrent._mediaplayer2.Initialize();
// Eight rows of 12.5% fill the height. The top five hold labels and tone buttons, and the bottom
// three hold the grid panel.
_btnheight = Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA);
// The layout unit for the eleven columns across the screen: a 1100-pixel-wide screen gives 100,
// columns 0 to 7 hold labels and columns 8 to 10 hold the control buttons.
_btnwidth = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
// Grid cell width: seven cells span the full width, which gives 157 pixels each on a 1100-pixel
// screen after truncation.
_btnwidth2 = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
// Sizes must be set first, because _initbuttons places the grid with _btnwidth2 and _btnheight.
_buttonsize();
_initbuttons();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database stays open across backgrounding and is closed here only when the user leaves.
if (_userclosed==Common.True) { 
// Ticks are stopped first because _timer3_tick updates views and may query the database.
_timer3.setEnabled(Common.False);
mostCurrent._mediaplayer2.Release();
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _alphazufall() throws Exception{
// draw a row that has not been used in this round yet
_zufall = Common.Rnd((int) (0),(int) (44));
while (_rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = Common.Rnd((int) (0),(int) (44));
 }
;
// The trailing comma lets the next lookup match; for example, ",17," is found in ",2,4,17,".
_rnums = _rnums+BA.NumberToString(_zufall)+",";
_count = (int) (_count+1);
mostCurrent._labclasse2.setVisible(Common.False);
// The countdown shows 299 minus the elapsed seconds, so it reads 299 at the start of a round.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labthailetter.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._labthailetter.setText("");
// Each draw reruns the query and jumps to row position _zufall, so positions in _rnums refer to
// the table's row order.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
// Only the big Thai letter is shown; the answer labels stay empty until _playzufall.
mostCurrent._labthailetter2.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
// The expected tone and romanized letter are kept for _btnauflosen_click, which compares them with
// the player's picks.
_tonart = mostCurrent._cursor1.GetString("TonartEn");
_buchstabe = mostCurrent._cursor1.GetString("BuchstabeEn");
// Check replaces Start in the shared right-hand slot.
mostCurrent._btnplay.setVisible(Common.False);
mostCurrent._btnauflosen.setVisible(Common.True);
mostCurrent._cursor1.Close();
return "";
}
/**
 * Shared click handler of all 21 grid buttons, which _initbuttons registers under the event name
 * btnAlpha.
 */
public static String  _btnalpha_click() throws Exception{
int _i = 0;
{
final int step3 = (int) (1);
final int limit3 = (int) (20);
// Enabling all first and then disabling the tapped one leaves exactly one letter marked as chosen.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
mostCurrent._btnsender.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// the tag holds the button index + 1
mostCurrent._buttons[(int) (BA.ObjectToNumber(mostCurrent._btnsender.getTag())-1)].setEnabled(Common.False);
// The button text is the guess; for the button with tag 9 it is "kh".
_buchstabebtnsender = mostCurrent._btnsender.getText();
Common.Log(BA.ObjectToString(mostCurrent._btnsender));
return "";
}
/**
 * Grades the current guess: both the tone class and the letter must match the row drawn by
 * _alphazufall.
 */
public static String  _btnauflosen_click() throws Exception{
int _i = 0;
mostCurrent._labrunde.setVisible(Common.False);
mostCurrent._labinfo2.setVisible(Common.False);
Common.Log("Tonklasse: "+_tonklasse);
Common.Log("Tonart gedr\u00fcckt: "+_tonart);
Common.Log("Buchstabe: "+_buchstabe);
Common.Log("BuchstabebtnSender: "+_buchstabebtnsender);
if (_tonklasse.equals(_tonart) && _buchstabe.equals(_buchstabebtnsender)) { 
// Three correct answers in a row add 1, 5 and 9, which takes the score from 0 to 15.
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+4);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
mostCurrent._mediaplayer2.Load(File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer2.Play();
// wait until the confirmation sound has finished
while (mostCurrent._mediaplayer2.IsPlaying()) {
 }
;
// This reveals the answer and shows the next button. _count is not raised here, so a letter counts
// once however many checks it takes.
_playzufall();
 }else {
// A wrong check ends the streak. The player stays on the same letter, because only _playzufall
// shows the next button.
_bonus = (int) (0);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
_falsch();
 };
// Only the wrong half of the guess is reopened. A correct tone keeps its button disabled and its
// value in _tonklasse, so the player only picks the letter again.
if (_tonklasse.equals(_tonart)==Common.False) { 
mostCurrent._btnhoch.setEnabled(Common.True);
mostCurrent._btnmittel.setEnabled(Common.True);
mostCurrent._btntief.setEnabled(Common.True);
 };
if (_buchstabe.equals(_buchstabebtnsender)==Common.False) { 
{
final int step14 = 1;
final int limit14 = (int) (20);
for (_i = (int) (0) ; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
 };
return "";
}
/**
 * Stops the round and returns the screen to its start state; _btnweiter_click and _timer3_tick
 * also call it as their shared end step.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
_timer3.setEnabled(Common.False);
// Resetting to the two excluded rows lets the next round draw all 42 letters again.
_rnums = ",2,4,";
mostCurrent._btntief.setEnabled(Common.True);
mostCurrent._btnmittel.setEnabled(Common.True);
mostCurrent._btnhoch.setEnabled(Common.True);
// Clearing the picks and enabling every button lets the next round start with nothing selected.
_tonklasse = "";
{
final int step5 = 1;
final int limit5 = (int) (20);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
_buchstabebtnsender = "";
mostCurrent._btnweiter.setVisible(Common.False);
mostCurrent._btnauflosen.setVisible(Common.False);
mostCurrent._btnplay.setVisible(Common.True);
mostCurrent._btnplay.setText("Start again");
mostCurrent._labthailetter2.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._labclasse2.setVisible(Common.False);
mostCurrent._labhi1.setVisible(Common.True);
mostCurrent._labhi2.setVisible(Common.True);
mostCurrent._labinfo2.setVisible(Common.False);
// At 42 letters, _btnweiter_click checks highscores after adding the time bonus. This call covers
// a round ended early, by Ende on the 42nd letter or by the timer.
if (_count!=42 || Common.Sender(mostCurrent.activityBA)!=mostCurrent._btnweiter.getObject()) { 
_check_highscores();
 };
return "";
}
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The tone buttons act as a radio group: the tapped one is disabled to mark it, and the other two
 * are enabled.
 */
public static String  _btnhoch_click() throws Exception{
mostCurrent._btntief.setEnabled(Common.True);
mostCurrent._btnmittel.setEnabled(Common.True);
mostCurrent._btnhoch.setEnabled(Common.False);
_tonklasse = "H";
return "";
}
public static String  _btninfo_click() throws Exception{
// Plain info dialog; it does not touch the game state or the timer.
Common.Msgbox("Select pitch and tone of the letter. Then tap \u2018check\u2019 to see if you are correct. One round consists of 42 letters.","Info",mostCurrent.activityBA);
return "";
}
public static String  _btnmittel_click() throws Exception{
mostCurrent._btntief.setEnabled(Common.True);
mostCurrent._btnmittel.setEnabled(Common.False);
_tonklasse = "M";
mostCurrent._btnhoch.setEnabled(Common.True);
return "";
}
/**
 * Starts a round: it clears the counters, starts the one-second timer whose ticks reach
 * _timer3_tick, and draws the first letter.
 */
public static String  _btnplay_click() throws Exception{
_zeit2 = (int) (0);
_count = (int) (0);
_score = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
// Initialize runs on every start with the event prefix Timer3, which names _timer3_tick.
_timer3.Initialize(processBA,"Timer3",(long) (1000));
_timer3.setEnabled(Common.True);
// Cleared so that _check_highscores shows the stored record unless this round beats it.
_record = Common.False;
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labrunde.setVisible(Common.False);
mostCurrent._labinfo2.setVisible(Common.False);
mostCurrent._labhi1.setVisible(Common.False);
mostCurrent._labhi2.setVisible(Common.False);
_alphazufall();
return "";
}
public static String  _btntief_click() throws Exception{
mostCurrent._btntief.setEnabled(Common.False);
_tonklasse = "L";
mostCurrent._btnmittel.setEnabled(Common.True);
mostCurrent._btnhoch.setEnabled(Common.True);
return "";
}
/**
 * Next button: after the 42nd letter it finishes the round, otherwise it draws another letter.
 */
public static String  _btnweiter_click() throws Exception{
if (_count==42) { 
// This resets the screen first. _btnende_click skips its own highscore check here because the
// sender is this button, so the check below runs once, with the time bonus.
_btnende_click();
_timer3.setEnabled(Common.False);
// Unused seconds become points: finishing at 150 seconds gives 299 - 150 = 149.
_zeitbonus = (int) ((299-_zeit2));
Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores, needed "+BA.NumberToString(_zeit2)+" seconds and get a time bonus of "+BA.NumberToString(_zeitbonus)+" points.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
_check_highscores();
mostCurrent._labrunde.setVisible(Common.True);
// Clears the drawn rows and the letter count, so the next start begins from zero.
_rnums = ",2,4,";
_count = (int) (0);
mostCurrent._btnweiter.setVisible(Common.False);
mostCurrent._btnauflosen.setVisible(Common.False);
mostCurrent._btnplay.setVisible(Common.True);
mostCurrent._btnplay.setText("Start again");
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labrunde.setVisible(Common.False);
mostCurrent._labinfo2.setVisible(Common.False);
mostCurrent._btnweiter.setVisible(Common.False);
// Clears the tapped letter, so the next check fails unless a new letter is tapped.
_buchstabebtnsender = "";
_tonart = "";
_alphazufall();
 };
return "";
}
/**
 * Positions every view on a grid of _btnwidth columns, eleven across, and _btnheight rows, eight
 * down; the right three columns hold the control buttons stacked from the top.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btngame.setLeft((int) (_btnwidth*8));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*3));
mostCurrent._btngame.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btninfo.setLeft((int) (_btnwidth*8));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*3));
mostCurrent._btninfo.setTop(mostCurrent._btngame.getHeight());
mostCurrent._btnende.setTop((int) (mostCurrent._btninfo.getTop()+mostCurrent._btninfo.getHeight()));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*3));
mostCurrent._btnende.setLeft((int) (_btnwidth*8));
// Play, next and check share one slot two rows tall starting at row 3; the handlers make only one
// of them visible at a time.
mostCurrent._btnplay.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnplay.setHeight((int) (_btnheight*2));
mostCurrent._btnplay.setWidth((int) (_btnwidth*3));
mostCurrent._btnplay.setLeft((int) (_btnwidth*8));
mostCurrent._btnweiter.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnweiter.setHeight((int) (_btnheight*2));
mostCurrent._btnweiter.setWidth((int) (_btnwidth*3));
mostCurrent._btnweiter.setLeft((int) (_btnwidth*8));
mostCurrent._btnauflosen.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnauflosen.setHeight((int) (_btnheight*2));
mostCurrent._btnauflosen.setWidth((int) (_btnwidth*3));
mostCurrent._btnauflosen.setLeft((int) (_btnwidth*8));
mostCurrent._labthainame.setTop((int) (_btnheight*1));
mostCurrent._labthainame.setLeft((int) (_btnwidth*2));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3));
mostCurrent._labpunkte.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labhi1.setTop(_btnheight);
mostCurrent._labhi1.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labhi1.setHeight(_btnheight);
mostCurrent._labhi1.setWidth((int) (_btnwidth*8));
mostCurrent._labhi2.setTop((int) (_btnheight*2));
mostCurrent._labhi2.setLeft((int) (0));
mostCurrent._labhi2.setHeight(_btnheight);
mostCurrent._labhi2.setWidth((int) (_btnwidth*8));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*3));
mostCurrent._labclasse2.setTop(_btnheight);
mostCurrent._labclasse2.setLeft((int) (_btnwidth*5));
mostCurrent._labclasse2.setHeight(_btnheight);
mostCurrent._labclasse2.setWidth((int) (_btnwidth*3));
mostCurrent._labtonart.setTop((int) (_btnheight*1));
mostCurrent._labtonart.setLeft((int) (_btnwidth*5));
mostCurrent._labtonart.setHeight((int) (_btnheight*1.5));
mostCurrent._labtonart.setWidth((int) (_btnwidth*3));
mostCurrent._labdeutsch.setTop((int) (_btnheight*3));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labdeutsch.setHeight(_btnheight);
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*3));
// labThaiLetter, three rows by two columns, holds the revealed letter. labThaiLetter2 below, four
// rows by eight columns, shows the letter being asked.
mostCurrent._labthailetter.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setHeight((int) (_btnheight*3));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labbuchstabedeutsch.setLeft((int) (0));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
// Places labPunkte at the same values set above.
mostCurrent._labpunkte.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labrunde.setTop((int) (_btnheight*3));
mostCurrent._labrunde.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labrunde.setWidth((int) (_btnwidth*8));
mostCurrent._labrunde.setHeight(_btnheight);
mostCurrent._labinfo2.setHeight((int) (_btnheight*4));
mostCurrent._labinfo2.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setTop(_btnheight);
mostCurrent._labinfo2.setWidth((int) (_btnwidth*8));
mostCurrent._labthailetter2.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setHeight((int) (_btnheight*4));
mostCurrent._labthailetter2.setWidth((int) (_btnwidth*8));
// The three tone buttons fill row 4 across the eight label columns at 2.66 columns each, so the
// last one ends at 7.98 columns.
mostCurrent._btntief.setTop((int) (_btnheight*4));
mostCurrent._btntief.setLeft(Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btntief.setWidth((int) (_btnwidth*2.66));
mostCurrent._btntief.setHeight(_btnheight);
mostCurrent._btnmittel.setTop((int) (_btnheight*4));
mostCurrent._btnmittel.setLeft((int) (_btnwidth*2.66));
mostCurrent._btnmittel.setWidth((int) (_btnwidth*2.66));
mostCurrent._btnmittel.setHeight(_btnheight);
mostCurrent._btnhoch.setTop((int) (_btnheight*4));
mostCurrent._btnhoch.setLeft((int) (_btnwidth*5.32));
mostCurrent._btnhoch.setWidth((int) (_btnwidth*2.66));
mostCurrent._btnhoch.setHeight(_btnheight);
return "";
}
/**
 * Compares the current score with row _speicherplatz2 of the highscores table, saves and announces
 * a new record, and shows the record in labHi2.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM highscores"));
// Cursor positions count from 0, so position 2 is the third row of the result.
mostCurrent._cursor1.setPosition(_speicherplatz2);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
// A higher score is a record whatever the time.
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = Common.True;
 };
// An equal score is a record only with fewer seconds; a stored 120 points in 200 seconds is beaten
// by 120 points in 180 seconds.
if (_score==_highscore) { 
if (_zeit2<_bestzeit) { 
mostCurrent._labhi2.setText("Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit2));
Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = Common.True;
 };
 };
mostCurrent._labhi1.setVisible(Common.True);
mostCurrent._labhi2.setVisible(Common.True);
// With no record this round the stored one is shown. After a record, labHi2 keeps the new values,
// also on a second call in the same round.
if (_record==Common.False) { 
mostCurrent._labhi2.setText("Scores: "+BA.NumberToString(_highscore)+"  Time: "+BA.NumberToString(_bestzeit));
 };
// Here the last number is the elapsed seconds, while the other updates of this label show the
// countdown.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit2));
Common.Log("Highscore: "+BA.NumberToString(_highscore));
Common.Log("Score: "+BA.NumberToString(_score));
Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
Common.Log("Zeit: "+BA.NumberToString(_zeit2));
return "";
}
/**
 * Plays the error sound from the assets; Load replaces whatever the player held before.
 */
public static String  _falsch() throws Exception{
mostCurrent._mediaplayer2.Load(File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer2.Play();
return "";
}
/**
 * Runs on each activity creation through the globals event. It gives new wrappers for the views
 * that LoadLayout fills and resets the static game state, such as _score, _count and _rnums.
 */
public static String  _globals() throws Exception{
mostCurrent._btnende = new ButtonWrapper();
mostCurrent._btngame = new ButtonWrapper();
mostCurrent._btninfo = new ButtonWrapper();
mostCurrent._btnplay = new ButtonWrapper();
mostCurrent._labbuchstabedeutsch = new LabelWrapper();
mostCurrent._labclasse2 = new LabelWrapper();
mostCurrent._labinfo2 = new LabelWrapper();
mostCurrent._labnamedeutsch = new LabelWrapper();
mostCurrent._labpunkte = new LabelWrapper();
mostCurrent._labthailetter = new LabelWrapper();
mostCurrent._labthainame = new LabelWrapper();
mostCurrent._labtonart = new LabelWrapper();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
mostCurrent._phone1 = new Phone();
mostCurrent._mediaplayer2 = new MediaPlayerWrapper();
_speicherplatz2 = 0;
// row of this game in the highscores table
_speicherplatz2 = (int) (2);
mostCurrent._cursor1 = new SQL.CursorWrapper();
_ende = Common.False;
_gameon = Common.False;
_ende = Common.False;
_record = false;
_zeit2 = 0;
_zeit2 = (int) (0);
_schwer = 0;
_schwer = (int) (2);
_highscore = 0;
_bestzeit = 0;
_rnums = "";
// rows 2 and 4 are never drawn
_rnums = ",2,4,";
_count = 0;
_count = (int) (0);
_score = 0;
_score = (int) (0);
_tonklasse = "";
_tonart = "";
_buchstabe = "";
_buchstabebtnsender = "";
_buchstabebtnsender = "0";
_bonus = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
// An array of 21 empty labels, replaced in _activity_create.
_btntext = new String[(int) (21)];
Arrays.fill(_btntext,"");
// Seven columns by three rows make the 21 grid buttons.
_colnb = (int) (7);
_rownb = (int) (3);
// Only wrappers are made here; _initbuttons initializes each one and adds it to the panel.
mostCurrent._buttons = new ButtonWrapper[(int) (21)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new ButtonWrapper();
}
}
;
mostCurrent._pnlalpha = new PanelWrapper();
_zufall = (int) (0);
mostCurrent._labdeutsch = new LabelWrapper();
mostCurrent._labthailetter2 = new LabelWrapper();
mostCurrent._labrunde = new LabelWrapper();
mostCurrent._btnhoch = new ButtonWrapper();
mostCurrent._btnmittel = new ButtonWrapper();
mostCurrent._btntief = new ButtonWrapper();
mostCurrent._btnsender = new ButtonWrapper();
mostCurrent._btnauflosen = new ButtonWrapper();
mostCurrent._btnweiter = new ButtonWrapper();
mostCurrent._labhi1 = new LabelWrapper();
mostCurrent._labhi2 = new LabelWrapper();
return "";
}
/**
 * Builds the letter grid inside pnlAlpha. The panel covers the bottom 37.5% of the screen, exactly
 * three button rows of 12.5%.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
mostCurrent._pnlalpha.setTop(Common.PerYToCurrent((float) (62.5),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(Common.PerYToCurrent((float) (37.5),mostCurrent.activityBA));
{
final int step1 = (int) (+1);
final int limit1 = (int) (_rownb-1);
for (_row = (int) (0) ; (step1 > 0 && _row <= limit1) || (step1 < 0 && _row >= limit1); _row = ((int)(0 + _row + step1))  ) {
{
final int step2 = (int) (+1);
final int limit2 = (int) (_colnb-1);
for (_col = (int) (0) ; (step2 > 0 && _col <= limit2) || (step2 < 0 && _col >= limit2); _col = ((int)(0 + _col + step2))  ) {
// Index colnb*row + col runs 0..20 row by row. For example, row 1, column 2 is 9.
mostCurrent._buttons[(int) (_colnb*_row+_col)].Initialize(mostCurrent.activityBA,"btnAlpha");
// Positions are relative to the panel; the cell at column 2, row 1 sits at x = 2 * _btnwidth2 and
// y = _btnheight.
mostCurrent._pnlalpha.AddView(mostCurrent._buttons[(int) (_colnb*_row+_col)].getObject(),(int) (_btnwidth2*_col),(int) (_btnheight*_row),_btnwidth2,_btnheight);
mostCurrent._buttons[(int) (_colnb*_row+_col)].setText(_btntext[(int) (_colnb*_row+_col)]);
// Tags run from 1 to 21 rather than 0 to 20, and _btnalpha_click subtracts 1.
mostCurrent._buttons[(int) (_colnb*_row+_col)].setTag((int) (_colnb*_row+_col+1));
mostCurrent._buttons[(int) (_colnb*_row+_col)].setTextSize((float) (16));
mostCurrent._buttons[(int) (_colnb*_row+_col)].setTypeface(TypefaceWrapper.DEFAULT_BOLD);
 }
};
 }
};
return "";
}
/**
 * Reveals the answer after a correct check: it clears the picks, fills the detail labels from row
 * _zufall and plays that row's sound.
 */
public static String  _playzufall() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (20);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
mostCurrent._btntief.setEnabled(Common.True);
mostCurrent._btnmittel.setEnabled(Common.True);
mostCurrent._btnhoch.setEnabled(Common.True);
_tonklasse = "";
mostCurrent._labthailetter2.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
// Queries the same row as _alphazufall, since _zufall has not changed since the draw.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._labclasse2.setVisible(Common.True);
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("TonartEn"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameEn"));
// Plays the asset file named in the row's mp3File column.
mostCurrent._mediaplayer2.Load(File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// Next replaces check, so the same letter cannot be graded again.
mostCurrent._btnauflosen.setVisible(Common.False);
mostCurrent._btnweiter.setVisible(Common.True);
mostCurrent._cursor1.Close();
// After the 42nd correct answer the clock stops here, so the time bonus in _btnweiter_click uses
// the finishing time.
if (_count==42) { 
_timer3.setEnabled(Common.False);
 };
return "";
}
/**
 * Creates the timer and the SQL object once per process. They outlive each activity instance,
 * which is why _activity_create closes the old connection before reopening it.
 */
public static String  _process_globals() throws Exception{
_sql1 = new SQL();
_timer3 = new Timer();
return "";
}
/**
 * Called once a second while _timer3 is enabled.
 */
public static String  _timer3_tick() throws Exception{
_zeit2 = (int) (_zeit2+1);
// At 299 elapsed seconds the round ends, with no time bonus.
if (_zeit2==299) { 
_timer3.setEnabled(Common.False);
_rnums = ",2,4,";
Common.Msgbox("Time over. You reached "+BA.NumberToString(_score)+" points.","Game over",mostCurrent.activityBA);
_check_highscores();
// _btnende_click runs after the check and checks the highscores a second time; the record flag
// stays set from the first check.
_btnende_click();
 };
// Also runs after the end, where it shows 0 seconds left.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((299-_zeit2)));
return "";
}
/**
 * Writes the score and time into the highscores row whose Level equals _speicherplatz. All values are
 * passed as strings.
 */
public static String  _updatehighscores(SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
Map _values = null;
Map _cond = null;
_values = new Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
// Hands the column values and the Level condition for the highscores table to
// dbutils._updaterecord2.
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}

    /**
     * Cached results of subExists, looked up on the first key event of each kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the first creation in the process builds processBA and sets the device scale; later
        // ones reuse them.
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame2en");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alphagame2en).");
                p.finish();
            }
        }
        // Window features must be requested before setContentView adds the layout.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout builds the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Creation is deferred: WaitForLayout polls every 5 ms until the layout has a size,
        // because the game sizes its views as percentages of it.
        BA.handler.postDelayed(new WaitForLayout(), 5);
    }

    @Override
    public void addMenuItem(B4AMenuItem menuItem) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(menuItem);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (menuItems != null) {
            for (B4AMenuItem mi : menuItems) {
                MenuItem menuItem = menu.add(mi.title);
                if (mi.drawable != null)
                    menuItem.setIcon(mi.drawable);
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (mi.addToBar) {
                            // Reached by reflection so the call is only made on API 11 and later;
                            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                // Each item raises its event name in lower case, followed by _click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
            }
            return true;
        }
        // With no items, no menu is shown.
        return false;
    }
        private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEvent(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    public static Class<?> getObject() {
		return alphagame2en.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and handed to the key event in
            // a later message.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null or true result consumes the key; false lets back close the activity.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
		}
		
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before create has run has no activity object to notify.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (alphagame2en) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event gets isFinishing as userClosed, so _activity_pause releases the timer,
        // player and database only when the activity is leaving.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a paused instance that is not finishing is remembered, for the next onCreate to
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	@Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            // Skips a stale resume when another instance has become current or this one has paused
            // again in the meantime.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (alphagame2en) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the first layout pass has not happened yet, so the check is
			// repeated 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size before the create event sizes views
			// from it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced while waiting does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame2en");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alphagame2en", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before _activity_create opens the SQL object that they make.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alphagame2en) Create, isFirst = " + isFirst + " **");
        // isFirst reaches _activity_create as firstTime, so only later creations close the old SQL
        // connection.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If the create handler made another instance current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alphagame2en) Resume **");
        processBA.raiseEvent(null, "activity_resume");
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Reached by reflection so the call is only made on API 11 and later; it makes the
				// menu rebuild from the items added during create.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
