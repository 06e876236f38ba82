/*
 * Shows a full-screen grid of 32 buttons whose rows come from the Vokale table of a SQLite
 * database; it plays each entry's sound and shows its text columns, either when a button is tapped
 * or in an automatic sequence driven by a timer. The Android lifecycle and key and menu callbacks
 * are turned into named events such as activity_create and activity_pause. These are raised
 * through the shared processBA, whose names match the underscore-prefixed static methods lower
 * down. Creation waits for the first layout pass before it builds activityBA, runs the globals and
 * raises activity_create and then activity_resume. State lives in static fields and in fields of
 * mostCurrent, so the handlers act on whichever instance is current.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can add menu items to it and drive its events.
 */
public class vokaleen extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause, so posted runnables and the static
	 * handlers check it before they touch views.
	 */
	public static vokaleen mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true once WaitForLayout has seen a measured
	 * layout, so setup runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it decides between
	 * building processBA and finishing an older instance, and it is passed to the create handler
	 * as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built from the application context on the first create, so it outlives
	 * each Activity instance and recreated instances keep using it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive, so an old and a new instance do not both stay open.
     */
    public static WeakReference<Activity> previousOne;
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created once per process in _process_globals and started by btnPlay with a 500 ms interval.
 */
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Opened in _activity_create; closed when the user closes the activity, or by a later non-first
 * create before it reopens the file.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Height of one grid row, 16% of the activity height.
 */
public static int _btnheight = 0;
/**
 * One eleventh of the activity width; the unit used to place the top controls and labels.
 */
public static int _btnwidth = 0;
/**
 * One eighth of the activity width; the width of each grid column.
 */
public static int _btnwidth2 = 0;
/**
 * Set to 8 and 4 in _globals; their product, 32, must match the length of _buttons and _btntext
 * and the rows the handlers read.
 */
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * True while the timed sequence runs; a tap on a grid button is ignored while it is set.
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
 * Set by btnEnde so that a tick waiting for its sound stops the sequence; cleared at the end of
 * each tick and by btnPlay.
 */
public static boolean _ende = false;
/**
 * Zero-based index of the entry the next tick shows; it is both the cursor row and the index into
 * _buttons.
 */
public static int _playcount = 0;
public static String _btn1 = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
/**
 * Grid buttons, filled row by row: index = colNb*row+col, tag = index+1.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
/**
 * Button labels, index-aligned with _buttons and with the table rows; _globals fills it with empty
 * strings and _activity_create replaces it with the 32 labels.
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
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;

public static Class<?> getObject() {
	return vokaleen.class;
}
	/**
	 * Looked up lazily on the first key event, so each instance checks for the handler only once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above Back is posted to the handler and reported as consumed at once;
			// the keypress event then runs after onKeyDown has returned.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run synchronously, so the handler's answer decides whether the key is
				// consumed here or passed to super.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result counts as consumed. A false result for Back
	 * finishes the activity, and for any other key it returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Null is tested first because comparing a null Boolean with true would unbox it and
			// throw.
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
        	// Same rule as keypress: no result or true consumes the key; otherwise the platform
        	// default runs.
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        	if (res == null || res == true)
        		return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
	}
	@Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the pause comes before afterFirstLayout has run, so no pause
        // event is raised for an instance that never raised create.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (vokaleen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed; _activity_pause closes the database only when it is
        // true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout for this instance
        // do nothing.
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly and raises resume only if that instance is still mostCurrent, so a
     * resume posted just before a pause, or for a replaced instance, is dropped.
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
            BA.LogInfo("** Activity (vokaleen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards results to processBA, which routes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first create in the process builds processBA from the application context, loads the
        // event methods of this class and stores the display density; later creates instead finish
        // a previous instance that is still alive.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokaleen");
		
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (vokaleen).");
				p.finish();
			}
		}
		// Window features must be requested before setContentView, which is why this runs before
		// the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Drops the shared activity context until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Polls every 5 ms until the layout has been measured.
		BA.handler.postDelayed(wl, 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the check is posted
            // again.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params before setup code sizes views
			// against it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; a stale instance skips setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokaleen");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before any views are created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event is raised on first use and CREATE hands over the runtime
        // objects, then the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.vokaleen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through a reflective call into the main class; any failure
        // there is rethrown unchecked and aborts the create. Instance globals run next because
        // _activity_create uses the wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vokaleen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later create in the same process passes firstTime
		// false and the handler closes _sql1 before reopening it.
		isFirst = false;
		// The create handler runs user code, so the current instance is checked again before
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vokaleen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt through reflection, so items added during create
        // are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects items for onCreateOptionsMenu; with none added, that method returns false and no
	 * menu is shown.
	 */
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
				        // setShowAsAction(1), SHOW_AS_ACTION_IF_ROOM, is called through reflection
				        // because the method is missing on older APIs.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that name_click matches the lowercase
			// method names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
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
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * Raises the globals event, which runs _globals and gives the current instance fresh view and
 * player wrappers.
 */
private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	
       
}
/**
 * Opens the database, loads the layout, computes sizes and builds the grid. The sizes must be set
 * before _buttonsize and _initbuttons, which read them. Example on a 1080x1920 activity: btnheight
 * = 16% of 1920 = 307, btnwidth = 1080/11 = 98, btnwidth2 = 1080/8 = 135.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
 // copy the bundled database to external storage on first run
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// The last argument False means the file is not created if it is missing; the copy step above puts
// it in place.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// 32 labels in grid order; entry i is the text of button i and matches table row i.
_btntext = new String[]{"-\u0e30", "-\u0e32", "- \u0e34", "- \u0e35", "- \u0e36", "- \u0e37", "- \u0e38",
        "- \u0e39", "\u0e40-\u0e30", "\u0e40-", "\u0e41-\u0e30", "\u0e41-", "\u0e40- \u0e35\u0e22\u0e30",
        "\u0e40- \u0e35\u0e22", "\u0e40- \u0e37\u0e2d\u0e30", "\u0e40- \u0e37\u0e2d", "-\u0e31\u0e27\u0e30",
        "-\u0e31\u0e27", "\u0e42-\u0e30", "\u0e42-", "\u0e40-\u0e32\u0e30", "-\u0e2d", "\u0e40-\u0e2d\u0e30",
        "\u0e40-\u0e2d", "-\u0e33", "\u0e43-", "\u0e44-", "\u0e40-\u0e32", "\u0e24", "\u0e24\u0e45", "\u0e26",
        "\u0e26\u0e45"};
// The layout is loaded before _buttonsize moves the top controls and labels.
mostCurrent._activity.LoadLayout("VokaleEn",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
_btnheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_btnwidth = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/11.0));
_btnwidth2 = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/8.0));
_top1 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
_top2 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_top3 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_top4 = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
_buttonsize();
_initbuttons();
// The single player used both for taps and for timed playback.
mostCurrent._mediaplayer2.Initialize();
return "";
}
/**
 * The connection stays open across an ordinary pause; it is closed only when the user closes the
 * activity.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Close();
 };
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Every grid button uses the btnAlpha event prefix, so Sender identifies which one was tapped. The
 * tap does nothing while the timed sequence runs or a sound is still playing.
 */
public static String _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // the button tag holds the 1-based row number of the vowel
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
// The query returns the whole table and the cursor moves to the row given by the tag. Example: tag
// 5 gives row 4, the fifth entry.
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Vokale"));
mostCurrent._cursor1.setPosition((int) (BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// The strings and the sound file name are read before the cursor is closed; the sound keeps
// playing.
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Stops the timed sequence and restores the idle screen: the Play and grid buttons are enabled
 * again, the labels are cleared, the info label is shown and the timer is stopped. _ende tells a
 * tick that is still waiting for its sound to stop. The tick also calls this after the last entry.
 */
public static String _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step4 = 1;
final int limit4 = (int) (31);
_i = (int) (0) ;
// The limit 31 is inclusive, so indices 0 to 31 cover all 32 buttons.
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
/**
 * Finishing the activity makes onPause pass UserClosed true, which closes the database.
 */
public static String _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("The Thai alphabet consists of 32 vowels and vowel combinations two of which are no longer in use.","The Thai vowels",mostCurrent.activityBA);
return "";
}
/**
 * Starts the timed sequence: the info label is hidden, Play and all grid buttons are disabled and
 * the timer is started at index 0. The first entry appears about 500 ms later.
 */
public static String _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step5 = 1;
final int limit5 = (int) (31);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }
};
// Initialised on every press with the Timer1 prefix, so each tick runs _timer1_tick.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
return "";
}
/**
 * Places the top controls in btnwidth units across 11 units of width: game 0 to 2, Thai letter 2
 * to 5, Thai name 5 to 8.5, info 9 to 11. Play and Ende sit in the band starting at 16%. Example
 * with btnwidth 98: the info button spans 882 to 1078 of 1080 pixels.
 */
public static String _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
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
mostCurrent._labthainame.setLeft((int) (_btnwidth*5));
// The upper labels are 1.5 row heights tall and the lower ones start at 1.5 heights and are one
// row tall.
mostCurrent._labthainame.setHeight((int) ((_btnheight*1.5)));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3.5));
mostCurrent._labnamedeutsch.setTop((int) ((_btnheight*1.5)));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*3.5));
mostCurrent._labdeutsch.setTop((int) ((_btnheight*1.5)));
mostCurrent._labdeutsch.setLeft((int) ((_btnwidth*6.5)));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) ((_btnheight*1.5)));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*3));
mostCurrent._labbuchstabedeutsch.setTop((int) ((_btnheight*1.5)));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*3));
// Two row heights tall and 2 to 9 units wide, so it covers the letter and name labels; it is shown
// when idle and hidden on a tap or on Play.
mostCurrent._labinfo.setHeight((int) ((_btnheight*2)));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Runs on each create through the globals event and replaces every instance wrapper with an empty
 * one. The 32 button wrappers are initialised later in _initbuttons, and btnPlay sets _playcount
 * to 0 before any tick.
 */
public static String _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = (int) (8);
_rownb = (int) (4);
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
_playcount = (int) (1);
_btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (32)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_btntext = new String[(int) (32)];
java.util.Arrays.fill(_btntext,"");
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
return "";
}
/**
 * Places the grid in a panel starting at 36% of the height and 64% tall; 4 rows of 16% each fill
 * it. Example: row 2, column 3 gives index 19, tag 20, x = 3*135 = 405, y = 2*307 = 614.
 */
public static String _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
 // lay out the vowel buttons in a grid of rowNb rows and colNb columns
{
final int step2 = 1;
final int limit2 = (int) ((_rownb)-1);
_row = (int) (0) ;
for (;_row <= limit2 ;_row = _row + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit3 ;_col = _col + step3 ) {
_index = (int) (_colnb*_row+_col);
// Every button gets the btnAlpha event prefix, so all taps go to _btnalpha_click.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView(mostCurrent._buttons[_index].getObject(),(int) ((_btnwidth2)*_col),(int) ((_btnheight)*_row),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(_btntext[_index]);
// The tag is index+1, 1-based; the tap handler subtracts 1 to get the row.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (26));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
// Per-button overrides of the default size 26 set in the loop; indices are 0-based, the same as
// _btntext.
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
// These buttons have their text centred vertically instead of the bottom gravity set in the loop.
mostCurrent._buttons[(int) (13)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (14)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (15)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (12)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (20)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (22)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Created once per process and shared by every instance, unlike the fields reset in _globals.
 */
public static String _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Plays one entry per tick. While the grid is disabled, the button at _playcount is enabled as a
 * highlight, its row is shown and its sound played. The tick then waits for the sound, disables
 * the button again, moves to the next index, and after the 32nd entry ends the sequence.
 */
public static String _timer1_tick() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Vokale"));
mostCurrent._cursor1.setPosition(_playcount);
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
 // wait for the sound to finish while keeping the UI responsive
while (mostCurrent._mediaplayer2.IsPlaying()) {
// The timer stays off while DoEvents processes messages, so no new tick starts while this one
// waits.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// btnEnde can run inside DoEvents and set _ende; the timer is then kept off.
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
;
mostCurrent._cursor1.Close();
// The highlight is removed once the sound has ended.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_ende==anywheresoftware.b4a.keywords.Common.True) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// When stopped, this button is enabled again to match btnEnde, which enabled all of them.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
// Restarting the timer schedules the next entry about 500 ms after this sound ended.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_playcount = (int) (_playcount+1);
// 32 is the number of rows. After index 31, btnEnde resets the screen; the line below then clears
// _ende so that the next Play starts clean.
if (_playcount==32) { 
_btnende_click();
 };
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
