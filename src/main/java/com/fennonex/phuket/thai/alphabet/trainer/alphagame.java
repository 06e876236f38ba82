/*
 * Runs the letter quiz screen of a Thai alphabet trainer on Android: a grid of 44 letter buttons,
 * a sound clip with hint labels for the letter being asked, a one-second countdown and a highscore
 * row in a local SQLite file. The Android lifecycle methods at the top pass events to the BA
 * runtime, which calls the underscore-prefixed subs by name: process globals and globals first,
 * then _activity_create, which opens the database and builds the layout. _btnplay_click starts a
 * round, and _timer1_tick (full game of 168 right answers over four difficulty steps) or
 * _play_level (one practice level of 42) draws the next unused letter and plays its sound.
 * _btnalpha_click scores each tap and asks for the next letter. Game state lives in static fields
 * shared by all these subs, and _btnende_click resets it, running _check_highscores after a full
 * game.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that hosts the BA runtime for this screen; the static fields below outlive single
 * instances, so a new instance finds the process-wide state already built.
 */
public class alphagame extends Activity implements B4AActivity{
	/**
	 * Instance that is currently resumed or being created; set in onCreate and onResume, cleared
	 * in onPause, and checked by the posted runnables so they act only on the live instance.
	 */
	public static alphagame mostCurrent;
	/**
	 * True once the posted WaitForLayout has seen a measured layout; reset in every onCreate so
	 * each new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process; it is passed to that sub as
	 * its first-time flag and decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created on the first onCreate; all events and subs of this screen are
	 * raised through it.
	 */
	public static BA processBA;
    /**
     * Runtime bound to this instance's layout; null until afterFirstLayout, which is how onResume
     * tells whether create has finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return alphagame.class;
	}
    /**
     * Caches whether activity_keypress exists, looked up on the first key press; null means not
     * checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
			// On API 18 and above the back key is handled later through the handler and reported
			// as consumed at once; the posted runnable finishes the activity itself if the sub
			// does not consume the key.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are raised synchronously; when the sub does not consume them, the
				// default handling below still runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and reads its result: null or true counts as consumed, false on
		 * the back key finishes the activity, and false on any other key lets the caller fall
		 * through to the default handling.
		 */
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
        if (onKeyUpSubExist) {
            // Same consume rule as key down: a null or true result stops the default key-up
            // handling.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    
        super.onCreate(savedInstanceState);
        // Only the first instance in the process builds processBA, loads the sub table for this
        // class and stores the screen density; later instances reuse them.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance finishes the paused one left behind, unless it is the same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alphagame).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below, so this step has to come
        // first.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        mostCurrent = this;
        // Drops the old instance's runtime link until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout size is unknown until Android measures the view, so the rest of create is
        // deferred to a runnable that polls every 5 ms.
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the layout has a non-zero width, then pins its layout params to the measured
	 * size and runs afterFirstLayout once; it stops without doing anything if the activity was
	 * paused in between and mostCurrent is null.
	 */
	private static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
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
	/**
	 * Second half of create, run only for the current instance: builds the per-instance runtime,
	 * initializes globals, raises activity_create with the first-time flag, then raises
	 * activity_resume itself, because the real onResume ran before activityBA existed and so
	 * posted nothing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagame");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        this._activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alphagame", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before activity globals and activity_create, because create
        // opens _sql1, which those globals allocate.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alphagame) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create so later instances pass false, which makes
		// _activity_create close the earlier connection before reopening it.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alphagame) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection so that menu items
        // added during create are shown; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Menu items are collected here, with the list made on first use, and only become real
		// menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items collected, returning false means no menu is shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM; it is set by reflection
					    // because the method exists only from API 11.
					    MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with the runtime's locale, so an item with event name
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}	
		return true;
	}   
 private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
 	private final String eventName;
 	public B4AMenuItemsClickListener(String eventName) {
 		this.eventName = eventName;
 	}
 	@Override
 	public boolean onMenuItemClick(MenuItem item) {
 		// The item's title is passed as the sender of the click event.
 		processBA.raiseEvent(item.getTitle(), eventName + "_click");
 		return true;
 	}
 }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
	    processBA.onActivityResult(requestCode, resultCode, data);
	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
	}

    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while create is still waiting for the layout; nothing has started yet,
        // so pause has nothing to report.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing tells the user leaving the screen (true) apart from a pause that may be
        // followed by a resume (false); activity_pause receives it as its userclosed flag.
        BA.LogInfo("** Activity (alphagame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance kept alive in the background is remembered, so a fresh onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
    /**
     * Posted by onResume; raises activity_resume only if the instance it was made for is still
     * current when the handler runs, so a pause in between drops it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
    	@Override
    	public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (alphagame) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
          
public Common __c = null;
public Phone _phone1 = null;
/**
 * Process-wide database connection created in _process_globals; it is static and survives new
 * instances, which is why _activity_create closes it before reopening on later creates.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer3 = null;
/**
 * One-second game clock; its ticks raise Timer2, handled by _timer2_tick.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Size of one grid cell in pixels, set in _activity_create: 16 percent of the screen height and
 * one eleventh of its width.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
/**
 * Grid shape, 11 columns by 4 rows, set in _globals; that gives 44 cells, one per letter.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public static boolean _alphaisplaying = false;
/**
 * Set when _check_highscores stores a new record so the label shows the new result instead of the
 * stored one; cleared at each start.
 */
public static boolean _record = false;
public static boolean _ende = false;
/**
 * True between Play and the end of a round; letter taps outside a round only show a hint dialog.
 */
public static boolean _gameon = false;
/**
 * Points of the round; a wrong tap subtracts one, so it can go below zero.
 */
public static int _score = 0;
/**
 * Counts every tap, right or wrong, and is the divisor of the error-rate test.
 */
public static int _versuche = 0;
/**
 * Row position read in the highscores query and the Level value used when updating that table; 1
 * from _globals.
 */
public static int _speicherplatz1 = 0;
/**
 * Index, 0 to 43, of the letter currently asked; _btnalpha_click compares each tapped button
 * against it.
 */
public static int _zufall = 0;
public static int _zufall2 = 0;
/**
 * Counts right answers in the round; it drives the level changes and the end of a round, and the
 * labels show it against 168 or 42.
 */
public static int _playcount = 0;
/**
 * Comma-delimited list of letter indices already asked, with a comma on both ends so a lookup such
 * as ,1, cannot match inside ,11,; every reset starts it again with 2 and 4 in it.
 */
public static String _rnums = "";
/**
 * Same delimited format, listing the grid cells already filled during a shuffled _initbuttons.
 */
public static String _rnums2 = "";
public static boolean _easy = false;
/**
 * Difficulty step 1 to 4: steps 1 and 3 disable a letter once it is answered right, and steps 3
 * and 4 shuffle the grid.
 */
public static int _schwer = 0;
/**
 * Seconds elapsed in the round; the running labels show 999 minus this as time left, while
 * highscores store it as time used.
 */
public static int _zeit = 0;
public static int _spiel = 0;
/**
 * Streak bonus: grows by one with each right answer and drops to zero on a wrong one.
 */
public static int _bonus = 0;
/**
 * End-of-game time bonus, three points per second left.
 */
public static int _zeitbonus = 0;
/**
 * 0 plays the full four-step game, 1 to 4 play one practice level; chosen with btnInfo.
 */
public static int _level = 0;
/**
 * Letter text per index, filled with the 44 letters in _activity_create; its order has to match
 * the row order of the ThaiAlpha table, since the same index picks both a button's letter and the
 * row shown for it.
 */
public static String[] _btntext = null;
/**
 * One button per letter index; button i always shows _btntext[i] and carries tag i+1, wherever the
 * grid places it.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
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
/**
 * Links to the other screens and modules of the app; of these, only _dbutils is used here, for the
 * highscore update.
 */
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
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen _konsonantengruppenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagameen _alphagameen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokale _vokale = null;
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen _konsonantengruppen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame _zahlengame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;

/**
 * Raises the globals sub, which builds fresh wrapper objects and resets the game state for this
 * instance.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Process globals are set up by the main module's initializeProcessGlobals, found by reflection on
 * the package name; any failure becomes a RuntimeException that stops create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Runs once per new instance after layout: makes sure the database exists in the external app
 * folder (copied from assets only when it is missing, never overwritten), opens it, loads the
 * AlphaGame layout, sizes the controls and builds the letter grid.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// Opened without the create flag, so the file checked or copied above has to be in place before
// this line.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btntext = new String[]{"ก","ข","ฃ","ค","ฅ","ฆ","ง","จ","ฉ","ช","ซ","ฌ","ญ","ฎ","ฏ","ฐ","ฑ","ฒ","ณ","ด","ต","ถ","ท","ธ","น","บ","ป","ผ","ฝ","พ","ฟ","ภ","ม","ย","ร","ล","ว","ศ","ษ","ส","ห","ฬ","อ","ฮ"};
mostCurrent._activity.LoadLayout("AlphaGame",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// Example: on an 1100 by 600 pixel screen a cell is 100 wide and 96 high, so 11 cells fill the
// width.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
// letters at index 2 and 4 are never asked
mostCurrent._rnums = ",2,4,";
// Sizing comes before _initbuttons because the grid uses the cell size.
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
mostCurrent._mediaplayer3.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The database stays open across backgrounding and is closed here only when the user leaves the
// activity.
if (_userclosed) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles every letter tap, since all grid buttons use the btnAlpha event. Taps are ignored while
 * the prompt sound plays, so no guess counts before the sound has finished.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
if (_gameon==anywheresoftware.b4a.keywords.Common.True) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// The sender is the tapped button; its tag holds the letter index plus one.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The answer is right when the tapped letter index equals the asked index _zufall.
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
// Moves to the row whose position equals the letter index and reveals all six fields, including
// the letter itself, which the prompt kept hidden.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition((int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameDeutsch"));
anywheresoftware.b4a.keywords.Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
anywheresoftware.b4a.keywords.Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
anywheresoftware.b4a.keywords.Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
anywheresoftware.b4a.keywords.Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
anywheresoftware.b4a.keywords.Common.Log("labTonart.Text = "+mostCurrent._cursor1.GetString("Tonart"));
anywheresoftware.b4a.keywords.Common.Log("labDeutsch.Text = "+mostCurrent._cursor1.GetString("NameDeutsch"));
mostCurrent._cursor1.Close();
// Steps 1 and 3 take the answered letter out of play; steps 2 and 4 leave it tappable.
if (_schwer==1 || _schwer==3) { 
mostCurrent._buttons[(int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer3.Play();
// Score grows by one plus the bonus before it is raised: three right answers in a row after a
// reset give 1, 2 and 3 points, so 6 in all.
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+1);
_versuche = (int) (_versuche+1);
_playcount = (int) (_playcount+1);
// Full games count up to 168 right answers, practice levels to 42.
if (_level==0) { 
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 168  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 42  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 };
// Busy-waits with DoEvents until the confirmation sound has ended, so the next prompt starts only
// after it.
while (mostCurrent._mediaplayer3.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
if (_level==0) { 
_timer1_tick();
 }else {
_play_level();
 };
}else {
// Wrong tap: costs a point, ends the streak and counts as an attempt.
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score-1);
_bonus = (int) (0);
_versuche = (int) (_versuche+1);
// too many wrong answers ends the game
if (_versuche>10 && _playcount/(double)_versuche<0.6) { 
// Example for the test above: after 11 taps with 6 right the ratio is 0.55 and the game ends,
// while with 7 right it is 0.64 and play goes on; in the first ten taps it never ends the game.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast zu viele Fehler gemacht und "+anywheresoftware.b4a.BA.NumberToString(_score)+" Punkte erreicht","Game over",mostCurrent.activityBA);
if (_level==0) { 
_check_highscores();
 };
// _level is set to 1 first, so that btnEnde resets score and time without checking highscores a
// second time. A full game's check_highscores has already run just above.
_level = (int) (1);
_btnende_click();
 }else {
if (_level==0) { 
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 168  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 42  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 };
// The same letter stays asked: its hints are shown again and its sound is replayed.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Tippe auf Play um das Spiel zu starten!","Spiel nicht gestartet!",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Stops the round and resets the screen: re-enables all 44 buttons, restores Play, clears the
 * letter labels and stops the clock. With _level 0 it runs the highscore check; with a practice
 * level it shows the final count, points and seconds used, then zeroes them. Either way the mode
 * returns to the full game.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
{
final int step4 = 1;
final int limit4 = 43;
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._rnums = ",2,4,";
_gameon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setText("Lev 1-4");
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
if (_level==0) { 
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_schwer = (int) (1);
_playcount = (int) (0);
_check_highscores();
 }else {
// Unlike the running label, this one shows seconds used, not seconds left.
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 42  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString(_zeit));
_score = (int) (0);
_zeit = (int) (0);
_playcount = (int) (0);
 };
_level = (int) (0);
_schwer = (int) (1);
return "";
}
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Cycles the mode on each tap: full game, level 1, 2, 3, 4, then back again; _schwer follows the
 * level, and the full game starts at step 1. btnInfo is disabled while a round runs, so the mode
 * cannot change mid-game.
 */
public static String  _btninfo_click() throws Exception{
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
_level = (int) (0);
_schwer = (int) (1);
mostCurrent._btninfo.setText("Lev 1-4");
 };
return "";
}
/**
 * Shows a dialog that waits for OK before play goes on.
 */
public static String  _btnpause_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Klicke auf OK um weiter zu machen","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Starts a round in the mode chosen with btnInfo: resets time, bonus and counters, starts the
 * one-second clock, rebuilds the grid and asks the first letter.
 */
public static String  _btnplay_click() throws Exception{
_zeit = (int) (0);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_playcount = (int) (0);
_record = anywheresoftware.b4a.keywords.Common.False;
// Initialize is repeated on every start; the clock's ticks go to _timer2_tick.
_timer2.Initialize(processBA,"Timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_level==0) { 
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 168  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 42  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 };
// Old buttons are removed because _initbuttons adds a fresh view for each of the 44 cells.
mostCurrent._pnlalpha.RemoveAllViews();
// _initbuttons reads _schwer as left by _btninfo_click or _btnende_click, which matches what the
// switch below sets, so levels 3 and 4 already get a shuffled grid.
_initbuttons();
// In steps 1 and 2 the buttons for indices 2 and 4 are greyed out; in steps 3 and 4 they stay
// enabled.
if (_schwer<3) { 
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_gameon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_score = (int) (0);
_versuche = (int) (0);
// The full game starts at step 1 through _timer1_tick; practice levels confirm the level in a
// dialog and then use _play_level.
switch (_level) {
case 0:
_schwer = (int) (1);
// _playcount is 0 here, so _timer1_tick skips every level switch and just asks the first letter.
_timer1_tick();
 break;
case 1:
_schwer = (int) (1);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 1","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break;
case 2:
_schwer = (int) (2);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break;
case 3:
_schwer = (int) (3);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break;
case 4:
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Übungsmodus",mostCurrent.activityBA);
_schwer = (int) (4);
_play_level();
 break;
}
;
return "";
}
/**
 * Places the controls on the 11-column grid of _btnwidth by _btnheight cells: btnGame and btnEnde
 * fill columns 0 to 1, btnInfo and the Play/Pause pair columns 9 to 10, and the labels the columns
 * between, in the top two rows (at 0 and 16 percent of the height). Example: with 100 pixel cells
 * btnInfo spans 900 to 1100.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// btnPlay and btnPause share one spot; the game shows only one of them at a time.
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
mostCurrent._btnpause.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (_btnwidth*2));
mostCurrent._btnpause.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft((int) (_btnwidth*4));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*2.5));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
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
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*4));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labclasse2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labclasse2.setLeft((int) (_btnwidth*6.5));
mostCurrent._labclasse2.setHeight(_btnheight);
mostCurrent._labclasse2.setWidth((int) (_btnwidth*2.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labtonart.setTop(_btnheight);
mostCurrent._labtonart.setLeft((int) (_btnwidth*6.5));
mostCurrent._labtonart.setHeight(_btnheight);
mostCurrent._labtonart.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
mostCurrent._labinfo2.setHeight((int) (_btnheight*2));
mostCurrent._labinfo2.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Loads the stored best score and time, stores the current result when it is better, and shows the
 * best in labHi2 and the current result in labPunkte.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM highscores"));
// Cursor positions are zero-based, so this reads the row at position _speicherplatz1 of a query
// that has no ORDER BY.
mostCurrent._cursor1.setPosition(_speicherplatz1);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
// A higher score wins regardless of time; the two tests cannot both succeed, because _highscore is
// not changed between them.
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
// Score and elapsed seconds are handed over as strings.
_updatehighscores(_sql1,BA.NumberToString(_score),anywheresoftware.b4a.BA.NumberToString(_zeit),anywheresoftware.b4a.BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
// same score in less time is also a record
if (_score==_highscore) { 
if (_zeit<_bestzeit) { 
mostCurrent._labhi2.setText("Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),anywheresoftware.b4a.BA.NumberToString(_zeit),anywheresoftware.b4a.BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Without a new record the label shows the stored best instead.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText("Punkte: "+anywheresoftware.b4a.BA.NumberToString(_highscore)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString(_bestzeit));
 };
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 168  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+anywheresoftware.b4a.BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+anywheresoftware.b4a.BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+anywheresoftware.b4a.BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+anywheresoftware.b4a.BA.NumberToString(_zeit));
return "";
}
/**
 * Runs for each new instance before _activity_create: creates the view and media wrappers and puts
 * every game value back to its start.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_btnheight = 0;
_btnwidth = 0;
_colnb = 11;
_rownb = 4;
_alphaisplaying = false;
_record = false;
_ende = false;
_gameon = false;
_score = (int) (0);
_versuche = (int) (0);
_speicherplatz1 = (int) (1);
_zufall = 0;
_zufall2 = (int) (0);
_playcount = (int) (0);
mostCurrent._rnums = "";
mostCurrent._rnums2 = "";
_easy = anywheresoftware.b4a.keywords.Common.True;
_schwer = (int) (1);
_zeit = (int) (0);
_spiel = (int) (1);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_level = (int) (0);
// Sized for 44 empty entries; _activity_create replaces it with the letter list.
_btntext = new String[(int) (44)];
java.util.Arrays.fill(_btntext,"");
// All 44 button wrappers exist from here, but each gets its view only in _initbuttons.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (44)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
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
_bestzeit = 0;
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds the 4 by 11 letter grid in pnlAlpha, in the lower 64 percent of the screen. Each cell
 * index is 11 times the row plus the column, so row 2, column 5 is cell 27.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
mostCurrent._rnums2 = ",";
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step3 = 1;
final int limit3 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit3 ;_row = _row + step3 ) {
{
final int step4 = 1;
final int limit4 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit4 ;_col = _col + step4 ) {
int _index = (int) (_colnb*_row+_col);
// from level 3 on the letters are placed in random order
if (_schwer>2) { 
// Rnd excludes its upper bound, so draws are 0 to 43; rejecting indices already in _rnums2 puts
// every letter in exactly one cell. Filling the last cell waits for the one unused index, about 44
// draws on average.
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
while (mostCurrent._rnums2.contains(","+anywheresoftware.b4a.BA.NumberToString(_zufall2)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums2 = mostCurrent._rnums2+anywheresoftware.b4a.BA.NumberToString(_zufall2)+",";
// Initialize creates a new button view with the btnAlpha event, so every cell reports to
// _btnalpha_click.
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_btnwidth*_col),(int) (_btnheight*_row),_btnwidth,_btnheight);
mostCurrent._buttons[_zufall2].setText(mostCurrent._btntext[_zufall2]);
// The tag is the letter index plus one, whatever cell the button sits in; _btnalpha_click
// subtracts the one again.
mostCurrent._buttons[_zufall2].setTag((Object)(_zufall2+1));
mostCurrent._buttons[_zufall2].setTextSize((float) (28));
mostCurrent._buttons[_zufall2].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_zufall2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
}else {
// Steps 1 and 2 put letter i in cell i, in table order.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth*_col),(int) (_btnheight*_row),_btnwidth,_btnheight);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 };
 }
};
 }
};
return "";
}
/**
 * Asks the next letter of a practice level: draws an index not yet in _rnums, shows its
 * transliteration, name and tone while keeping the letter itself hidden, and plays its sound from
 * the row's mp3File.
 */
public static String  _play_level() throws Exception{
// Each draw follows one right answer, so _playcount equals the letters drawn so far; at 42 all
// other indices besides 2 and 4 are used, and the round ends here instead of drawing.
if (_playcount!=42) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
while (mostCurrent._rnums.contains(","+anywheresoftware.b4a.BA.NumberToString(_zufall)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums = mostCurrent._rnums+anywheresoftware.b4a.BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+anywheresoftware.b4a.BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Round end: the clock stops, the list is reset, the result is shown, and _btnende_click then
// zeroes the counters because _level is still non-zero.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+anywheresoftware.b4a.BA.NumberToString(_score)+" Punkte erreicht und "+anywheresoftware.b4a.BA.NumberToString(_zeit)+" Sekunden gebraucht.","Übungslevel zuende",mostCurrent.activityBA);
_btnende_click();
 };
return "";
}
/**
 * Creates the database and clock objects once per process; both are static and reused by later
 * instances.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Asks the next letter of the full game; called on Play and after each right answer.
 */
public static String  _timer1_tick() throws Exception{
// every 42 correct answers the next level starts
switch (_playcount) {
// Reaching 42, 84 or 126 right answers moves to the next step: the asked list is reset so all 42
// letters come back, and the grid is rebuilt for the new step.
case 42: {
_schwer = (int) (2);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 2");
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 84: {
_schwer = (int) (3);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 3");
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
// Unlike level 3, level 4 leaves buttons 2 and 4 enabled; they are still never asked.
case 126: {
_schwer = (int) (4);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Nächster Level",mostCurrent.activityBA);
mostCurrent._btninfo.setText("Level 4");
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
 break; }
default: {
 break; }
}
;
// 168 is four steps of 42 letters; below it the next letter is drawn the same way as in
// _play_level.
if (_playcount!=168) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
while (mostCurrent._rnums.contains(","+anywheresoftware.b4a.BA.NumberToString(_zufall)+",")==anywheresoftware.b4a.keywords.Common.True) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums = mostCurrent._rnums+anywheresoftware.b4a.BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+anywheresoftware.b4a.BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
// Three points per second left: finishing after 400 seconds gives (999 - 400) * 3 = 1797 bonus
// points, added before the highscore check.
_zeitbonus = (int) ((999-_zeit)*3);
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+anywheresoftware.b4a.BA.NumberToString(_score)+" Punkte erreicht, "+anywheresoftware.b4a.BA.NumberToString(_zeit)+" Sekunden gebraucht und erhälst einen Zeitbonus von "+anywheresoftware.b4a.BA.NumberToString(_zeitbonus)+" Punkten.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
_check_highscores();
// Same reset path as after too many wrong answers, so the highscore check is not run again.
_level = (int) (1);
_btnende_click();
 };
return "";
}
/**
 * Runs every second while the clock is on: counts seconds used, and at 999 stops the clock and
 * ends a full game with the highscore check.
 */
public static String  _timer2_tick() throws Exception{
_zeit = (int) (_zeit+1);
if (_zeit==999) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
if (_level==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+anywheresoftware.b4a.BA.NumberToString(_score)+" Punkte erreicht.","Game over",mostCurrent.activityBA);
_check_highscores();
_level = (int) (1);
_btnende_click();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+anywheresoftware.b4a.BA.NumberToString(_score)+" Punkte erreicht.","Übungslevel zuende",mostCurrent.activityBA);
 };
 };
// The label shows seconds left; after 250 seconds it reads Zeit: 749.
if (_level==0) { 
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 168  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(anywheresoftware.b4a.BA.NumberToString(_playcount)+" / 42  Punkte: "+anywheresoftware.b4a.BA.NumberToString(_score)+"  Zeit: "+anywheresoftware.b4a.BA.NumberToString((999-_zeit)));
 };
return "";
}
/**
 * Stores score and time in the highscores row whose Level column equals _speicherplatz.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
// Both maps hold strings: one has the columns to set, the other the Level value that selects the
// row.
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
