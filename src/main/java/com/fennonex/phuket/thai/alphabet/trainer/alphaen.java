/*
 * Runs a full-screen Android screen that shows 44 Thai letter buttons in an 11 by 4 grid. For a
 * tapped letter, or for every letter in turn, it reads that letter's row from the ThaiAlpha table
 * of a SQLite database, fills the labels with the row's English fields and plays the row's mp3
 * from the assets. The lifecycle methods at the top create the activity, wait until the root
 * layout has a size, then raise named events (globals, activity_create, activity_resume,
 * activity_pause, key and menu events) that match the underscore-prefixed static methods below.
 * Static fields such as the timer, the database handle, the play position and the stop flag are
 * shared across instances, while _globals rebuilds the views, cursor and media players for each
 * new instance. _activity_create must run after _globals, since it fills the arrays and sizes the
 * views that _globals allocates.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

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

//Activity module
@SuppressWarnings("unused")
public class alphaen extends Activity implements B4AActivity{
	/**
	 * The instance that last went through onCreate or onResume; onPause sets it to null, and every
	 * static handler below reaches the views through it, so they act on whichever instance it
	 * holds.
	 */
	public static alphaen mostCurrent;
	/**
	 * Guards WaitForLayout so the post-layout start runs once per create; each onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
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
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    
    public Common __c = null;
    /**
     * _process_globals creates these and they are static, so every instance in the process shares
     * the sequence timer and the database connection.
     */
    public static Timer _timer1 = null;
public static SQL _sql1 = null;
public Phone _phone1 = null;
public SQL.CursorWrapper _cursor1 = null;
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * Set while the whole-alphabet sequence runs; together with the player's state, it makes
 * _btnalpha_click ignore taps during playback.
 */
public static boolean _alphaisplaying = false;
public MediaPlayerWrapper _mediaplayer1 = null;
public MediaPlayerWrapper _mediaplayer2 = null;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
/**
 * Stop flag: _btnende_click sets it, and _timer1_tick polls it while a letter is playing.
 */
public static boolean _ende = false;
/**
 * Zero-based index of the letter the sequence plays next; the same number selects both the cursor
 * row and the button.
 */
public static int _playcount = 0;
public static String _btn1 = "";
public ButtonWrapper _btn2 = null;
/**
 * The 44 letter captions in grid order; entry i becomes the caption of _buttons[i].
 */
public static String[] _btntext = null;
/**
 * The 44 letter buttons, indexed col + row * 11, each tagged with its index plus one.
 */
public ButtonWrapper[] _buttons = null;
public PanelWrapper _pnlalpha = null;
public ButtonWrapper _btnalpha = null;
public ButtonWrapper _btninfo = null;
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnende = null;
public ButtonWrapper _btngame = null;
public static int _s2 = 0;
public LabelWrapper _labthailetter = null;
public LabelWrapper _labbuchstabedeutsch = null;
public LabelWrapper _labnamedeutsch = null;
public LabelWrapper _labthainame = null;
public LabelWrapper _labtonart = null;
public LabelWrapper _labinfo = null;
public LabelWrapper _labclasse = null;
public LabelWrapper _labdeutsch = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alpha _alpha = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// processBA and the device scale are set up once per process. Later creates reuse them and
		// finish any earlier instance that paused without finishing, so only one copy of this
		// screen stays alive.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphaen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alphaen).");
				p.finish();
			}
		}
        // Window features must be requested before setContentView below, or Android throws; these
        // calls give the title-less full-screen window that fullScreen and includeTitle describe.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
        // Stays cleared until afterFirstLayout builds the new activity-level object and stores a
        // weak reference to it here.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The views have no size yet, so the rest of the start is deferred to WaitForLayout, which
		// is polled every 5 ms.
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Polls the root layout every 5 ms until its width is non-zero, then pins the layout params to the
 * measured size and runs afterFirstLayout once. It stops without doing anything if the activity
 * has paused in the meantime, which leaves mostCurrent null.
 */
private static class WaitForLayout implements Runnable{
    public void run() { 
		if (!afterFirstLayout){
            if (mostCurrent == null){
			    return;
            }
		    if (mostCurrent.layout.getWidth()==0){
			    BA.handler.postDelayed(this, 5);
			    return;
		    }
		    // Copies the measured height and width into the layout params, so the layout keeps
		    // that size from here on.
		    mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();	
            afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}   	    }
    }
/**
 * Finishes the start once the layout has a size: it builds the activity-level object, runs process
 * and activity globals, raises activity_create with isFirst, then raises activity_resume. The
 * second mostCurrent check after activity_create returns early if this instance is no longer
 * current, so resume is not raised for it.
 */
private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphaen");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the counter in ViewWrapper.lastId for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: raises SHELL on the first start and CREATE with the
        // objects listed, then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);		    
            processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alphaen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals go first and then _globals, so the handlers below find their wrappers
        // and arrays allocated before activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alphaen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees true just for the first instance
		// in the process.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alphaen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, the options menu is rebuilt through reflection so that items added
        // during create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Queues items for onCreateOptionsMenu; the list is created lazily, so it stays null, and no menu
 * is shown, until an item is added.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	boolean res = false;
		// Returns true only when items were queued. Each item gets a listener that raises its
		// lower-cased event name plus _click, and on API 11+ items flagged addToBar are shown as
		// actions through reflection with 1, Android's show-if-room value.
		if (menuItems != null) {
			res = true;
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
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
		}
	return res; 
}
    /**
     * Holds the event name fixed at menu creation, raises eventName_click with the item title as
     * sender, and always reports the click as handled.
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
		return alphaen.class;
	}
	/**
	 * Cache whether the keypress and keyup handlers exist; null means not yet checked, so each
	 * lookup runs at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// With a keypress handler, Back on API 18+ is posted to run after this callback and
		// consumed at once. Other keys are handled now and fall through to Android when the
		// handler declines them.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
	  * runDirectly raises activity_keypress with the key code. A null or true result consumes the
	  * key, a false result for Back finishes the activity here, and any other false result lets
	  * the caller pass the key on. For example, KEYCODE_BACK with a handler returning false ends
	  * in finish().
	  */
	 private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
		// Same pattern for key-up: a null or true result from activity_keyup consumes the event,
		// and anything else goes to Android.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the intent that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when a pause arrives before afterFirstLayout has run, so no pause
        // event is raised then.
        if (_activity == null)
            return;
        // Open message boxes are dismissed before activity_pause is raised with whether the
        // activity is finishing.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (alphaen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here the static handlers see no current instance; an instance that is only paused
        // is remembered so the next onCreate can finish it.
        mostCurrent = null;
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
        // activityBA is still null if the delayed create has not run yet; in that case
        // afterFirstLayout raises the first resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume on a later handler turn, but only if the instance it was posted for
     * is still current; the weak reference avoids holding on to a finished activity.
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
	        BA.LogInfo("** Activity (alphaen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Forwards the results of started activities unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises globals, which matches _globals below and allocates this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Calls the static initializeProcessGlobals of the package's main class by reflection; any
 * failure, such as the class or method not being found, is rethrown unchecked and stops the start.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}

/**
 * Prepares the database, captions and views for a new instance. The database is copied from the
 * assets to the default external folder only when no copy is there, so an existing file in that
 * folder is kept and reused. Then it fills _btntext, loads the AlphaEn layout, computes sizes from
 * the screen, places the fixed controls and builds the letter grid, in that order because the last
 * two steps read _btnwidth and _btnheight.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (Common.File.Exists(Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==Common.False) { 
Common.File.Copy(Common.File.getDirAssets(),"ThaiAlpha.db",Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==Common.False) { 
_sql1.Close();
 };
// Opens the copy with the create flag false, so it relies on the file placed above.
_sql1.Initialize(Common.File.getDirDefaultExternal(),"ThaiAlpha.db",Common.False);
// Caption i sits on the button that shows cursor row i, so this order must match the row order
// that SELECT * FROM ThaiAlpha returns.
_btntext[(int) (0)] = "ก";
_btntext[(int) (1)] = "ข";
_btntext[(int) (2)] = "ฃ";
_btntext[(int) (3)] = "ค";
_btntext[(int) (4)] = "ฅ";
_btntext[(int) (5)] = "ฆ";
_btntext[(int) (6)] = "ง";
_btntext[(int) (7)] = "จ";
_btntext[(int) (8)] = "ฉ";
_btntext[(int) (9)] = "ช";
_btntext[(int) (10)] = "ซ";
_btntext[(int) (11)] = "ฌ";
_btntext[(int) (12)] = "ญ";
_btntext[(int) (13)] = "ฎ";
_btntext[(int) (14)] = "ฏ";
_btntext[(int) (15)] = "ฐ";
_btntext[(int) (16)] = "ฑ";
_btntext[(int) (17)] = "ฒ";
_btntext[(int) (18)] = "ณ";
_btntext[(int) (19)] = "ด";
_btntext[(int) (20)] = "ต";
_btntext[(int) (21)] = "ถ";
_btntext[(int) (22)] = "ท";
_btntext[(int) (23)] = "ธ";
_btntext[(int) (24)] = "น";
_btntext[(int) (25)] = "บ";
_btntext[(int) (26)] = "ป";
_btntext[(int) (27)] = "ผ";
_btntext[(int) (28)] = "ฝ";
_btntext[(int) (29)] = "พ";
_btntext[(int) (30)] = "ฟ";
_btntext[(int) (31)] = "ภ";
_btntext[(int) (32)] = "ม";
_btntext[(int) (33)] = "ย";
_btntext[(int) (34)] = "ร";
_btntext[(int) (35)] = "ล";
_btntext[(int) (36)] = "ว";
_btntext[(int) (37)] = "ศ";
_btntext[(int) (38)] = "ษ";
_btntext[(int) (39)] = "ส";
_btntext[(int) (40)] = "ห";
_btntext[(int) (41)] = "ฬ";
_btntext[(int) (42)] = "อ";
_btntext[(int) (43)] = "ฮ";
// The sizing calls below act on the views this layout provides, so it must be loaded first.
mostCurrent._activity.LoadLayout("AlphaEn",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,0);
// Each row is 16 percent of the height, so four rows take 64 percent; on a 1000 px tall screen
// _btnheight is 160 and the grid panel is 640 px.
_btnheight = (int) (Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
// Eleven columns share the full width. For example a 1100 px wide screen gives buttons 100 px
// wide.
_btnwidth = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
// The tops of the four 16 percent bands: 0, 16, 32 and 48 percent of the height.
_top1 = (int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
_top2 = (int) (Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_top3 = (int) (Common.PerYToCurrent((float) (32),mostCurrent.activityBA));
_top4 = (int) (Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
_buttonsize();
_initbuttons();
// Prepared here, before any tap or tick plays a letter through it.
mostCurrent._mediaplayer2.Initialize();
return "";
}
/**
 * The connection is closed only when the user leaves; a pause that is not finishing keeps it open.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles taps on all 44 letter buttons, which share the btnAlpha event prefix. A tap is ignored
 * while the sequence runs or the player is still playing. The tag is the grid index plus one, so
 * tapping row 1, column 3 (index 14, tag 15) moves the cursor to row 14, fills the labels from it
 * and plays that row's mp3.
 */
public static String  _btnalpha_click() throws Exception{
ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(Common.False);
mostCurrent._labclasse.setVisible(Common.True);
if (_alphaisplaying==Common.False && mostCurrent._mediaplayer2.IsPlaying()==Common.False) { 
_playcount = (int) (0);
_btn = new ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
// Also moves _playcount to the tapped letter's index.
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition((int) (BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("TonartEn"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameEn"));
mostCurrent._mediaplayer2.Load(Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// The cursor is closed once all fields are read; every tap and tick runs the query again.
mostCurrent._cursor1.Close();
_alphaisplaying = Common.False;
 };
return "";
}
/**
 * Stops the sequence: it re-enables Play and the letter buttons, shows _labinfo again, clears the
 * letter labels, stops the timer and sets _ende, so a tick still waiting on the player ends
 * without scheduling the next letter. _timer1_tick also calls it after the last letter.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(Common.True);
{
final int step7 = 1;
final int limit7 = (int) (43);
_i = (int) (0) ;
// Index 43 is the last of the 44 buttons, which is why the bound is inclusive.
for (;_i <= limit7 ;_i = _i + step7 ) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
// letters 2 and 4 are no longer in use
mostCurrent._buttons[(int) (2)].setEnabled(Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(Common.False);
mostCurrent._labinfo.setVisible(Common.True);
mostCurrent._labclasse.setVisible(Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._labtonart.setText("");
_timer1.setEnabled(Common.False);
_ende = Common.True;
_alphaisplaying = Common.False;
return "";
}
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
Common.Msgbox("The Thai alphabet consists of 44 consonants of which only 42 are still in use. Listen to the entire alphabet or tap on a letter.","The Thai alphabet",mostCurrent.activityBA);
return "";
}
/**
 * Starts the whole-alphabet sequence at index 0. It disables Play and every letter button so taps
 * cannot interleave, clears the stop flag and starts _timer1 at 500 ms; each tick plays one
 * letter.
 */
public static String  _btnplay_click() throws Exception{
int _i = 0;
mostCurrent._labinfo.setVisible(Common.False);
mostCurrent._labclasse.setVisible(Common.True);
_alphaisplaying = Common.True;
mostCurrent._btnplay.setEnabled(Common.False);
{
final int step5 = 1;
final int limit5 = (int) (43);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._buttons[_i].setEnabled(Common.False);
 }
};
// The Timer1 event prefix matches _timer1_tick.
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(Common.True);
_ende = Common.False;
_playcount = (int) (0);
return "";
}
/**
 * Places the fixed controls on the 11-column grid in units of _btnwidth and _btnheight: _btngame
 * and _btnende at columns 0 to 2, _labthailetter pair at 2 to 4, _labthainame pair at 4 to 6.5,
 * _labclasse, _labtonart and _labdeutsch at 6.5 to 9, and _btninfo and _btnplay at 9 to 11. With
 * _btnwidth at 100 px, _btninfo starts at x = 900 and is 200 px wide, so it ends at 1100.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._btnplay.setTop((int) (Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._btnende.setTop((int) (Common.PerYToCurrent((float) (16),mostCurrent.activityBA)));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
mostCurrent._labthainame.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labthainame.setLeft((int) (_btnwidth*4));
// Upper labels are 1.5 rows tall and the labels under them start at 1.5 rows, so each pair stacks
// without a gap.
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*2.5));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*4));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labclasse.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labclasse.setLeft((int) (_btnwidth*6.5));
mostCurrent._labclasse.setHeight((int) ((_btnheight)));
mostCurrent._labclasse.setWidth((int) (_btnwidth*2.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labtonart.setTop((int) ((_btnheight)));
mostCurrent._labtonart.setLeft((int) (_btnwidth*6.5));
mostCurrent._labtonart.setHeight((int) ((_btnheight)));
mostCurrent._labtonart.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
// _labinfo spans columns 2 to 9 over two rows; it is shown instead of _labclasse until a letter
// tap or the sequence starts, and again after End.
mostCurrent._labinfo.setHeight((int) (_btnheight*2));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop((int) (Common.PerYToCurrent((float) (0),mostCurrent.activityBA)));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Allocates fresh wrappers for the current instance and resets the sizes and flags. It runs before
 * each activity_create, so values from an earlier instance are not carried over, apart from the
 * timer and database objects that _process_globals owns.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new Phone();
_btnheight = 0;
_btnwidth = 0;
// 11 columns by 4 rows gives the 44 button slots.
_colnb = (int) (11);
_rownb = (int) (4);
_alphaisplaying = false;
_alphaisplaying = false;
_top1 = 0;
_top2 = 0;
_top3 = 0;
_top4 = 0;
mostCurrent._cursor1 = new SQL.CursorWrapper();
mostCurrent._mediaplayer1 = new MediaPlayerWrapper();
mostCurrent._mediaplayer2 = new MediaPlayerWrapper();
_ende = false;
_ende = Common.False;
_playcount = 0;
_playcount = (int) (1);
_btn1 = "";
mostCurrent._btn2 = new ButtonWrapper();
// Each slot gets its own wrapper; _initbuttons later initializes every one as a button.
mostCurrent._buttons = new ButtonWrapper[(int) (44)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new ButtonWrapper();
}
}
;
_btntext = new String[(int) (44)];
// Captions start empty, and _activity_create writes all 44 of them.
java.util.Arrays.fill(_btntext,"");
mostCurrent._pnlalpha = new PanelWrapper();
mostCurrent._btnalpha = new ButtonWrapper();
mostCurrent._btninfo = new ButtonWrapper();
mostCurrent._btnplay = new ButtonWrapper();
mostCurrent._btnende = new ButtonWrapper();
mostCurrent._btngame = new ButtonWrapper();
_s2 = 0;
mostCurrent._labthailetter = new LabelWrapper();
mostCurrent._labbuchstabedeutsch = new LabelWrapper();
mostCurrent._labnamedeutsch = new LabelWrapper();
mostCurrent._labthainame = new LabelWrapper();
mostCurrent._labtonart = new LabelWrapper();
mostCurrent._labinfo = new LabelWrapper();
mostCurrent._labclasse = new LabelWrapper();
mostCurrent._labdeutsch = new LabelWrapper();
return "";
}
/**
 * Builds the grid inside _pnlalpha row by row. The panel starts at 36 percent of the height and is
 * 64 percent tall, exactly four 16 percent rows. The index is col + row * 11, so row 2, column 5
 * is index 27: it is placed at x = 5 * _btnwidth and y = 2 * _btnheight, captioned _btntext[27]
 * and tagged 28.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
mostCurrent._pnlalpha.setTop((int) (Common.PerYToCurrent((float) (4*9),mostCurrent.activityBA)));
mostCurrent._pnlalpha.setHeight((int) (Common.PerYToCurrent((float) (4*16),mostCurrent.activityBA)));
{
final int step6 = 1;
final int limit6 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit6 ;_row = _row + step6 ) {
{
final int step7 = 1;
final int limit7 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit7 ;_col = _col + step7 ) {
_index = (int) (_col+_row*_colnb);
// Every button uses the btnAlpha prefix, so one handler serves all taps and tells the buttons
// apart by tag.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth*_col),(int) (_btnheight*_row),_btnwidth,_btnheight);
mostCurrent._buttons[_index].setText(_btntext[_index]);
// Tags are one-based; _btnalpha_click subtracts one to get the cursor row.
mostCurrent._buttons[_index].setTag(_index+1);
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(Common.Bit.Or(Common.Gravity.CENTER_HORIZONTAL,Common.Gravity.BOTTOM));
}
};
 }
};
// letters 2 and 4 are no longer in use
mostCurrent._buttons[(int) (2)].setEnabled(Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(Common.False);
return "";
}
/**
 * Runs once per process, so later instances share the timer and database objects created here.
 */
public static String  _process_globals() throws Exception{
_timer1 = new Timer();
_sql1 = new SQL();
return "";
}
/**
 * Plays the letter at _playcount. It reads that row, enables only its button as a marker, fills
 * the labels and plays the mp3. While the player runs, the timer is off and Common.DoEvents lets
 * taps such as End be handled. Afterwards the button is disabled again, the timer restarts unless
 * End was pressed, and _playcount moves on.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM ThaiAlpha"));
mostCurrent._cursor1.setPosition(_playcount);
mostCurrent._buttons[_playcount].setEnabled(Common.True);
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._labtonart.setText(mostCurrent._cursor1.GetString("TonartEn"));
mostCurrent._labdeutsch.setText(mostCurrent._cursor1.GetString("NameEn"));
mostCurrent._mediaplayer2.Load(Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// keep processing events until the letter has been played
while (mostCurrent._mediaplayer2.IsPlaying()!=Common.False) {
_timer1.setEnabled(Common.False);
Common.DoEvents();
if (_ende) { 
_timer1.setEnabled(Common.False);
 };
 }
;
mostCurrent._cursor1.Close();
mostCurrent._buttons[_playcount].setEnabled(Common.False);
// If End arrived during playback, _btnende_click has already re-enabled all buttons, so this one
// is turned back on after the line above disabled it.
if (_ende) { 
_timer1.setEnabled(Common.False);
mostCurrent._buttons[_playcount].setEnabled(Common.True);
 }else {
_timer1.setEnabled(Common.True);
 };
// After letter 43 plays, _playcount becomes 44, and _btnende_click ends the sequence before any
// tick could index past the 44 buttons.
_playcount = (int) (_playcount+1);
if (_playcount==44) { 
_btnende_click();};
// Cleared on every tick, so a stop from End applies only to the tick that was running.
_ende = Common.False;
return "";
}
}
