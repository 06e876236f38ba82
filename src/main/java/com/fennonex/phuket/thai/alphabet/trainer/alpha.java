/*
 * Shows the 44-letter alphabet as a grid of buttons on a full-screen landscape-free screen, reads
 * each letter's details from a local database file and plays its sound. The Activity lifecycle
 * methods build a process-wide BA and, once the root layout has a measured width, a per-activity
 * BA. They then raise named events such as "activity_create", "activity_pause", key and menu
 * events, which reach the underscore-prefixed static handlers below. Those handlers share static
 * state (timer, database, play counter, stop flag) and reach views through mostCurrent. Tapping a
 * letter plays that one row; the play button starts a 500 ms timer that steps through every row
 * until _btnende_click resets the screen.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class alpha extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; every static handler below reaches its
	 * views through this field, so they depend on an instance being current.
	 */
	public static alpha mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero width and reset in each onCreate, so a new instance
	 * polls for its own layout again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout in this process finishes; it decides whether
	 * processBA is created and is passed to activity_create as the first-time flag.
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
     * Weak reference to an instance that paused without finishing; the next non-first onCreate
     * finishes it so that only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first create in the process builds processBA on the application context so it
		// outlives this activity, loads the handler table from this class and records the display
		// density for layout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alpha");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alpha).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView below, which Android enforces by
		// throwing if the order is reversed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
		// Cleared so nothing uses the previous instance's activity BA before afterFirstLayout sets
		// this one's.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are unknown right after setContentView, so creation continues in
        // WaitForLayout, polled every 5 ms on the main handler.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms until the current root layout reports a width, then copies the
	 * measured size into the layout params and calls afterFirstLayout; it returns without doing
	 * anything if that already ran or no instance is current.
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
	 * Builds the activity BA and activity wrapper, runs the globals, raises activity_create with
	 * isFirst and, if still current, raises activity_resume. onResume skips its own resume event
	 * while activityBA is null, so this is the only resume event for the first showing.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alpha");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the id counter for views created from this point on.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL once per process and CREATE on every create, and
        // the activity wrapper is reinitialized for the shell afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alpha", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come from the main class's initializeProcessGlobals and per-instance
        // globals from _globals; both run before activity_create so its handlers find their
        // objects already created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alpha) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later onCreate calls take the else branch and
		// activity_create receives false.
		isFirst = false;
		// Work done during activity_create can pause this instance, which clears mostCurrent;
		// resume is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alpha) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        
        
        // invalidateOptionsMenu exists from API 11 on, so it is called through reflection; this
        // rebuilds the menu from menuItems.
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
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no item was added means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes to the action bar
				        // when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Event names are lowercased with BA.cul, so an item with event name "Save" raises
            // "save_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler with that name exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always reports the click as
	 * handled.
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
		return alpha.class;
	}
    /**
     * Null means the handler lookup has not run yet; each is looked up once per instance and then
     * cached.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress event is
			// posted, so the handler's answer decides later whether to finish; other keys are
			// handled inline and fall through to the default when the handler returns false.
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
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key; only an explicit false passes it on to the
			// default handling.
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stored so that getIntent returns the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when pausing before afterFirstLayout ran, in which case no pause event
        // is raised.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is reported as UserClosed: true after finish() or back, false when the
        // activity only goes to the background.
        BA.LogInfo("** Activity (alpha) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, for the next onCreate to finish.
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
        	// The resume event is posted rather than raised inline; ResumeMessage raises it later
        	// on the main handler.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly and drops the resume event if, by the time it runs, no instance is
     * current or a different one is.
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
            BA.LogInfo("** Activity (alpha) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results are handed to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Any reflection failure is rethrown unchecked, so a missing main class or method stops
     * creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Size of one grid cell in pixels: 16% of the screen height and one eleventh of its width, set in
 * _activity_create.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
/**
 * The grid has 11 columns and 4 rows, which gives the 44 letter buttons.
 */
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * Set by the play button and checked by letter taps so that single letters are ignored while the
 * sequence runs.
 */
public static boolean _alphaisplaying = false;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
/**
 * Stop flag set by _btnende_click and read by _timer1_tick inside and after its wait loop.
 */
public static boolean _ende = false;
/**
 * Zero-based index of the letter the timer plays next; it serves as both cursor position and
 * button index.
 */
public static int _playcount = 0;
public static String _btn1 = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
/**
 * Letter captions in row-major button order; index i belongs to database row i+1.
 */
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
public anywheresoftware.b4a.objects.LabelWrapper _labclasse = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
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
 * Raises activity_keypress; a null or true result consumes the key, a false result for back
 * finishes the activity here, and a false result for any other key returns false so onKeyDown
 * passes it to the default.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(alpha.this._activity, false, "activity_keypress", false, keyCode);
		if (res == null || res == true) {
			return true;
		}
		else if (keyCode == KeyEvent.KEYCODE_BACK) {
			alpha.this.finish();
			return true;
		}
		return false;
	}
	
}
/**
 * The database is copied from the assets only when no copy exists in the external default folder,
 * so an existing copy is kept. The layout must be loaded before _buttonsize and _initbuttons place
 * its views. Example on a 1280x720 screen: _btnheight = 16% of 720 = 115 and _btnwidth = 1280/11 =
 * 116.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// The copy above makes sure the file exists before it is opened, because the last argument is
// False.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// Replaces the empty array from _globals; the order has to match the table's row order, because
// each button's tag selects the row.
_btntext = new String[]{"ก","ข","ฃ","ค","ฅ","ฆ","ง","จ","ฉ","ช","ซ","ฌ","ญ","ฎ","ฏ","ฐ","ฑ","ฒ","ณ","ด","ต","ถ","ท","ธ","น","บ","ป","ผ","ฝ","พ","ฟ","ภ","ม","ย","ร","ล","ว","ศ","ษ","ส","ห","ฬ","อ","ฮ"};
mostCurrent._activity.LoadLayout("Alpha",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
// These are 0, 16, 32 and 48% of the screen height, one per band of one button height.
_top1 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
_top2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_top3 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_top4 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
_buttonsize();
_initbuttons();
// The player is initialized before any tap or tick loads a file into it.
mostCurrent._mediaplayer2.Initialize();
return "";
}
/**
 * The database is closed only when the user closes the screen; in the background the connection
 * stays open, and the next non-first create closes and reopens it.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * All 44 letter buttons raise this event, and Sender tells them apart. Example: the fourth button
 * in the second row has index 14, tag 15 and cursor position 14. The tap is ignored while the
 * sequence plays or a sound is still playing.
 */
public static String  _btnalpha_click() throws Exception{
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
anywheresoftware.b4a.objects.ButtonWrapper _btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
// The whole table is queried on each tap and the cursor is moved by index, so the table's row
// order must match the button order.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition((int) ((BA.ObjectToNumber(_btn.getTag())-1)));
mostCurrent._labthailetter.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
mostCurrent._labbuchstabedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch")));
mostCurrent._labthainame.setText((Object)(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiNameDeutsch")));
mostCurrent._labtonart.setText((Object)(mostCurrent._cursor1.GetString("Tonart")));
mostCurrent._labdeutsch.setText((Object)(mostCurrent._cursor1.GetString("NameDeutsch")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// The cursor is closed once its fields are read; the player keeps playing the loaded file.
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Stops the sequence and resets the screen: it enables every letter button except the two unused
 * ones, clears the labels, stops the timer and sets _ende. The timer tick also calls it after the
 * last letter.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step3 = 1;
// With a limit of 43 the loop visits indexes 0 through 43, all 44 buttons.
final int limit3 = (int) (44-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
// these two letters are no longer in use
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText((Object)(""));
mostCurrent._labthailetter.setText((Object)(""));
mostCurrent._labbuchstabedeutsch.setText((Object)(""));
mostCurrent._labthainame.setText((Object)(""));
mostCurrent._labnamedeutsch.setText((Object)(""));
mostCurrent._labtonart.setText((Object)(""));
// Stopping the timer together with setting _ende lets a tick that is waiting in its play loop see
// the flag and keep the timer off.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Finishing makes the following pause report UserClosed as true, which closes the database in
 * _activity_pause.
 */
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Das thailändische Alphabet besteht aus 44 Buchstaben von denen allerdings nur noch 42 in gebrauch sind. Höre Dir das gesamte Alphabet an oder tippe auf einen Buchstaben um ihn Dir anzuhören.","Das Thai-Alphabet",mostCurrent.activityBA);
return "";
}
/**
 * Disables play and every letter button; each tick then enables only the letter being played. The
 * timer is initialized again with a 500 ms interval, and the counter and stop flag are reset
 * before it starts.
 */
public static String  _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step4 = 1;
final int limit4 = (int) (44-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
return "";
}
/**
 * Places the top controls in cell units of _btnwidth on the 11-column grid: game and end at
 * columns 0 to 2, the letter at 2 to 4, the Thai name at 4 to 6.5, the class, tone and translation
 * labels at 6.5 to 9, and info and play at 9 to 11. Example with a 116 px cell: info starts at
 * 1044 and is 232 wide.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft(_btnwidth*9);
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth(_btnwidth*2);
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft(_btnwidth*4);
// The letter and name labels take 1.5 cell heights, and their translations start right below at
// 1.5 cell heights.
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*2.5));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setLeft(_btnwidth*4);
mostCurrent._labnamedeutsch.setHeight(_btnheight*1);
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labclasse.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labclasse.setLeft((int) (_btnwidth*6.5));
mostCurrent._labclasse.setHeight(_btnheight);
mostCurrent._labclasse.setWidth((int) (_btnwidth*2.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight(_btnheight*1);
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labtonart.setTop(_btnheight);
mostCurrent._labtonart.setLeft((int) (_btnwidth*6.5));
mostCurrent._labtonart.setHeight(_btnheight);
mostCurrent._labtonart.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft(_btnwidth*2);
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft(_btnwidth*2);
mostCurrent._labbuchstabedeutsch.setHeight(_btnheight*1);
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
mostCurrent._labinfo.setHeight(_btnheight*2);
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Creates fresh wrappers for this instance and resets the shared static values, so each new
 * instance starts with playback stopped. _playcount ends at 1 here, and _btnplay_click sets it to
 * 0 before the timer runs.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnwidth = 0;
_colnb = (int) (11);
_rownb = (int) (4);
_alphaisplaying = false;
_alphaisplaying = false;
_top1 = 0;
_top2 = 0;
_top3 = 0;
_top4 = 0;
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = false;
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
_playcount = (int) (1);
_btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The 44 wrappers are created empty; _initbuttons initializes each one and adds it to the panel.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (44)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_btntext = new String[(int) (44)];
java.util.Arrays.fill(_btntext,"");
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnalpha = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
_s2 = 0;
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Places the panel 36% down the screen and 64% tall, so its four rows of 16% fill it exactly, then
 * fills the grid row by row with index col + 11*row. Example: row 2, column 3 gives index 25, tag
 * 26, at x = 3 cells and y = 2 cells.
 */
public static String  _initbuttons() throws Exception{
int _col = 0;
int _row = 0;
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step2 = 1;
final int limit2 = (int) (_rownb-1);
_row = (int) (0) ;
for (_row = (int) (0) ; (step2 > 0 && _row <= limit2) || (step2 < 0 && _row >= limit2); _row = ((int)(0 + _row + step2)) ) {
{
final int step3 = 1;
final int limit3 = (int) (_colnb-1);
_col = (int) (0) ;
for (_col = (int) (0) ; (step3 > 0 && _col <= limit3) || (step3 < 0 && _col >= limit3); _col = ((int)(0 + _col + step3)) ) {
// Every button uses the same "btnAlpha" event prefix, so any tap goes to _btnalpha_click.
mostCurrent._buttons[(int) (_col+(_colnb*_row))].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[(int) (_col+(_colnb*_row))].getObject()),(int) (_col*_btnwidth),(int) (_row*_btnheight),_btnwidth,_btnheight);
mostCurrent._buttons[(int) (_col+(_colnb*_row))].setText((Object)(_btntext[(int) (_col+(_colnb*_row))]));
// the tag holds the 1-based row number of the letter in the database
mostCurrent._buttons[(int) (_col+(_colnb*_row))].setTag((Object)(_col+(_colnb*_row)+1));
mostCurrent._buttons[(int) (_col+(_colnb*_row))].setTextSize((float) (28));
mostCurrent._buttons[(int) (_col+(_colnb*_row))].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// Letters are drawn bold at size 28, centered horizontally and anchored to the bottom edge.
mostCurrent._buttons[(int) (_col+(_colnb*_row))].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
// these two letters are no longer in use
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * These objects are made once per process and survive re-creation of the activity, which is why
 * _activity_create closes _sql1 before opening it again.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Shows and plays the letter at _playcount and enables its button as a highlight while it sounds.
 * The loop below keeps the timer off and pumps events until the sound ends, so ticks do not
 * overlap and a tap on the end button can still run meanwhile. Afterwards it disables the button,
 * re-arms the timer unless stopped and advances the counter. Example: at 43 it plays the last
 * letter, the counter becomes 44 and _btnende_click resets the screen.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition(_playcount);
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labthailetter.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
mostCurrent._labbuchstabedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch")));
mostCurrent._labthainame.setText((Object)(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiNameDeutsch")));
mostCurrent._labtonart.setText((Object)(mostCurrent._cursor1.GetString("Tonart")));
mostCurrent._labdeutsch.setText((Object)(mostCurrent._cursor1.GetString("NameDeutsch")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// wait until the current letter has been played before the next tick
while (mostCurrent._mediaplayer2.IsPlaying()) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
 }
;
mostCurrent._cursor1.Close();
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// When stopped during play, the current letter is enabled again, since _btnende_click had enabled
// all buttons before this tick disabled it.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_playcount = (int) (_playcount+1);
if (_playcount==44) { 
_btnende_click();};
// The stop flag is cleared at the end of each tick, once it has been acted on.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
