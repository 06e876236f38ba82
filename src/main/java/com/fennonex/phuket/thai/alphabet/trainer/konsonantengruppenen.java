/*
 * Runs a full-screen Android screen that teaches the three Thai consonant classes in English. The
 * user picks low, medium or high, then taps a letter to hear it, or presses Play to hear the whole
 * class in table order. The lifecycle methods build the BA runtime objects and wait for the first
 * layout pass. They then raise named events such as globals, activity_create, activity_resume and
 * activity_pause, which the matching underscore methods handle. Those methods share static state:
 * the class code in _tonklasse, one SQL connection to ThaiAlpha.db, a button grid rebuilt by
 * _initbuttons, and a 500 ms timer whose ticks step _playcount through the chosen table.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;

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
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route lifecycle, key and menu
 * events to the handler methods below.
 */
public class konsonantengruppenen extends Activity implements B4AActivity{
	/**
	 * The instance that is currently in front. onPause sets it to null, and onCreate and onResume
	 * set it again, so code that runs after a pause must check it.
	 */
	public static konsonantengruppenen mostCurrent;
	/**
	 * Set to false in onCreate and to true by WaitForLayout once the view has a size. A later run
	 * of the poll then stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA and whether the SHELL event is raised.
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
     * Held as a weak reference so a paused instance can still be collected. A later onCreate
     * finishes it if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    
	public static Class<?> getObject() {
		return konsonantengruppenen.class;
	}
    /**
     * Cached answers to subExists for the key handlers. null means the lookup has not run yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The process-wide BA and the device density are set up once. Later creates reuse them,
        // because processBA is static.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// When an earlier instance paused without finishing, it is closed here so that only
			// one copy of this screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (konsonantengruppenen).");
				p.finish();
			}
		}
        // full screen without title bar
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The window feature is requested before setContentView, as Android requires.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Clears the old activity BA link until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resets the flag so the WaitForLayout posted next runs its body for this new instance.
		afterFirstLayout = false;
		// Polls every 5 ms instead of calling afterFirstLayout directly, so the handlers see real
		// view sizes.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * A static runnable that only reaches the activity through mostCurrent. It does nothing if the
	 * activity has paused, or if the layout has already been handled.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the poll is posted again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later percentage-based sizing works
			// from stable dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA, raises globals and activity_create, and then raises the first
	 * resume.
	 */
	private void afterFirstLayout() {
        // The activity may have been replaced while the layout poll was waiting. In that case the
        // stale instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen");
        
        // Weak, so the process BA does not keep a destroyed activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that the new layout will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event goes to the runtime with all objects first, and the
        // activity wrapper is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppenen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (run through main) come before the activity globals, because
        // activity_create uses the static timer and SQL objects.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (konsonantengruppenen) Create, isFirst = " + isFirst + " **");
        // Passes isFirst as the FirstTime argument, which _activity_create uses to decide whether
        // to close the old connection.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace the activity. If this instance is no longer
		// current, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (konsonantengruppenen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call working on API levels that lack invalidateOptionsMenu. A
        // failure is only printed.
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
		// The list is created on the first add, so a screen with no items leaves it null.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // Returning false when no items were added means Android shows no menu.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The action-bar call goes through reflection so the code still runs on levels
                    // below 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's culture so it matches handler names
			// such as <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Only raised when a handler exists. This screen defines none, so nothing happens.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Raises <eventName>_click on the process BA with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Always reports the click as handled.
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        }
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The lookup runs once per instance. Later keys use the cached Boolean.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above, Back is answered later through the handler and consumed at
            // once. The keypress handler then runs outside the key dispatch.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the handler straight away. Only a true result stops the default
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
		 * A null or true result from activity_keypress means the key is consumed. A false result
		 * for Back finishes the activity itself, and a false result for other keys is passed on.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
        // Same caching as in onKeyDown, for activity_keyup.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A missing (null) or true result consumes the key. Only an explicit false falls
			// through to the default.
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run leaves nothing to tell the handlers, so it
        // returns early.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // isFinishing is passed as UserClosed. That is true when the activity is being closed, not
        // just hidden.
        BA.LogInfo("** Activity (konsonantengruppenen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume or onCreate, handlers see no current activity.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so a new onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so onCreate does not try to finish a destroyed instance.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set again before the posted resume runs, so ResumeMessage can check that it still refers
        // to this instance.
        mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }	
	}
	/**
	 * Delivers activity_resume through the handler queue. It does nothing if another instance
	 * became current or the activity paused in the meantime.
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
            BA.LogInfo("** Activity (konsonantengruppenen) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    
	/**
	 * Raises the globals event, which _globals handles. It resets the per-activity fields before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


public Common __c = null;
public Phone _phone1 = null;
public SQL.CursorWrapper _cursor1 = null;
public MediaPlayerWrapper _mediaplayer1 = null;
public MediaPlayerWrapper _mediaplayer2 = null;
public ButtonWrapper _btn2 = null;
/**
 * 44 wrappers are created in _globals. _initbuttons places only the first 24, 9 or 12, depending
 * on the class.
 */
public ButtonWrapper[] _buttons = null;
public PanelWrapper _pnlalpha = null;
public ButtonWrapper _btnalpha = null;
public ButtonWrapper _btninfo = null;
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnende = null;
public ButtonWrapper _btngame = null;
public LabelWrapper _labthailetter = null;
public LabelWrapper _labbuchstabedeutsch = null;
public LabelWrapper _labnamedeutsch = null;
public LabelWrapper _labthainame = null;
public LabelWrapper _labtonart = null;
public LabelWrapper _labinfo = null;
public LabelWrapper _labclasse = null;
public LabelWrapper _labdeutsch = null;
public ButtonWrapper _btnhoch = null;
public ButtonWrapper _btnmittel = null;
public ButtonWrapper _btntief = null;
public LabelWrapper _labtonklasse = null;
public main _main = null;
public highscores _highscores = null;
public highscoresen _highscoresen = null;
public zahlenen _zahlenen = null;
public alpha _alpha = null;
public alphaen _alphaen = null;
public alphagame2 _alphagame2 = null;
public alphagame2en _alphagame2en = null;
public dbutils _dbutils = null;
public zahlen _zahlen = null;
public zahlengame2 _zahlengame2 = null;
public zahlengame2en _zahlengame2en = null;
public vokalegame2en _vokalegame2en = null;
public vokalegame2 _vokalegame2 = null;
public zahlengameen _zahlengameen = null;
public alphagame _alphagame = null;
public alphagameen _alphagameen = null;
public vokale _vokale = null;
public konsonantengruppen _konsonantengruppen = null;
public zahlengame _zahlengame = null;
public vokalegame _vokalegame = null;
public vokaleen _vokaleen = null;
public vokalegameen _vokalegameen = null;
/**
 * Static fields belong to the process and survive a recreate. The activity fields are rebuilt by
 * _globals.
 */
public static Timer _timer1 = null;
/**
 * One connection shared by all handlers. _activity_create opens it, and it is closed on a user
 * close or before a reopen.
 */
public static SQL _sql1 = null;
/**
 * Grid cell sizes in pixels, derived in _activity_create from percentages of the activity size.
 */
public static int _btnheight = 0;
public static int _btnheight2 = 0;
public static int _btnwidth = 0;
public static int _btnwidthl = 0;
/**
 * Column and row counts per class: low 8×3 = 24, medium 9×1 = 9, high 6×2 = 12 cells.
 */
public static int _colnbl = 0;
public static int _rownbl = 0;
public static int _colnbm = 0;
public static int _rownbm = 0;
public static int _colnbh = 0;
public static int _rownbh = 0;
/**
 * True while Play is stepping through the class. _btnalpha_click then ignores taps on single
 * letters.
 */
public static boolean _alphaisplaying = false;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
/**
 * Set by _btnende_click. It tells the running tick to leave the timer off and to leave the current
 * letter button enabled.
 */
public static boolean _ende = false;
/**
 * Zero-based row of the letter being played. It also indexes _buttons.
 */
public static int _playcount = 0;
public static String _btn1 = "";
/**
 * Button captions per class, in the same order as the rows of the matching table.
 */
public static String[] _btntextl = null;
public static String[] _btntextm = null;
public static String[] _btntexth = null;
public static int _s2 = 0;
/**
 * "T", "M" or "H". It selects the table, the grid shape and the button ranges in each handler.
 */
public static String _tonklasse = "";
/**
 * Makes sure the database is on external storage, opens it, sets the letter arrays and sizes, then
 * builds the low-consonant grid.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The database is copied from the assets only when no copy exists yet, so an existing file on
// external storage is never overwritten.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
// Process statics outlive the activity, so a recreate would otherwise open a second connection on
// the same object.
_sql1.Close();
 };
// The last argument is the create flag. It is false because the file was copied above.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// These replace the 44-slot arrays from _globals with arrays of exactly 24, 9 and 12 entries. The
// grid loops must not index past these lengths.
mostCurrent._btntextl = new String[]{"ค","ฅ","ฆ","ง","ช","ซ","ฌ","ญ","ฑ","ฒ","ณ","ท","ธ","น","พ","ฟ","ภ","ม","ย","ร","ล","ว","ฬ","ฮ"};
mostCurrent._btntextm = new String[]{"ก","จ","ฎ","ฏ","ด","ต","บ","ป","อ"};
mostCurrent._btntexth = new String[]{"ข","ฃ","ฉ","ฐ","ถ","ผ","ฝ","ศ","ษ","ส","ห","0"};
// The layout must load before any view below is sized.
mostCurrent._activity.LoadLayout("KonsonantengruppenEn",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// Pixel sizes come from percentages of the activity. For example, with a height of 500 px,
// _btnheight is 16% = 80 and _btnheight2 is 20% = 100.
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_btnheight2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// Eleven columns across the width. With a width of 1100 px, _btnwidth is 100 and _btnwidthl (a
// tenth) is 110.
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidthl = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)10);
_top1 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
_top2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_top3 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_top4 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
// Views are positioned before the grid is built, because _btntief_click fills the panel.
_buttonsize();
// Selects the low class as the start state. It also runs _initbuttons and _btnende_click.
_btntief_click();
// Rebuilds the low grid a second time. _initbuttons clears the panel first, so no duplicate
// buttons remain.
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The connection is only closed when the user leaves. On a rotation or other pause it stays open
// for the next create.
if (_userclosed) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles taps on any grid letter. It looks up the letter's row by button tag, shows its fields
 * and plays its sound.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Taps are ignored during Play and while an earlier sound is still playing, so two sounds never
// overlap.
if (anywheresoftware.b4a.keywords.Common.Not(_alphaisplaying) && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._mediaplayer2.IsPlaying())) { 
_playcount = (int) (0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the button that raised btnAlpha_click.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the button tag holds the 1-based row of the letter in the table
_playcount = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag())-1);
// The class code selects one of three tables. A value other than T, M or H leaves the cursor
// unchanged.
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
// Example: the third low button has tag 3, so the cursor moves to row 2 of TiefeKonsonanten.
mostCurrent._cursor1.setPosition((int) (anywheresoftware.b4a.BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("TonartEn"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameEn"));
// The table row names an mp3 file in the assets.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// The cursor is closed once its fields are read. Each tap or tick runs a fresh query.
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Ends a play run, or resets the screen after a class change. It re-enables this class's buttons,
 * clears the labels and stops the timer.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Loop bounds follow the class size: 0..23 for low, 0..8 for medium, 0..10 for high.
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
{
final int step2 = 1;
final int limit2 = 23;
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
// Button 1 of the low and high grids stays disabled, as in _initbuttons.
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
{
final int step6 = 1;
final int limit6 = 8;
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
 break; }
case 2: {
{
final int step10 = 1;
final int limit10 = 10;
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
// Shows the info text again in place of the class label.
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText((Object)(""));
mostCurrent._labthailetter.setText((Object)(""));
mostCurrent._labbuchstabedeutsch.setText((Object)(""));
mostCurrent._labthainame.setText((Object)(""));
mostCurrent._labnamedeutsch.setText((Object)(""));
mostCurrent._labtonart.setText((Object)(""));
// Stopping the timer and setting _ende lets a tick that is waiting in its sound loop finish
// without restarting the timer.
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
/**
 * Each class button disables itself and enables the other two, so only the two other classes can
 * be chosen.
 */
public static String  _btnhoch_click() throws Exception{
mostCurrent._labtonklasse.setText((Object)("high consonants"));
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The code is set before _initbuttons, which reads it to choose the grid.
mostCurrent._tonklasse = "H";
_initbuttons();
// Resets the labels, timer and button states for the newly chosen class.
_btnende_click();
return "";
}
public static String  _btninfo_click() throws Exception{
// A blocking message box with the usage hint.
anywheresoftware.b4a.keywords.Common.Msgbox("Choose the consonant group (low, medium or high) and tap on a letter or on Play to listen to the entire group.","The three groups of consonants",mostCurrent.activityBA);
return "";
}
public static String  _btnmittel_click() throws Exception{
mostCurrent._labtonklasse.setText((Object)("medium consonants"));
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tonklasse = "M";
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_initbuttons();
_btnende_click();
return "";
}
/**
 * Starts playing the whole class. It disables every grid button and starts a 500 ms timer whose
 * ticks play one row each.
 */
public static String  _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labclasse.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Set before the timer starts, so taps on single letters are ignored from now on.
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
// Bounds match _btnende_click: 24, 9 or 11 buttons. In the high class the hidden slot 11 is left
// as it is.
Select4: switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
final int step2 = 1;
final int limit2 = 23;
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
break Select4;
}
case 1: {
final int step5 = 1;
final int limit5 = 8;
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
break Select4;
}
case 2: {
final int step8 = 1;
final int limit8 = 10;
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
break Select4;
}
}
;
};
// Initialize takes the interval in milliseconds. Each tick first runs half a second after the
// previous one re-enabled the timer.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
// Playback starts at row 0 of the chosen table.
_playcount = (int) (0);
return "";
}
/**
 * Selects the low class. _activity_create also calls it to set the start state.
 */
public static String  _btntief_click() throws Exception{
mostCurrent._labtonklasse.setText((Object)("low consonants"));
mostCurrent._btntief.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tonklasse = "T";
mostCurrent._btnmittel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnhoch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_initbuttons();
_btnende_click();
return "";
}
/**
 * Places the fixed views from the cell sizes. The right column starts at 9 × _btnwidth with a
 * width of 2 × _btnwidth, so it ends at the right edge (11 columns).
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btninfo.setHeight(_btnheight2);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// The right column is stacked in 20% steps: info at 0, low at 20, medium at 40, high at 60, Play
// at 80.
mostCurrent._btntief.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._btntief.setHeight(_btnheight2);
mostCurrent._btntief.setWidth((int) (_btnwidth*2));
mostCurrent._btntief.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btnmittel.setTop((int) (2*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._btnmittel.setHeight(_btnheight2);
mostCurrent._btnmittel.setWidth((int) (_btnwidth*2));
mostCurrent._btnmittel.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btnhoch.setTop((int) (3*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._btnhoch.setHeight(_btnheight2);
mostCurrent._btnhoch.setWidth((int) (_btnwidth*2));
mostCurrent._btnhoch.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btnplay.setTop((int) (4*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
mostCurrent._btnplay.setHeight(_btnheight2);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*(11-2)));
// The left column holds the game and end buttons at 0% and 16% height, each one _btnheight tall.
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
// The letter details sit between the two button columns, from 2 × _btnwidth to 9 × _btnwidth.
// Example: with _btnwidth 100, the Thai name starts at x = 500 and is 400 wide.
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*4));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*2));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*4));
mostCurrent._labclasse.setTop((int) (_btnheight*2.5));
mostCurrent._labclasse.setLeft((int) (0));
mostCurrent._labclasse.setHeight(_btnheight);
mostCurrent._labclasse.setWidth((int) (_btnwidth*2));
mostCurrent._labdeutsch.setTop((int) (_btnheight*2.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*4));
mostCurrent._labtonart.setTop((int) (_btnheight*2.5));
mostCurrent._labtonart.setLeft((int) (_btnwidth*2.5));
mostCurrent._labtonart.setHeight((int) (_btnheight*1));
mostCurrent._labtonart.setWidth((int) (_btnwidth*3));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*3));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*2));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2.5));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*3));
mostCurrent._labinfo.setHeight((int) (_btnheight*4));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
mostCurrent._labtonklasse.setHeight((int) (_btnheight*1));
mostCurrent._labtonklasse.setLeft((int) (_btnwidth*2));
mostCurrent._labtonklasse.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labtonklasse.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Resets every per-activity field to a fresh wrapper or default value. It runs from the globals
 * event before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnheight2 = 0;
_btnwidth = 0;
_btnwidthl = 0;
// Grid shapes per class. Each product must not exceed the matching caption array set in
// _activity_create (24, 9, 12).
_colnbl = (int) (8);
_rownbl = (int) (3);
_colnbm = (int) (9);
_rownbm = (int) (1);
_colnbh = (int) (6);
_rownbh = (int) (2);
_alphaisplaying = false;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_top1 = 0;
_top2 = 0;
_top3 = 0;
_top4 = 0;
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer1 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = false;
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = 0;
// _btnalpha_click and _btnplay_click set this value before it is read.
_playcount = (int) (1);
mostCurrent._btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// One shared pool of buttons. Each class reuses the low indexes, and _initbuttons re-initializes
// them.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (44)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Placeholder arrays. _activity_create replaces all three with the real captions.
mostCurrent._btntextl = new String[mostCurrent._buttons.length];
java.util.Arrays.fill(mostCurrent._btntextl,"");
mostCurrent._btntextm = new String[mostCurrent._buttons.length];
java.util.Arrays.fill(mostCurrent._btntextm,"");
mostCurrent._btntexth = new String[mostCurrent._buttons.length];
java.util.Arrays.fill(mostCurrent._btntexth,"");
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
// The screen starts in the low class.
mostCurrent._tonklasse = "T";
mostCurrent._labtonklasse = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Clears the letter panel and fills it with the grid for the current class. Each button is
 * re-initialized with the btnAlpha event, so taps go to _btnalpha_click.
 */
public static String  _initbuttons() throws Exception{
int _col = 0;
int _row = 0;
int _index = 0;
// Removes the previous class's buttons first, because the same wrappers are added again.
mostCurrent._pnlalpha.RemoveAllViews();
switch (BA.switchObjectToInt(_tonklasse,"T","M","H")) {
case 0: {
// Each class places the panel at a different height: 52% for low, 80% for medium, 68% for high.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step2 = 1;
final int limit2 = (int) (_rownbl-1);
_row = (int) (0) ;
for (;_row <= limit2 ;_row = _row + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_colnbl-1);
_col = (int) (0) ;
for (;_col <= limit3 ;_col = _col + step3 ) {
// Row-major index. Example: row 2, column 3 of the 8-column low grid gives 8 × 2 + 3 = 19, with
// tag 20.
_index = (int) (_colnbl*_row+_col);
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
// Low cells are _btnwidthl wide, so 8 columns use 8/10 of the width. Example: 8 × 110 = 880 of
// 1100 px.
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidthl),(int) (_row*_btnheight),_btnwidthl,_btnheight);
mostCurrent._buttons[_index].setText((Object)(mostCurrent._btntextl[_index]));
// The tag is index + 1. _btnalpha_click subtracts 1 to get back the cursor row and the button index.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
// The second low button is placed but disabled.
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
// Medium uses the narrower _btnwidth and the taller _btnheight2 for its single row of 9 cells.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step20 = 1;
final int limit20 = (int) (_rownbm-1);
_row = (int) (0) ;
for (;_row <= limit20 ;_row = _row + step20 ) {
{
final int step21 = 1;
final int limit21 = (int) (_colnbm-1);
_col = (int) (0) ;
for (;_col <= limit21 ;_col = _col + step21 ) {
_index = (int) (_colnbm*_row+_col);
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
// Nine cells of _btnwidth fill the columns left of the right button column.
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth),(int) (_row*_btnheight2),_btnwidth,_btnheight2);
mostCurrent._buttons[_index].setText((Object)(mostCurrent._btntextm[_index]));
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }
};
 }
};
 break; }
case 2: {
// High cells are 1.5 × _btnwidth wide, so six columns span 9 × _btnwidth, up to the right column.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (68),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step38 = 1;
final int limit38 = (int) (_rownbh-1);
_row = (int) (0) ;
for (;_row <= limit38 ;_row = _row + step38 ) {
{
final int step39 = 1;
final int limit39 = (int) (_colnbh-1);
_col = (int) (0) ;
for (;_col <= limit39 ;_col = _col + step39 ) {
_index = (int) (_colnbh*_row+_col);
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
// Example: with _btnwidth 100, column 4 starts at x = 600 and is 150 wide.
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth*_col*1.5),(int) (_row*_btnheight),(int) (_btnwidth*1.5),_btnheight);
mostCurrent._buttons[_index].setText((Object)(mostCurrent._btntexth[_index]));
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
mostCurrent._buttons[(int) (1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// the twelfth slot only fills the grid
mostCurrent._buttons[(int) (11)].setVisible(anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Creates the process-wide timer and SQL objects once. They outlive activity recreation.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Plays one row per tick. It shows the row's fields, enables that row's button while its sound
 * plays, waits for the sound to end, and then moves _playcount on by one.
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
// _playcount is zero-based, so it is used directly as both the cursor row and the button index.
mostCurrent._cursor1.setPosition(_playcount);
// The button of the letter being played is enabled for the time its sound plays, which marks the
// current letter in the disabled grid.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("TonartEn"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// wait for the sound to finish while keeping the UI responsive
while (mostCurrent._mediaplayer2.IsPlaying()) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_ende) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
;
// The cursor is closed only after the loop, once the sound has ended.
mostCurrent._cursor1.Close();
// Turns the highlight off again before the decision below.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.False);
// After the end button, the timer stays stopped and the current button stays enabled, matching the
// other buttons that _btnende_click enabled.
if (_ende) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Moves to the next row for the next tick.
_playcount = (int) (_playcount+1);
// Stops after the class's last row: 24 for low, 9 for medium, 11 for high. For high, the hidden
// twelfth slot is never played.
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
// The flag only matters while a tick is waiting, so it is cleared for the next tick or the next
// run.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}

/**
 * Runs main's process-global initializer through reflection on the app's package name.
 */
public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			// Any lookup or invocation failure is thrown again unchecked, so creation stops
			// instead of going on without process globals.
			throw new RuntimeException(e);
		}
}
}
