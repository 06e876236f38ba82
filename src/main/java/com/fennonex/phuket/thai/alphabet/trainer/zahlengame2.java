/*
 * Runs a timed number quiz on one Android screen: a Thai number from the Zahlen table is shown,
 * and the player taps the matching button in a 7 by 3 grid of 0 to 20. The lifecycle code builds a
 * process-wide BA and a per-activity BA, waits for the first layout, then raises the globals,
 * activity_create and activity_resume events that reach the underscore methods of this class. A
 * round starts in _btnplay_click, draws numbers in _alphazufall, judges taps in
 * _btnauflosen_click, plays the answer in _playzufall and moves on through _btnweiter_click until
 * 21 numbers are done or the timer reaches 199 seconds. Game state lives in static fields shared
 * by all these methods, and the result is compared with and written to one row of the highscores
 * table.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class zahlengame2 extends Activity implements B4AActivity{
	/**
	 * The instance whose layout and views the static game methods use; it is set in onCreate and
	 * onResume and cleared in onPause, so null here means no instance is in the foreground.
	 */
	public static zahlengame2 mostCurrent;
	/**
	 * Whether WaitForLayout has finished for the current instance; each onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed to
	 * _activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Held weakly so that the next onCreate can finish a paused instance without this field
     * keeping that instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Shared by all instances for the whole process; it is built only on the first onCreate.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the subExists check for activity_keypress; null means not checked yet, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same caching as onKeySubExist, for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Counts game seconds; _btnplay_click initializes it with a 1000 ms interval and the Timer3 event
 * prefix, so its ticks reach _timer3_tick.
 */
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
/**
 * Row height of every side button and grid cell, one eighth of the screen height.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * Cursor position in the highscores table and the Level value used when writing a new record.
 */
public static int _speicherplatz2 = 0;
public static boolean _ende = false;
public static boolean _gameon = false;
/**
 * Set once this round beats the stored record, so _check_highscores keeps the new result in
 * labhi2; _btnplay_click clears it.
 */
public static boolean _record = false;
/**
 * Elapsed seconds of the round; most labels show 199 minus this value.
 */
public static int _zeit2 = 0;
public static int _schwer = 0;
public static int _highscore = 0;
public static int _bestzeit = 0;
/**
 * Comma-delimited list of the indices drawn in this round, starting as a lone comma.
 */
public static String _rnums = "";
public static int _count = 0;
public static int _score = 0;
public static String _tonklasse = "";
public static String _tonart = "";
public static String _buchstabe = "";
public static String _buchstabebtnsender = "";
/**
 * Streak bonus added on each correct answer; it grows by 4 per hit and drops to 0 on a miss.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
/**
 * Button captions indexed like _buttons; the 21 empty strings from _globals are replaced in
 * _activity_create by "0" to "20".
 */
public static String[] _btntext = null;
public static int _colnb = 0;
public static int _rownb = 0;
public static int _zufall = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
/**
 * The 21 grid buttons at index row * 7 + col; _globals creates the wrappers and _initbuttons
 * initializes them.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labrunde = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsender = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnauflosen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnweiter = null;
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
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;

/**
 * Polls every 5 ms until the layout has a non-zero width, then pins the layout params to the
 * measured size and runs afterFirstLayout once. It stops without posting again when the first
 * layout already ran or no instance is current.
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
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
/**
 * Sets up the per-activity BA and raises the startup events in a fixed order: process globals,
 * then globals, then activity_create, then activity_resume. The order matters because
 * _activity_create uses the view wrappers and arrays that _globals creates.
 */
private void afterFirstLayout() {
    // A newer instance may have become current while layout was awaited; the old one then does
    // nothing.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengame2");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so the views loaded by this instance are numbered from the start
    // again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // In shell mode the create is also reported through the SHELL and CREATE events, and the
    // activity wrapper is rebuilt for the shell.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.zahlengame2", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (zahlengame2) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	// Cleared after the first create, so later instances in the same process pass false to
	// _activity_create, which then closes _sql1 before opening it again.
	isFirst = false;
	// activity_create may have finished the activity or a newer instance may have taken over;
	// resume is then skipped.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (zahlengame2) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu exists only from API 11, so it is called by reflection; it rebuilds
    // the menu from the items added during create.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
    /**
     * On the first create of the process it builds the process BA and loads the event subs of this
     * class; on later creates it finishes a paused earlier instance. It then requests a title-less
     * full-screen window, installs an empty BALayout and schedules WaitForLayout; the game itself
     * starts later from afterFirstLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengame2");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// A stale instance other than this one is finished so only one copy of the screen
			// stays alive.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zahlengame2).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView, which is why the window settings come
        // first.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // The old activity BA is dropped until afterFirstLayout sets the one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Collects items during create; onCreateOptionsMenu later turns them into platform menu
	 * entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Returns false when no items were added, so no menu is shown; otherwise each item gets its
	 * title, an optional icon and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // setShowAsAction exists only from API 11 and is called by reflection; the
				        // value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul so it matches the names of the loaded
			// subs.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Raises the item's name plus _click with the item title as sender and always consumes the
		 * click.
		 */
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return zahlengame2.class;
	}
    /**
     * Raises activity_keypress for one key code, either directly from onKeyDown or later from the
     * handler.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; false lets back finish
		 * the activity and hands other keys to the default handling. For example, a false result
		 * for KEYCODE_BACK calls finish() and still returns true.
		 */
		public boolean runDirectly(int kc) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true) {
                return true;
            }
            else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;	
            }
            return false;
		}
    	
    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Without an activity_keypress sub, every key goes to the default handling.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, back is consumed at once and the event is raised later on the handler,
			// so onKeyDown returns before the sub runs; the sub's result then only decides whether
			// finish is called.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Unlike onKeyDown, key-up events are always raised directly, and a null or true result
		// consumes the key.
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
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips all work when afterFirstLayout has not yet created _activity. Otherwise it closes
        // open message boxes, raises activity_pause with whether the activity is finishing, and
        // clears mostCurrent.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zahlengame2) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but not finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Destroying any instance drops the remembered earlier one.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted to the handler rather than raised here; during the first
        // create activityBA is still null, and afterFirstLayout raises resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the instance it was posted for is still current, so a resume
     * queued before a pause or a newer create is dropped.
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
            BA.LogInfo("** Activity (zahlengame2) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of started activities are passed on to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals and creates new view wrappers and arrays for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Delegates to initializeProcessGlobals of the package's main class by reflection; any failure is
 * rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}public static String  _activity_create(boolean _firsttime) throws Exception{
// The database is copied from the assets only when the external default folder has no
// ThaiAlpha.db, so an existing copy and its saved highscores are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// Replaces the empty captions made in _globals; index i holds the digits of i, matching the answer
// strings in the Zahlen rows.
_btntext = new String[]{"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20"};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// Loading the layout binds the wrappers from _globals to the designer views, which _buttonsize
// then moves.
mostCurrent._activity.LoadLayout("ZahlenGame2",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
mostCurrent._mediaplayer2.Initialize();
// The sizes must exist before _buttonsize and _initbuttons read them. For example, a 1280 px tall
// screen gives a _btnheight of 160.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA);
// The screen width is split into 11 columns for the side controls and 7 columns for the answer
// grid. For example, a 770 px width gives _btnwidth 70 and _btnwidth2 110.
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
_buttonsize();
_initbuttons();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a pause by the user (the activity finishing) stops the timer and closes the database; a
// pause by the system leaves both as they are.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Picks a row index from 0 to 20 that has not been used this round. Indices are stored in _rnums
 * as ",3,17,". The search includes the commas so that 1 does not match 17.
 */
public static String  _alphazufall() throws Exception{
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
// draw again until the index was not used in this round
while (mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 }
;
// _rnums already ends with a comma, so only the number and a new trailing comma are added.
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
// _count counts draws, so the label shows the number now being asked, for example "1 / 21" right
// after the first draw of a round.
_count = (int) (_count+1);
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
mostCurrent._labthailetter.setText("");
mostCurrent._labdeutsch.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
mostCurrent._labthailetter.setText("");
// The cursor position equals the drawn index, so row order in Zahlen must match the order of
// _btntext.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthailetter2.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
// The expected answer is the number in digits, which is compared with the tapped button's text.
_buchstabe = mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch");
// The Start button is hidden while a round is running.
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The cursor is closed here; _playzufall runs the query again and moves to the same _zufall row.
mostCurrent._cursor1.Close();
return "";
}
/**
 * Taps while a sound plays are ignored, so the player cannot answer during the solution sound or
 * the error beep. The tapped button comes from Sender, and its caption becomes the answer that
 * _btnauflosen_click checks.
 */
public static String  _btnalpha_click() throws Exception{
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnsender.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._buchstabebtnsender = mostCurrent._btnsender.getText();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._btnsender));
_btnauflosen_click();
 };
return "";
}
/**
 * Compares the expected digits with the tapped caption. A hit adds 1 plus the current streak bonus
 * and then raises the bonus by 4, so three hits in a row give 1, 5 and 9 points, 15 in total. A
 * miss resets the bonus, beeps, and leaves the same number on screen for another try.
 */
public static String  _btnauflosen_click() throws Exception{
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("Tonklasse: "+mostCurrent._tonklasse);
anywheresoftware.b4a.keywords.Common.Log("Tonart gedrückt: "+mostCurrent._tonart);
anywheresoftware.b4a.keywords.Common.Log("Buchstabe: "+mostCurrent._buchstabe);
anywheresoftware.b4a.keywords.Common.Log("BuchstabebtnSender: "+mostCurrent._buchstabebtnsender);
if ((mostCurrent._buchstabe).equals(mostCurrent._buchstabebtnsender)) { 
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+4);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer2.Play();
// The loop waits until the success sound ends, since _playzufall then loads the number's own sound
// into the same player.
while (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) {
 }
;
// The next number is not drawn here. _playzufall plays the number's sound and then moves on through
// _btnweiter_click.
_playzufall();
 }else if((mostCurrent._buchstabe).equals(mostCurrent._buchstabebtnsender) == false) { 
_bonus = (int) (0);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
_falsch();
 };
return "";
}
/**
 * Stops the timer, re-enables the first ten grid buttons and restores the start screen. Highscores
 * are checked only when the round ended before all 21 numbers. At 21, _btnweiter_click does the
 * check itself after adding the time bonus.
 */
public static String  _btnende_click() throws Exception{
// Nothing happens while a sound plays.
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Clearing _rnums lets the next round draw every index again; _count is kept so the test below can
// see whether all 21 numbers were done.
mostCurrent._rnums = ",";
{
final int step35 = (int) (1);
final int limit35 = (int) (9);
for (int _i = (int) (0) ; (step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35); _i = ((int)(0 + _i + step35)) ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._buchstabebtnsender = "";
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText("Start");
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
if (_count==21) { 
if (true) return "";};
_check_highscores();
 };
return "";
}
public static String  _btngame_click() throws Exception{
// Closes this screen; _activity_pause then sees a user close and stops the timer and the database.
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
// Only shows a dialog; no game state changes here.
anywheresoftware.b4a.keywords.Common.Msgbox("Tippe auf die richtige Zahl. Tippe auf Start um zu beginnen.","Info",mostCurrent.activityBA);
return "";
}
public static String  _btnpause_click() throws Exception{
// Only shows a dialog; no game state changes here.
anywheresoftware.b4a.keywords.Common.Msgbox("Tippe auf OK um weiter zu spielen","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Resets the round counters, starts the one-second timer and draws the first number. For example,
 * right after Start the label reads "0 / 21  Punkte: 0  Zeit: 199", and _alphazufall then changes
 * it to "1 / 21".
 */
public static String  _btnplay_click() throws Exception{
_zeit2 = (int) (0);
_count = (int) (0);
_score = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
_timer3.Initialize(processBA,"Timer3",(long) (1000));
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_record = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
_alphazufall();
return "";
}
/**
 * After the 21st number, the remaining seconds become a bonus. For example, finishing at _zeit2 =
 * 120 adds 79 points before the highscore check.
 */
public static String  _btnweiter_click() throws Exception{
if (_count==21) { 
// This call resets the screen and, at a count of 21, returns before checking highscores, so the
// check below runs only once, with the bonus included.
_btnende_click();
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_zeitbonus = (int) (199-_zeit2);
// The dialog shows the score before the bonus is added. For example, 12 points at _zeit2 = 120
// reports a bonus of 79, and the score becomes 91.
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht, "+BA.NumberToString(_zeit2)+" Sekunden gebraucht und erhälst einen Zeitbonus von "+BA.NumberToString(_zeitbonus)+" Punkten.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
_check_highscores();
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._rnums = ",";
// The count and used-index list are reset so the next round can draw all 21 rows again.
_count = (int) (0);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText("Start");
 }else {
// Fewer than 21 numbers so far: the last answer is cleared and the next number is drawn.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buchstabebtnsender = "";
mostCurrent._tonart = "";
_alphazufall();
 };
return "";
}
/**
 * Places all controls on a grid of _btnwidth columns and _btnheight rows. The right three of
 * eleven columns hold the side buttons stacked game, info and end, then a fourth slot shared by
 * play, pause, next and solve, where visibility decides which shows. Labels fill the left eight
 * columns. For example, with width 770 and height 1280 the side column starts at 560 px and is 210
 * px wide, and the shared slot starts at 480 px.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btngame.setLeft((int) (8*_btnwidth));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (3*_btnwidth));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btninfo.setLeft((int) (8*_btnwidth));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (3*_btnwidth));
mostCurrent._btninfo.setTop(mostCurrent._btngame.getHeight());
mostCurrent._btnende.setTop((int) (mostCurrent._btninfo.getTop()+mostCurrent._btninfo.getHeight()));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (3*_btnwidth));
mostCurrent._btnende.setLeft((int) (8*_btnwidth));
mostCurrent._btnplay.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (3*_btnwidth));
mostCurrent._btnplay.setLeft((int) (8*_btnwidth));
// Pause shares the slot with Start: _btnplay_click shows Pause and _alphazufall hides Start.
mostCurrent._btnpause.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (3*_btnwidth));
mostCurrent._btnpause.setLeft((int) (8*_btnwidth));
mostCurrent._btnweiter.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
// Next and solve are two rows tall, so they cover the slot below the end button twice over.
mostCurrent._btnweiter.setHeight((int) (_btnheight*2));
mostCurrent._btnweiter.setWidth((int) (3*_btnwidth));
mostCurrent._btnweiter.setLeft((int) (8*_btnwidth));
mostCurrent._btnauflosen.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnauflosen.setHeight((int) (_btnheight*2));
mostCurrent._btnauflosen.setWidth((int) (3*_btnwidth));
mostCurrent._btnauflosen.setLeft((int) (8*_btnwidth));
mostCurrent._labthainame.setTop((int) (_btnheight*3));
mostCurrent._labthainame.setLeft((int) (5*_btnwidth));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (3*_btnwidth));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labpunkte.setWidth((int) (8*_btnwidth));
mostCurrent._labhi1.setTop(_btnheight);
mostCurrent._labhi1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labhi1.setHeight(_btnheight);
mostCurrent._labhi1.setWidth((int) (8*_btnwidth));
mostCurrent._labhi2.setTop((int) (_btnheight*2));
mostCurrent._labhi2.setLeft((int) (0));
mostCurrent._labhi2.setHeight(_btnheight);
mostCurrent._labhi2.setWidth((int) (8*_btnwidth));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labnamedeutsch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (8*_btnwidth));
mostCurrent._labdeutsch.setTop((int) (_btnheight*3));
mostCurrent._labdeutsch.setLeft((int) (5*_btnwidth));
mostCurrent._labdeutsch.setHeight(_btnheight);
mostCurrent._labdeutsch.setWidth(_btnwidth2);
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
mostCurrent._labpunkte.setWidth((int) (8*_btnwidth));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labrunde.setTop((int) (_btnheight*3));
mostCurrent._labrunde.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labrunde.setWidth((int) (8*_btnwidth));
mostCurrent._labrunde.setHeight(_btnheight);
mostCurrent._labinfo2.setHeight((int) (_btnheight*4));
mostCurrent._labinfo2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setTop(_btnheight);
mostCurrent._labinfo2.setWidth((int) (8*_btnwidth));
// The large number label spans the left eight columns and four rows of 12.5 percent, so it ends
// where the grid panel starts at half height.
mostCurrent._labthailetter2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setHeight((int) (_btnheight*4));
mostCurrent._labthailetter2.setWidth((int) (8*_btnwidth));
return "";
}
/**
 * Reads the stored record from the highscores row at position _speicherplatz2 and saves the
 * current score and time when the score is higher, or equal with a shorter time. For example, with
 * a stored 90 points in 130 s, 90 points in 120 s is a record and 90 in 140 s is not.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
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
// This test cannot also fire after the first one, because _highscore still holds the old value and
// the score is then above it.
if (_score==_highscore && _zeit2<_bestzeit) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Without a record, labhi2 shows the stored best again.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_highscore)+"  Zeit: "+BA.NumberToString(_bestzeit));};
// This label shows elapsed seconds, while the other label updates show the time left; at _zeit2 =
// 120 it reads "Zeit: 120", not 79.
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit2));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit2));
return "";
}
/**
 * Plays the error beep and returns at once; _btnalpha_click drops taps until the beep ends.
 */
public static String  _falsch() throws Exception{
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer2.Play();
return "";
}
/**
 * Runs once per activity instance, before _activity_create, and replaces every view wrapper and
 * array with a new empty one that the layout load then binds to views. The numeric game state is
 * reset here too, so a new instance starts with no round in progress.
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
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_speicherplatz2 = 0;
// row of this game in the highscores table
_speicherplatz2 = (int) (6);
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ende = false;
_gameon = false;
_ende = false;
_record = false;
_zeit2 = 0;
_zeit2 = (int) (0);
_schwer = 0;
_schwer = (int) (2);
_highscore = 0;
_bestzeit = 0;
mostCurrent._rnums = "";
mostCurrent._rnums = ",";
_count = 0;
_count = 0;
_score = 0;
_score = 0;
mostCurrent._tonklasse = "";
mostCurrent._tonart = "";
mostCurrent._buchstabe = "";
mostCurrent._buchstabebtnsender = "";
// Each tap overwrites this before _btnauflosen_click compares it.
mostCurrent._buchstabebtnsender = "0";
_bonus = 0;
_zeitbonus = 0;
_bonus = (int) (0);
// These empty captions are placeholders that _activity_create overwrites.
mostCurrent._btntext = new String[(int) (21)];
java.util.Arrays.fill(mostCurrent._btntext,"");
// 7 columns by 3 rows give 21 buttons, one for each number from 0 to 20.
_colnb = (int) (7);
_rownb = (int) (3);
// The array needs _rownb * _colnb entries because _initbuttons indexes it by row * 7 + col.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (21)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
_zufall = 0;
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthailetter2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labrunde = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsender = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnauflosen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnweiter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds the 7 by 3 grid in the lower half of the screen. The index is row*7+col, so row 2, column
 * 3 is index 17, with tag 18. Button text comes from _btntext by the same index.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
_row = 0;
_col = 0;
// The panel covers the lower half of the screen; three rows of 12.5 percent fill the top three
// quarters of it.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
{
final int step8 = 1;
final int limit8 = (int) (_rownb-1);
for (_row = (int) (0) ; (step8 > 0 && _row <= limit8) || (step8 < 0 && _row >= limit8); _row = ((int)(0 + _row + step8)) ) {
{
final int step9 = 1;
final int limit9 = (int) (_colnb-1);
for (_col = (int) (0) ; (step9 > 0 && _col <= limit9) || (step9 < 0 && _col >= limit9); _col = ((int)(0 + _col + step9)) ) {
_index = (int) (_row*_colnb+_col);
// The shared event prefix btnAlpha routes every grid tap to _btnalpha_click.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
// Cells are placed in pixels inside the panel. For example, index 17 at row 2, column 3, with
// _btnwidth2 110 and _btnheight 160, sits at x 330, y 320.
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (18));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }
}
;
 }
};
return "";
}
/**
 * Shows the solution, plays the number's mp3 named in the row, and pumps events until the sound
 * ends. Only then does it close the cursor and advance to the next number, or end the round when
 * the time limit was reached meanwhile.
 */
public static String  _playzufall() throws Exception{
mostCurrent._labdeutsch.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
// The same row is queried again by _zufall because _alphazufall closed its cursor.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
while (mostCurrent._mediaplayer2.IsPlaying()) {
// DoEvents keeps pending events running while the sound plays, so timer ticks can still end the
// round meanwhile.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
mostCurrent._cursor1.Close();
// A running timer means time remains, so the next number follows; a stopped timer with fewer than
// 21 numbers means the round ended during the sound, and _btnende_click resets the screen.
if (_timer3.getEnabled() || _count==21) { 
_btnweiter_click();
 }else {
_btnende_click();
 };
if (_count==21) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Creates the process-wide SQL and Timer objects once; _activity_create opens the database and
 * _btnplay_click sets up the timer.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Adds one second per tick and ends the round at 199 seconds: the timer stops, the score is
 * reported and checked, and the screen is reset. For example, the tick that moves _zeit2 from 198
 * to 199 ends the round, and the label line below then shows "Zeit: 0".
 */
public static String  _timer3_tick() throws Exception{
_zeit2 = (int) (_zeit2+1);
if (_zeit2==199) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Game over",mostCurrent.activityBA);
_check_highscores();
_btnende_click();
 };
mostCurrent._labpunkte.setText(BA.NumberToString(_count)+" / 21  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((199-_zeit2)));
return "";
}
/**
 * Values are passed as strings. The row whose Level equals _speicherplatz gets new Punkte and Zeit values.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
// _values maps the column names to their new values and _cond holds the Level match; both go with
// the table name to _updaterecord2 of _dbutils.
_values = new anywheresoftware.b4a.objects.collections.Map();
_cond = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
