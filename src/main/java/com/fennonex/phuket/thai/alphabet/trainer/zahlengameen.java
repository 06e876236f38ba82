/*
 * Runs a timed listening quiz on one Android screen: a random row of the Zahlen table is picked,
 * its ThaiName is shown and its mp3File is played, and the player taps the matching tile in a 3×7
 * grid of 21 tiles. The Activity methods at the top pass lifecycle callbacks on as named events
 * through processBA, whose subs loadHtSubs took from this class. onCreate waits for the first
 * measured layout, then runs _globals and _activity_create before the first resume. Game state
 * sits in static fields shared by every sub: btnPlay_Click starts Timer2 and the first prompt,
 * btnAlpha_Click scores each tap and asks for the next prompt, and btnEnde_Click resets the game.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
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
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One screen of the app. Static fields hold state for the whole process, so they outlive any
 * single instance of the activity. Instance fields hold the views and wrappers of whichever
 * instance is in mostCurrent.
 */
public class zahlengameen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. Every static sub below reaches its
	 * views through this field, so those subs only work while an instance is current.
	 */
	public static zahlengameen mostCurrent;
	/**
	 * Reset to false on each onCreate and set to true once WaitForLayout sees a measured layout.
	 * The flag stops further polls from running afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout in the process finishes. onCreate uses it to
	 * choose between building processBA and finishing an older instance, and it reaches
	 * activity_create as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes that
	 * instance, so at most one copy of this screen stays alive; being weak, it does not keep a
	 * collected activity in memory.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Together with includeTitle, this fixed switch selects the window flags that onCreate sets
	 * before setContentView.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Created on the first onCreate of the process and shared by every later instance. It raises
     * the named events, and the static subs use it for timers and dialogs.
     */
    public static BA processBA;
    /**
     * Built only in afterFirstLayout, so it is null between onCreate and the first measured
     * layout; onResume checks for that null.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem. It stays null when no items were added, and
     * onCreateOptionsMenu then shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;

	/**
	 * Window features are requested here because Android accepts requestFeature only before
	 * content is set, which happens a few lines below. Raising events is deferred to
	 * WaitForLayout, because percentage sizes such as PerXToCurrent need a laid-out view.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengameen");
			// Registers this class's subs with processBA, so that event names such as
			// "activity_create" or "btnalpha_click" can be dispatched to the static methods below.
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			// The density is stored once per process so that later dip-to-pixel conversions scale
			// to this screen.
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// When Android restarts the same object, p can equal this; the check keeps the
			// activity from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zahlengameen).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Set before the post below, because WaitForLayout reads mostCurrent to find the layout it
        // waits for.
        mostCurrent = this;
        // Drops the old instance's link until afterFirstLayout stores a weak reference to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // Starts polling every 5 ms. The actual setup happens in afterFirstLayout, once the layout
        // has a width.
        BA.handler.postDelayed(new WaitForLayout(), 5);
        
	}
	/**
	 * Polls until the root layout has a nonzero width, fixes its LayoutParams to the measured size
	 * and calls afterFirstLayout once. It gives up quietly if an earlier poll already finished or
	 * no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. The poll re-posts itself
			// after another 5 ms, with no limit on the number of retries.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps the layout at its first measured size
			// for the views added later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, then raises the process globals, the globals and
	 * activity_create in that order, followed by the first resume. The order matters:
	 * _activity_create uses the cursor, media players, labels and button array that _globals
	 * allocates on each create.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the poll was pending; only the current
        // one sets itself up.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengameen");
        
        // Stored as a weak reference, so the shared processBA does not keep a finished activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The view id counter restarts before this instance loads its layout and creates its
        // buttons.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.zahlengameen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();		
        
        BA.LogInfo("** Activity (zahlengameen) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared on the next line, so FirstTime is true only for
        // the first create in the process. _activity_create relies on this to decide whether _sql1
        // must be closed first.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after the create event; if another instance became current in the
		// meantime, this one raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zahlengameen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on API 11 and later;
        // any exception is just printed. This lets menu items added during create take effect.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu, which is the case when no items were
        // added.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem mi : menuItems) {
			MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
					    // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. It is called by reflection because
					    // the method exists only from API 11 on.
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA's culture, so a click raises "<name>_click" in
			// the lowercase form under which subs are looked up.
			menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item's title as the sender and always reports the click
	 * as handled.
	 */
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
		return zahlengameen.class;
	}
	/**
	 * Tri-state cache: null means the sub has not been looked up yet. The lookup runs on the first
	 * key press and its result is reused afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
     * Raises activity_keypress with the key code. A null or true result means the key is handled.
     * A false result for Back finishes the activity; for any other key it falls through to the
     * platform.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result, from a handler that returns nothing, counts as handled, just like
            // true.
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
		// Stores the new intent, so later getIntent calls see the latest one rather than the one
		// that started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zahlengameen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference, so a later onCreate does not try to finish an activity that is
		// already destroyed.
		previousOne = null;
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
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs. A resume that a pause has already overtaken is dropped.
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
            BA.LogInfo("** Activity (zahlengameen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Results from started activities are forwarded to processBA, which passes them to whoever
		// started them.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which resets this screen's per-activity fields in _globals
		// on every create.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the package's main class by reflection; any
			// failure is rethrown unchecked and stops the create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide connection to ThaiAlpha.db. It is opened in _activity_create and closed when the
 * user closes the screen or before a later create reopens it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Ticks every 1000 ms once btnPlay_Click starts it. Each tick adds one to zeit, and at 450 the
 * round ends.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Pixel sizes computed in _activity_create. btnheight is 16% of the screen height; btnwidth is one
 * eleventh of the width and sizes the side controls, while btnwidth2 is one seventh of the width
 * and sizes the tiles.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * Set to 7 in _globals; with rownb at 3, the grid holds 7 × 3 = 21 tiles, matching the length of
 * _buttons.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public static boolean _alphaisplaying = false;
public static boolean _record = false;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer3 = null;
public static boolean _ende = false;
/**
 * A tile tap counts only while this is true. btnPlay_Click sets it and btnEnde_Click clears it.
 */
public static boolean _gameon = false;
/**
 * Rises by 1 + bonus on each correct tap, falls by 1 on each wrong one, and gains the time bonus
 * when a full game is completed.
 */
public static int _score = 0;
/**
 * Counts every tap, right or wrong, since Play. Once it is above 10, btnAlpha_Click ends the game
 * on a poor hit ratio.
 */
public static int _versuche = 0;
/**
 * Index 0–20 of the current target. It is the row position in Zahlen, the index into _buttons and
 * the matching tile's tag minus one.
 */
public static int _zufall = 0;
public static int _zufall2 = 0;
/**
 * Set to 5 in _globals. Check_Highscores uses it as the cursor position in highscores, and
 * Updatehighscores uses it as the Level value to match.
 */
public static int _speicherplatz5 = 0;
/**
 * Correct answers in the current run. A full game moves to the next stage at 21, 42 and 63 and
 * ends at 84; a training level ends at 21.
 */
public static int _playcount = 0;
/**
 * Comma-wrapped list of target indices already asked in this stage, such as ",3,17,". Searching
 * for ",1," therefore cannot match inside ",17,". rnums2 works the same way for tile slots in
 * initButtons.
 */
public static String _rnums = "";
public static String _rnums2 = "";
public static boolean _easy = false;
/**
 * Stage difficulty. Values above 2 shuffle the tiles; 1 and 3 disable each tile once it has been
 * answered correctly. btnEnde_Click briefly sets 5 before resetting it to 1.
 */
public static int _schwer = 0;
/**
 * Seconds since Play, counted by Timer2. Labels show the remaining time as 450 − zeit.
 */
public static int _zeit = 0;
public static int _spiel = 0;
public static int _bonus = 0;
public static int _zeitbonus = 0;
/**
 * 0 plays the full game, which goes through stages 2, 3 and 4 on its own. 1–4 play a single
 * training stage. btnInfo_Click cycles this value.
 */
public static int _level = 0;
/**
 * 21 tile wrappers indexed by target index. A tile's grid position may differ from its index, but
 * its tag is always index + 1.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
/**
 * Tile captions with the same indexing as _buttons; _activity_create replaces the empty array that
 * _globals creates.
 */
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
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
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
 * Runs after _globals on every create. On first install it copies ThaiAlpha.db from the assets to
 * DirDefaultExternal, so highscore writes go to the copy and never to the read-only asset. It then
 * opens the database, loads the layout, derives the pixel sizes, places the side controls and
 * builds the initial grid.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 // copy the bundled database on first start
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
 //BA.debugLine="SQL1.Initialize(File.DirDefaultExternal,\"ThaiAlph";
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnText = Array As String(\"๐\", \"๑\", \"๒\", \"๓\", \"๔\"";
mostCurrent._btntext = new String[]{"๐","๑","๒","๓","๔","๕","๖","๗","๘","๙","๑๐","๑๑","๑๒","๑๓","๑๔","๑๕","๑๖","๑๗","๑๘","๑๙","๒๐"};
 //BA.debugLine="Activity.LoadLayout(\"ZahlenGameEn\")";
mostCurrent._activity.LoadLayout("ZahlenGameEn",mostCurrent.activityBA);
 //BA.debugLine="Phone1.SetScreenOrientation(0)";
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
 //BA.debugLine="btnHeight = PerYToCurrent(16.0, Activity)";
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.0),mostCurrent.activityBA));
 //BA.debugLine="btnWidth = PerXToCurrent(100.0, Activity) /11";
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA)/(double)11);
 //BA.debugLine="btnWidth2=PerXToCurrent(100.0, Activity) /7";
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA)/(double)7);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="buttonSize";
_buttonsize();
 //BA.debugLine="initButtons";
_initbuttons();
 //BA.debugLine="mediaplayer2.Initialize";
mostCurrent._mediaplayer2.Initialize();
 //BA.debugLine="mediaplayer3.Initialize";
mostCurrent._mediaplayer3.Initialize();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Timer and database are process-wide, so they are released only when the user really closes the
 * screen; a pause that will recreate the screen keeps both.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="If UserClosed Then";
if (_userclosed) { 
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="SQL1.Close";
_sql1.Close();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * No work is needed on resume; game state stays in the static fields.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * The click handler for all 21 tiles, which initButtons creates under the event prefix "btnAlpha".
 * Taps are ignored while the target audio plays. A correct tap scores, shows the row's texts and
 * moves on; a wrong tap penalises and replays the target. Before Play only a hint is shown.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
 //BA.debugLine="Sub btnAlpha_Click";
 //BA.debugLine="If mediaplayer2.IsPlaying = False Then";
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="If gameon = True Then";
if (_gameon==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="Dim btn As Button";
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="btn = Sender";
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="If zufall = btn.Tag -1 Then";
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM Zahlen";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
 //BA.debugLine="cursor1.Position = btn.Tag -1";
mostCurrent._cursor1.setPosition((int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1));
 //BA.debugLine="labThaiLetter.Text = cursor1.GetString(\"ThaiB";
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
 //BA.debugLine="labBuchstabeDeutsch.Text = cursor1.GetString(";
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
 //BA.debugLine="labThaiName.Text = cursor1.GetString(\"ThaiNam";
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
 //BA.debugLine="Log(\"labThaiLetter.Text = \" & cursor1.GetStrin";
anywheresoftware.b4a.keywords.Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
 //BA.debugLine="Log(\"labBuchstabeDeutsch.Text = \" & cursor1.G";
anywheresoftware.b4a.keywords.Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
 //BA.debugLine="Log(\"labThaiName.Text = \" & cursor1.GetString(";
anywheresoftware.b4a.keywords.Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
 //BA.debugLine="Log(\"labNameDeutsch.Text = \" & cursor1.GetStri";
anywheresoftware.b4a.keywords.Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameEn"));
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 //BA.debugLine="If schwer = 1 Or schwer = 3 Then";
if (_schwer==1 || _schwer==3) { 
 //BA.debugLine="buttons(btn.Tag -1).Enabled = False";
mostCurrent._buttons[(int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="mediaplayer3.Load(File.DirAssets, \"buttonok.mp";
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
 //BA.debugLine="mediaplayer3.Play";
mostCurrent._mediaplayer3.Play();
 //BA.debugLine="score = score +1 + bonus";
_score = (int) (_score+1+_bonus);
 //BA.debugLine="bonus = bonus + 1";
_bonus = (int) (_bonus+1);
 //BA.debugLine="versuche = versuche + 1";
_versuche = (int) (_versuche+1);
 //BA.debugLine="playcount = playcount +1";
_playcount = (int) (_playcount+1);
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 };
 //BA.debugLine="Do While mediaplayer3.IsPlaying";
while (mostCurrent._mediaplayer3.IsPlaying()) {
 //BA.debugLine="DoEvents";
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="Timer1_Tick";
_timer1_tick();
 }else {
 //BA.debugLine="Play_level";
_play_level();
 };
 }else {
 //BA.debugLine="mediaplayer3.Load(File.DirAssets, \"beep.mp3\")";
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
 //BA.debugLine="mediaplayer3.Play";
mostCurrent._mediaplayer3.Play();
 //BA.debugLine="score = score -1";
_score = (int) (_score-1);
 //BA.debugLine="bonus = 0";
_bonus = (int) (0);
 //BA.debugLine="versuche = versuche + 1";
_versuche = (int) (_versuche+1);
 //BA.debugLine="If versuche > 10 Then";
if (_versuche>10) { 
 //BA.debugLine="If playcount / versuche < 0.6 Then";
if (_playcount/(double)_versuche<0.6) { 
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="Msgbox(\"Du hast zu viele Fehler gemacht und \"";
anywheresoftware.b4a.keywords.Common.Msgbox("Du hast zu viele Fehler gemacht und "+BA.NumberToString(_score)+" Punkte erreicht","Game over",mostCurrent.activityBA);
 //BA.debugLine="Check_Highscores";
if (_level==0) { 
// Highscores are compared only for the full game.
_check_highscores();
 };
 //BA.debugLine="level = 1";
_level = (int) (1);
 //BA.debugLine="btnEnde_Click";
_btnende_click();
 }else {
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 };
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM Zahlen";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
 //BA.debugLine="cursor1.Position = zufall";
mostCurrent._cursor1.setPosition((int) (_zufall));
 //BA.debugLine="mediaplayer2.Load(File.DirAssets,cursor1.GetSt";
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
 //BA.debugLine="mediaplayer2.Play";
mostCurrent._mediaplayer2.Play();
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 };
 }else {
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 };
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM Zahlen";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
 //BA.debugLine="cursor1.Position = zufall";
mostCurrent._cursor1.setPosition((int) (_zufall));
 //BA.debugLine="mediaplayer2.Load(File.DirAssets,cursor1.GetSt";
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
 //BA.debugLine="mediaplayer2.Play";
mostCurrent._mediaplayer2.Play();
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 };
 };
 }else {
 //BA.debugLine="Msgbox(\"Tap Play to start the game!\",\"Game not";
anywheresoftware.b4a.keywords.Common.Msgbox("Tap Play to start the game!","Game not started!",mostCurrent.activityBA);
 };
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Ends or aborts a run. All 21 tiles are enabled again, the used-target list is emptied, Play
 * replaces Pause, the level selector is unlocked, the texts are cleared and Timer2 stops. At level
 * 0 the highscores are compared and shown; at other levels the counters are zeroed. In every case
 * the next Play defaults to level 0 with difficulty 1.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
 //BA.debugLine="Sub btnEnde_Click";
 //BA.debugLine="For i = 0 To 20";
{
final int step4 = 1;
final int limit4 = (int) (20);
_i = (int) (0) ;
// The bound is inclusive, so indices 0 to 20 cover all 21 entries of _buttons.
for (;_i <= limit4 ;_i = _i + step4 ) {
 //BA.debugLine="buttons(i).Enabled = True";
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="gameon = False";
_gameon = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="btnPause.Visible = False";
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnPlay.Visible = True";
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnInfo.Enabled = True";
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="btnInfo.Text = \"Lev 1-4\"";
mostCurrent._btninfo.setText("Lev 1-4");
 //BA.debugLine="labinfo2.Visible = False";
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="labdeutsch.Text =\"\"";
mostCurrent._labdeutsch.setText("");
 //BA.debugLine="labthailetter.Text =\"\"";
mostCurrent._labthailetter.setText("");
 //BA.debugLine="labBuchstabedeutsch.Text =\"\"";
mostCurrent._labbuchstabedeutsch.setText("");
 //BA.debugLine="labThainame.Text =\"\"";
mostCurrent._labthainame.setText("");
 //BA.debugLine="labnamedeutsch.Text =\"\"";
mostCurrent._labnamedeutsch.setText("");
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="ende = True";
_ende = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="alphaisplaying = False";
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labHi1.Visible = True";
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="labHi2.Visible = True";
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="schwer = 5";
_schwer = (int) (5);
 //BA.debugLine="playcount = 0";
_playcount = (int) (0);
 //BA.debugLine="Check_Highscores";
_check_highscores();
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \"";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
 //BA.debugLine="score = 0";
_score = (int) (0);
 //BA.debugLine="zeit = 0";
_zeit = (int) (0);
 //BA.debugLine="playcount = 0";
_playcount = (int) (0);
 };
 //BA.debugLine="level = 0";
_level = (int) (0);
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Closes this screen, so the activity below it comes back.
 */
public static String  _btngame_click() throws Exception{
 //BA.debugLine="Sub btnGame_Click";
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Cycles the level selector 0 → 1 → 2 → 3 → 4 → 0 and sets schwer to match; level 0 gets schwer 1.
 * The button is disabled during a run, so the level changes only between games.
 */
public static String  _btninfo_click() throws Exception{
 //BA.debugLine="Sub btnInfo_Click";
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="level = 1";
_level = (int) (1);
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="btnInfo.Text = \"Level 1\"";
mostCurrent._btninfo.setText("Level 1");
 }else if(_level==1) { 
 //BA.debugLine="level = 2";
_level = (int) (2);
 //BA.debugLine="schwer = 2";
_schwer = (int) (2);
 //BA.debugLine="btnInfo.Text = \"Level 2\"";
mostCurrent._btninfo.setText("Level 2");
 }else if(_level==2) { 
 //BA.debugLine="level = 3";
_level = (int) (3);
 //BA.debugLine="schwer = 3";
_schwer = (int) (3);
 //BA.debugLine="btnInfo.Text = \"Level 3\"";
mostCurrent._btninfo.setText("Level 3");
 }else if(_level==3) { 
 //BA.debugLine="level = 4";
_level = (int) (4);
 //BA.debugLine="schwer = 4";
_schwer = (int) (4);
 //BA.debugLine="btnInfo.Text = \"Level 4\"";
mostCurrent._btninfo.setText("Level 4");
 }else {
 //BA.debugLine="level = 0";
_level = (int) (0);
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="btnInfo.Text = \"Lev 1-4\"";
mostCurrent._btninfo.setText("Lev 1-4");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only shows a modal dialog; Timer2 is not stopped by this code.
 */
public static String  _btnpause_click() throws Exception{
 //BA.debugLine="Sub btnPause_Click";
 //BA.debugLine="Msgbox(\"Tap OK to continue\",\"PAUSE\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Tap OK to continue","PAUSE",mostCurrent.activityBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts a run. It resets the counters, starts Timer2 at one tick per second, rebuilds the grid,
 * swaps Play for Pause and locks the level selector, then issues the first target according to the
 * level.
 */
public static String  _btnplay_click() throws Exception{
 //BA.debugLine="Sub btnPlay_Click";
 //BA.debugLine="zeit = 0";
_zeit = (int) (0);
 //BA.debugLine="bonus = 0";
_bonus = (int) (0);
 //BA.debugLine="zeitbonus = 0";
_zeitbonus = (int) (0);
 //BA.debugLine="playcount = 0";
_playcount = (int) (0);
 //BA.debugLine="record = False";
_record = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Timer2.Initialize(\"Timer2\", 1000)";
_timer2.Initialize(processBA,"Timer2",(long) (1000));
 //BA.debugLine="Timer2.Enabled = True";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \" ";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \" ";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 };
 //BA.debugLine="pnlAlpha.RemoveAllViews";
mostCurrent._pnlalpha.RemoveAllViews();
 //BA.debugLine="initButtons";
_initbuttons();
 //BA.debugLine="gameon = True";
_gameon = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="btnPlay.Visible = False";
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnPause.Visible = True";
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="labinfo2.Visible = False";
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="btnInfo.Enabled = False";
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="labHi1.Visible = False";
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="labHi2.Visible = False";
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="score = 0";
_score = (int) (0);
 //BA.debugLine="versuche = 0";
_versuche = (int) (0);
 //BA.debugLine="Select level";
switch (BA.switchObjectToInt(_level,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
// With playcount 0, Timer1_Tick matches no stage change and just draws the first target of stage
// 1.
case 0:
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="Timer1_Tick";
_timer1_tick();
 break;
case 1:
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="Msgbox(\"Start Level 1\",\"Training mode\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 1","Training mode",mostCurrent.activityBA);
 //BA.debugLine="Play_level";
_play_level();
 break;
case 2:
 //BA.debugLine="schwer = 2";
_schwer = (int) (2);
 //BA.debugLine="Msgbox(\"Start Level 2\",\"Training mode\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Training mode",mostCurrent.activityBA);
 //BA.debugLine="Play_level";
_play_level();
 break;
case 3:
 //BA.debugLine="schwer = 3";
_schwer = (int) (3);
 //BA.debugLine="Msgbox(\"Start Level 3\",\"Training mode\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Training mode",mostCurrent.activityBA);
 //BA.debugLine="Play_level";
_play_level();
 break;
case 4:
 //BA.debugLine="Msgbox(\"Start Level 4\",\"Training mode\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Training mode",mostCurrent.activityBA);
 //BA.debugLine="schwer = 4";
_schwer = (int) (4);
 //BA.debugLine="Play_level";
_play_level();
 break;
}
;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Places the side controls on an 11-column grid of btnwidth. btnGame and btnEnde take columns 0–1,
 * the label stack starts at column 2 and is 7 columns wide, and Info, Play and Pause sit at column
 * colnb + 2 = 9 with width 2. Example: btnwidth 65 puts the right column at 585 px, 130 px wide.
 */
public static String  _buttonsize() throws Exception{
 //BA.debugLine="Sub buttonSize";
 //BA.debugLine="btnInfo.Left = btnWidth * (colNb + 2)";
mostCurrent._btninfo.setLeft((int) (_btnwidth*(_colnb+2)));
 //BA.debugLine="btnInfo.Height = btnHeight";
mostCurrent._btninfo.setHeight(_btnheight);
 //BA.debugLine="btnInfo.Width = btnWidth * 2";
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
 //BA.debugLine="btnInfo.Top = PerYToCurrent(0, Activity)";
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 //BA.debugLine="btnPlay.Top = PerYToCurrent(16.0, Activity)";
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.0),mostCurrent.activityBA));
 //BA.debugLine="btnPlay.Height = btnHeight";
mostCurrent._btnplay.setHeight(_btnheight);
 //BA.debugLine="btnPlay.Width = btnWidth * 2";
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
 //BA.debugLine="btnPlay.Left = btnWidth * (colNb + 2)";
mostCurrent._btnplay.setLeft((int) (_btnwidth*(_colnb+2)));
 //BA.debugLine="btnPause.Top = PerYToCurrent(16.0, Activity)";
mostCurrent._btnpause.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.0),mostCurrent.activityBA));
 //BA.debugLine="btnPause.Height = btnHeight";
mostCurrent._btnpause.setHeight(_btnheight);
 //BA.debugLine="btnPause.Width = btnWidth * 2";
mostCurrent._btnpause.setWidth((int) (_btnwidth*2));
 //BA.debugLine="btnPause.Left = btnWidth * (colNb + 2)";
mostCurrent._btnpause.setLeft((int) (_btnwidth*(_colnb+2)));
 //BA.debugLine="btnGame.Left = 0";
mostCurrent._btngame.setLeft((int) (0));
 //BA.debugLine="btnGame.Height = btnHeight";
mostCurrent._btngame.setHeight(_btnheight);
 //BA.debugLine="btnGame.Width = btnWidth * 2";
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
 //BA.debugLine="btnGame.Top = PerYToCurrent(0, Activity)";
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 //BA.debugLine="btnEnde.Top = PerYToCurrent(16.0, Activity)";
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16.0),mostCurrent.activityBA));
 //BA.debugLine="btnEnde.Height = btnHeight";
mostCurrent._btnende.setHeight(_btnheight);
 //BA.debugLine="btnEnde.Width = btnWidth * 2";
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
 //BA.debugLine="btnEnde.Left = 0";
mostCurrent._btnende.setLeft((int) (0));
 //BA.debugLine="labPunkte.Top = PerYToCurrent(0, Activity)";
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 //BA.debugLine="labPunkte.Left = btnWidth * 2";
mostCurrent._labpunkte.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labPunkte.Height = DipToCurrent(40)";
mostCurrent._labpunkte.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="labPunkte.Width = btnWidth * 7";
mostCurrent._labpunkte.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labHi1.Top = btnHeight * 0.5";
mostCurrent._labhi1.setTop((int) (_btnheight*0.5));
 //BA.debugLine="labHi1.Left = btnWidth * 2";
mostCurrent._labhi1.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labHi1.Height = DipToCurrent(40)";
mostCurrent._labhi1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="labHi1.Width = btnWidth * 7";
mostCurrent._labhi1.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labHi2.Top = btnHeight * 1.0";
mostCurrent._labhi2.setTop((int) (_btnheight*1.0));
 //BA.debugLine="labHi2.Left = btnWidth * 2";
mostCurrent._labhi2.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labHi2.Height = DipToCurrent(40)";
mostCurrent._labhi2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 //BA.debugLine="labHi2.Width = btnWidth * 7";
mostCurrent._labhi2.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labThaiName.Top = btnHeight * 1.7";
mostCurrent._labthainame.setTop((int) (_btnheight*1.7));
 //BA.debugLine="labThaiName.Left = btnWidth * 2";
mostCurrent._labthainame.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labThaiName.Height = btnHeight * 1.5";
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
 //BA.debugLine="labThaiName.Width = btnWidth * 7";
mostCurrent._labthainame.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labNamedeutsch.Top = btnHeight * 1.7";
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.7));
 //BA.debugLine="labNamedeutsch.Left = btnWidth * 2";
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labNamedeutsch.Height = btnHeight * 1.5";
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1.5));
 //BA.debugLine="labNamedeutsch.Width = btnWidth * 7";
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labthailetter.Top = PerYToCurrent(0, Activity) +";
mostCurrent._labthailetter.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 //BA.debugLine="labthailetter.Left = btnWidth * 2";
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labthailetter.Height = btnHeight * 1.5";
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
 //BA.debugLine="labthailetter.Width = btnWidth * 7";
mostCurrent._labthailetter.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labBuchstabeDeutsch.Top = btnHeight * 1.5";
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
 //BA.debugLine="labBuchstabeDeutsch.Left = btnWidth * 2";
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labBuchstabeDeutsch.Height =btnHeight * 1";
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
 //BA.debugLine="labBuchstabeDeutsch.Width =btnWidth * 7";
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*7));
 //BA.debugLine="labinfo2.Height = btnHeight * 2";
mostCurrent._labinfo2.setHeight((int) (_btnheight*2));
 //BA.debugLine="labinfo2.Left = btnWidth * 2";
mostCurrent._labinfo2.setLeft((int) (_btnwidth*2));
 //BA.debugLine="labinfo2.Top = PerYToCurrent(0, Activity)";
mostCurrent._labinfo2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
 //BA.debugLine="labinfo2.Width = btnWidth * 7";
mostCurrent._labinfo2.setWidth((int) (_btnwidth*7));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Reads the stored best from cursor position speicherplatz5 (5) of highscores. A run counts as a
 * record if it scores more, or if it scores the same in less time; records are written back and
 * shown on labHi2. Otherwise the stored best is shown.
 */
public static String  _check_highscores() throws Exception{
 //BA.debugLine="Sub Check_Highscores";
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM highscore";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
 //BA.debugLine="cursor1.Position = speicherplatz5";
mostCurrent._cursor1.setPosition(_speicherplatz5);
 //BA.debugLine="highscore = cursor1.GetInt(\"Punkte\")";
_highscore = mostCurrent._cursor1.GetInt("Punkte");
 //BA.debugLine="bestzeit = cursor1.GetInt(\"Zeit\")";
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 //BA.debugLine="If score > highscore Then";
if (_score>_highscore) { 
 //BA.debugLine="labHi2.Text =\"Score: \" & score & \"  Time: \" &";
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
 //BA.debugLine="Msgbox(\"New record.\",\"REKORD\")";
anywheresoftware.b4a.keywords.Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
 //BA.debugLine="Updatehighscores(SQL1,score,zeit,speicherplatz5";
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz5));
 //BA.debugLine="record = True";
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="If score = highscore And zeit < bestzeit Then";
if (_score==_highscore && _zeit<_bestzeit) { 
 //BA.debugLine="labHi2.Text =\"Score: \" & score & \"  Time: \" &";
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
 //BA.debugLine="Msgbox(\"New record.\",\"REKORD\")";
anywheresoftware.b4a.keywords.Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
 //BA.debugLine="Updatehighscores(SQL1,score,zeit,speicherplatz5";
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz5));
 //BA.debugLine="record = True";
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLine="labHi1.Visible = True";
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="labHi2.Visible = True";
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="If record = False Then";
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLine="labHi2.Text =\"Score: \" & highscore & \"  Time: \"";
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_highscore)+"  Time: "+BA.NumberToString(_bestzeit));
 };
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \"  Sco";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
 //BA.debugLine="Log(\"Highscore: \" & highscore)";
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
 //BA.debugLine="Log(\"Score: \" & score)";
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
 //BA.debugLine="Log(\"Bestzeit: \" & bestzeit)";
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
 //BA.debugLine="Log(\"Zeit: \" & zeit)";
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs on every create, before _activity_create. It allocates fresh wrappers and resets the
 * per-screen state, so a recreated screen starts a new game with score, level and counters at
 * zero. The static SQL and Timer objects come from _process_globals instead.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Dim phone1 As Phone";
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
 //BA.debugLine="Dim btnHeight, btnWidth,btnWidth2 As Int";
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
 //BA.debugLine="Dim colNb As Int";
_colnb = 0;
 //BA.debugLine="colNb = 7";
_colnb = (int) (7);
 //BA.debugLine="Dim rowNb As Int";
_rownb = 0;
 //BA.debugLine="rowNb = 3";
_rownb = (int) (3);
 //BA.debugLine="Dim alphaisplaying As Boolean";
_alphaisplaying = false;
 //BA.debugLine="alphaisplaying = False";
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Dim record As Boolean = False";
_record = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="Dim cursor1 As Cursor";
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLine="Dim mediaplayer2 As MediaPlayer";
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLine="Dim mediaplayer3 As MediaPlayer";
mostCurrent._mediaplayer3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
 //BA.debugLine="Dim ende As Boolean = False";
_ende = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="gameon = False";
_gameon = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="ende = False";
_ende = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLine="score = 0";
_score = (int) (0);
 //BA.debugLine="versuche = 0";
_versuche = (int) (0);
 //BA.debugLine="zufall = 0";
_zufall = (int) (0);
 //BA.debugLine="zufall2 = 0";
_zufall2 = (int) (0);
 //BA.debugLine="Dim speicherplatz As Int";
_speicherplatz5 = 0;
 //BA.debugLine="speicherplatz5 = 5";
_speicherplatz5 = (int) (5);
 //BA.debugLine="playcount = 0";
_playcount = (int) (0);
 //BA.debugLine="Dim rnums, rnums2 As String";
mostCurrent._rnums = "";
mostCurrent._rnums2 = "";
 //BA.debugLine="rnums = \"\"";
mostCurrent._rnums = "";
 //BA.debugLine="rnums2 = \"\"";
mostCurrent._rnums2 = "";
 //BA.debugLine="Dim easy As Boolean";
_easy = false;
 //BA.debugLine="easy = True";
_easy = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="Dim schwer As Int";
_schwer = 0;
 //BA.debugLine="schwer = 1";
_schwer = (int) (1);
 //BA.debugLine="Dim zeit, spiel As Int";
_zeit = 0;
_spiel = 0;
 //BA.debugLine="zeit = 0";
_zeit = (int) (0);
 //BA.debugLine="spiel = 1";
_spiel = (int) (1);
 //BA.debugLine="Dim bonus As Int";
_bonus = 0;
 //BA.debugLine="Dim zeitbonus As Int";
_zeitbonus = 0;
 //BA.debugLine="bonus = 0";
_bonus = (int) (0);
 //BA.debugLine="Dim level As Int";
_level = 0;
 //BA.debugLine="level = 0";
_level = (int) (0);
 //BA.debugLine="Dim buttons(21) As Button";
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (21)];
{
int d1 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d1;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
 //BA.debugLine="Dim btnText(21) As String";
mostCurrent._btntext = new String[(int) (21)];
// Placeholders only; _activity_create replaces this array with the real captions.
java.util.Arrays.fill(mostCurrent._btntext,"");
 //BA.debugLine="Dim pnlAlpha As Panel";
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim btnInfo,btnPlay,btnEnde,btnGame As Button";
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Dim labThailetter,labBuchstabedeutsch,labNameDeut";
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpunkte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim highscore, bestzeit As Int";
_highscore = 0;
_bestzeit = 0;
 //BA.debugLine="Dim labHi1, labHi2 As Label";
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Dim btnPause As Button";
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Adds 21 tiles to pnlAlpha in 3 rows by 7 columns, each tile btnwidth2 × btnheight at slot
 * (cincr, rincr). Callers other than _activity_create clear the panel first, because each call
 * creates and adds 21 new views.
 */
public static String  _initbuttons() throws Exception{
int _rincr = 0;
int _cincr = 0;
int _nb = 0;
 //BA.debugLine="Sub initButtons";
 //BA.debugLine="rnums2 = \",\"";
mostCurrent._rnums2 = ",";
 //BA.debugLine="pnlAlpha.Top=PerYToCurrent (52.0, Activity)";
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52.0),mostCurrent.activityBA));
 //BA.debugLine="pnlAlpha.Height= PerYToCurrent (64.0, Activity)";
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64.0),mostCurrent.activityBA));
 //BA.debugLine="For rincr = 0 To (rowNb -1)";
{
final int step4 = 1;
final int limit4 = (int) ((_rownb-1));
_rincr = (int) (0) ;
for (;_rincr <= limit4 ;_rincr = _rincr + step4 ) {
 //BA.debugLine="For cincr = 0 To (colNb -1)";
{
final int step5 = 1;
final int limit5 = (int) ((_colnb-1));
_cincr = (int) (0) ;
for (;_cincr <= limit5 ;_cincr = _cincr + step5 ) {
 //BA.debugLine="Dim nb As Int";
_nb = 0;
 //BA.debugLine="nb = colNb * rincr + cincr";
_nb = (int) (_colnb*_rincr+_cincr);
 //BA.debugLine="If schwer > 2 Then";
if (_schwer>2) { 
 //BA.debugLine="zufall2 = Rnd(0,21)";
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 //BA.debugLine="Do While rnums2.Contains(\",\"&zufall2& \",\")";
while (mostCurrent._rnums2.contains(","+BA.NumberToString(_zufall2)+",")) {
 //BA.debugLine="zufall2 = Rnd(0,21)";
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 }
;
 //BA.debugLine="rnums2 = rnums2 & zufall2 & \",\"";
mostCurrent._rnums2 = mostCurrent._rnums2+BA.NumberToString(_zufall2)+",";
 //BA.debugLine="buttons(zufall2).Initialize(Me,\"btnAlpha\")";
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
 //BA.debugLine="pnlAlpha.AddView(buttons(zufall2),btnWidth2 *";
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_btnwidth2*_cincr),(int) (_btnheight*_rincr),_btnwidth2,_btnheight);
 //BA.debugLine="buttons(zufall2).Text = btnText(zufall2) '\"ko\"";
mostCurrent._buttons[_zufall2].setText(mostCurrent._btntext[_zufall2]);
 //BA.debugLine="buttons(zufall2).Tag = zufall2 + 1";
mostCurrent._buttons[_zufall2].setTag((Object)(_zufall2+1));
 //BA.debugLine="buttons(zufall2).TextSize =28";
mostCurrent._buttons[_zufall2].setTextSize((float) (28));
 //BA.debugLine="buttons(zufall2).Typeface = Typeface.DEFAULT_";
mostCurrent._buttons[_zufall2].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }else {
 //BA.debugLine="buttons(nb).Initialize(Me,\"btnAlpha\")";
mostCurrent._buttons[_nb].Initialize(mostCurrent.activityBA,"btnAlpha");
 //BA.debugLine="pnlAlpha.AddView(buttons(nb),btnWidth2 * cinc";
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_nb].getObject()),(int) (_btnwidth2*_cincr),(int) (_btnheight*_rincr),_btnwidth2,_btnheight);
 //BA.debugLine="buttons(nb).Text = btnText(nb) '\"ko\"";
mostCurrent._buttons[_nb].setText(mostCurrent._btntext[_nb]);
 //BA.debugLine="buttons(nb).Tag = nb + 1";
mostCurrent._buttons[_nb].setTag((Object)(_nb+1));
 //BA.debugLine="buttons(nb).TextSize =28";
mostCurrent._buttons[_nb].setTextSize((float) (28));
 //BA.debugLine="buttons(nb).Typeface = Typeface.DEFAULT_BOLD";
mostCurrent._buttons[_nb].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 };
 }
};
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Picks the next training target. If the 21st correct answer has not come yet, it draws an index
 * not yet in rnums, clears the texts, shows that row's ThaiName and plays its mp3File. After 21
 * correct answers it stops the timer, reports the result and ends the run.
 */
public static String  _play_level() throws Exception{
 //BA.debugLine="Sub Play_level";
 //BA.debugLine="If playcount <> 21 Then";
if (_playcount!=21) { 
 //BA.debugLine="zufall = Rnd(0,21)";
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 //BA.debugLine="Do While rnums.Contains(\",\"&zufall& \",\")";
while (mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+",")) {
 //BA.debugLine="zufall = Rnd(0,21)";
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 }
;
 //BA.debugLine="rnums = rnums & zufall & \",\"";
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
 //BA.debugLine="Log(zufall & \" > \" & rnums)";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
 //BA.debugLine="Log(\"PlayCount = \" & playcount)";
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
 //BA.debugLine="alphaisplaying = True";
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="labdeutsch.Text =\"\"";
mostCurrent._labdeutsch.setText("");
 //BA.debugLine="labThaiLetter.Text =\"\"";
mostCurrent._labthailetter.setText("");
 //BA.debugLine="labBuchstabedeutsch.Text =\"\"";
mostCurrent._labbuchstabedeutsch.setText("");
 //BA.debugLine="labThainame.Text =\"\"";
mostCurrent._labthainame.setText("");
 //BA.debugLine="labnamedeutsch.Text =\"\"";
mostCurrent._labnamedeutsch.setText("");
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM Zahlen\")";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
 //BA.debugLine="cursor1.Position = zufall";
mostCurrent._cursor1.setPosition((int) (_zufall));
 //BA.debugLine="labThainame.Text = cursor1.GetString(\"ThaiName\")";
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
 //BA.debugLine="mediaplayer2.Load(File.DirAssets,cursor1.GetStrin";
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
 //BA.debugLine="mediaplayer2.Play";
mostCurrent._mediaplayer2.Play();
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 //BA.debugLine="ende = True";
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="Msgbox(\"You reached \" & score & \" scores and needed";
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores and needed "+BA.NumberToString(_zeit)+" seconds.","Training level ended",mostCurrent.activityBA);
 //BA.debugLine="btnEnde_Click";
_btnende_click();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs once per process and creates the shared database and timer objects that every instance
 * uses.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Private SQL1 As SQL";
_sql1 = new anywheresoftware.b4a.sql.SQL();
 //BA.debugLine="Dim Timer2 As Timer";
_timer2 = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Called directly, not by a timer: once from btnPlay_Click and after each correct answer in the
 * full game. At 21, 42 and 63 answers it raises the difficulty to 2, 3 and 4, empties rnums so all
 * 21 targets are free again, and rebuilds the grid. It then draws the next target, or ends the
 * game at 84.
 */
public static String  _timer1_tick() throws Exception{
 //BA.debugLine="Sub Timer1_Tick";
 //BA.debugLine="Select playcount";
switch (BA.switchObjectToInt(_playcount,(int) (21),(int) (42),(int) (63))) {
case 0:
 //BA.debugLine="schwer = 2";
_schwer = (int) (2);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="Msgbox(\"Start Level 2\",\"Next level\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Next level",mostCurrent.activityBA);
 //BA.debugLine="pnlAlpha.RemoveAllViews";
mostCurrent._pnlalpha.RemoveAllViews();
 //BA.debugLine="initButtons";
_initbuttons();
 //BA.debugLine="btnInfo.Text = \"Level 2\"";
mostCurrent._btninfo.setText("Level 2");
 break;
// From here on schwer is above 2, so the rebuilt grid is shuffled.
case 1:
 //BA.debugLine="schwer = 3";
_schwer = (int) (3);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="Msgbox(\"Start Level 3\",\"Next level\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Next level",mostCurrent.activityBA);
 //BA.debugLine="pnlAlpha.RemoveAllViews";
mostCurrent._pnlalpha.RemoveAllViews();
 //BA.debugLine="initButtons";
_initbuttons();
 //BA.debugLine="btnInfo.Text = \"Level 3\"";
mostCurrent._btninfo.setText("Level 3");
 break;
case 2:
 //BA.debugLine="schwer = 4";
_schwer = (int) (4);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="Msgbox(\"Start Level 4\",\"Next level\")";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Next level",mostCurrent.activityBA);
 //BA.debugLine="btnInfo.Text = \"Level 4\"";
mostCurrent._btninfo.setText("Level 4");
 //BA.debugLine="pnlAlpha.RemoveAllViews";
mostCurrent._pnlalpha.RemoveAllViews();
 //BA.debugLine="initButtons";
_initbuttons();
 break;
}
;
 //BA.debugLine="If playcount <> 84 Then";
if (_playcount!=84) { 
 //BA.debugLine="zufall = Rnd(0,21)";
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 //BA.debugLine="Do While rnums.Contains(\",\"&zufall& \",\")";
while (mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+",")) {
 //BA.debugLine="zufall = Rnd(0,21)";
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (21));
 }
;
 //BA.debugLine="rnums = rnums & zufall & \",\"";
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
 //BA.debugLine="Log(zufall & \" > \" & rnums)";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
 //BA.debugLine="Log(\"PlayCount = \" & playcount)";
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
 //BA.debugLine="alphaisplaying = True";
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLine="labdeutsch.Text =\"\"";
mostCurrent._labdeutsch.setText("");
 //BA.debugLine="labThaiLetter.Text =\"\"";
mostCurrent._labthailetter.setText("");
 //BA.debugLine="labBuchstabedeutsch.Text =\"\"";
mostCurrent._labbuchstabedeutsch.setText("");
 //BA.debugLine="labThainame.Text =\"\"";
mostCurrent._labthainame.setText("");
 //BA.debugLine="labnamedeutsch.Text =\"\"";
mostCurrent._labnamedeutsch.setText("");
 //BA.debugLine="cursor1 = SQL1.ExecQuery(\"SELECT * FROM Zahlen\")";
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
 //BA.debugLine="cursor1.Position = zufall";
mostCurrent._cursor1.setPosition((int) (_zufall));
 //BA.debugLine="labThainame.Text = cursor1.GetString(\"ThaiName\")";
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
 //BA.debugLine="mediaplayer2.Load(File.DirAssets,cursor1.GetStrin";
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
 //BA.debugLine="mediaplayer2.Play";
mostCurrent._mediaplayer2.Play();
 //BA.debugLine="cursor1.Close";
mostCurrent._cursor1.Close();
 //BA.debugLine="ende = True";
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="zeitbonus = (450-zeit)*3";
_zeitbonus = (int) ((450-_zeit)*3);
 //BA.debugLine="Msgbox(\"You reached \"&score& \" scores, needed \"";
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores, needed "+BA.NumberToString(_zeit)+" seconds and get a time bonus of "+BA.NumberToString(_zeitbonus)+" points.","Game over",mostCurrent.activityBA);
 //BA.debugLine="score = score + zeitbonus";
_score = (int) (_score+_zeitbonus);
 //BA.debugLine="Check_Highscores";
_check_highscores();
 //BA.debugLine="level = 1";
_level = (int) (1);
 //BA.debugLine="btnEnde_Click";
_btnende_click();
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs each second while a run is on. At 450 seconds the timer stops. The full game checks
 * highscores and resets; a training level only shows a message, and its tiles stay active. The
 * label then shows the time left, for example "Time: 330" at zeit 120.
 */
public static String  _timer2_tick() throws Exception{
 //BA.debugLine="Sub Timer2_Tick";
 //BA.debugLine="zeit = zeit + 1";
_zeit = (int) (_zeit+1);
 //BA.debugLine="If zeit = 450 Then";
if (_zeit==450) { 
 //BA.debugLine="Timer2.Enabled = False";
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="rnums = \",\"";
mostCurrent._rnums = ",";
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="Msgbox(\"Time over. You reached \" & score & \" s";
anywheresoftware.b4a.keywords.Common.Msgbox("Time over. You reached "+BA.NumberToString(_score)+" scores.","Game over",mostCurrent.activityBA);
 //BA.debugLine="Check_Highscores";
_check_highscores();
 //BA.debugLine="level = 1";
_level = (int) (1);
 //BA.debugLine="btnEnde_Click";
_btnende_click();
 }else {
 //BA.debugLine="Msgbox(\"Time over. You reached  \" & score & \"";
anywheresoftware.b4a.keywords.Common.Msgbox("Time over. You reached  "+BA.NumberToString(_score)+" scores.","Training level over.",mostCurrent.activityBA);
 };
 };
 //BA.debugLine="If level = 0 Then";
if (_level==0) { 
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 84 & \"  Sco";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(84)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 }else {
 //BA.debugLine="labPunkte.Text = playcount & \" / \" & 21 & \"  Sco";
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / "+BA.NumberToString(21)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((450-_zeit)));
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Builds a map of the new Punkte and Zeit and a map matching Level to speicherplatz, and passes
 * both to dbutils._updaterecord2 for the highscores table. The numbers come in as strings made by
 * NumberToString.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
 //BA.debugLine="Sub Updatehighscores(sql As SQL, punkte As String,";
 //BA.debugLine="Dim values, cond As Map";
_values = new anywheresoftware.b4a.objects.collections.Map();
_cond = new anywheresoftware.b4a.objects.collections.Map();
 //BA.debugLine="values.Initialize";
_values.Initialize();
 //BA.debugLine="values.Put(\"Punkte\", punkte)";
_values.Put((Object)("Punkte"),(Object)(_punkte));
 //BA.debugLine="values.Put(\"Zeit\", zeit)";
_values.Put((Object)("Zeit"),(Object)(_zeit));
 //BA.debugLine="cond.Initialize";
_cond.Initialize();
 //BA.debugLine="cond.Put(\"Level\",speicherplatz)";
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
 //BA.debugLine="dbUtils.UpdateRecord2(sql, \"highscores\", values";
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
 //BA.debugLine="End Sub";
return "";
}
}
