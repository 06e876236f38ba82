/*
 * A single Android screen of a Thai alphabet trainer that shows the consonants of one of three
 * groups (T, M or H) as a grid of buttons, and shows and plays a letter's database row when its
 * button is tapped or when the whole group is played in turn. The lifecycle part creates a
 * process-wide BA on first use and waits until the layout has a measured size. It then builds the
 * per-instance BA and raises the globals, activity_create and activity_resume events, which reach
 * the underscore methods below. Those methods share static state: the open SQL connection, the
 * selected group in _tonklasse, the 44-slot button pool, and the _playcount, _alphaisplaying and
 * _ende flags. They read all views through mostCurrent. Timer1 steps through one group's rows, and
 * btnende_click stops the run and resets the grid.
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
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class konsonantengruppen extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause.
	 * The static runnables and every event method reach their views through it, so anything
	 * running while the screen is paused sees null here.
	 */
	public static konsonantengruppen mostCurrent;
	/**
	 * True until the first activity_create has been raised in this process. onCreate uses it to
	 * choose between building processBA and finishing a stale earlier instance.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	/**
	 * Per-instance runtime, left null until afterFirstLayout. onResume relies on that null to skip
	 * the very first resume, which afterFirstLayout raises itself.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it without keeping it alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return konsonantengruppen.class;
	}
	/**
	 * Lazy caches for the handler lookups. Null means not looked up yet; after the first key event
	 * they hold whether the sub exists, so the lookup runs only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18, the back key is handled later through the handler and consumed at once.
			// The posted runnable then decides whether to finish the screen.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys call the handler synchronously. A false result falls through to the
				// default handling below.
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
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key. False with the back key finishes the screen,
			// and false with any other key returns false so that onKeyDown passes it to super.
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
			// Same rule for key-up: a null or true result from activity_keyup consumes the event;
			// otherwise it goes to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the screen.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so no pause event can be
        // raised.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (konsonantengruppen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The event receives isFinishing as UserClosed, and _activity_pause closes the database
        // only when it is true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Cleared before any posted ResumeMessage or WaitForLayout runs; both check it and do
        // nothing while it is null.
        mostCurrent = null;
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
        if (activityBA != null) { //will skip only first time
        	// Raises the resume event after onResume returns. The runnable keeps only a weak
        	// reference, and it checks at run time that this instance is still the current one.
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
			// Skips the resume if the screen paused again, or if another instance became current,
			// between the post and the run.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (konsonantengruppen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event with no sender, which resets the per-screen variables (see
		// _globals) for each new instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus change is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is the sender, and the event name is the item's event name plus
			// "_click".
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first add. Items need to be added before onCreateOptionsMenu
		// runs, or be followed by a menu invalidation as in afterFirstLayout.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false shows no menu when no items were added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			final MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Called by reflection because setShowAsAction exists only from API 11.
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, and a failure is only
				        // printed.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lowercased with the runtime's culture before it is stored in the
			// listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA, loads the event subs and records the
        // display density. Later creations instead finish a different instance that paused without
        // finishing.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (konsonantengruppen).");
				p.finish();
			}
		}
		if (!includeTitle) {
        	// Android requires requestFeature to be called before setContentView, so the window
        	// flags are set here before the layout is attached below.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        mostCurrent = this;
        // Drops the shared activity BA until afterFirstLayout installs a weak reference to the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the static flag so that this instance's WaitForLayout runs through. The first
		// check follows 5 ms later.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Shared by all instances. It becomes true once a layout has been measured, and each onCreate
	 * sets it back to false.
	 */
	static boolean afterFirstLayout;
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is posted
			// again every 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured pixel size before afterFirstLayout creates
			// any views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Another instance may have become current while the layout was being polled; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// In shell mode, SHELL is raised only on the first creation. CREATE then receives the
			// runtime objects, and the wrapper is reinitialized afterwards.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up first, then the per-screen globals, and only then is
        // activity_create raised, so the create handler works with initialized variables.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (konsonantengruppen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so _activity_create gets true only once per process.
		isFirst = false;
		// If handling create made another instance current, no resume is raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (konsonantengruppen) Resume **");
        // This is the first resume. onResume skipped it because activityBA was still null then.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Rebuilds the options menu by reflection on API 11 and above, so that items added
				// during create appear.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
        public static void initializeProcessGlobals() {
             try {
				// Looks up the class named main in the app's package and calls its static
				// initializeProcessGlobals. Any failure is rethrown unchecked, which stops the
				// screen from starting.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Pixel sizes set in _activity_create: 16% and 20% of the screen height, and one eleventh and one
 * tenth of its width.
 */
public static int _btnheight = 0;
public static int _btnheight2 = 0;
public static int _btnwidth = 0;
public static int _btnwidthl = 0;
/**
 * Grid shapes set in _globals: T is 8x3 (24 letters), M is 9x1 (9 letters), and H is 6x2 (12
 * cells, of which 11 are shown).
 */
public static int _colnbl = 0;
public static int _rownbl = 0;
public static int _colnbm = 0;
public static int _rownbm = 0;
public static int _colnbh = 0;
public static int _rownbh = 0;
/**
 * True while btnplay's timer run is active. While it is true, _btnalpha_click ignores taps.
 */
public static boolean _alphaisplaying = false;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
/**
 * Stop flag set by btnende_click. A tick that is waiting for a sound to finish reads it to decide
 * whether to leave the timer off.
 */
public static boolean _ende = false;
/**
 * Zero-based index of the row that the next timer tick plays, which is also the index of the
 * button that tick highlights.
 */
public static int _playcount = 0;
public static String _btn1 = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
/**
 * Shared pool of 44 buttons. Every group's grid is rebuilt into the first cells, indexed by row
 * times columns plus column.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public static String[] _btntextl = null;
public static String[] _btntextm = null;
public static String[] _btntexth = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public static int _s2 = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhoch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmittel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntief = null;
/**
 * The selected group, always "T", "M" or "H" in this class. Every switch on it uses that order, as
 * cases 0, 1 and 2.
 */
public static String _tonklasse = "";
public anywheresoftware.b4a.objects.LabelWrapper _labtonklasse = null;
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
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame _zahlengame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// copy the bundled database to external storage on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// Opens the database file that was copied to external storage above, not the copy in assets.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// Letter tables for the three groups, replacing the 44-slot arrays from _globals. They hold 24, 9
// and 12 entries, matching the grids. Button i shows entry i and, when tapped, shows row i of the
// group's table.
_btntextl = new String[]{"\u0e04","\u0e05","\u0e06","\u0e07","\u0e0a","\u0e0b","\u0e0c","\u0e0d","\u0e11","\u0e12","\u0e13","\u0e17","\u0e18","\u0e19","\u0e1e","\u0e1f","\u0e20","\u0e21","\u0e22","\u0e23","\u0e25","\u0e27","\u0e2c","\u0e2e"};
_btntextm = new String[]{"\u0e01","\u0e08","\u0e0e","\u0e0f","\u0e14","\u0e15","\u0e1a","\u0e1b","\u0e2d"};
// The twelfth entry "0" only fills out the 6x2 grid; _initbuttons hides its button.
_btntexth = new String[]{"\u0e02","\u0e03","\u0e09","\u0e10","\u0e16","\u0e1c","\u0e1d","\u0e28","\u0e29","\u0e2a","\u0e2b","0"};
mostCurrent._activity.LoadLayout("Konsonantengruppen",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// Example on a 1100x600 screen: _btnheight = 96, _btnheight2 = 120, _btnwidth = 1100/11 = 100 and
// _btnwidthl = 1100/10 = 110.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnheight2 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidthl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)10);
_top1 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
_top2 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_top3 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA);
_top4 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA);
// These calls need the layout loaded and the sizes computed first. _btntief_click selects group T,
// builds its grid and resets the labels and the timer.
_buttonsize();
_btntief_click();
_initbuttons();
// The sound player is initialized last; nothing earlier in this method plays a sound.
mostCurrent._mediaplayer2.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The connection stays open across a pause that is not a close. The next create, with firsttime
// false, closes it before opening it again.
if (_userclosed) { 
_sql1.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A tap does nothing during a timed run or while a sound is still playing, so sounds never
// overlap.
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every grid button shares the btnAlpha event name, so the tapped button is found through Sender.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
// The table follows the selected group. The query result becomes the cursor and is closed again
// below, after its fields have been read.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM TiefeKonsonanten"));
 break; }
case 1: {
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM MittlereKonsonanten"));
 break; }
case 2: {
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM HoheKonsonanten"));
 break; }
}
;
// Tags are 1-based. Example: in group T, row 1, column 2 is index 8*1+2 = 10 with tag 11, so
// cursor row 10 is shown.
mostCurrent._cursor1.setPosition((int) (BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameDeutsch"));
// The sound file named in the row is loaded from the app's assets.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Ends a timed run and resets the screen: it re-enables the grid and the play button, shows the
 * info label, clears the letter labels and stops the timer.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
{
final int step5 = 1;
// The last index is rows times columns minus 1: 23 for T and 8 for M. H stops at 10, so the hidden
// twelfth button stays untouched.
final int limit5 = (int) (_rownbl*_colnbl-1);
_i = (int) (0);
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
// Button index 1 is kept disabled in groups T and H, as it is in _initbuttons.
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
{
final int step10 = 1;
final int limit10 = (int) (_rownbm*_colnbm-1);
_i = (int) (0);
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
 break; }
case 2: {
{
final int step15 = 1;
final int limit15 = (int) (10);
_i = (int) (0);
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Setting _ende tells a tick that is still waiting on playback to leave the timer off when the
// sound ends.
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Each group button disables itself and enables the other two, then rebuilds the grid for the new
 * group and resets the screen through btnende_click. _btnmittel_click and _btntief_click follow
 * the same pattern.
 */
public static String  _btnhoch_click() throws Exception{
mostCurrent._labtonklasse.setText("Hohe Konsonanten");
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "H";
_initbuttons();
_btnende_click();
return "";
}
public static String  _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Die Konsonantengruppe alleine lässt nicht direkt auf den Ton einer Silbe schließen. Erst in Kombination mit mindestens einem weiteren Bestandteil der Silbe, lässt sich der Ton festlegen. Hier sind die drei Gruppen.","Die drei Konsonantengruppen",mostCurrent.activityBA);
return "";
}
public static String  _btnmittel_click() throws Exception{
mostCurrent._labtonklasse.setText("Mittlere Konsonanten");
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "M";
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_initbuttons();
_btnende_click();
return "";
}
/**
 * Starts a timed run through the whole group. All grid buttons are disabled here, and each tick
 * enables one while its letter plays.
 */
public static String  _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
{
final int step5 = 1;
final int limit5 = (int) (_rownbl*_colnbl-1);
_i = (int) (0);
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
 break; }
case 1: {
{
final int step10 = 1;
final int limit10 = (int) (_rownbm*_colnbm-1);
_i = (int) (0);
for (;(step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
 break; }
case 2: {
{
final int step15 = 1;
final int limit15 = (int) (10);
_i = (int) (0);
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15) ;_i = ((int)(0 + _i + step15))) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
 break; }
}
;
// Timer1 is set up again on each press with a 500 ms interval. Its ticks go to _timer1_tick, which
// starts at row 0.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
return "";
}
public static String  _btntief_click() throws Exception{
mostCurrent._labtonklasse.setText("Tiefe Konsonanten");
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tonklasse = "T";
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_initbuttons();
_btnende_click();
return "";
}
public static String  _buttonsize() throws Exception{
// The right column starts at 9 units and is 2 units wide, so it ends at the screen edge. With
// _btnwidth = 100: left 900, width 200, right edge 1100.
mostCurrent._btninfo.setLeft(_btnwidth*9);
mostCurrent._btninfo.setHeight(_btnheight2);
mostCurrent._btninfo.setWidth(_btnwidth*2);
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btntief.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btntief.setHeight(_btnheight2);
mostCurrent._btntief.setWidth(_btnwidth*2);
mostCurrent._btntief.setLeft(_btnwidth*9);
// Each control in the right column is 20% tall, placed at 0, 20, 40, 60 and 80% of the height,
// with each top computed as a multiple of the 20% value.
mostCurrent._btnmittel.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)*2);
mostCurrent._btnmittel.setHeight(_btnheight2);
mostCurrent._btnmittel.setWidth(_btnwidth*2);
mostCurrent._btnmittel.setLeft(_btnwidth*9);
mostCurrent._btnhoch.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)*3);
mostCurrent._btnhoch.setHeight(_btnheight2);
mostCurrent._btnhoch.setWidth(_btnwidth*2);
mostCurrent._btnhoch.setLeft(_btnwidth*9);
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)*4);
mostCurrent._btnplay.setHeight(_btnheight2);
mostCurrent._btnplay.setWidth(_btnwidth*2);
mostCurrent._btnplay.setLeft(_btnwidth*9);
// The left column holds two 16%-tall buttons at the top, at 0 and 16%.
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth(_btnwidth*2);
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth(_btnwidth*2);
mostCurrent._btnende.setLeft((int) (0));
// The letter labels sit in the middle area between the two columns, running from 2.5 to 9 units
// across.
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft(_btnwidth*5);
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth(_btnwidth*4);
mostCurrent._labnamedeutsch.setTop(_btnheight*2);
mostCurrent._labnamedeutsch.setLeft(_btnwidth*5);
mostCurrent._labnamedeutsch.setHeight(_btnheight*1);
mostCurrent._labnamedeutsch.setWidth(_btnwidth*4);
mostCurrent._labclasse.setTop((int) (_btnheight*2.5));
mostCurrent._labclasse.setLeft((int) (0));
mostCurrent._labclasse.setHeight(_btnheight);
mostCurrent._labclasse.setWidth(_btnwidth*2);
mostCurrent._labdeutsch.setTop((int) (_btnheight*2.5));
mostCurrent._labdeutsch.setLeft(_btnwidth*5);
mostCurrent._labdeutsch.setHeight(_btnheight);
mostCurrent._labdeutsch.setWidth(_btnwidth*4);
mostCurrent._labtonart.setTop((int) (_btnheight*2.5));
mostCurrent._labtonart.setLeft((int) (_btnwidth*2.5));
mostCurrent._labtonart.setHeight(_btnheight);
mostCurrent._labtonart.setWidth(_btnwidth*3);
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth(_btnwidth*3);
mostCurrent._labbuchstabedeutsch.setTop(_btnheight*2);
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2.5));
mostCurrent._labbuchstabedeutsch.setHeight(_btnheight*1);
mostCurrent._labbuchstabedeutsch.setWidth(_btnwidth*3);
// The info and group labels span units 2 to 9, the full width between the left and right columns.
mostCurrent._labinfo.setHeight(_btnheight*4);
mostCurrent._labinfo.setLeft(_btnwidth*2);
mostCurrent._labinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._labinfo.setWidth(_btnwidth*7);
mostCurrent._labtonklasse.setHeight(_btnheight*1);
mostCurrent._labtonklasse.setLeft(_btnwidth*2);
mostCurrent._labtonklasse.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labtonklasse.setWidth(_btnwidth*7);
return "";
}
/**
 * Resets the per-screen state and wrapper objects for a new instance, and sets the three grid
 * shapes that the loops below depend on.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnheight2 = 0;
_btnwidth = 0;
_btnwidthl = 0;
_colnbl = (int) (8);
_rownbl = (int) (3);
_colnbm = (int) (9);
_rownbm = (int) (1);
_colnbh = (int) (6);
_rownbh = (int) (2);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_top1 = 0;
_top2 = 0;
_top3 = 0;
_top4 = 0;
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = anywheresoftware.b4a.keywords.Common.False;
// Starts at 1, but _btnplay_click sets it to 0 before the first tick.
_playcount = (int) (1);
_btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The pool holds 44 buttons, which is more than the largest grid of 24 cells.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[44];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Placeholder arrays of empty strings; _activity_create replaces them with the real letter tables.
_btntextl = new String[44];
java.util.Arrays.fill(_btntextl,"");
_btntextm = new String[44];
java.util.Arrays.fill(_btntextm,"");
_btntexth = new String[44];
java.util.Arrays.fill(_btntexth,"");
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnalpha = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
_s2 = 0;
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhoch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmittel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntief = new anywheresoftware.b4a.objects.ButtonWrapper();
_tonklasse = "T";
mostCurrent._labtonklasse = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
// Removes the previous group's buttons before the shared pool is initialized and added again.
mostCurrent._pnlalpha.RemoveAllViews();
_row = 0;
_col = 0;
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
// Group T: three rows of 16% each, starting at 52% of the screen height. Each cell is one tenth of
// the width, so the eight columns fill 8/10 of it.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step5 = 1;
final int limit5 = (int) (_rownbl-1);
_row = (int) (0);
for (;(step5 > 0 && _row <= limit5) || (step5 < 0 && _row >= limit5) ;_row = ((int)(0 + _row + step5))) {
{
final int step6 = 1;
final int limit6 = (int) (_colnbl-1);
_col = (int) (0);
for (;(step6 > 0 && _col <= limit6) || (step6 < 0 && _col >= limit6) ;_col = ((int)(0 + _col + step6))) {
// Each cell is initialized with the btnAlpha event so that taps reach _btnalpha_click. Example:
// row 2, column 7 is index 8*2+7 = 23 with tag 24, the last letter.
mostCurrent._buttons[(int) (_colnbl*_row+_col)].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[(int) (_colnbl*_row+_col)].getObject()),(int) (_col*_btnwidthl),(int) (_row*_btnheight),_btnwidthl,_btnheight);
mostCurrent._buttons[(int) (_colnbl*_row+_col)].setText(_btntextl[(int) (_colnbl*_row+_col)]);
mostCurrent._buttons[(int) (_colnbl*_row+_col)].setTag((Object)(_colnbl*_row+_col+1));
mostCurrent._buttons[(int) (_colnbl*_row+_col)].setTextSize((float) (28));
mostCurrent._buttons[(int) (_colnbl*_row+_col)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[(int) (_colnbl*_row+_col)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
// Group M: one row of nine cells, each one eleventh of the width and 20% tall, starting at 80% of
// the height, so the row ends at the bottom edge.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step17 = 1;
final int limit17 = (int) (_rownbm-1);
_row = (int) (0);
for (;(step17 > 0 && _row <= limit17) || (step17 < 0 && _row >= limit17) ;_row = ((int)(0 + _row + step17))) {
{
final int step18 = 1;
final int limit18 = (int) (_colnbm-1);
_col = (int) (0);
for (;(step18 > 0 && _col <= limit18) || (step18 < 0 && _col >= limit18) ;_col = ((int)(0 + _col + step18))) {
mostCurrent._buttons[(int) (_colnbm*_row+_col)].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[(int) (_colnbm*_row+_col)].getObject()),(int) (_col*_btnwidth),(int) (_row*_btnheight2),_btnwidth,_btnheight2);
mostCurrent._buttons[(int) (_colnbm*_row+_col)].setText(_btntextm[(int) (_colnbm*_row+_col)]);
mostCurrent._buttons[(int) (_colnbm*_row+_col)].setTag((Object)(_colnbm*_row+_col+1));
mostCurrent._buttons[(int) (_colnbm*_row+_col)].setTextSize((float) (28));
mostCurrent._buttons[(int) (_colnbm*_row+_col)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }
};
 }
};
 break; }
case 2: {
// Group H: two rows of 16% starting at 68%, with cells 1.5 units wide. Example: with _btnwidth =
// 100, column 3 starts at x = 450.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step29 = 1;
final int limit29 = (int) (_rownbh-1);
_row = (int) (0);
for (;(step29 > 0 && _row <= limit29) || (step29 < 0 && _row >= limit29) ;_row = ((int)(0 + _row + step29))) {
{
final int step30 = 1;
final int limit30 = (int) (_colnbh-1);
_col = (int) (0);
for (;(step30 > 0 && _col <= limit30) || (step30 < 0 && _col >= limit30) ;_col = ((int)(0 + _col + step30))) {
mostCurrent._buttons[(int) (_colnbh*_row+_col)].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[(int) (_colnbh*_row+_col)].getObject()),(int) (_col*1.5*_btnwidth),(int) (_row*_btnheight),(int) (1.5*_btnwidth),_btnheight);
mostCurrent._buttons[(int) (_colnbh*_row+_col)].setText(_btntexth[(int) (_colnbh*_row+_col)]);
mostCurrent._buttons[(int) (_colnbh*_row+_col)].setTag((Object)(_colnbh*_row+_col+1));
mostCurrent._buttons[(int) (_colnbh*_row+_col)].setTextSize((float) (28));
mostCurrent._buttons[(int) (_colnbh*_row+_col)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[(int) (_colnbh*_row+_col)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Hides the twelfth cell, which holds the "0" entry, so 11 letter buttons remain in group H.
mostCurrent._buttons[(int) (11)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * The timer and the connection belong to the process, so they outlive a recreated screen.
 * _activity_create opens the connection.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Plays row _playcount of the selected group's table. The query runs again on every tick, and the
 * cursor is closed once the sound has finished.
 */
public static String  _timer1_tick() throws Exception{
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM TiefeKonsonanten"));
 break; }
case 1: {
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM MittlereKonsonanten"));
 break; }
case 2: {
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM HoheKonsonanten"));
 break; }
}
;
mostCurrent._cursor1.setPosition(_playcount);
// Enables only the current letter's button while the rest of the grid stays disabled, which marks
// the letter being played.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("Tonart"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// hold the timer while the current letter's sound is playing
while (mostCurrent._mediaplayer2.IsPlaying()) {
// The timer stays off during the wait, and DoEvents lets queued events run meanwhile, such as a
// btnende_click that sets _ende.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_ende) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 }
;
mostCurrent._cursor1.Close();
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// If a stop was requested, the timer stays off and the current button is left enabled. Otherwise
// the timer is armed again, and the next letter follows 500 ms later.
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Ends the run after the last letter: 24 for T, 9 for M and 11 for H. Example for group M: the
// tick with _playcount 8 plays the ninth letter, the count becomes 9, and btnende_click resets the
// screen.
_playcount = (int) (_playcount+1);
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
if (_playcount==24) { 
_btnende_click();};
 break; }
case 1: {
if (_playcount==9) { 
_btnende_click();};
 break; }
case 2: {
if (_playcount==11) { 
_btnende_click();};
 break; }
}
;
// Clears the stop flag at the end of every tick, including one set by the btnende_click call just
// above.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
