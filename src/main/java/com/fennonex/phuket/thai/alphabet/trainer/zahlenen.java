/*
 * Runs an Android screen that shows 21 number buttons in a 7 by 3 grid and reads each entry's text
 * and sound file from a SQLite table named Zahlen. The lifecycle callbacks wait for the first
 * layout pass, then raise named events such as globals, activity_create, activity_resume and
 * activity_pause through processBA, which are handled by the methods with matching underscore
 * names below. Tapping a button shows one row and plays its sound from the assets. Play disables
 * the grid and starts a 500 ms timer whose ticks step through the rows until _btnende_click stops
 * it. The timer and the database connection are static and outlive one activity instance, while
 * view wrappers are reached through mostCurrent.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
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

/**
 * Acts as its own Android Activity and as the B4AActivity host that the B4A runtime calls back
 * into, for example through addMenuItem.
 */
public class zahlenen extends Activity implements B4AActivity{
	/**
	 * The instance that is currently resumed; it is null between onPause and the next onResume,
	 * and the static event handlers reach all views through it.
	 */
	public static zahlenen mostCurrent;
	/**
	 * Set once WaitForLayout has seen a real layout size; it is reset on each onCreate so each new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, so _activity_create
	 * receives true only once per process.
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
     * Weak link to an instance that was paused without finishing, so that a later onCreate can
     * finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress handler exists; null means it has not been
     * looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Process-wide, created in _process_globals, so a running autoplay timer is not tied to one
 * activity instance.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Pixel sizes computed in _activity_create from the screen size; they stay 0 until then.
 */
public static int _btnheight = 0;
public static int _btnheight2 = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * Grid size; _colnb times _rownb must equal the 21 slots of _buttons and _btntext, because
 * _initbuttons indexes both with colnb*row+col.
 */
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * True while the timed autoplay runs; the button handler ignores taps while it is set.
 */
public static boolean _alphaisplaying = false;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
/**
 * Stop request for the autoplay, polled by _timer1_tick while a sound is playing.
 */
public static boolean _ende = false;
/**
 * Row of the Zahlen table that the next timer tick plays.
 */
public static int _playcount = 0;
/**
 * Index of the grid button to highlight during autoplay, kept as text and parsed before each use.
 */
public static String _buttonplaycount = "";
public static String _btn1 = "";
public static String[] _btntext = null;
public static int _s2 = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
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
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection, so process
 * globals are set up whichever screen starts first; any lookup or invocation failure is rethrown
 * unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On the first creation in the process the event dispatcher and the display density are
        // set up; on later creations an older instance still held in previousOne is finished
        // instead, so only one copy of this screen stays alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlenen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zahlenen).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView, otherwise Android throws.
        if (!includeTitle) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Clears the shared activity reference until afterFirstLayout builds a new one, so no
        // event reaches a half-built screen.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The create event is deferred until the layout has a real size, because the handlers size
        // views by percentages of the screen.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins its layout params to
	 * the measured size and continues with afterFirstLayout; it stops without doing anything if a
	 * run already did so or if the activity was paused meanwhile and mostCurrent is null.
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
	 * Ignored when a newer instance has become current while this one waited for its layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlenen");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any view of this instance is created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.zahlenen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the globals event, so that _activity_create
        // finds the timer, the SQL object and fresh view wrappers already built.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (zahlenen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the create handler has seen it, so later creations get false.
		isFirst = false;
		// The create handler may have finished or replaced this screen; in that case no resume is
		// raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zahlenen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection; it rebuilds the
        // menu from items added during create, and a failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items as the runtime adds them; they become real menu entries in
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false means no options menu is shown when no item was added.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // The value 1 is SHOW_AS_ACTION_IF_ROOM, which places the item in the
			            // action bar when it fits.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each entry raises eventname_click in lower case, with the entry title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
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
		return zahlenen.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// The handler lookup runs once per instance and is then cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted and reported as handled at once; the handler
			// runs afterwards and, if it returns false, the posted run finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler at once; if it does not consume the key, Android's
				// default handling applies.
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
			// A null or true result from the handler consumes the key; false on Back finishes the
			// activity, and false on any other key returns it unhandled.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// Same rule as key down: a null or true result consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished has no wrappers yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zahlenen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the user closed the screen, which decides whether
        // the database is closed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static handlers see no current screen until onResume sets it again.
        mostCurrent = null;
		if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by the next onCreate.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // The first resume is raised by afterFirstLayout; later resumes go through this posted
            // message.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skipped if the screen was paused again, or another instance became current, before
			// the message ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zahlenen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Results of started activities are handed to the runtime, which routes them to the
		// waiting caller.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which runs _globals and creates fresh view wrappers and per-screen
	 * state for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
/**
 * Runs once the layout has its size: it makes sure the database copy exists, opens it, loads
 * layout ZahlenEn, computes sizes and builds the grid; _globals must have run before, since every
 * wrapper used here is created there.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //copy the bundled database to external storage if it is not there yet
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==false) { 
// _sql1 is static, so on a re-creation it still holds the connection from the earlier create and
// is closed before it is opened again.
_sql1.Close();
 };
// The connection stays open for the life of the activity and is closed in _activity_pause only
// when the user closes the activity, or above when the activity is created again.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",false);
// One caption per grid cell; index i goes to _buttons[i], whose tap reads row i of Zahlen, so the
// order here must match the row order of that table.
mostCurrent._btntext = new String[]{"\u0e50","\u0e51","\u0e52","\u0e53","\u0e54","\u0e55","\u0e56","\u0e57","\u0e58","\u0e59","\u0e51\u0e50","\u0e51\u0e51","\u0e51\u0e52","\u0e51\u0e53","\u0e51\u0e54","\u0e51\u0e55","\u0e51\u0e56","\u0e51\u0e57","\u0e51\u0e58","\u0e51\u0e59","\u0e52\u0e50"};
mostCurrent._activity.LoadLayout("ZahlenEn",mostCurrent.activityBA);
 //landscape
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// For example, on a 1280 by 720 screen: _btnheight is (int)115.2 = 115, _btnwidth is
// (int)(1280/11) = 116 and _btnwidth2 is (int)(1280/7) = 182, so the bar buttons and labels use an
// 11-column raster and the number grid a 7-column one.
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
_btnheight2 = (int) (_btnheight*1);
// Row offsets at 0, 16, 32 and 48 percent of the height, in steps of one button height.
_top1 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
_top2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_top3 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_top4 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
// Both steps need the sizes computed above.
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The connection is closed only when the user leaves; otherwise it stays open and _activity_create
// closes it on the next creation.
if (_userclosed) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Shared click handler for all 21 grid buttons, which _initbuttons gives the event prefix
 * btnAlpha.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //only react when neither the autoplay nor a single number is playing
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
mostCurrent._buttonplaycount = BA.NumberToString(0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that raised the event; its tag holds its grid index plus one.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
// The table is queried again on each tap, and all needed columns are read before the cursor is
// closed below.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
// Example: row 1, column 2 has index 7*1+2 = 9 and tag 10, so the cursor moves to position 9, the
// tenth row.
mostCurrent._cursor1.setPosition((int) (BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
// mp3File names a sound file stored in the app assets.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Ends the autoplay, either from its button or from _timer1_tick after the last step.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
 //end of the autoplay: make the buttons available again
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The bounds 0 to 20 cover all 21 grid buttons.
for (_i = 0; _i <= 20; _i++) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
// Stops further ticks; setting _ende lets a tick that is waiting on a sound see the stop request
// too.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Closes this screen.
 */
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Tap a number, or tap Play to listen to all the numbers. "," The Thai numbers",mostCurrent.activityBA);
return "";
}
/**
 * Starts the autoplay that _timer1_tick carries out.
 */
public static String  _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
 //buttons are not available while all numbers are played
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The grid stays disabled during autoplay; each tick enables only the button being played.
for (_i = 0; _i <= 20; _i++) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
;
// The event name Timer1 routes each tick to _timer1_tick every 500 ms; the timer is initialized
// again on each tap of Play.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
// Row index and button index both restart at 0, so the first tick plays row 0 and highlights
// button 0.
_playcount = (int) (0);
mostCurrent._buttonplaycount = BA.NumberToString(0);
return "";
}
/**
 * Places the bar buttons and labels on the 11-column raster: info and Play take columns 9 to 10 on
 * the right, the game button and _btnende columns 0 to 1 on the left, in the rows at 0 and 16
 * percent. With _btnwidth 116, info starts at 1044 and ends at 1276, inside a 1280-pixel width
 * because of the rounding down.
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
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._btnende.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
// The two name labels share a row at 1.7 button heights: the Thai name on the right half from
// column 5.5, the other on the left half from column 0, each 5 columns wide.
mostCurrent._labthainame.setTop((int) (_btnheight*1.7));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5.5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.7));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*0));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*5));
// The letter labels and the info label fill the middle 7 columns, from column 2 to 9, between the
// left and right button pairs.
mostCurrent._labthailetter.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*7));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*7));
mostCurrent._labinfo.setHeight((int) (_btnheight*2));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Creates fresh wrappers and resets per-screen state for each new instance, before
 * _activity_create uses them.
 */
public static String  _globals() throws Exception{
int _i = 0;
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = (int) (0);
_btnheight2 = (int) (0);
_btnwidth = (int) (0);
_btnwidth2 = (int) (0);
_colnb = (int) (7);
_rownb = (int) (3);
_alphaisplaying = false;
_alphaisplaying = false;
_top1 = (int) (0);
_top2 = (int) (0);
_top3 = (int) (0);
_top4 = (int) (0);
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = false;
_ende = false;
_playcount = (int) (0);
// The later assignment stands, so _playcount is 1 until Play or a tap sets it.
_playcount = (int) (1);
mostCurrent._buttonplaycount = BA.NumberToString(0);
mostCurrent._btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each of the 21 slots gets its own wrapper; _initbuttons initializes them as real buttons.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (21)];
 {
final int step53 = 1;
final int limit53 = (int) (mostCurrent._buttons.length-1);
_i = (int) (0);
for (;_i <= limit53 ;_i = _i + step53 ) {
mostCurrent._buttons[_i] = new anywheresoftware.b4a.objects.ButtonWrapper();
 }
};
// Filled with empty strings here and replaced by the real captions in _activity_create.
mostCurrent._btntext = new String[(int) (21)];
java.util.Arrays.fill(mostCurrent._btntext,"");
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
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds the 7 by 3 grid on _pnlalpha from _btnwidth2 and _btnheight2, which must already be
 * computed.
 */
public static String  _initbuttons() throws Exception{
int _col = 0;
int _row = 0;
int _index = 0;
 //number buttons laid out as a 7 x 3 grid on the panel
mostCurrent._pnlalpha.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52),mostCurrent.activityBA)));
mostCurrent._pnlalpha.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA)));
for (_row = 0; _row <= _rownb-1; _row++) {
for (_col = 0; _col <= _colnb-1; _col++) {
// Row-major index: row 2, column 6 gives 7*2+6 = 20, the last slot, at x = 6*_btnwidth2 and y =
// 2*_btnheight2 inside the panel.
_index = (int) (_colnb*_row+_col);
// The event prefix btnAlpha routes the taps of all grid buttons to _btnalpha_click.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth2*_col),(int) (_btnheight2*_row),_btnwidth2,_btnheight2);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
// The tag is stored one-based, and _btnalpha_click subtracts 1 to get the table row.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 }
 }
;
return "";
}
/**
 * Creates the timer and the SQL object once per process; both are then reused by every instance.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Each tick plays one row: it highlights that row's button, plays the sound to the end, then
 * either rearms the timer or leaves it off if a stop was requested.
 */
public static String  _timer1_tick() throws Exception{
 //play a single number, then move on to the next one
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_playcount);
// Only indices below 21 map to a grid button; for later steps the rows still play but no button
// changes.
if (Double.parseDouble(mostCurrent._buttonplaycount)<21) { 
mostCurrent._buttons[(int) (Double.parseDouble(mostCurrent._buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
 //wait until the sound has finished, keeping the UI responsive
while (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
;
mostCurrent._cursor1.Close();
// The highlighted button is disabled again once its sound has finished.
if (Double.parseDouble(mostCurrent._buttonplaycount)<21) { 
mostCurrent._buttons[(int) (Double.parseDouble(mostCurrent._buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A stop seen during the sound keeps the timer off and leaves the current button enabled;
// otherwise the timer is switched back on for the next row.
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(mostCurrent._buttonplaycount)<21) { 
mostCurrent._buttons[(int) (Double.parseDouble(mostCurrent._buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Both counters step together: after the first tick they are 1 and "1", so the next tick plays row
// 1 with button 1.
_playcount = (int) (_playcount+1);
mostCurrent._buttonplaycount = BA.NumberToString(Double.parseDouble(mostCurrent._buttonplaycount)+1);
// After the tick that moves _playcount to 33, the autoplay ends through the same path as the stop
// button.
if (_playcount==33) { 
_btnende_click();
 };
// The stop request is used up here, so it affects only the tick that saw it.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
