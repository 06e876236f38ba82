/*
 * Runs a timed Android quiz through the B4A runtime: each turn shows a random Thai letter from the
 * ThaiAlpha table of a local SQLite database, and the player picks its tone class with three
 * buttons and its sound with 21 buttons. The lifecycle methods build the shared process BA once,
 * wait for the first layout pass, then raise globals, activity_create and activity_resume, whose
 * handlers are the underscore-prefixed static methods. Game state lives in static fields shared by
 * those handlers. _btnplay_click starts a round and a one-second timer, and _alphazufall draws and
 * shows a letter. _btnauflosen_click scores the answer and on success calls _playzufall to reveal
 * it; _btnweiter_click then moves on or, after 42 letters, adds the time bonus and compares the
 * score with a stored highscore row.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android lifecycle glue and the game handlers; the handlers are static and reach
 * the views through mostCurrent, which onPause sets to null.
 */
public class alphagame2 extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; WaitForLayout, afterFirstLayout and
	 * ResumeMessage compare against it to skip instances that are no longer in front.
	 */
	public static alphagame2 mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a laid-out view with a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes; it decides whether onCreate
	 * builds processBA and is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Kept by onPause when the activity is paused without finishing, so that a later onCreate can
     * finish that older instance; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
	public static Class<?> getObject() {
		return alphagame2.class;
	}
    /**
     * Cached result of subExists for activity_keypress; null means it has not been looked up yet,
     * and the lookup happens on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Only the first creation in a process builds the process-wide BA and loads its event
			// subs; later creations reuse it.
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame2");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alphagame2).");
				p.finish();
			}
		}
        // Android requires window features to be requested before setContentView, so the no-title
        // and full-screen settings come first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout creates the new activity BA, so the shared reference does
        // not point at an earlier instance's BA in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views are loaded only after the layout has a real size; the first check runs 5 ms after
        // creation.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Once afterFirstLayout is set, a late run does nothing, so the chain of posts stops
			// after the layout is done.
			if (afterFirstLayout == false) {
				if (mostCurrent == null)
					return;
		        // A width of 0 means the layout pass has not happened yet; the check is posted
		        // again every 5 ms until it has.
		        if (mostCurrent.layout.getWidth() == 0) {
			        BA.handler.postDelayed(this, 5);
			        return;
		        }
			    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			    mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			    afterFirstLayout = true;
			    mostCurrent.afterFirstLayout();
			}
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending; only the
        // current one continues.
        if (this != mostCurrent)
			return;
        // The per-activity BA is tied to this layout and published to the process BA through a
        // weak reference, which does not keep the activity alive.
        activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame2");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the activity wrapper is
        // rebuilt afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alphagame2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first because activity_create uses _sql1, which is made there.
        initializeProcessGlobals();		
        // Globals must run before activity_create, because _globals creates the wrappers and the
        // 21-button array that activity_create and _initbuttons use.
        initializeGlobals();
        
        BA.LogInfo("** Activity (alphagame2) Create, isFirst = " + isFirst + " **");
        // isFirst arrives as _firsttime, which activity_create uses to decide whether to close the
        // earlier database connection.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event runs game code; resume is raised only if this instance is still the
		// current one afterwards.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alphagame2) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called through reflection; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are collected before the menu is built; onCreateOptionsMenu turns each one into an
	 * Android menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false with no items means no options menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is invoked through reflection, and only for items flagged
                    // addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its event name lowercased plus _click, so an event name Help gives
			// help_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
   @Override
 public boolean onKeyDown(int keyCode, KeyEvent event) {
	   if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
	   if (onKeySubExist) {
		   // From API 18 the back key is handled on a later handler pass and reported as consumed
		   // here; runDirectly decides whether it finishes the activity.
		   if (keyCode == KeyEvent.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
		   }
		   else {
			   // Other keys run the event at once; a false result lets the default Android
			   // handling run.
			   boolean res = new HandleKeyDelayed().runDirectly(keyCode);
			   if (res)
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
			// A null result or true consumes the key; false for the back key finishes the
			// activity, and false for any other key falls through to the default handling.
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
	   // Same lazy lookup as in onKeyDown, for activity_keyup.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the intent that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has no wrapper yet and raises no event.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (alphagame2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the activity is ending, which makes _activity_pause
        // stop the timer, release the player and close the database.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout run do nothing for
        // this instance.
        mostCurrent = null;
        // Only an instance kept in the background is remembered, for onCreate to finish later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message, so it runs after onResume returns; the
        	// message holds a weak reference to check that it still belongs to the current
        	// instance.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event if the activity paused again or was replaced before the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (alphagame2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
	}
    private static void initializeGlobals() {
		// Raises the globals event; the static _globals method below is the matching handler.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public static void initializeProcessGlobals() {
        try {
            // Loads the main class of this package by reflection and runs its
            // initializeProcessGlobals; any failure, including a missing class, is rethrown
            // unchecked and stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The menu title is passed as the event sender.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}

/**
 * _sql1 and _timer3 are process globals: they are created in _process_globals and outlive activity
 * re-creation, which is why activity_create closes _sql1 before reopening it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
/**
 * Layout units in pixels, set in activity_create: _btnheight is 12.5% of the height, _btnwidth one
 * eleventh of the width and _btnwidth2 one seventh.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * The cursor position of the highscores row read by _check_highscores, and the Level value written
 * by _updatehighscores; _globals sets it to 2.
 */
public static int _speicherplatz2 = 0;
public static boolean _ende = false;
public static boolean _gameon = false;
public static boolean _record = false;
/**
 * Seconds elapsed in the round, counted by _timer3_tick; the display shows 299 minus this value,
 * and the round ends when it reaches 299.
 */
public static int _zeit2 = 0;
public static int _schwer = 0;
public static int _highscore = 0;
public static int _bestzeit = 0;
/**
 * Comma-delimited list of ThaiAlpha row positions already drawn in this round.
 */
public static String _rnums = "";
/**
 * Letters drawn in the current round; the round ends at 42.
 */
public static int _count = 0;
public static int _score = 0;
/**
 * Tone class chosen with the three tone buttons (H, M or T, empty for none), compared with _tonart
 * from the database.
 */
public static String _tonklasse = "";
public static String _tonart = "";
public static String _buchstabe = "";
/**
 * Text of the last letter button pressed, compared with _buchstabe.
 */
public static String _buchstabebtnsender = "";
/**
 * Extra points for the next correct answer; it grows by 4 with each correct answer in a row and
 * drops to 0 on a wrong one.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
public static String[] _btntext = null;
/**
 * Grid size of the letter buttons, 7 columns by 3 rows, which gives the 21 entries of _btntext and
 * _buttons.
 */
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * Row position of the current letter; _alphazufall and _playzufall both read this same row.
 */
public static int _zufall = 0;
public Common __c = null;
public ButtonWrapper _btnende = null;
public ButtonWrapper _btngame = null;
public ButtonWrapper _btninfo = null;
public ButtonWrapper _btnplay = null;
public LabelWrapper _labbuchstabedeutsch = null;
public LabelWrapper _labclasse2 = null;
public LabelWrapper _labinfo2 = null;
public LabelWrapper _labnamedeutsch = null;
public LabelWrapper _labpunkte = null;
public LabelWrapper _labthailetter = null;
public LabelWrapper _labthainame = null;
public LabelWrapper _labtonart = null;
public Phone _phone1 = null;
public MediaPlayerWrapper _mediaplayer2 = null;
public SQL.CursorWrapper _cursor1 = null;
/**
 * The 21 letter buttons, created in _globals and initialized and placed in _initbuttons; each tag
 * holds its index plus one.
 */
public ButtonWrapper[] _buttons = null;
public PanelWrapper _pnlalpha = null;
public LabelWrapper _labdeutsch = null;
public LabelWrapper _labthailetter2 = null;
public LabelWrapper _labrunde = null;
public ButtonWrapper _btnhoch = null;
public ButtonWrapper _btnmittel = null;
public ButtonWrapper _btntief = null;
public ButtonWrapper _btnsender = null;
public ButtonWrapper _btnauflosen = null;
public ButtonWrapper _btnweiter = null;
public LabelWrapper _labhi1 = null;
public LabelWrapper _labhi2 = null;
public main _main = null;
public highscores _highscores = null;
public highscoresen _highscoresen = null;
public zahlenen _zahlenen = null;
public alpha _alpha = null;
public alphaen _alphaen = null;
public alphagame2en _alphagame2en = null;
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
 * Copies the database on first use, opens it, loads the layout, computes the size units and builds
 * the letter grid; _buttonsize and _initbuttons need the units set just before them.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
// copy the bundled database to external storage on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// The letter sounds in grid order: index 0 goes to the top-left and index 20 to the bottom-right
// of the 7 x 3 grid.
_btntext = new String[]{"b","d","dsch","f","g","h","j","kh","l","m","n","ng","o","p","ph","r","s","t","th","tsch","w"};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// Opens the copy in external storage, not the asset itself.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("AlphaGame2",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
mostCurrent._mediaplayer2.Initialize();
// Example: on an activity 1280 pixels wide and 720 high this gives _btnheight 90, _btnwidth 116
// (1280 / 11 truncated) and _btnwidth2 182 (1280 / 7 truncated).
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA));
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
// _buttonsize must run after LoadLayout, since it moves the views that the layout loaded.
_buttonsize();
_initbuttons();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The timer, player and database are shut only when the activity is closing; a pause without
// finishing leaves the timer running and the connection open.
if (_userclosed) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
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
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
// The delimiters make the match exact: with _rnums ",2,4,17," a draw of 7 looks for ",7," and is
// accepted, while a draw of 17 is drawn again.
while (_rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
// Appending the number and a comma keeps the list closed on both sides, so ",2,4," becomes
// ",2,4,7,".
_rnums = _rnums+BA.NumberToString(_zufall)+",";
_count = (int) (_count+1);
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The status line shows the count out of 42, the score and the seconds left, e.g. "3 / 42  Punkte:
// 10  Zeit: 250" after 49 seconds.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labthailetter.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._labthailetter.setText("");
// The whole table is queried and the cursor moved to position _zufall, so the row picked depends
// on the order the query returns.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthailetter2.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
// Only the expected tone and letter are kept for _btnauflosen_click; the names and the sound are
// shown later by _playzufall.
_tonart = mostCurrent._cursor1.GetString("Tonart");
_buchstabe = mostCurrent._cursor1.GetString("Buchstabe");
// Hides the start button and shows the check button for this letter.
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cursor1.Close();
return "";
}
/**
 * Shared click handler for all 21 letter buttons (event btnAlpha): it re-enables every button,
 * then disables the pressed one to mark it as chosen.
 */
public static String  _btnalpha_click() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2  ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._btnsender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the tag holds the button index plus one
mostCurrent._buttons[(int) (BA.ObjectToNumber(mostCurrent._btnsender.getTag())-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The button text is the answer compared with the Buchstabe column; for example tag 18 selects
// _buttons[17], whose text is "t".
_buchstabebtnsender = mostCurrent._btnsender.getText();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._btnsender));
return "";
}
/**
 * Checks both answers at once: if both are right it scores and reveals the letter; otherwise a
 * beep plays and only the wrong half is reset, so the player can try again.
 */
public static String  _btnauflosen_click() throws Exception{
int _i = 0;
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("Tonklasse: "+_tonklasse);
anywheresoftware.b4a.keywords.Common.Log("Tonart gedrückt: "+_tonart);
anywheresoftware.b4a.keywords.Common.Log("Buchstabe: "+_buchstabe);
anywheresoftware.b4a.keywords.Common.Log("BuchstabebtnSender: "+_buchstabebtnsender);
if (_tonklasse.equals(_tonart) && _buchstabe.equals(_buchstabebtnsender)) { 
// Streak scoring: with _bonus at 0, 4 and 8, three correct answers in a row give 1, 5 and 9
// points, 15 in total.
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+4);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer2.Play();
// wait until the confirmation sound has finished
while (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) {
 }
;
// _playzufall then shows the full answer from the same row and plays the letter's own sound file.
_playzufall();
 }else 
{
if (_tonklasse.equals(_tonart) && _buchstabe.equals(_buchstabebtnsender)) { 
 }else {
// A wrong half ends the streak.
_bonus = (int) (0);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
_falsch();
 }};
// A wrong tone re-enables all three tone buttons; _tonklasse keeps the old choice until another
// tone button is pressed.
if (_tonklasse.equals(_tonart)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// A wrong letter re-enables all 21 letter buttons; _buchstabebtnsender keeps the old text until
// another button is pressed.
if (_buchstabe.equals(_buchstabebtnsender)==anywheresoftware.b4a.keywords.Common.False) { 
{
final int step28 = 1;
final int limit28 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28  ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
 };
return "";
}
/**
 * Ends the round from any state: it stops the timer, clears selections and labels, shows the start
 * button as "Neu starten" and shows the record labels.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Restores the starting list, so rows 2 and 4 stay excluded in the next round.
_rnums = ",2,4,";
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tonklasse = "";
{
final int step7 = 1;
final int limit7 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7  ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
_buchstabebtnsender = "";
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText("Neu starten");
mostCurrent._labthailetter2.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// A round finished with Weiter after 42 letters runs the highscore check in _btnweiter_click, so
// it is run here only for rounds that ended early, also by Ende on the 42nd letter.
if (_count!=42 || anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)!=mostCurrent._btnweiter.getObject()) { 
_check_highscores();
 };
return "";
}
/**
 * Closes this activity; onPause then sees isFinishing as true, so activity_pause shuts the timer,
 * the player and the database.
 */
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The three tone buttons work as a radio group: the pressed one is disabled to mark it as chosen,
 * the other two are enabled, and _tonklasse gets its letter.
 */
public static String  _btnhoch_click() throws Exception{
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "H";
return "";
}
public static String  _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Wähle Tonhöhe und Klang des Buchstabens. Tippe dann auf Auflösen um Deine Antworten zu überprüfen. Eine Runde besteht aus 42 Buchstaben.","Info",mostCurrent.activityBA);
return "";
}
public static String  _btnmittel_click() throws Exception{
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "M";
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts a round: zeroes the time, count, score and both bonuses, restarts the timer, clears the
 * record flag and draws the first letter.
 */
public static String  _btnplay_click() throws Exception{
_zeit2 = (int) (0);
_count = (int) (0);
_score = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
// Initialized on every start with the prefix Timer3 and 1000 ms, so each call of _timer3_tick adds
// one second to _zeit2.
_timer3.Initialize(processBA,"Timer3",(long) (1000));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_record = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alphazufall();
return "";
}
public static String  _btntief_click() throws Exception{
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "T";
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Next button, shown after a letter is revealed. At 42 letters it ends the round through
 * _btnende_click, whose own highscore check is skipped in this case, then adds the time bonus and
 * checks the record.
 */
public static String  _btnweiter_click() throws Exception{
if (_count==42) { 
_btnende_click();
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The bonus is the seconds left: a round finished at _zeit2 = 120 gets 299 - 120 = 179 points.
_zeitbonus = (int) (299-_zeit2);
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht, "+BA.NumberToString(_zeit2)+" Sekunden gebraucht und erhälst einen Zeitbonus von "+BA.NumberToString(_zeitbonus)+" Punkten.","Game over",mostCurrent.activityBA);
// The bonus is added only after the message, which shows the score without it.
_score = (int) (_score+_zeitbonus);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
_check_highscores();
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.True);
_rnums = ",2,4,";
_count = (int) (0);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText("Neu starten");
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Clears the answers left from the previous letter before the next draw.
_buchstabebtnsender = "";
_tonart = "";
_alphazufall();
 };
return "";
}
/**
 * Places every view on a grid of 11 columns of _btnwidth and rows of _btnheight (12.5% of the
 * height). Columns 0-7 hold the letter display and the labels; columns 8-10 hold the game, info
 * and end buttons and the stacked play, check and next buttons. Rows 0-4 lie above the letter
 * panel that _initbuttons places at 62.5%.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btngame.setLeft((int) (_btnwidth*8));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*3));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btninfo.setLeft((int) (_btnwidth*8));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*3));
mostCurrent._btninfo.setTop(mostCurrent._btngame.getHeight());
mostCurrent._btnende.setTop((int) (mostCurrent._btninfo.getTop()+mostCurrent._btninfo.getHeight()));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*3));
mostCurrent._btnende.setLeft((int) (_btnwidth*8));
// The play, check and next buttons share one spot two rows high below the end button; the game
// code switches their visibility.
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
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labhi1.setTop(_btnheight);
mostCurrent._labhi1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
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
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setHeight((int) (_btnheight*3));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labbuchstabedeutsch.setLeft((int) (0));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labrunde.setTop((int) (_btnheight*3));
mostCurrent._labrunde.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labrunde.setWidth((int) (_btnwidth*8));
mostCurrent._labrunde.setHeight(_btnheight);
mostCurrent._labinfo2.setHeight((int) (_btnheight*4));
mostCurrent._labinfo2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setTop(_btnheight);
mostCurrent._labinfo2.setWidth((int) (_btnwidth*8));
mostCurrent._labthailetter2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setHeight((int) (_btnheight*4));
mostCurrent._labthailetter2.setWidth((int) (_btnwidth*8));
mostCurrent._btntief.setTop((int) (_btnheight*4));
mostCurrent._btntief.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
// The tone buttons share row 4 at widths of 2.66 units, so the three span about 7.98 of the 8 left
// columns.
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
 * Compares _score with the stored record in the highscores row at position _speicherplatz2. A
 * higher score, or an equal score in fewer seconds, is saved and sets _record; otherwise labhi2
 * shows the stored record.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM highscores"));
mostCurrent._cursor1.setPosition(_speicherplatz2);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
// Tie-break example: with 50 points in 200 s stored, 50 points in 180 s replaces the record, while
// 50 in 210 s does not.
if (_score==_highscore && _zeit2<_bestzeit) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _record is reset only in _btnplay_click, so a later check in the same round leaves labhi2
// showing the new score.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_highscore)+"  Zeit: "+BA.NumberToString(_bestzeit));
 };
// Unlike the other status updates, this line shows elapsed seconds, not seconds left.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit2));
return "";
}
/**
 * Plays the error sound from the assets without waiting for it to finish.
 */
public static String  _falsch() throws Exception{
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer2.Play();
return "";
}
/**
 * Creates the per-activity wrappers and resets the game state; it runs before activity_create,
 * which relies on _buttons and the other wrappers existing.
 */
public static String  _globals() throws Exception{
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpunkte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
_btnheight = (int) (0);
_btnwidth = (int) (0);
_btnwidth2 = (int) (0);
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_speicherplatz2 = (int) (0);
_speicherplatz2 = (int) (2);
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ende = anywheresoftware.b4a.keywords.Common.False;
_gameon = anywheresoftware.b4a.keywords.Common.False;
_ende = anywheresoftware.b4a.keywords.Common.False;
_record = anywheresoftware.b4a.keywords.Common.False;
_zeit2 = (int) (0);
_zeit2 = (int) (0);
_schwer = (int) (0);
_schwer = (int) (2);
_highscore = (int) (0);
_bestzeit = (int) (0);
_rnums = "";
// rows 2 and 4 are never drawn
_rnums = ",2,4,";
_count = (int) (0);
_count = (int) (0);
_score = (int) (0);
_score = (int) (0);
_tonklasse = "";
_tonart = "";
_buchstabe = "";
_buchstabebtnsender = "";
_buchstabebtnsender = "0";
_bonus = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
// _btntext starts as 21 empty strings and is replaced with the letter sounds in activity_create.
_btntext = new String[21];
java.util.Arrays.fill(_btntext,"");
_colnb = (int) (7);
_rownb = (int) (3);
// All 21 wrappers are created here but become Android buttons only in _initbuttons.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[21];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
_zufall = (int) (0);
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthailetter2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labrunde = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhoch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmittel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntief = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsender = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnauflosen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnweiter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds the 7 x 3 letter grid in pnlAlpha, which fills the bottom 37.5% of the height, exactly
 * three rows of _btnheight.
 */
public static String  _initbuttons() throws Exception{
int _col = 0;
int _row = 0;
int _index = 0;
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (62.5),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.5),mostCurrent.activityBA));
{
final int step3 = 1;
final int limit3 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit3 ;_row = _row + step3  ) {
{
final int step4 = 1;
final int limit4 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit4 ;_col = _col + step4  ) {
// Row-major index: row 2, column 3 gives 3 + 2 * 7 = 17, with text "t" and tag 18.
_index = (int) (_col+_row*_colnb);
// Every button raises the same btnAlpha event, handled by _btnalpha_click, which tells the buttons
// apart through Sender and tag.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(_btntext[_index]);
// The tag is the index plus one; _btnalpha_click subtracts one to find the array slot.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (16));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }
};
 }
};
return "";
}
/**
 * Reveals the current letter after a correct check. It resets both button groups, fills every
 * label from row _zufall and plays that row's mp3File. It then swaps the check button for the next
 * button and, on the 42nd letter, stops the timer so the bonus uses the time at that point.
 */
public static String  _playzufall() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2  ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tonklasse = "";
mostCurrent._labthailetter2.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
// Reads the same position as _alphazufall, so the revealed details belong to the letter shown.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cursor1.Close();
if (_count==42) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates the database and timer objects that live for the whole process; activity_create relies
 * on _sql1 existing before it opens the file.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs once per second while a round is on. At 299 seconds the round ends: the timer stops, the
 * score is shown, the record check runs and _btnende_click resets the screen.
 */
public static String  _timer3_tick() throws Exception{
_zeit2 = (int) (_zeit2+1);
if (_zeit2==299) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Game over",mostCurrent.activityBA);
_check_highscores();
_btnende_click();
 };
// Runs on every tick, including the last, so the status shows 0 seconds left at time-out.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((299-_zeit2)));
return "";
}
/**
 * Writes score and time as strings into the highscores row whose Level column equals _speicherplatz. Only
 * the matching row changes.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
// new values
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
// row selection
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
// Level is matched as text, such as "2" from _speicherplatz2 in _check_highscores.
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
