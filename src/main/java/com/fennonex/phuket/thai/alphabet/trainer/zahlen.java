/*
 * Drives one screen that shows 21 numbered buttons in a grid and, for each tap, reads the matching
 * row of the Zahlen table from a local SQLite copy, fills four labels with its text columns and
 * plays its mp3 from the assets. Play runs through the rows one by one on a 500 ms Timer, and Ende
 * stops that run. Android lifecycle calls go through the static processBA, which raises named
 * events such as activity_create, globals and activity_pause that the underscore handlers answer.
 * The handlers reach the views through the static mostCurrent, while the database connection and
 * the timer are static and are shared by every instance in the process.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Creation is split in two: onCreate installs an empty BALayout, and the real setup in
 * afterFirstLayout waits until that layout has a measured size, so percentage-based sizes in
 * activity_create see real screen dimensions.
 */
public class zahlen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static handlers reach their views
	 * through it, and the posted runnables compare against it so that work meant for a replaced or
	 * paused instance is dropped.
	 */
	public static zahlen mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has seen a non-zero
	 * width; while it is true, polling stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout in the process finishes. It decides whether processBA
	 * is built and is passed to activity_create as firsttime.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process, built with the application context on the first onCreate, so it outlives
	 * each activity instance and keeps event dispatch across recreation.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume treats null as meaning creation is still
	 * pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem; null means no menu items, and then onCreateOptionsMenu shows
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next non-first onCreate finishes
     * it, so at most one such instance lingers.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answers to subExists; null means the lookup has not run yet, so each handler is
     * looked up at most once per instance.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first create in the process loads the handler table from this class and stores the
		// screen density that BALayout uses for scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zahlen).");
				p.finish();
			}
		}
        // requestFeature has to come before setContentView, or Android throws; the window flags
        // are set here for the same reason.
        if (!includeTitle)
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen)
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the link to an older activityBA, so nothing uses it before afterFirstLayout
        // registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Starts the layout poll: the flag is cleared and the first check runs 5 ms later on the
		// main handler.
		afterFirstLayout = false;
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width, copies the measured height and
	 * width into its layout params, and then calls afterFirstLayout once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if setup already ran or no instance is current, for example after onPause set
			// mostCurrent to null.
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
	 * Order matters here: the activity BA and wrapper must exist before globals creates the view
	 * wrappers, and those must exist before activity_create loads the layout into them and sizes
	 * them.
	 */
	private void afterFirstLayout() {
        // A newer instance took over while this one was waiting for layout, so this one does no
        // setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlen");
       
        // Held weakly, so process-wide state does not keep this activity alive after it is
        // destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.zahlen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class, then the globals event (answered by _globals)
        // gives this instance fresh wrapper objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (zahlen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so the handler sees true on the first run in the
		// process and false after that.
		isFirst = false;
		// If this instance stopped being current during activity_create, the resume step is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zahlen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later, so that menu items
        // added during create are built into the menu.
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
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises that name plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only if a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises the item's click event with the item title as sender and reports the click as
	 * consumed.
	 */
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
		return zahlen.class;
	}

	@Override
	public boolean onKeyDown(final int keyCode, android.view.KeyEvent event) {
        // The handler lookup runs once; if no activity_keypress handler exists, every key goes
        // straight to the default handling.
        if (onKeySubExist == null) 
			onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, Back is posted to run later and is reported as handled at once;
            // the posted HandleKeyDelayed then decides what to do. Other keys are decided right
            // away and reach super only if the handler declines them.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means consumed. A false result for Back
		 * finishes the activity here, and a false result for any other key returns false so
		 * Android handles it.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null) 
			onKeyUpSubExist = processBA.subExists("activity_keyup");
        // As with key presses, a null or true result from activity_keyup consumes the key; only
        // false passes it to super.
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
		// Stores the new intent so that later getIntent calls return it and not the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so no pause event is raised.
        if (_activity == null)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zahlen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as userclosed, which _activity_pause uses to decide whether to
        // close the database.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs return without
        // acting.
        mostCurrent = null;
        // A pause without finishing leaves this instance as previousOne, so a later onCreate can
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
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During first creation the resume event is raised by afterFirstLayout; otherwise it is
        // posted so it runs after onResume returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }

	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the post runs.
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
            BA.LogInfo("** Activity (zahlen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Hands result intents to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
        
	}
	/**
	 * Raises the globals event, which _globals answers by resetting this instance's fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the package's main class by reflection; any
			// failure is rethrown as a RuntimeException, which aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static, so the timer survives activity recreation; Play initializes and enables it, and Ende and
 * the tick itself disable it.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Static connection to ThaiAlpha.db in the default external directory, opened in activity_create
 * and closed on a user close or on re-create.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static int _btnheight = 0;
public static int _btnheight2 = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * True while a Play run is active; _btnalpha_click ignores taps while it is true.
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
 * Stop request. Ende sets it, the waiting loop in _timer1_tick checks it, and the tick clears it
 * at its end.
 */
public static boolean _ende = false;
/**
 * Cursor row that the next tick plays; single taps also set it to their own row.
 */
public static int _playcount = 0;
/**
 * Index of the button that the tick lights up, held as text and parsed as a double each time it is
 * read.
 */
public static String _buttonplaycount = "";
public static String _btn1 = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
/**
 * 21 grid buttons, addressed by row*7+col; _btnende_click and _btnplay_click loop over indexes 0
 * to 20.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public static String[] _btntext = null;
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
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alpha _alpha = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphaen _alphaen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2 _alphagame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2en _alphagame2en = null;
public com.fennonex.phuket.thai.alphabet.trainer.dbutils _dbutils = null;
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
public static String  _activity_create(boolean _firsttime) throws Exception{
// copy the database out of the assets on first start
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
// The database is copied out of the assets only when the external copy is missing, so an existing
// copy is never overwritten.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// The last argument is false, so the file is not created if missing; the asset copy above must
// therefore come first.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// One caption per button, 21 in all, in the order _initbuttons uses for the indexes.
_btntext = new String[]{"\u0e50","\u0e51","\u0e52","\u0e53","\u0e54","\u0e55","\u0e56","\u0e57","\u0e58","\u0e59","\u0e51\u0e50","\u0e51\u0e51","\u0e51\u0e52","\u0e51\u0e53","\u0e51\u0e54","\u0e51\u0e55","\u0e51\u0e56","\u0e51\u0e57","\u0e51\u0e58","\u0e51\u0e59","\u0e52\u0e50"};
// Loading the layout fills the view wrappers that _buttonsize and _initbuttons then size and
// place, so it has to run before them.
mostCurrent._activity.LoadLayout("Zahlen",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// Sizes come from screen percentages. On a 720 by 1280 px screen, btnheight is 16% of 1280 = 204,
// btnwidth is 720/11 = 65 and btnwidth2 is 720/7 = 102; btnheight2 equals btnheight.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
_btnheight2 = (int) (_btnheight*1);
_top1 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
_top2 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_top3 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA);
_top4 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA);
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The connection is closed only when the user leaves; on other pauses it stays open, and a later
// create with firsttime false closes and reopens it.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * All 21 grid buttons raise this event through the shared btnAlpha prefix. It does nothing while a
 * Play run is active or a clip is still sounding.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
_buttonplaycount = BA.NumberToString(0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that raised the click.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the button tag is the 1-based row number
_playcount = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag())-1);
// The full table is queried on every tap, and the cursor is moved to tag minus 1, so button i
// shows row i in the order the query returns; tag 10 gives row 9.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Zahlen"));
mostCurrent._cursor1.setPosition((int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
// The mp3File column names an asset file, which is loaded into the player and started; closing the
// cursor afterwards does not stop playback.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Ends a Play run: it re-enables Play and all 21 buttons, brings back the info label, clears the
 * text labels, stops the timer and sets _ende so that a tick waiting on a clip ends its run.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step4 = 1;
final int limit4 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _btngame_click() throws Exception{
// Finishes this screen and returns to whichever activity lies beneath it.
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
// Shows a fixed German instruction text in a message box.
anywheresoftware.b4a.keywords.Common.Msgbox("Tippe auf ein Zahl, oder auf Play um alle Zahlen zu hören.","Die Zahlen",mostCurrent.activityBA);
return "";
}
public static String  _btnplay_click() throws Exception{
int _i = 0;
// Starts a run: all grid buttons and Play are disabled, and each tick re-enables just the button
// whose clip is playing, so that button stands out.
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step6 = 1;
final int limit6 = (int) (20);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
// The timer is re-initialized on every Play with a 500 ms interval, which sets the gap before each
// next row; the counters restart at row 0 and button 0.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
_buttonplaycount = BA.NumberToString(0);
return "";
}
/**
 * Places the controls on an 11-column grid of btnwidth. Game and Ende take columns 0 to 1, Info
 * and Play take columns 9 to 10, and the labels lie between them. With btnwidth 65, btninfo sits
 * at left 585 with width 130. Every activity height divided by 16 and multiplied by 0 evaluates to
 * top 0.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop((int) (mostCurrent._activity.getHeight()/(double)16*0));
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (_btnwidth*0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop((int) (mostCurrent._activity.getHeight()/(double)16*0));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (_btnwidth*0));
// The two name labels share one row at 1.7 button heights, the German name on the left half and
// the Thai name from 5.5 widths.
mostCurrent._labthainame.setTop((int) (_btnheight*1.7));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5.5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.7));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*0));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*5));
mostCurrent._labthailetter.setTop((int) (mostCurrent._activity.getHeight()/(double)16*0));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*7));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*7));
mostCurrent._labinfo.setHeight((int) (_btnheight*2));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop((int) (mostCurrent._activity.getHeight()/(double)16*0));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Runs on each new instance before activity_create, through the globals event, and gives it fresh
 * wrapper objects and reset counters.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnheight2 = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = (int) (7);
_rownb = (int) (3);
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
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = 0;
// The second assignment wins, so _playcount starts at 1 until Play or a tap sets it.
_playcount = (int) (1);
_buttonplaycount = BA.NumberToString(0);
mostCurrent._btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// 21 empty wrappers; each gets its real view in _initbuttons through Initialize.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (21)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Blank placeholders, replaced by the captions in activity_create.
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
 * Builds the 3-by-7 button grid inside pnlalpha, which is placed at 52% of the screen height and
 * is 64% tall.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step5 = 1;
final int limit5 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit5 ;_row = _row + step5 ) {
{
final int step6 = 1;
final int limit6 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit6 ;_col = _col + step6 ) {
// Buttons are numbered row by row. With 7 columns, row 1 and column 2 give index 9 and tag 10.
_index = (int) (_row*_colnb+_col);
// Every button shares the btnAlpha event prefix, so one click handler serves them all.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth2*_col),(int) (_btnheight2*_row),_btnwidth2,_btnheight2);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
// The tag is index+1, and the click handler subtracts 1 again to find the cursor row.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
 }
};
 }
};
return "";
}
/**
 * Creates the process-wide SQL and Timer objects that activity_create and Play then initialize.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Plays one row per tick: it shows that row's texts, plays its clip, waits for the clip to end,
 * and then either schedules the next tick or stops.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Zahlen"));
mostCurrent._cursor1.setPosition(_playcount);
// The index guard keeps button lookups inside the 21 entries; while the clip plays, the current
// button is the only enabled one.
if (Double.parseDouble(_buttonplaycount)<21) { 
mostCurrent._buttons[(int) (Double.parseDouble(_buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// wait for the clip to finish while still processing UI events
while (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.True) {
// The timer stays off while the clip plays, so no tick can start over this one. DoEvents lets an
// Ende tap run in the meantime, and that tap sets _ende.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
;
mostCurrent._cursor1.Close();
if (Double.parseDouble(_buttonplaycount)<21) { 
// After the clip, the button is disabled again, so the highlight moves on to the next one.
mostCurrent._buttons[(int) (Double.parseDouble(_buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// playback was stopped by the user
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (Double.parseDouble(_buttonplaycount)<21) { 
mostCurrent._buttons[(int) (Double.parseDouble(_buttonplaycount))].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Only a run that was not stopped re-enables the timer, which brings the next row 500 ms later.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Both counters move forward together: the first tick plays row 0 with button 0 and leaves
// _playcount at 1 and _buttonplaycount at 1.
_playcount = (int) (_playcount+1);
_buttonplaycount = BA.NumberToString(Double.parseDouble(_buttonplaycount)+1);
// When _playcount reaches 33, the same cleanup as an Ende tap runs.
if (_playcount==33) { 
_btnende_click();
 };
// Clearing the flag here means a stop request affects only the run that was active during this
// tick.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
