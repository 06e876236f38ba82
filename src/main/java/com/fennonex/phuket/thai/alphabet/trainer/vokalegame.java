/*
 * Runs a vowel listening quiz in an Android activity built on the B4A runtime: a vowel sound plays
 * and the player taps the matching one of 32 buttons. The Activity lifecycle methods set up a
 * process-wide BA, wait for the first layout, and then raise the activity_create, activity_resume
 * and activity_pause events, which reach the static underscore methods below. _btnplay_click
 * starts a round and the one-second Timer2. Each tap goes to _btnalpha_click, which scores it and
 * then calls _timer1_tick (the full game, 128 right answers over four stages) or _play_level (one
 * practice stage of 32 answers) to ask the next vowel. Game state lives in static fields that all
 * these methods share, and scores are kept in the highscores table of an SQLite file in external
 * storage.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class vokalegame extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. onCreate and onResume set it, onPause clears
	 * it, and the static event methods reach the views through it.
	 */
	public static vokalegame mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width, so any later polls stop. onCreate
	 * resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has run. It decides whether
	 * onCreate builds a new processBA, and it is passed to activity_create as the first-time flag.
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
     * Weak link to an instance that was paused without finishing. A later onCreate finishes it so
     * only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
   
    /**
     * Collects menu entries before the options menu exists; onCreateOptionsMenu later turns each
     * one into a platform MenuItem.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process-wide BA and the device scale are set up once per process. Later creates
        // reuse them and instead finish a leftover paused instance.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegame");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (vokalegame).");
				p.finish();
			}
		}
		// requestFeature must run before setContentView, which is why the window settings come
		// before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {   
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		mostCurrent = this;
        // Drops the weak link to the old activity BA until afterFirstLayout builds a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// The layout has no size yet at this point, so WaitForLayout polls every 5 ms until it has
		// one.
		BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls until the root layout has a width, then pins its size into the layout params and calls
     * afterFirstLayout once. It stops quietly if the activity has gone away or the layout step has
     * already run.
     */
    private static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copying the measured height and width into the params fixes the size that the
            // percent-based sizing in the event code reads.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity BA and its wrapper, runs the globals setup, and then raises
     * activity_create followed by activity_resume. The guards drop the work when another instance
     * has taken over.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegame");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter starts again at zero for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events go out before the normal create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.vokalegame", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vokalegame) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later create in the same process receives
		// false.
		isFirst = false;
		// activity_create may run long enough for another instance to take over; resume is then
		// left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vokalegame) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. On
        // older levels the menu is built when it is first opened.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Returns false, meaning no menu, when no item was added. Otherwise each item fires the event
	 * named by its eventName in lower case with _click appended.
	 */
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result = false;
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			 if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction also exists only from API 11 and is called through
                    // reflection. Only items flagged addToBar are placed in the action bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        result = true;
        
		return result;
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if the program defines a handler for it.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName; 
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return vokalegame.class;
	}
	/**
	 * Cached results of whether the key handlers exist. Null means not looked up yet, so each
	 * lookup runs once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled in a later message and reported as consumed at
			// once. Other keys are handled immediately and passed on to the platform when not
			// consumed.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true reply consumes the key; a false reply on the back
	 * key finishes the activity; a false reply on any other key lets the platform handle it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// activity_keyup follows the same reply rule, without the back key case.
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
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has run has no wrapper to raise events on, so
        // it does nothing.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing separates a user close from a pause caused by the system, and it is passed
        // to activity_pause as the user-closed flag.
        BA.LogInfo("** Activity (vokalegame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, any pending WaitForLayout or ResumeMessage run becomes a no-op.
        mostCurrent = null;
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
        // Later resumes go through a posted ResumeMessage, so activity_resume runs after onResume
        // has returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the activity it was posted for is still current. A resume for
     * an instance that was paused again or replaced is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vokalegame) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results from started activities are handed to processBA, which routes them to whatever
		// is waiting for them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals below and gives every per-activity field a new
	 * wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Finds the main class of the app package by name and runs its process-globals setup. Any
	 * failure is rethrown unchecked, which stops the create.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One SQLite connection for the whole process. _activity_create opens it and a user close shuts
 * it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * One-second timer whose ticks run _timer2_tick while a round is on.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
/**
 * Layout units in pixels, set in _activity_create: _btnheight is 16% of the screen height,
 * _btnwidth one eleventh of the width and _btnwidth2 one eighth of it.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * The grid is 8 columns by 4 rows, set in _globals, which gives one cell for each of the 32
 * vowels.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer3 = null;
public static boolean _alphaisplaying = false;
public static boolean _record = false;
public static boolean _ende = false;
/**
 * True from Play until the round ends; _btnalpha_click scores taps only while it is set.
 */
public static boolean _gameon = false;
/**
 * A right answer adds 1 plus _bonus; a wrong one takes 1 off.
 */
public static int _score = 0;
/**
 * Counts every tap while playing, right or wrong, and serves as the divisor of the game-over
 * ratio.
 */
public static int _versuche = 0;
/**
 * Position of this game's row in the highscores table; _globals sets it to 3.
 */
public static int _speicherplatz1 = 0;
/**
 * Index 0 to 31 of the vowel being asked. A button is right when its tag minus 1 equals this
 * value.
 */
public static int _zufall = 0;
public static int _zufall2 = 0;
/**
 * Right answers so far. In the full game it triggers stage changes at 32, 64 and 96 and the end at
 * 128; in a practice round the end comes at 32.
 */
public static int _playcount = 0;
/**
 * Comma-framed list of vowel indexes already asked in the current stage, such as ",4,17,".
 */
public static String _rnums = "";
/**
 * Same comma-framed form, listing the button indexes that _initbuttons has already placed in the
 * grid.
 */
public static String _rnums2 = "";
public static boolean _easy = false;
/**
 * Ranges from 1 to 4. At 1 and 3, buttons answered right are disabled; above 2, the grid is
 * shuffled.
 */
public static int _schwer = 0;
/**
 * Seconds since Play, counted by _timer2_tick; the label shows 999 minus this value as the time
 * left.
 */
public static int _zeit = 0;
public static int _spiel = 0;
/**
 * Number of right answers in a row; any wrong tap resets it to 0.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
/**
 * 0 means the full 128-answer game and 1 to 4 a single practice stage; _btninfo_click cycles
 * through them.
 */
public static int _level = 0;
/**
 * Indexed by vowel, not by grid cell, so _buttons[i] always shows _btntext[i] wherever it sits.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public static String[] _btntext = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public static int _highscore = 0;
public static int _bestzeit = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labhi1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labhi2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alpha _alpha = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphaen _alphaen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2 _alphagame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2en _alphagame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.dbutils _dbutils = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlen _zahlen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame2 _zahlengame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame2en _zahlengame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame2en _vokalegame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame2 _vokalegame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengameen _zahlengameen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame _alphagame = null;
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen _konsonantengruppenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagameen _alphagameen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokale _vokale = null;
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen _konsonantengruppen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame _zahlengame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;
/**
 * Copies the database from assets on first run only. Later runs keep the highscores that were
 * written to the external file. It then lays out the 32 vowel buttons.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 // copy the database out of the assets only once
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// Entry i must match row i of the Vokale table, since both the button tag and the cursor position
// are built from that index.
mostCurrent._btntext = new String[]{"-ะ","-า","- ิ","- ี","- ึ","- ื","- ุ","- ู","เ-ะ","เ-","แ-ะ","แ-","เ- ียะ","เ- ีย","เ- ือะ","เ- ือ","-ัวะ","-ัว","โ-ะ","โ-","เ-าะ","-อ","เ-อะ","เ-อ","-ำ","ใ-","ไ-","เ-า","ฤ","ฤๅ","ฦ","ฦๅ"};
mostCurrent._activity.LoadLayout("VokaleGame",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
// Example: on a 1100 px wide screen, _btnwidth is 100 and _btnwidth2 is 137 after the int cast.
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)8);
// Starts the asked list with a lone comma so every later check can look for a comma on both sides
// of an index.
mostCurrent._rnums = ",";
// _buttonsize must come after LoadLayout, because it moves views that the layout file creates.
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
mostCurrent._mediaplayer3.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a user close stops the timer and closes the database. A system pause keeps both, so the
// round can go on after resume.
if (_userclosed) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles a tap on any vowel button. A right answer is scored and leads to the next question; a
 * wrong one costs a point and replays the sound; too many errors end the round. Taps are ignored
 * while the question sound is still playing.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
if (_gameon==anywheresoftware.b4a.keywords.Common.True) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the tag is the vowel's index + 1
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
// The query runs again on each tap and the cursor jumps to the row by index, so the row order in
// Vokale must match _btntext.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition((int) ((BA.ObjectToNumber(_btn.getTag()))-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
anywheresoftware.b4a.keywords.Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
anywheresoftware.b4a.keywords.Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
anywheresoftware.b4a.keywords.Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
anywheresoftware.b4a.keywords.Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._cursor1.Close();
// In these stages answered buttons are taken out of play, so the choice gets smaller as the stage
// goes on.
if (_schwer==1 || _schwer==3) { 
mostCurrent._buttons[(int) ((BA.ObjectToNumber(_btn.getTag()))-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer3.Play();
// Example: with _bonus at 2, a right tap adds 3 points and raises _bonus to 3. A wrong tap after
// that takes 1 off and sets _bonus back to 0.
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+1);
_versuche = (int) (_versuche+1);
_playcount = (int) (_playcount+1);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 };
// Blocks with DoEvents until the confirmation sound ends, so the next vowel sound does not overlap
// it.
while (mostCurrent._mediaplayer3.IsPlaying()) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
// The full game goes through _timer1_tick, which handles stage changes; a practice round goes
// straight to the next question.
if (_level==0) { 
_timer1_tick();
 }else {
_play_level();
 };
 }else {
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score-1);
_bonus = (int) (0);
_versuche = (int) (_versuche+1);
 // game over when fewer than 60% of more than 10 tries were right
if (_versuche>10 && _playcount/(double)_versuche<0.6) { 
// Example: 11 tries with 6 right gives 6/11, about 0.55, which ends the round. Ten tries or fewer
// never end it, whatever the ratio.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast zu viele Fehler gemacht und "+BA.NumberToString(_score)+" Punkte erreicht","Game over",mostCurrent.activityBA);
// In the full game the highscores are checked here. Setting _level to 1 before calling
// _btnende_click makes it take the practice branch, so the check does not run a second time.
if (_level==0) { 
_check_highscores();
 };
_level = (int) (1);
_btnende_click();
 }else {
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 };
 // replay the sound of the wanted vowel
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
 };
 }
;
 }else {
// Taps before Play only show a hint.
anywheresoftware.b4a.keywords.Common.Msgbox("Tippe auf Play um das Spiel zu starten!","Spiel nicht gestartet!",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Ends or aborts a round and returns the screen to its state before a game: all 32 buttons
 * enabled, labels cleared, timer stopped and Play shown again.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (31);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2))  ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._rnums = ",";
_gameon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setText("Lev 1-4");
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
// If _level is still 0 here, for example when the player presses the end button during the full
// game, the highscores are checked in this branch.
if (_level==0) { 
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_schwer = (int) (1);
_playcount = (int) (0);
_check_highscores();
 }else {
// A practice round shows its final line before the score, time and count are reset.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
_score = (int) (0);
_zeit = (int) (0);
_playcount = (int) (0);
 };
// Both branches leave the next round set to the full game at the lowest stage.
_level = (int) (0);
_schwer = (int) (1);
return "";
}
public static String  _btngame_click() throws Exception{
// Finishing here makes onPause pass user-closed as true, so activity_pause stops the timer and
// closes the database.
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
 // cycles through the practice levels 1-4 and the full game
if (_level==0) { 
_level = (int) (1);
_schwer = (int) (1);
mostCurrent._btninfo.setText("Level 1");
 }else if(_level==1) { 
_level = (int) (2);
_schwer = (int) (2);
mostCurrent._btninfo.setText("Level 2");
 }else if(_level==2) { 
_level = (int) (3);
_schwer = (int) (3);
mostCurrent._btninfo.setText("Level 3");
 }else if(_level==3) { 
_level = (int) (4);
_schwer = (int) (4);
mostCurrent._btninfo.setText("Level 4");
 }else {
// After Level 4 the cycle wraps back to the full game.
_level = (int) (0);
_schwer = (int) (1);
mostCurrent._btninfo.setText("Lev 1-4");
 };
return "";
}
public static String  _btnpause_click() throws Exception{
// A modal box that the player must confirm before going on.
anywheresoftware.b4a.keywords.Common.Msgbox("Klicke auf OK um weiter zu machen","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Starts a round: resets the counters, starts the one-second timer, rebuilds the grid and asks the
 * first vowel according to _level.
 */
public static String  _btnplay_click() throws Exception{
_zeit = (int) (0);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_playcount = (int) (0);
_record = anywheresoftware.b4a.keywords.Common.False;
// The timer is set up again on each Play with the Timer2 event name, so its ticks reach
// _timer2_tick.
_timer2.Initialize(processBA,"Timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 };
// The old buttons are removed before _initbuttons adds all 32 again, so the grid never holds two
// copies.
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
_gameon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_score = (int) (0);
_versuche = (int) (0);
// Level 0 starts at difficulty 1 and raises it on its own. Levels 1 to 4 use a fixed difficulty
// for 32 right answers.
switch (_level) {
case 0: {
_schwer = (int) (1);
_timer1_tick();
 break; }
case 1: {
_schwer = (int) (1);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 1","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 2: {
_schwer = (int) (2);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 3: {
_schwer = (int) (3);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Übungsmodus",mostCurrent.activityBA);
_schwer = (int) (4);
_play_level();
 break; }
}
;
return "";
}
/**
 * Places the fixed controls on a grid 11 units wide. The end and exit buttons sit in units 0 to 2
 * on the left, the labels in units 2 to 9 in the middle, and info, play and pause in units 9 to 11
 * on the right, in rows of _btnheight. Example: with _btnwidth at 100, btnInfo starts at x 900 and
 * is 200 wide, so it reaches the right edge at 1100.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._btnplay.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
// Pause and play share one spot, and only one of them is visible at a time.
mostCurrent._btnpause.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (_btnwidth*2));
mostCurrent._btnpause.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._btnende.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
mostCurrent._labthainame.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3.5));
mostCurrent._labpunkte.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labpunkte.setLeft((int) (_btnwidth*2));
mostCurrent._labpunkte.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*7));
mostCurrent._labhi1.setTop((int) (_btnheight*0.5));
mostCurrent._labhi1.setLeft((int) (_btnwidth*2));
mostCurrent._labhi1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi1.setWidth((int) (_btnwidth*7));
mostCurrent._labhi2.setTop(_btnheight);
mostCurrent._labhi2.setLeft((int) (_btnwidth*2));
mostCurrent._labhi2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi2.setWidth((int) (_btnwidth*7));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*3.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*3));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*3));
mostCurrent._labinfo2.setHeight((int) (_btnheight*2));
mostCurrent._labinfo2.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo2.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labinfo2.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Reads the stored best score and time from the highscores row at position _speicherplatz1. It
 * saves and announces a new record if there is one, and shows the record line in labhi2.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
mostCurrent._cursor1.setPosition(_speicherplatz1);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
// Example: with a stored best of 300 points in 400 s, 310 points is a record and so is 300 points
// in 380 s, but 300 points in 420 s is not. The two tests can never both pass.
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 // same score in less time also counts as a record
if (_score==_highscore && _zeit<_bestzeit) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Without a new record, the stored best is shown instead.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_highscore)+"  Zeit: "+BA.NumberToString(_bestzeit));
 };
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit));
return "";
}
/**
 * Gives every per-activity field a new object and sets the static game state to its starting
 * values. It runs on each create, before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = 0;
_rownb = 0;
_colnb = (int) (8);
_rownb = (int) (4);
_alphaisplaying = false;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_record = false;
_record = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = false;
_gameon = false;
_ende = anywheresoftware.b4a.keywords.Common.False;
_score = 0;
_versuche = 0;
_speicherplatz1 = 0;
_zufall = 0;
_zufall2 = 0;
_playcount = 0;
_score = (int) (0);
_speicherplatz1 = (int) (0);
 // row of this game in the highscores table
_speicherplatz1 = (int) (3);
_playcount = 0;
_playcount = (int) (0);
mostCurrent._rnums = "";
mostCurrent._rnums2 = "";
_easy = false;
_easy = anywheresoftware.b4a.keywords.Common.True;
_schwer = 0;
_schwer = (int) (1);
_zeit = 0;
_zeit = (int) (0);
_spiel = 0;
_spiel = (int) (1);
_bonus = 0;
_zeitbonus = 0;
_zeitbonus = (int) (0);
_bonus = (int) (0);
_level = 0;
_level = (int) (0);
// Only the wrapper objects are made here; _initbuttons initialises each button and adds it to the
// panel.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (32)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Filled with empty strings here; _activity_create replaces them with the vowel list.
mostCurrent._btntext = new String[(int) (32)];
java.util.Arrays.fill(mostCurrent._btntext,"");
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpunkte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
_highscore = 0;
_highscore = (int) (0);
_bestzeit = 0;
_bestzeit = (int) (0);
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds the 8 by 4 grid of vowel buttons in pnlAlpha. Each button gets the btnAlpha event, its
 * vowel text and a tag of its index plus one.
 */
public static String  _initbuttons() throws Exception{
int _index = 0;
mostCurrent._rnums2 = ",";
mostCurrent._pnlalpha.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA)));
// The panel fills the screen from 36% down, and four rows of 16% each make up its 64% height.
mostCurrent._pnlalpha.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA)));
{
final int step14 = 1;
final int limit14 = (int) (_rownb-1);
for (int _row = (int) (0); (step14 > 0 && _row <= limit14) || (step14 < 0 && _row >= limit14); _row = ((int)(0 + _row + step14))  ) {
{
final int step15 = 1;
final int limit15 = (int) (_colnb-1);
for (int _col = (int) (0); (step15 > 0 && _col <= limit15) || (step15 < 0 && _col >= limit15); _col = ((int)(0 + _col + step15))  ) {
// Example: row 2, column 3 gives index 19, which is placed at x equal to 3 times _btnwidth2 and y
// equal to 2 times _btnheight.
_index = (int) (_colnb*_row+_col);
 // from level 3 on the buttons are placed in random order
if (_schwer>2) { 
// A random index is drawn for each cell and drawn again while it is already listed in _rnums2, so
// each of the 32 buttons lands in exactly one cell.
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
while (mostCurrent._rnums2.contains(","+BA.NumberToString(_zufall2)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
 }
;
mostCurrent._rnums2 = mostCurrent._rnums2+BA.NumberToString(_zufall2)+",";
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_btnwidth2*_col),(int) (_btnheight*_row),_btnwidth2,_btnheight);
mostCurrent._buttons[_zufall2].setText(mostCurrent._btntext[_zufall2]);
// The tag follows the vowel, not the cell, so scoring works the same way with a shuffled grid.
mostCurrent._buttons[_zufall2].setTag(((Object)(_zufall2+1)));
mostCurrent._buttons[_zufall2].setTextSize((float) (26));
mostCurrent._buttons[_zufall2].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_zufall2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }else {
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth2*_col),(int) (_btnheight*_row),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
mostCurrent._buttons[_index].setTag(((Object)(_index+1)));
mostCurrent._buttons[_index].setTextSize((float) (26));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 };
 }
};
 }
};
// These size and gravity changes go by vowel index, so they follow each vowel to whichever cell it
// was placed in.
mostCurrent._buttons[(int) (3)].setTextSize((float) (28));
mostCurrent._buttons[(int) (4)].setTextSize((float) (28));
mostCurrent._buttons[(int) (5)].setTextSize((float) (28));
mostCurrent._buttons[(int) (6)].setTextSize((float) (34));
mostCurrent._buttons[(int) (7)].setTextSize((float) (34));
mostCurrent._buttons[(int) (2)].setTextSize((float) (28));
mostCurrent._buttons[(int) (13)].setTextSize((float) (20));
mostCurrent._buttons[(int) (14)].setTextSize((float) (18));
mostCurrent._buttons[(int) (15)].setTextSize((float) (20));
mostCurrent._buttons[(int) (12)].setTextSize((float) (18));
mostCurrent._buttons[(int) (16)].setTextSize((float) (26));
mostCurrent._buttons[(int) (22)].setTextSize((float) (18));
mostCurrent._buttons[(int) (20)].setTextSize((float) (18));
mostCurrent._buttons[(int) (13)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (14)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (15)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (12)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (20)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (22)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Asks the next vowel in a practice round. The round ends after 32 right answers.
 */
public static String  _play_level() throws Exception{
if (_playcount!=32) { 
 // pick a vowel that was not asked yet
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
// The commas on both sides stop one index from matching inside another: with _rnums at ",3,15,", a
// draw of 5 looks for ",5," and is accepted. As long as _rnums is cleared when a stage starts, at
// most 31 indexes are listed when a draw is made, so an unused one is always left.
while (mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
 }
;
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
// Only the transliteration fields are filled now; the Thai letter and name appear after the right
// tap.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
// After 32 right answers the round ends: the timer stops, the list is cleared, the result is
// shown, and _btnende_click resets the screen.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht und "+BA.NumberToString(_zeit)+" Sekunden gebraucht.","Übungslevel zuende",mostCurrent.activityBA);
_btnende_click();
 };
return "";
}
/**
 * Creates the process-wide database and timer objects, which outlive the activity instances.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Asks the next vowel in the full game and, at stage boundaries, raises _schwer and rebuilds the
 * grid. It is called from _btnplay_click and after each right answer in _btnalpha_click.
 */
public static String  _timer1_tick() throws Exception{
 // the full game moves up one level after every 32 right answers
switch (_playcount) {
case 32: {
_schwer = (int) (2);
// Clearing the asked list at each boundary is required. After 32 right answers all 32 indexes are
// listed, and the draw loop below would find none free.
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 2");
 break; }
case 64: {
_schwer = (int) (3);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 3");
 break; }
case 96: {
_schwer = (int) (4);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Nächster Level",mostCurrent.activityBA);
mostCurrent._btninfo.setText("Level 4");
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
 break; }
}
;
// The draw below works like the one in _play_level, against the list for the current stage.
if (_playcount!=128) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
while (mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
 }
;
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
// Example: finishing after 300 s gives (999 - 300) * 3 = 2097 bonus points, which are added before
// the highscore check.
_zeitbonus = (int) ((999-_zeit)*3);
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht, "+BA.NumberToString(_zeit)+" Sekunden gebraucht und erhälst einen Zeitbonus von "+BA.NumberToString(_zeitbonus)+" Punkten.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
_check_highscores();
// As on the game-over path, _level 1 makes _btnende_click skip its own highscore check.
_level = (int) (1);
_btnende_click();
 };
return "";
}
/**
 * Runs once a second while Timer2 is enabled, counting the time and refreshing the score line.
 */
public static String  _timer2_tick() throws Exception{
_zeit = (int) (_zeit+1);
// At 999 s the full game ends with a highscore check. A practice round only shows a message.
if (_zeit==999) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
if (_level==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Game over",mostCurrent.activityBA);
_check_highscores();
_level = (int) (1);
_btnende_click();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Übungslevel zuende",mostCurrent.activityBA);
 };
 };
// The label shows the time left as 999 minus _zeit, so at 100 s it reads 899.
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((999-_zeit)));
 };
return "";
}
/**
 * Writes the score and time into the highscores row whose Level column matches _speicherplatz. Every value
 * is passed as text.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
// The update goes through the dbutils helper, which receives the table name, the new column values
// and the match condition as maps.
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
