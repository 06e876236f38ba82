/*
 * Runs a Thai letter listening quiz on Android: a letter's sound is played and its descriptions
 * are shown, and the player taps the matching letter among 44 buttons in an 11 by 4 grid. The
 * lifecycle code builds the BA runtime contexts, waits for the first layout pass, and then raises
 * named events such as globals, activity_create and activity_resume, which reach the
 * underscore-prefixed handler methods further down. Game state lives in static fields shared by
 * those handlers. _rnums records the indices already asked, _playcount counts correct answers,
 * _zeit counts seconds from _timer2, and _level chooses between a 168-question run through four
 * stages (0) and a single 42-question training level (1 to 4). _btnplay_click must start a game
 * before taps count, _btnende_click returns everything to idle, and _check_highscores compares the
 * result with a row in a SQLite file copied from the assets.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to be live at a time: mostCurrent points to it, and onCreate finishes
 * an earlier instance that was paused without finishing and kept in previousOne.
 */
public class alphagameen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; the static game handlers reach every
	 * view and player through it, so they rely on an instance being in front.
	 */
	public static alphagameen mostCurrent;
	/**
	 * Reset to false in each onCreate so that WaitForLayout runs the deferred setup once for each
	 * created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout finishes; it decides whether processBA is built and is
	 * passed to activity_create as the firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context built once, on the first create, and kept across instances; every event
	 * of the game is raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context, created only after the first layout pass, because it needs the sized
	 * BALayout.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Lazily cached result of the handler lookup; null means no key has been pressed yet in this
     * instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	public static Class<?> getObject() {
		return alphagameen.class;
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process context is built from the application context rather than this activity, so
        // it does not hold on to an instance that may later be destroyed.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagameen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (alphagameen).");
				p.finish();
			}
		}
		// requestFeature has to run before setContentView below; Android rejects window features
		// that are requested after content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
        mostCurrent = this;
        // Drops the link to the previous instance's context, so nothing uses it while this
        // instance waits for its layout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The new layout has no size until Android has measured it, so the rest of the setup is
		// deferred to WaitForLayout, which polls every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            // A width of 0 means the first layout pass has not happened yet, so the check is
            // posted again rather than building views on an unsized layout.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The params are pinned to the measured pixel size before the create event loads child
			// views into the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // If another instance became mostCurrent while this one waited for its layout, this stale
        // instance skips setup entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.alphagameen");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter restarts for each instance, so views created by the layout load get
        // the same ids every time.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell branch only applies when the runtime reports shell mode; it raises SHELL once
        // per process and hands the contexts over with the CREATE event.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.alphagameen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals from the main class run before this screen's globals event, and both
        // must run before activity_create, because _activity_create uses the wrappers that
        // _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (alphagameen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance passes false and
		// _activity_create closes the SQL connection opened by the earlier one.
		isFirst = false;
		// If handling the create event led to another instance becoming mostCurrent, resume is not
		// raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (alphagameen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 on, so it is called through reflection; it
        // rebuilds the menu from items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items are collected here and only turned into Android menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when no item was added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, passed through
				        // reflection because the method is missing before API 11.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture so that it matches the handler
			// lookup; a tap then raises eventName_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler exists, so a screen without a focus handler costs
       // no dispatch.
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs from a posted
			// message after the key dispatch has returned; HandleKeyDelayed then finishes the
			// activity itself if the handler declines.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Every other key is handled synchronously; only a consumed result stops the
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
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as consumed. False for Back finishes the activity,
			// because the posted path has already swallowed the key. False for any other key
			// returns false, so onKeyDown falls back to the default.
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
		// Same lazy lookup as onKeySubExist, cached separately for key-up events.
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
		// Storing the new intent makes later getIntent calls return it instead of the one that
		// first started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the instance pauses before its first layout finished; then no
        // pause event is raised, because create never ran.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event so that no dialog outlives the
		// screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (alphagameen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the userclosed flag; true makes _activity_pause stop the timer
        // and close the database.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs see that no
        // instance is in front.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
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
        if (activityBA != null) { //will skip only in the first time
            // Posting defers the resume event until after onResume has returned.
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results of activities started from this screen are forwarded to the process context,
        // which dispatches them.
        processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and resets the per-instance views and game
		// counters.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Finds the main class through reflection from the package name; any failure is
			// rethrown unchecked, so creation stops instead of running with uninitialized process
			// globals.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			// The message is dropped if the instance it was posted for has paused or been replaced
			// before it ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (alphagameen) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One connection shared by every handler; it is opened in _activity_create and closed on a user
 * close or a re-create.
 */
public static SQL _sql1 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
/**
 * Height of one grid cell in pixels, set to 16 percent of the screen height in _activity_create.
 */
public static int _btnheight = 0;
/**
 * Width of one grid cell in pixels, one eleventh of the screen width.
 */
public static int _btnwidth = 0;
/**
 * 11 columns by 4 rows gives the 44 cells that match the 44 entries of _btntext.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static boolean _alphaisplaying = false;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public static boolean _record = false;
public static boolean _ende = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public static boolean _gameon = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
/**
 * Rises by 1 plus the streak bonus on a correct tap and falls by 1 on a wrong one, so it can go
 * negative.
 */
public static int _score = 0;
public static int _versuche = 0;
public static int _speicherplatz1 = 0;
/**
 * Index 0 to 43 of the letter currently being asked; a tapped button is correct when its tag minus
 * 1 equals this.
 */
public static int _zufall = 0;
public static int _zufall2 = 0;
public static int _playcount = 0;
/**
 * Comma-wrapped list of indices already asked in the current stage, for example ",2,4,17,"; the
 * wrapping keeps ",1," from matching inside ",11,".
 */
public static String _rnums = "";
/**
 * Same comma-wrapped scheme as _rnums, used only while _initbuttons places buttons in random
 * order.
 */
public static String _rnums2 = "";
public static boolean _easy = false;
/**
 * Stage 1 to 4: stages 1 and 3 disable correctly answered buttons, and stages 3 and 4 shuffle the
 * grid.
 */
public static int _schwer = 0;
public static int _zeit = 0;
public static int _spiel = 0;
public static int _bonus = 0;
public static int _zeitbonus = 0;
/**
 * 0 means the full 168-question run; 1 to 4 select a single 42-question training level.
 */
public static int _level = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public static String[] _btntext = null;
public static int _highscore = 0;
public static int _bestzeit = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labhi1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labhi2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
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
public konsonantengruppenen _konsonantengruppenen = null;
public vokale _vokale = null;
public konsonantengruppen _konsonantengruppen = null;
public zahlengame _zahlengame = null;
public vokalegame _vokalegame = null;
public vokaleen _vokaleen = null;
public vokalegameen _vokalegameen = null;
/**
 * The database is copied from the assets only when it is missing from the external directory, so
 * stored highscores survive later starts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db"))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
// Runs only when firsttime is false, because the process-wide connection was opened by an earlier
// instance; on the first create it has not been opened yet.
_sql1.Close();
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
_btntext = new String[]{"ก","ข","ฃ","ค","ฅ","ฆ","ง","จ","ฉ","ช","ซ","ฌ","ญ","ฎ","ฏ","ฐ","ฑ","ฒ","ณ","ด","ต","ถ","ท","ธ","น","บ","ป","ผ","ฝ","พ","ฟ","ภ","ม","ย","ร","ล","ว","ศ","ษ","ส","ห","ฬ","อ","ฮ"};
mostCurrent._activity.LoadLayout("AlphaGameEn",mostCurrent.activityBA);
anywheresoftware.b4a.phone.Phone.SetScreenOrientation(processBA,(int) (0));
// Example: on a 1100 by 600 pixel screen, cells are 96 pixels high and 1100 / 11 = 100 pixels
// wide, the fraction being cut off by the int cast.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11));
// letters at index 2 and 4 are never asked
_rnums = ",2,4,";
// _buttonsize needs both cell sizes computed above, and _initbuttons needs _btntext filled, so the
// order of these steps matters.
_buttonsize();
_initbuttons();
// _mediaplayer2 plays the letter sound and _mediaplayer3 the feedback sounds, so feedback never
// cuts off the letter player's state.
mostCurrent._mediaplayer2.Initialize();
mostCurrent._mediaplayer3.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The timer is stopped and the database closed only when the screen is closing; other pauses keep
// both.
if (_userclosed) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
// Taps are ignored while the letter sound is still playing; before a game is started they only
// show a hint.
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
if (_gameon==anywheresoftware.b4a.keywords.Common.True) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Buttons carry index plus 1 as their tag, so this works even when the grid is shuffled; example:
// _zufall 7 matches the button tagged 8 wherever it sits.
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
// The query returns every row, and the cursor is positioned by letter index, so the code relies on
// the table rows being in the same order as _btntext.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition((int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeEn")));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameEn")));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("TonartEn")));
mostCurrent._labdeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("NameEn")));
anywheresoftware.b4a.keywords.Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
anywheresoftware.b4a.keywords.Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
anywheresoftware.b4a.keywords.Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
anywheresoftware.b4a.keywords.Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameEn"));
anywheresoftware.b4a.keywords.Common.Log("labTonart.Text = "+mostCurrent._cursor1.GetString("TonartEn"));
anywheresoftware.b4a.keywords.Common.Log("labDeutsch.Text = "+mostCurrent._cursor1.GetString("NameEn"));
mostCurrent._cursor1.Close();
// Only stages 1 and 3 disable an answered letter; in stages 2 and 4 every button stays tappable.
if (_schwer==1 || _schwer==3) { 
mostCurrent._buttons[(int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer3.Play();
// The score is raised before the bonus grows: three correct taps in a row from bonus 0 add 1, 2
// and 3, giving 6 points.
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+1);
_versuche = (int) (_versuche+1);
_playcount = (int) (_playcount+1);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 168  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 };
// Waits, while still handling messages, until the confirmation sound ends, so that the next
// letter's sound does not start over it.
while (mostCurrent._mediaplayer3.IsPlaying()) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
// Level 0 takes its next question from _timer1_tick, which also handles the stage changes;
// training levels use _play_level.
if (_level==0) { 
_timer1_tick();
 }else {
_play_level();
 };
 }else {
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score-1);
_bonus = (int) (0);
_versuche = (int) (_versuche+1);
// Ends the game once more than 10 taps have been made and under 60 percent were correct; example:
// 11 taps with 6 correct gives 0.545 and ends, while 7 correct gives 0.636 and play continues.
if (_versuche>10 && _playcount/(double)_versuche<0.6) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("You made to much misstakes and reached "+BA.NumberToString(_score)+" scores.","Game over",mostCurrent.activityBA);
// Highscores are checked only for the full run. _level is set to 1 before _btnende_click, so its
// non-zero branch runs, which resets score, time and count and does not check highscores a second
// time.
if (_level==0) { 
_check_highscores();
 };
_level = (int) (1);
_btnende_click();
 }else {
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 168  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 };
// After a wrong tap the same letter's descriptions and sound are replayed as a repeat of the
// question.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeEn")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameEn")));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("TonartEn")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
 };
 };
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Tap Play to start the game!","Start the game first!",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Re-enables every button, 0 through 43, because stages 1 and 3 disabled answered ones and
 * _btnplay_click disabled 2 and 4.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (43);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
_rnums = ",2,4,";
_gameon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Lev 1-4"));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(""));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(""));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(""));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
// Level 0 shows the highscore labels and compares the result. A training level writes the final
// tally to the label first, then zeroes score, time and count.
if (_level==0) { 
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
_schwer = (int) (1);
_playcount = (int) (0);
_check_highscores();
 }else {
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 42  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit)));
_score = (int) (0);
_zeit = (int) (0);
_playcount = (int) (0);
 };
// After any end the selector returns to the full run at stage 1, matching the "Lev 1-4" text set
// above.
_level = (int) (0);
_schwer = (int) (1);
return "";
}
public static String  _btngame_click() throws Exception{
// Finishing from code makes the pause event report userclosed as true, so the timer stops and the
// database closes.
mostCurrent._activity.Finish();
return "";
}
public static String  _btninfo_click() throws Exception{
// Cycles the level 0, 1, 2, 3, 4 and back to 0; any other value also goes to 0. The stage follows
// the level, except that level 0 starts at stage 1.
if (_level==0) { 
_level = (int) (1);
_schwer = (int) (1);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 1"));
 }else if(_level==1) { 
_level = (int) (2);
_schwer = (int) (2);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 2"));
 }else if(_level==2) { 
_level = (int) (3);
_schwer = (int) (3);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 3"));
 }else if(_level==3) { 
_level = (int) (4);
_schwer = (int) (4);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 4"));
 }else {
_level = (int) (0);
_schwer = (int) (1);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Lev 1-4"));
 };
return "";
}
public static String  _btnpause_click() throws Exception{
// The message box is modal, so the code waits here until OK is tapped.
anywheresoftware.b4a.keywords.Common.Msgbox("Tap OK to continue","PAUSE",mostCurrent.activityBA);
return "";
}
public static String  _btnplay_click() throws Exception{
_zeit = (int) (0);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_playcount = (int) (0);
_record = anywheresoftware.b4a.keywords.Common.False;
// The timer is re-initialized at 1000 ms on every start, so Timer2_tick counts whole seconds into
// _zeit.
_timer2.Initialize(processBA,"Timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 168  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 42  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(999-_zeit)));
 };
// The old buttons are removed before _initbuttons adds fresh ones, because it places a new view
// for every cell.
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
// Below stage 3 the grid is in fixed order, and the two letters that are never asked are disabled;
// from stage 3 on they are placed at random positions and stay enabled.
if (_schwer<3) { 
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_gameon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_score = (int) (0);
_versuche = (int) (0);
// Every level sets its stage and asks its first question; level 0 goes through _timer1_tick, which
// at _playcount 0 skips the stage switch and simply draws.
switch (_level) {
case 0: {
_schwer = (int) (1);
_timer1_tick();
 break; }
case 1: {
_schwer = (int) (1);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 1","Training mode",mostCurrent.activityBA);
_play_level();
 break; }
case 2: {
_schwer = (int) (2);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Training mode",mostCurrent.activityBA);
_play_level();
 break; }
case 3: {
_schwer = (int) (3);
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Training mode",mostCurrent.activityBA);
_play_level();
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Training mode",mostCurrent.activityBA);
_schwer = (int) (4);
_play_level();
 break; }
}
;
return "";
}
/**
 * Places every control in cell units: columns 0 and 1 hold the game and end buttons, columns 9 and
 * 10 the info, play and pause buttons, and columns 2 to 8 the labels. Example: with 100 pixel
 * cells, btnInfo starts at 900 and spans 200 pixels to the right edge.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*9));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// Play and pause share one rectangle; _btnplay_click and _btnende_click keep exactly one of them
// visible.
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*9));
mostCurrent._btnpause.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (_btnwidth*2));
mostCurrent._btnpause.setLeft((int) (_btnwidth*9));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft((int) (_btnwidth*4));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*2.5));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft((int) (_btnwidth*2));
mostCurrent._labpunkte.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*7));
mostCurrent._labhi1.setTop((int) (0.5*_btnheight));
mostCurrent._labhi1.setLeft((int) (_btnwidth*2));
mostCurrent._labhi1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi1.setWidth((int) (_btnwidth*7));
mostCurrent._labhi2.setTop(_btnheight);
mostCurrent._labhi2.setLeft((int) (_btnwidth*2));
mostCurrent._labhi2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi2.setWidth((int) (_btnwidth*7));
mostCurrent._labnamedeutsch.setTop((int) (1.5*_btnheight));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*4));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labclasse2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labclasse2.setLeft((int) (_btnwidth*6.5));
mostCurrent._labclasse2.setHeight(_btnheight);
mostCurrent._labclasse2.setWidth((int) (_btnwidth*2.5));
mostCurrent._labdeutsch.setTop((int) (1.5*_btnheight));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labtonart.setTop(_btnheight);
mostCurrent._labtonart.setLeft((int) (_btnwidth*6.5));
mostCurrent._labtonart.setHeight(_btnheight);
mostCurrent._labtonart.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (1.5*_btnheight));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
mostCurrent._labinfo2.setHeight((int) (2*_btnheight));
mostCurrent._labinfo2.setLeft((int) (2*_btnwidth));
mostCurrent._labinfo2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setWidth((int) (7*_btnwidth));
return "";
}
public static String  _check_highscores() throws Exception{
// Reads the stored record from the row at position _speicherplatz1, which is 1 after _globals; the
// row to update is later chosen by the same number as its Level value.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
mostCurrent._cursor1.setPosition(_speicherplatz1);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
// A higher score is a record, and an equal score counts only with a lower time; example: stored
// 150 points in 600 s, so 150 in 580 s is a record and 150 in 620 s is not.
if (_score>_highscore) { 
mostCurrent._labhi2.setText(BA.ObjectToCharSequence("Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit)));
anywheresoftware.b4a.keywords.Common.Msgbox("New record","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
if (_score==_highscore) { 
if (_zeit<_bestzeit) { 
mostCurrent._labhi2.setText(BA.ObjectToCharSequence("Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit)));
anywheresoftware.b4a.keywords.Common.Msgbox("New record","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _record is reset in _btnplay_click, so without a new record the label shows the stored best
// again.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText(BA.ObjectToCharSequence("Scores: "+BA.NumberToString(_highscore)+"  Time: "+BA.NumberToString(_bestzeit)));};
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 168  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit)));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit));
return "";
}
/**
 * Runs before activity_create on every creation. In the repeated assignments the later value wins,
 * so _speicherplatz1 ends at 1, _easy at true, _schwer at 1 and _spiel at 1.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnwidth = 0;
_colnb = (int) (11);
_rownb = (int) (4);
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
_record = anywheresoftware.b4a.keywords.Common.False;
_record = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._mediaplayer3 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_ende = anywheresoftware.b4a.keywords.Common.False;
_gameon = anywheresoftware.b4a.keywords.Common.False;
_ende = anywheresoftware.b4a.keywords.Common.False;
_score = (int) (0);
_versuche = (int) (0);
_speicherplatz1 = (int) (0);
_speicherplatz1 = (int) (1);
_zufall = (int) (0);
_zufall2 = (int) (0);
_playcount = (int) (0);
_playcount = (int) (0);
mostCurrent._rnums = "";
mostCurrent._rnums2 = "";
_easy = anywheresoftware.b4a.keywords.Common.False;
_easy = anywheresoftware.b4a.keywords.Common.True;
_schwer = (int) (0);
_schwer = (int) (1);
_zeit = (int) (0);
_zeit = (int) (0);
_spiel = (int) (0);
_spiel = (int) (1);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
_level = (int) (0);
_level = (int) (0);
// 11 times 4 gives 44 wrappers, one for each entry of _btntext and for each letter index 0 to 43.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[_colnb*_rownb];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpunkte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
// Placeholder of 44 empty strings; _activity_create replaces it with the letter texts before any
// button is built.
mostCurrent._btntext = new String[(int) (44)];
java.util.Arrays.fill(mostCurrent._btntext,"");
_highscore = 0;
_bestzeit = 0;
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Fills the panel row by row, so index = 11 * row + col; example: row 2, column 3 gives index 25,
 * placed at x = 3 cell widths and y = 2 cell heights.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
_row = 0;
_col = 0;
_index = 0;
mostCurrent._rnums2 = ",";
// The grid occupies the lower 64 percent of the screen, starting 36 percent down, below the
// controls placed by _buttonsize.
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step2 = 1;
final int limit2 = (int) (_rownb-1);
for (_row = (int) (0) ; (step2 > 0 && _row <= limit2) || (step2 < 0 && _row >= limit2); _row = ((int)(0 + _row + step2)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_colnb-1);
for (_col = (int) (0) ; (step4 > 0 && _col <= limit4) || (step4 < 0 && _col >= limit4); _col = ((int)(0 + _col + step4)) ) {
_index = (int) (_colnb*_row+_col);
// from level 3 on the letters are placed in random order
if (_schwer>2) { 
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
while ((mostCurrent._rnums2.contains(","+BA.NumberToString(_zufall2)+","))) {
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums2 = mostCurrent._rnums2+BA.NumberToString(_zufall2)+",";
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_btnwidth*_col),(int) (_btnheight*_row),_btnwidth,_btnheight);
mostCurrent._buttons[_zufall2].setText(BA.ObjectToCharSequence(mostCurrent._btntext[_zufall2]));
// The tag stores the letter index, not the cell, so _btnalpha_click can find the letter wherever
// the button sits.
mostCurrent._buttons[_zufall2].setTag((Object)(_zufall2+1));
mostCurrent._buttons[_zufall2].setTextSize((float) (28));
mostCurrent._buttons[_zufall2].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_zufall2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }else {
// In fixed order, cell index and letter index are the same, so the letters appear in _btntext
// order.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_btnwidth*_col),(int) (_btnheight*_row),_btnwidth,_btnheight);
mostCurrent._buttons[_index].setText(BA.ObjectToCharSequence(mostCurrent._btntext[_index]));
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 };
 }
};
 }
};
return "";
}
public static String  _play_level() throws Exception{
// _rnums starts with two of the 44 indices, leaving 42 to ask. The level ends at 42 correct
// answers, because at that point a draw would find no free index.
if (_playcount!=42) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
// Draws until it finds an index not yet in _rnums, then appends it, so within a level each letter
// is asked only once.
while ((mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+","))) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Every label is cleared, and only the descriptions are refilled; the Thai letter and its name
// stay blank until the correct button is tapped.
mostCurrent._labdeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(""));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(""));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(""));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeEn")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameEn")));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("TonartEn")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
// _ende is set to true here, and _btnende_click also sets it to true.
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores and needed "+BA.NumberToString(_zeit)+" seconds.","Training level ended",mostCurrent.activityBA);
_btnende_click();
 };
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _timer1_tick() throws Exception{
// The full run has four stages of 42 questions. At 42, 84 and 126 correct answers, _rnums is
// reset, the stage goes up and the grid is rebuilt, so every letter can be asked again in each
// stage.
switch (_playcount) {
case 42: {
_schwer = (int) (2);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Next level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 2"));
// Stages 2 and 3 disable the two letters that are never asked; stage 4 leaves every button
// enabled.
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 84: {
_schwer = (int) (3);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Next level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 3"));
mostCurrent._buttons[(int) (2)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttons[(int) (4)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 break; }
case 126: {
_schwer = (int) (4);
mostCurrent._rnums = ",2,4,";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Next level",mostCurrent.activityBA);
mostCurrent._btninfo.setText(BA.ObjectToCharSequence("Level 4"));
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
 break; }
}
;
// The run ends after 168 correct answers, which is 4 stages times 42.
if (_playcount!=168) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
while ((mostCurrent._rnums.contains(","+BA.NumberToString(_zufall)+","))) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (44));
 }
;
mostCurrent._rnums = mostCurrent._rnums+BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(""));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(""));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(""));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM ThaiAlpha")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeEn")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameEn")));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("TonartEn")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
// Each second left is worth 3 points; example: finishing at 400 s gives (999 - 400) * 3 = 1797
// points, added before the highscore check.
_zeitbonus = (int) ((999-_zeit)*3);
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores, needed "+BA.NumberToString(_zeit)+" seconds and get a time bonus of "+BA.NumberToString(_zeitbonus)+" points.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
_check_highscores();
// Setting _level to 1 makes _btnende_click take its non-zero branch, so highscores are not checked
// a second time and the counters are zeroed.
_level = (int) (1);
_btnende_click();
 };
return "";
}
public static String  _timer2_tick() throws Exception{
// Called once per second while the timer runs, so _zeit is the elapsed time of the game in
// seconds; the label shows 999 minus this as the time left.
_zeit = (int) (_zeit+1);
if (_zeit==999) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",2,4,";
// The full run ends with a highscore check and a reset. A training level only shows a message and
// stops the timer, leaving the board as it is.
if (_level==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Time over. You reached "+BA.NumberToString(_score)+" scores.","Game over",mostCurrent.activityBA);
_check_highscores();
_level = (int) (1);
_btnende_click();
 }else {
anywheresoftware.b4a.keywords.Common.Msgbox("Time over. You reached  "+BA.NumberToString(_score)+" scores.","Training level over.",mostCurrent.activityBA);
 };
 };
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 168  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.ObjectToCharSequence(BA.NumberToString(_playcount)+" / 42  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(999-_zeit)));
 };
return "";
}
/**
 * The _zeit parameter shadows the static field inside this method. Both values are stored as
 * strings, and the record is chosen by its Level column equal to _speicherplatz.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
// The update is done by the dbutils helper, which receives the column values and the condition as
// two maps.
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
