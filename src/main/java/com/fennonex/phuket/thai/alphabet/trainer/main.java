/*
 * Runs the app's main menu screen, bridging Android lifecycle callbacks to named events on a
 * shared BA runtime object and offering buttons that open the lesson, game and score screens in a
 * German or English variant. On create it builds the process-wide BA once, sets a root layout, and
 * polls until that layout has a size; then afterFirstLayout builds the per-window BA, runs process
 * and instance globals, and raises activity_create and activity_resume in that order. The static
 * mostCurrent marks the live instance: resume and create set it, pause clears it, and every static
 * handler below reaches views and fields through it. The _language string decides which screen
 * variant each button starts and which labels are shown; it is written to the highscores table by
 * _change_language and read back by _check_language on each create. The database connection in
 * _sql1 is opened on every create and closed when the user closes the screen.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
 * Static fields carry state across instances of this screen within one process; instance fields
 * belong to the window that created them.
 */
public class main extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume, cleared in onPause, so it is null whenever no instance of this
     * screen is in the foreground; WaitForLayout, ResumeMessage and all static handlers depend on
     * it.
     */
    public static main mostCurrent;
    /**
     * Reset to false by every onCreate and set true once WaitForLayout has seen a measured layout,
     * which stops further polling.
     */
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create of the process has been raised; it decides between
     * building processBA and finishing a leftover instance, and is passed on as the firsttime
     * argument.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process globals of all modules run at most once per
     * process.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created only in the first onCreate of the process and reused by every later instance.
     */
    public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs; onResume treats null as "create has not finished
     * yet".
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled lazily by addMenuItem; while it is null the options menu is not shown.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Because this is true, onCreate always sets the full-screen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak pointer to an instance that was paused without finishing; a later onCreate finishes it
     * so that only one main window stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached on the first key event (null means not looked up yet) so the handler lookup is done
     * once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle savedInstanceState) {

		// The branch below runs once per process, on the very first create.
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built on the application context rather than the activity, so it can outlive this
			// window.
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.main");
			// Registers this class's methods so that events raised by name, such as
			// activity_create, reach the matching underscore-prefixed handlers.
			processBA.loadHtSubs(this.getClass());
	        // Screen density is stored once for later dip-to-pixel conversions.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			// The weak pointer may already be cleared, and the check against this skips finishing
			// the instance being created.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Becomes current before layout so WaitForLayout can find this instance.
        mostCurrent = this;
        // Drops the pointer to the previous window's BA; afterFirstLayout sets the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Starts polling every 5 ms for the first layout pass.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Repeats every 5 ms until the current instance's root layout has a nonzero width, then fixes
	 * the measured size in its layout params and calls afterFirstLayout once; it stops quietly if
	 * layout already finished or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the check is reposted.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezes the layout at its first measured pixel size before any views are loaded into
			// it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known; the order matters because the event handlers use
	 * processBA, activityBA, _activity and the globals set up here.
	 */
	private void afterFirstLayout() {
        // A layout pass that finishes after a newer instance has become current is ignored.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.main");
        // Stored as a weak reference on the shared process BA so it does not keep this window
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // This branch runs only when the runtime check reports shell mode; SHELL is raised for the
        // first create only, and CREATE receives the objects the shell needs.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before instance globals, because _activity_create needs both _sql1
        // and _local as well as the button wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The create handler gets isFirst, which is true only for the first create in the process;
        // the flag is cleared right after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// If the create handler left this instance no longer current, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection because invalidateOptionsMenu exists only from API 11 onward;
        // any failure is printed and otherwise ignored.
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
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        boolean result;
        if (menuItems == null)
			result =false;
		else {
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul, and a click raises "<name>_click" with
            // the item title as the sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        result =  true;
        }
        
		return result;
	}
    @Override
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
	/**
	 * Returns the class object, the same form the button handlers pass to StartActivity for other
	 * screens.
	 */
	public static Class<?> getObject() {
		return main.class;
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // Without an activity_keypress handler, every key goes straight to the default handling.
        if (onKeySubExist) {
            // On API 18 and above the Back key is consumed at once and handled on a later
            // message-loop pass, where the handler's answer decides whether the screen finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled inline; a false result falls through to the default
                // handling.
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
		/**
		 * A null or true handler result means the key is consumed; false for Back finishes the
		 * activity and still reports it as consumed, and false for any other key reports it as
		 * unhandled.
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
 	public boolean onKeyUp(int keyCode, KeyEvent event)  {
            // Same lookup-once pattern as onKeyDown, without any special case for Back.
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
		// Replaces the stored intent so later getIntent calls return the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has run raises no events.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, so a pause caused by starting another
        // screen passes false.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on the static handlers, WaitForLayout and any pending ResumeMessage find no
        // current instance.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the pointer whichever instance it pointed to.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On later resumes, the resume event is posted to the message loop instead of being raised
        // inline.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the target instance weakly; when it runs, it raises activity_resume only if that same
     * instance is still current, so a pause in between cancels it.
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
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    final Intent data) {
        // Results are forwarded to processBA; the superclass method is not called.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which reaches _globals and recreates the instance fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * ORs the mostCurrent pointer of each of the 23 listed screen modules, so the result is true when
 * any one of them is between resume and pause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (highscores.mostCurrent != null);
vis = vis | (highscoresen.mostCurrent != null);
vis = vis | (zahlenen.mostCurrent != null);
vis = vis | (alpha.mostCurrent != null);
vis = vis | (alphaen.mostCurrent != null);
vis = vis | (alphagame2.mostCurrent != null);
vis = vis | (alphagame2en.mostCurrent != null);
vis = vis | (zahlen.mostCurrent != null);
vis = vis | (zahlengame2.mostCurrent != null);
vis = vis | (zahlengame2en.mostCurrent != null);
vis = vis | (vokalegame2en.mostCurrent != null);
vis = vis | (vokalegame2.mostCurrent != null);
vis = vis | (zahlengameen.mostCurrent != null);
vis = vis | (alphagame.mostCurrent != null);
vis = vis | (konsonantengruppenen.mostCurrent != null);
vis = vis | (alphagameen.mostCurrent != null);
vis = vis | (vokale.mostCurrent != null);
vis = vis | (konsonantengruppen.mostCurrent != null);
vis = vis | (zahlengame.mostCurrent != null);
vis = vis | (vokalegame.mostCurrent != null);
vis = vis | (vokaleen.mostCurrent != null);
vis = vis | (vokalegameen.mostCurrent != null);
return vis;}

/**
 * The flag is set before the calls, so even when one of them throws, no later call runs them
 * again; checked exceptions are rethrown wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
             if (main.processGlobalsRun == false) {
	    	main.processGlobalsRun = true;
		    try {
		        main._process_globals();
                highscores._process_globals();
                highscoresen._process_globals();
                zahlenen._process_globals();
                alpha._process_globals();
                alphaen._process_globals();
                alphagame2._process_globals();
                alphagame2en._process_globals();
                dbutils._process_globals();
                zahlen._process_globals();
                zahlengame2._process_globals();
                zahlengame2en._process_globals();
                vokalegame2en._process_globals();
                vokalegame2._process_globals();
                zahlengameen._process_globals();
                alphagame._process_globals();
                konsonantengruppenen._process_globals();
                alphagameen._process_globals();
                vokale._process_globals();
                konsonantengruppen._process_globals();
                zahlengame._process_globals();
                vokalegame._process_globals();
                vokaleen._process_globals();
                vokalegameen._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide objects created by _process_globals; they survive across instances of this screen.
 */
public static de.amberhome.locale.AHLocale _local = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Instance fields are recreated by _globals on every create.
 */
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;

/**
 * Static but reset to "" by _globals on each create; _check_language then sets it to "Deutsch" or
 * "En", and each button handler opens the German screen only on an exact "Deutsch".
 */
public static String _language = "";
public static String _currentlanguage = "";
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _pws = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn11 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn13 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn14 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn15 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn16 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn17 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn9 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn18 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn19 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn20 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnen = null;
/**
 * Module references used here only to get the class for StartActivity.
 */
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
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;
/**
 * Loads the scroll layout and the Main panel, makes sure the database file exists, reopens the
 * connection, chooses the language and sizes the scroll panel and the ad banner.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("ScrollViewLayout",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("Main",mostCurrent.activityBA);
 // copy the bundled database to external storage on first start
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// _local must be ready before _check_language, which falls back to its display language.
_local.Initialize();
anywheresoftware.b4a.keywords.Common.Log(_local.getDisplayLanguage());
_check_language();
// Takes a wake lock, which _activity_pause releases only when the user closes the screen.
mostCurrent._pws.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollview1.setScrollPosition((int) (0));
// Example: with density 2, 70 dip is 140 px; if _btn1 is 50 px high, the panel becomes 140 + 13 ×
// 50 = 790 px tall.
mostCurrent._scrollview1.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._scrollview1.getPanel().setHeight((int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))+(13*mostCurrent._btn1.getHeight())));
// The "Ad" prefix routes the banner's events to the _ad_ handlers below.
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
// A 320 × 50 dip banner is centred horizontally with 10 dip left below it; e.g. on a 720 × 1280 px
// screen at density 2, left = 360 − 320 = 40 px and top = 1280 − 120 = 1160 px, ending 20 px above
// the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The wake lock and the database are released here only when the user closes the screen; a pause
// for another activity keeps both open.
if (_userclosed) { 
mostCurrent._pws.ReleaseKeepAlive();
_sql1.Close();
 };
// The banner is paused on every pause and resumed in _activity_resume.
mostCurrent._adview1.Pause();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._adview1.Resume();
return "";
}
/**
 * The three ad callbacks only write their outcome to the log.
 */
public static String  _ad_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("screen dismissed");
return "";
}
public static String  _ad_failedtoreceivead(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed: "+_error);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received");
return "";
}
/**
 * Toggles between "Deutsch" and "En" (any other value becomes "Deutsch"), stores the choice in the
 * row whose Level is "0" while also setting its Zeit to "0", and then relabels the buttons.
 */
public static String  _btn1_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
mostCurrent._language = "En";}
else {
mostCurrent._language = "Deutsch";};
_change_language(_sql1,mostCurrent._language,"0","0");
_button_text();
return "";
}
/**
 * Like the other menu buttons, this one starts the German screen when _language is exactly
 * "Deutsch" and the English one otherwise.
 */
public static String  _btn10_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlengame2.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlengame2en.getObject()));
 };
return "";
}
public static String  _btn11_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._konsonantengruppen.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._konsonantengruppenen.getObject()));
 };
return "";
}
public static String  _btn12_click() throws Exception{
return "";
}
/**
 * The same text is shown in both languages; only the dialog title changes.
 */
public static String  _btn13_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Sample Lessons Co., Ltd. www.lessons.example","Impressum",mostCurrent.activityBA);
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Sample Lessons Co., Ltd. www.lessons.example","Info",mostCurrent.activityBA);
 };
return "";
}
public static String  _btn14_click() throws Exception{
return "";
}
public static String  _btn15_click() throws Exception{
return "";
}
public static String  _btn16_click() throws Exception{
return "";
}
public static String  _btn17_click() throws Exception{
return "";
}
public static String  _btn18_click() throws Exception{
return "";
}
public static String  _btn19_click() throws Exception{
return "";
}
public static String  _btn2_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alpha.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alphaen.getObject()));
 };
return "";
}
public static String  _btn20_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._highscores.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._highscoresen.getObject()));
 };
return "";
}
public static String  _btn3_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alphagame.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alphagameen.getObject()));
 };
return "";
}
public static String  _btn4_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alphagame2.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._alphagame2en.getObject()));
 };
return "";
}
public static String  _btn5_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokale.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokaleen.getObject()));
 };
return "";
}
public static String  _btn6_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokalegame.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokalegameen.getObject()));
 };
return "";
}
public static String  _btn7_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokalegame2.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._vokalegame2en.getObject()));
 };
return "";
}
public static String  _btn8_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlen.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlenen.getObject()));
 };
return "";
}
public static String  _btn9_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlengame.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._zahlengameen.getObject()));
 };
return "";
}
/**
 * Same toggle as _btn1_click; _button_text shows only one of the two buttons at a time, so the
 * user always has exactly one language switch.
 */
public static String  _btnen_click() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
mostCurrent._language = "En";}
else {
mostCurrent._language = "Deutsch";};
_change_language(_sql1,mostCurrent._language,"0","0");
_button_text();
return "";
}
/**
 * Shows _btn1 in German mode and _btnen in English mode, hiding the other, and sets the labels of
 * the lesson, game, info and score buttons to match.
 */
public static String  _button_text() throws Exception{
if ((mostCurrent._language).equals("Deutsch")) { 
mostCurrent._btnen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn2.setText((Object)("Alphabet"));
mostCurrent._btn3.setText((Object)("Alphabet-Spiel 1 "));
mostCurrent._btn4.setText((Object)("Alphabet-Spiel 2 "));
mostCurrent._btn5.setText((Object)("Vokale"));
mostCurrent._btn6.setText((Object)("Vokale-Spiel 1"));
mostCurrent._btn7.setText((Object)("Vokale-Spiel 2"));
mostCurrent._btn8.setText((Object)("Zahlen"));
mostCurrent._btn9.setText((Object)("Zahlen-Spiel 1"));
mostCurrent._btn10.setText((Object)("Zahlen-Spiel 2"));
mostCurrent._btn11.setText((Object)("Konsonantengruppen"));
mostCurrent._btn13.setText((Object)("Impressum"));
mostCurrent._btn20.setText((Object)("Punkte"));
 }else {
mostCurrent._btn1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnen.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btn2.setText((Object)("Alphabet"));
mostCurrent._btn3.setText((Object)("Alphabet-Game 1"));
mostCurrent._btn4.setText((Object)("Alphabet-Game 2"));
mostCurrent._btn5.setText((Object)("Vowels"));
mostCurrent._btn6.setText((Object)("Vowels-Game 1"));
mostCurrent._btn7.setText((Object)("Vowels-Game 2"));
mostCurrent._btn8.setText((Object)("Numbers"));
mostCurrent._btn9.setText((Object)("Numbers-Game 1"));
mostCurrent._btn10.setText((Object)("Numbers-Game 2"));
mostCurrent._btn11.setText((Object)("Consonant Groups"));
mostCurrent._btn13.setText((Object)("Info"));
mostCurrent._btn20.setText((Object)("Highscores"));
 };
return "";
}
/**
 * Writes _punkte to Punkte and _zeit to Zeit through dbutils._updaterecord2, with the Level value
 * _speicherplatz as the only condition; both callers pass "0" for the last two.
 */
public static String  _change_language(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
 // the chosen language is kept in the "Punkte" column of the highscores row matching the given level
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
public static String  _check_language() throws Exception{
// Only the first row returned by the query is read, so the table must hold at least one row.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM highscores"));
mostCurrent._cursor1.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._cursor1.GetString("Punkte"));
mostCurrent._currentlanguage = mostCurrent._cursor1.GetString("Punkte");
 // "free" means no language stored yet, so fall back to the device language
if ((mostCurrent._currentlanguage).equals("free")) { 
mostCurrent._currentlanguage = _local.getDisplayLanguage();
anywheresoftware.b4a.keywords.Common.Log("Sprache 1 = "+mostCurrent._language);
 };
// Only an exact match selects German; every other value, stored or device-derived, becomes "En".
if ((mostCurrent._currentlanguage).equals("Deutsch")) { 
mostCurrent._language = "Deutsch";
anywheresoftware.b4a.keywords.Common.Log("Sprache 2 = "+mostCurrent._language);
mostCurrent._btnen.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._language = "En";
mostCurrent._btn1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnen.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.Log("Sprache 3 = "+mostCurrent._language);
mostCurrent._cursor1.Close();
// Relabels the buttons and sets their visibility to match the language just chosen.
_button_text();
return "";
}
/**
 * Runs on every create through initializeGlobals and creates empty wrappers; it also resets the
 * static language strings, which _check_language fills again later in create.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._pws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._language = "";
mostCurrent._currentlanguage = "";
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn13 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn14 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn15 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn16 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn17 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn18 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn19 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btn20 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnen = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Creates the locale and SQL wrappers once per process; _activity_create initializes them
 * afterwards.
 */
public static String  _process_globals() throws Exception{
_local = new de.amberhome.locale.AHLocale();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
}
