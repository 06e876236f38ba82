/*
 * Runs a Thai number quiz on Android: each round plays the audio of a number from 0 to 20 and
 * shows its Thai name, and the player taps the matching numeral among 21 buttons. The lifecycle
 * code builds a B4A runtime once the layout has been measured, then raises the named events
 * "globals", "activity_create" and "activity_resume", which the runtime routes to the static
 * underscore methods of the same names. Game state sits in static fields shared by every instance,
 * while views are reached through mostCurrent. _btnplay_click starts a run with a one-second
 * timer. Correct taps in _btnalpha_click ask the next number through _timer1_tick (timed game over
 * four difficulties, 84 answers) or _play_level (one practice level, 21 answers). Every run ends
 * in _btnende_click, and timed runs first compare their result with row 5 of the highscores table.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only one instance is meant to live at a time: a new create finishes the instance recorded in
 * previousOne, and the static game methods act on whichever instance mostCurrent points to.
 */
public class zahlengame extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null while the screen is
	 * paused; every static handler dereferences it for its views.
	 */
	public static zahlengame mostCurrent;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so that the next onCreate can finish it;
     * the weak reference lets it be collected meanwhile.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * True until the first afterFirstLayout in this process has run; it decides whether processBA
     * is built and is passed to activity_create as firstTime.
     */
    static boolean isFirst = true;
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate; all event raising, including events for
	 * later instances, goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime bound to this instance's layout, only created in afterFirstLayout, so
     * it is null before the first layout pass.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first create in the process builds processBA, loads the event handlers of this
		// class and records the display density; later creates reuse all of these.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengame");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (zahlengame).");
				p.finish();
			}
		}
        // Android requires requestFeature before setContentView, which is why the window is set up
        // before the layout is attached.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Drops the link to the previous instance's activity runtime until afterFirstLayout builds
        // a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout posted next polls again for this instance instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once the layout has a real size, because loading a layout into it needs its dimensions.
	 * Order matters: "globals" must run before "activity_create", since _globals creates the
	 * wrapper objects (media players, cursor, button array) that _activity_create and the layout
	 * loading then use; without it those fields would be null.
	 */
	private void afterFirstLayout() {
        // A poll started by an older instance can fire after a newer one became current; it then
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.zahlengame");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.zahlengame", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (zahlengame) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create received it, so the first create sees true and every
		// later one false.
		isFirst = false;
		// Checked again after activity_create; if another instance became current meanwhile,
		// resume is not raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (zahlengame) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection so the class never links to the method directly; any failure is
        // only printed, and the menu just isn't rebuilt.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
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
        // Returning false tells Android not to show a menu at all when no items were added.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are asked to appear in the action bar; this too goes
                    // through reflection, and failures are only printed.
                    if (bmi.addToBar) {
                        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
                        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased, so a click raises "<name>_click" with the item title
            // as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is only raised when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return zahlengame.class;
	}
    /**
     * Null means the handler lookup has not been done yet; after the first key event the answer is
     * cached for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs afterwards from
			// the message queue; its return value is then ignored, and runDirectly finishes the
			// activity itself when the handler declines.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys ask the handler synchronously and fall through to the default
				// handling when it returns false.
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
		/**
		 * A null or true result counts as handled. A false result on Back finishes the activity
		 * and still reports it handled. Any other key with false returns false, so Android handles
		 * it.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same lazy, cached lookup as onKeyDown, for the key-up handler.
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
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout ran has no runtime objects yet, so no pause event is
        // raised.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (zahlengame) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // userClosed is isFinishing, so Back or Finish reports true and a pause caused by leaving
        // the app reports false.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is remembered; a finishing one is about to be
        // destroyed anyway.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so the next create has no earlier instance to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            // Resume is posted instead of raised here so it runs after onResume returns;
            // ResumeMessage checks first that this instance is still current.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        @Override
        public void run() {
            // Skips the event when the screen paused again or another instance took over before
            // the message ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (zahlengame) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Hands results back to the runtime, which passes them on to whichever object started the
		// request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises "globals" so _globals resets the per-instance fields and the game statics before
	 * activity_create runs.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls the process-global initializer of the main module by reflection; any failure stops the
     * activity with a RuntimeException.
     */
    public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
public Common __c = null;
public Phone _phone1 = null;
/**
 * Static connection shared by every instance; closed on a user-closed pause and also closed and
 * reopened on each create after the first.
 */
public static SQL _sql1 = null;
public SQL.CursorWrapper _cursor1 = null;
public MediaPlayerWrapper _mediaplayer2 = null;
public MediaPlayerWrapper _mediaplayer3 = null;
/**
 * Ticks once per second into _timer2_tick; it is created once and initialized again on every Play.
 */
public static Timer _timer2 = null;
/**
 * Height of one control row and of one grid row, 16% of the activity height.
 */
public static int _btnheight = 0;
/**
 * One eleventh of the width; the controls at the top are laid out in columns of this size.
 */
public static int _btnwidth = 0;
/**
 * One seventh of the width; the number grid is 7 cells wide.
 */
public static int _btnwidth2 = 0;
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * One button per number 0 to 20, indexed by the number; each button's tag is its number plus 1.
 */
public ButtonWrapper[] _buttons = null;
public static boolean _alphaisplaying = false;
/**
 * Set when _check_highscores stored a new record; while false the best stored result is shown
 * instead of this run's.
 */
public static boolean _record = false;
public PanelWrapper _pnlalpha = null;
public ButtonWrapper _btninfo = null;
public ButtonWrapper _btnplay = null;
public ButtonWrapper _btnende = null;
public ButtonWrapper _btngame = null;
public LabelWrapper _labthailetter = null;
public LabelWrapper _labbuchstabedeutsch = null;
public LabelWrapper _labnamedeutsch = null;
public LabelWrapper _labthainame = null;
public LabelWrapper _labpunkte = null;
public static boolean _ende = false;
/**
 * Taps on the number buttons only count while a run is active.
 */
public static boolean _gameon = false;
public LabelWrapper _labinfo2 = null;
public LabelWrapper _labdeutsch = null;
public static int _score = 0;
/**
 * Counts every tap on a number, right or wrong, and is the denominator of the error check.
 */
public static int _versuche = 0;
/**
 * Number currently asked, 0 to 20; it is also the row position read from the Zahlen table.
 */
public static int _zufall = 0;
public static int _zufall2 = 0;
public static int _highscore = 0;
public static int _bestzeit = 0;
/**
 * Set to 5 in _globals; used both as the cursor position in highscores and as the Level value of
 * the row to update.
 */
public static int _speicherplatz5 = 0;
/**
 * Correct answers in the current run; in the timed game it runs on through all four difficulties,
 * up to 84.
 */
public static int _playcount = 0;
/**
 * Starts as "," and gets "n," appended for each number asked, so every entry is enclosed in
 * commas; for example, in ",3,17," a search for ",1," fails while ",17," succeeds, so 1 is not
 * taken for 17.
 */
public static String _rnums = "";
/**
 * Same scheme as _rnums, for the numbers already placed in the grid while it is shuffled.
 */
public static String _rnums2 = "";
public static boolean _easy = false;
/**
 * Difficulty 1 to 4: at 1 and 3 a correctly tapped button is disabled, and above 2 the grid order
 * is random.
 */
public static int _schwer = 0;
/**
 * Elapsed seconds of the run; the score line shows 450 minus this value as the time left.
 */
public static int _zeit = 0;
public static int _spiel = 0;
/**
 * Streak bonus: a correct tap scores 1 + _bonus and then raises it by one, so three correct taps
 * in a row give 1 + 2 + 3 = 6 points; a wrong tap resets it to 0.
 */
public static int _bonus = 0;
/**
 * Set only at the end of a complete timed game, at three points per second left.
 */
public static int _zeitbonus = 0;
/**
 * 0 is the timed game across all four difficulties; 1 to 4 are single practice levels.
 */
public static int _level = 0;
/**
 * Thai digits for 0 through 20; the entry at index i is the label of button i.
 */
public static String[] _btntext = null;
public LabelWrapper _labhi1 = null;
public LabelWrapper _labhi2 = null;
public ButtonWrapper _btnpause = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscores _highscores = null;
public com.fennonex.phuket.thai.alphabet.trainer.highscoresen _highscoresen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlenen _zahlenen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alpha _alpha = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphaen _alphaen = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2 _alphagame2 = null;
public com.fennonex.phuket.thai.alphabet.trainer.alphagame2en _alphagame2en = null;
/**
 * The only module reference used here, by _updatehighscores to write the record.
 */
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
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// the database is copied out of the assets only once
if (!File.Exists(File.getDirDefaultExternal(),"ThaiAlpha.db")) { 
File.Copy(File.getDirAssets(),"ThaiAlpha.db",File.getDirDefaultExternal(),"ThaiAlpha.db");};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==Common.False) { 
_sql1.Close();
 };
// Opened with createIfNecessary false, so the database must already exist at that path, which the
// copy above ensures.
_sql1.Initialize(File.getDirDefaultExternal(),"ThaiAlpha.db",Common.False);
_btntext = new String[]{"๐","๑","๒","๓","๔","๕","๖","๗","๘","๙","๑๐","๑๑","๑๒","๑๓","๑๔","๑๕","๑๖","๑๗","๑๘","๑๙","๒๐"};
// The layout must be loaded before _buttonsize and _initbuttons, which move and fill the views it
// provides.
mostCurrent._activity.LoadLayout("ZahlenGame",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// For example, on a display 1920 pixels wide the controls get columns of 174 pixels (1920 / 11)
// and the grid cells 274 pixels (1920 / 7).
_btnheight = (int) (Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
_btnwidth = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)7);
_rnums = ",";
// The sizes above must be set first; both calls lay out views from them.
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
mostCurrent._mediaplayer3.Initialize();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only when the user closes the screen are the timer stopped and the database closed; after any
// other pause both stay as they are, and the next create then closes and reopens the connection.
if (_userclosed==Common.True) { 
_timer2.setEnabled(Common.False);
_sql1.Close();};
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handler for all 21 number buttons. Taps are ignored while the asked number's audio is still
 * playing, so the player has to listen to the end first. A correct tap scores and asks the next
 * number. A wrong tap costs a point, resets the streak and plays the number again, unless the
 * error check ends the run.
 */
public static String  _btnalpha_click() throws Exception{
ButtonWrapper _btn = null;
if (mostCurrent._mediaplayer2.IsPlaying()==Common.False) { 
if (_gameon==Common.True) { 
_btn = new ButtonWrapper();
_btn.setObject((Button)(Common.Sender(mostCurrent.activityBA)));
// the tag of each button is its number + 1
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
// The row of the Zahlen table is selected by index, so row order must match btntext, the button tags and
// the random numbers 0 to 20.
mostCurrent._cursor1.setPosition((int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch"));
Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameDeutsch"));
mostCurrent._cursor1.Close();
// At difficulties 1 and 3 the found number can't be tapped again; it stays disabled until
// _initbuttons rebuilds the grid or _btnende_click enables all 21 buttons.
if (_schwer==1 || _schwer==3) { 
_btn.setEnabled(Common.False);};
mostCurrent._mediaplayer3.Load(Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+1);
_versuche = (int) (_versuche+1);
_playcount = (int) (_playcount+1);
if (_level==0) { 
// The timed game counts against 84 answers (4 levels of 21), a practice level against 21.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 84"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 21"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 };
// Waits for the confirmation sound to finish, while still handling other events, before the next
// number is asked and its audio starts.
while (mostCurrent._mediaplayer3.IsPlaying()) {
Common.DoEvents();
 }
;
// The timed game asks through _timer1_tick, which also moves on to the next difficulty; practice
// asks through _play_level.
if (_level==0) { 
_timer1_tick();
 }else {
_play_level();
 };
 }else {
mostCurrent._mediaplayer3.Load(Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score-1);
_bonus = (int) (0);
_versuche = (int) (_versuche+1);
// too many mistakes end the game
if (_versuche>10 && _playcount/(double)_versuche<0.6) { 
_timer2.setEnabled(Common.False);
_rnums = ",";
Common.Msgbox("Du hast zu viele Fehler gemacht und "+BA.NumberToString(_score)+" Punkte erreicht","Game over",mostCurrent.activityBA);
if (_level==0) { 
_check_highscores();
 };
// Setting level 1 before _btnende_click makes it take the practice branch, so the highscore is not
// checked a second time.
_level = (int) (1);
_btnende_click();
 }else {
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 84"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 21"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 };
// The asked number's audio is played again as a hint after the wrong tap.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._mediaplayer2.Load(Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
 };
 };
 }else {
Common.Msgbox("Tippe auf Play um das Spiel zu starten!","Spiel nicht gestartet!",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Ends a run from any path: a tap on the end button, too many errors, the end of a timed game or
 * of a practice level. The controls go back to their idle state, and the level-0 branch shows the
 * stored best result.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
{
final int step4 = 1;
final int limit4 = (int) (20);
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4))) {
mostCurrent._buttons[_i].setEnabled(Common.True);
 }
};
_rnums = ",";
_gameon = Common.False;
mostCurrent._btnpause.setVisible(Common.False);
mostCurrent._btnplay.setVisible(Common.True);
mostCurrent._btninfo.setEnabled(Common.True);
mostCurrent._btninfo.setText("Lev 1-4");
mostCurrent._labinfo2.setVisible(Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
_timer2.setEnabled(Common.False);
_ende = Common.True;
_alphaisplaying = Common.False;
if (_level==0) { 
mostCurrent._labhi1.setVisible(Common.True);
mostCurrent._labhi2.setVisible(Common.True);
// schwer 5 is no difficulty that the game reads; it is set back to 1 below.
_schwer = (int) (5);
_playcount = (int) (0);
_check_highscores();
 }else {
// Practice shows the final count and the elapsed time (not the time left), then clears the
// counters that a practice result uses.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 21"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
_score = (int) (0);
_zeit = (int) (0);
_playcount = (int) (0);
 };
// Every ending returns to the timed game at difficulty 1, which matches the "Lev 1-4" label set
// above.
_level = (int) (0);
_schwer = (int) (1);
return "";
}
public static String  _btngame_click() throws Exception{
// Finishing reports userClosed true to _activity_pause, which then stops the timer and closes the
// database.
mostCurrent._activity.Finish();
return "";
}
/**
 * Only reachable between runs, since _btnplay_click disables this button and _btnende_click
 * enables it again. Each tap moves to the next mode: 0 → 1 → 2 → 3 → 4 → 0.
 */
public static String  _btninfo_click() throws Exception{
// cycles through the practice levels 1-4 and the timed game (level 0)
if (_level==0) { 
_level = (int) (1);
_schwer = (int) (1);
mostCurrent._btninfo.setText("Level 1");
 }else if(_level==1) { 
_level = (int) (2);
_schwer = (int) (2);
mostCurrent._btninfo.setText("Level 2");
 }else if(_level==2) { 
_level = (int) (3);
_schwer = (int) (3);
mostCurrent._btninfo.setText("Level 3");
 }else if(_level==3) { 
_level = (int) (4);
_schwer = (int) (4);
mostCurrent._btninfo.setText("Level 4");
 }else {
_level = (int) (0);
_schwer = (int) (1);
mostCurrent._btninfo.setText("Lev 1-4");
 };
return "";
}
public static String  _btnpause_click() throws Exception{
Common.Msgbox("Klicke auf OK um weiter zu machen","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Clears the counters of the last run, restarts the one-second timer and rebuilds the grid. The
 * grid uses the _schwer left by _btninfo_click (equal to the chosen level, or 1 for the timed
 * game), which the switch below sets to the same value.
 */
public static String  _btnplay_click() throws Exception{
_zeit = (int) (0);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_playcount = (int) (0);
_record = Common.False;
// The event name "Timer2" sends each tick to _timer2_tick.
_timer2.Initialize(processBA,"Timer2",(long) (1000));
_timer2.setEnabled(Common.True);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 84"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 21"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 };
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
_gameon = Common.True;
mostCurrent._btnplay.setVisible(Common.False);
mostCurrent._btnpause.setVisible(Common.True);
mostCurrent._labinfo2.setVisible(Common.False);
mostCurrent._btninfo.setEnabled(Common.False);
mostCurrent._labhi1.setVisible(Common.False);
mostCurrent._labhi2.setVisible(Common.False);
_score = (int) (0);
_versuche = (int) (0);
// The level is mapped to a case index; level 0 starts the timed game by calling _timer1_tick
// directly with playcount 0, which matches none of its level-change cases and so only asks the
// first number.
switch (BA.switchObjectToInt(_level,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
_schwer = (int) (1);
_timer1_tick();
 break; }
case 1: {
_schwer = (int) (1);
Common.Msgbox("Start Level 1","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 2: {
_schwer = (int) (2);
Common.Msgbox("Start Level 2","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 3: {
_schwer = (int) (3);
Common.Msgbox("Start Level 3","Übungsmodus",mostCurrent.activityBA);
_play_level();
 break; }
case 4: {
Common.Msgbox("Start Level 4","Übungsmodus",mostCurrent.activityBA);
_schwer = (int) (4);
_play_level();
 break; }
}
;
return "";
}
/**
 * Places the controls on an 11-column grid of _btnwidth: the game and end buttons in columns 0-1,
 * the labels across columns 2-8, and info, play and pause in columns 9-10. Play and pause share
 * one spot, and only one of them is visible at a time. Rows are one _btnheight (16% of the height)
 * each.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (9*_btnwidth));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (2*_btnwidth));
mostCurrent._btninfo.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnplay.setTop(Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (2*_btnwidth));
mostCurrent._btnplay.setLeft((int) (9*_btnwidth));
mostCurrent._btnpause.setTop(Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (2*_btnwidth));
mostCurrent._btnpause.setLeft((int) (9*_btnwidth));
mostCurrent._btngame.setLeft((int) (0*_btnwidth));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (2*_btnwidth));
mostCurrent._btngame.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (2*_btnwidth));
mostCurrent._btnende.setLeft((int) (0*_btnwidth));
mostCurrent._labpunkte.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft((int) (2*_btnwidth));
mostCurrent._labpunkte.setHeight(Common.DipToCurrent((int) (40)));
mostCurrent._labpunkte.setWidth((int) (7*_btnwidth));
mostCurrent._labhi1.setTop((int) (0.5*_btnheight));
mostCurrent._labhi1.setLeft((int) (2*_btnwidth));
mostCurrent._labhi1.setHeight(Common.DipToCurrent((int) (40)));
mostCurrent._labhi1.setWidth((int) (7*_btnwidth));
mostCurrent._labhi2.setTop(_btnheight);
mostCurrent._labhi2.setLeft((int) (2*_btnwidth));
mostCurrent._labhi2.setHeight(Common.DipToCurrent((int) (40)));
mostCurrent._labhi2.setWidth((int) (7*_btnwidth));
mostCurrent._labthainame.setTop((int) (1.7*_btnheight));
mostCurrent._labthainame.setLeft((int) (2*_btnwidth));
mostCurrent._labthainame.setHeight((int) (1.5*_btnheight));
mostCurrent._labthainame.setWidth((int) (7*_btnwidth));
mostCurrent._labnamedeutsch.setTop((int) (1.7*_btnheight));
mostCurrent._labnamedeutsch.setLeft((int) (2*_btnwidth));
mostCurrent._labnamedeutsch.setHeight((int) (1.5*_btnheight));
mostCurrent._labnamedeutsch.setWidth((int) (7*_btnwidth));
mostCurrent._labthailetter.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+Common.DipToCurrent((int) (10)));
mostCurrent._labthailetter.setLeft((int) (2*_btnwidth));
mostCurrent._labthailetter.setHeight((int) (1.5*_btnheight));
mostCurrent._labthailetter.setWidth((int) (7*_btnwidth));
mostCurrent._labbuchstabedeutsch.setTop((int) (1.5*_btnheight));
mostCurrent._labbuchstabedeutsch.setLeft((int) (2*_btnwidth));
mostCurrent._labbuchstabedeutsch.setHeight((int) (1*_btnheight));
mostCurrent._labbuchstabedeutsch.setWidth((int) (7*_btnwidth));
mostCurrent._labinfo2.setHeight((int) (2*_btnheight));
mostCurrent._labinfo2.setLeft((int) (2*_btnwidth));
mostCurrent._labinfo2.setTop(Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setWidth((int) (7*_btnwidth));
return "";
}
/**
 * Reads the stored best of the timed game from position 5 of highscores and writes this run's
 * result over it if it is better. The cursor position and the Level value in the update both come
 * from _speicherplatz5, so the row at position 5 must be the one whose Level is 5.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
mostCurrent._cursor1.setPosition(_speicherplatz5);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
// For example, with a stored 120 points, 125 points is a record whatever the time.
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz5));
_record = Common.True;
 };
// equal score in less time also counts as a new record
if (_score==_highscore && _zeit<_bestzeit) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
Common.Msgbox("Du hast den Rekord gebrochen.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz5));
_record = Common.True;
 };
mostCurrent._labhi1.setVisible(Common.True);
mostCurrent._labhi2.setVisible(Common.True);
if (_record==Common.False) { 
mostCurrent._labhi2.setText("Punkte: "+BA.NumberToString(_highscore)+"  Zeit: "+BA.NumberToString(_bestzeit));};
// Shows the elapsed time, not the time left shown during play.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 84"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString(_zeit));
Common.Log("Highscore: "+BA.NumberToString(_highscore));
Common.Log("Score: "+BA.NumberToString(_score));
Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
Common.Log("Zeit: "+BA.NumberToString(_zeit));
return "";
}
/**
 * Runs on every create through the "globals" event, so creating the screen again creates new view
 * wrappers and resets every game static, including level, difficulty and score.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new Phone();
mostCurrent._cursor1 = new SQL.CursorWrapper();
mostCurrent._mediaplayer2 = new MediaPlayerWrapper();
mostCurrent._mediaplayer3 = new MediaPlayerWrapper();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = 0;
_colnb = (int) (7);
_rownb = 0;
_rownb = (int) (3);
// 21 buttons for 7 columns by 3 rows; the wrappers get their views only in _initbuttons.
mostCurrent._buttons = new ButtonWrapper[(int) (21)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new ButtonWrapper();
}
}
;
_alphaisplaying = false;
_alphaisplaying = Common.False;
_record = false;
_record = Common.False;
mostCurrent._pnlalpha = new PanelWrapper();
mostCurrent._btninfo = new ButtonWrapper();
mostCurrent._btnplay = new ButtonWrapper();
mostCurrent._btnende = new ButtonWrapper();
mostCurrent._btngame = new ButtonWrapper();
mostCurrent._labthailetter = new LabelWrapper();
mostCurrent._labbuchstabedeutsch = new LabelWrapper();
mostCurrent._labnamedeutsch = new LabelWrapper();
mostCurrent._labthainame = new LabelWrapper();
mostCurrent._labpunkte = new LabelWrapper();
_ende = false;
_ende = Common.False;
_gameon = false;
_gameon = Common.False;
mostCurrent._labinfo2 = new LabelWrapper();
mostCurrent._labdeutsch = new LabelWrapper();
_score = 0;
_versuche = 0;
_zufall = 0;
_zufall2 = 0;
_highscore = 0;
_bestzeit = 0;
_speicherplatz5 = 0;
_speicherplatz5 = (int) (5);
_playcount = 0;
_playcount = (int) (0);
_rnums = "";
_rnums = "";
_rnums2 = "";
_rnums2 = "";
_easy = false;
_easy = Common.True;
_schwer = 0;
_schwer = (int) (1);
_zeit = 0;
_zeit = (int) (0);
_spiel = 0;
_spiel = (int) (1);
_bonus = 0;
_bonus = (int) (0);
_zeitbonus = 0;
_level = 0;
_level = (int) (0);
// Placeholder texts; _activity_create replaces the array with the Thai digits.
_btntext = new String[(int) (21)];
Arrays.fill(_btntext,"");
mostCurrent._labhi1 = new LabelWrapper();
mostCurrent._labhi2 = new LabelWrapper();
mostCurrent._btnpause = new ButtonWrapper();
return "";
}
/**
 * Fills the panel with a grid of 7 columns by 3 rows. Cell (row, col) has index 7 * row + col, so
 * row 2, column 3 is index 17. Up to difficulty 2, button n sits in cell n. From difficulty 3,
 * each cell draws a random number not yet in _rnums2 and puts that button there, so after 21 cells
 * each number was placed exactly once. Every button sends its clicks to the "btnAlpha" handler.
 */
public static String  _initbuttons() throws Exception{
int _col = 0;
int _index = 0;
_col = 0;
_rnums2 = ",";
// The grid starts at 52% of the height, below the two control rows.
mostCurrent._pnlalpha.setTop(Common.PerYToCurrent((float) (52),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step3 = 1;
final int limit3 = (int) (_rownb-1);
for (int _row = (int) (0); (step3 > 0 && _row <= limit3) || (step3 < 0 && _row >= limit3); _row = ((int)(0 + _row + step3))) {
{
final int step4 = 1;
final int limit4 = (int) (_colnb-1);
for (_col = (int) (0); (step4 > 0 && _col <= limit4) || (step4 < 0 && _col >= limit4); _col = ((int)(0 + _col + step4))) {
_index = (int) (_colnb*_row+_col);
// from difficulty 3 on the buttons are placed in random order
if (_schwer>2) { 
// Rnd's upper bound is exclusive, so draws are 0 to 20; the retry loop gets slower as fewer
// numbers are left.
_zufall2 = Common.Rnd((int) (0),(int) (21));
while ((_rnums2.contains(","+BA.NumberToString(_zufall2)+","))==Common.True) {
_zufall2 = Common.Rnd((int) (0),(int) (21));
 }
;
_rnums2 = _rnums2+BA.NumberToString(_zufall2)+",";
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_zufall2].setText(_btntext[_zufall2]);
// Tag is number + 1, which _btnalpha_click reverses to compare with the asked number.
mostCurrent._buttons[_zufall2].setTag((Object)(_zufall2+1));
mostCurrent._buttons[_zufall2].setTextSize((float) (28));
mostCurrent._buttons[_zufall2].setTypeface(Common.Typeface.DEFAULT_BOLD);
 }else {
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(_btntext[_index]);
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (28));
mostCurrent._buttons[_index].setTypeface(Common.Typeface.DEFAULT_BOLD);
 };
 }
};
 }
};
return "";
}
/**
 * Asks the next number of a practice level, or ends the level after 21 correct answers. Wrong taps
 * don't advance _playcount, so a level always needs 21 correct answers.
 */
public static String  _play_level() throws Exception{
if (_playcount!=21) { 
// rnums holds the numbers already asked, comma-separated
_zufall = Common.Rnd((int) (0),(int) (21));
// Same draw as in the timed game; this branch runs only while playcount is not 21, so at least
// one number is always still free.
while ((_rnums.contains(","+BA.NumberToString(_zufall)+","))==Common.True) {
_zufall = Common.Rnd((int) (0),(int) (21));
 }
;
_rnums = _rnums+BA.NumberToString(_zufall)+",";
Common.Log(BA.NumberToString(_zufall)+" > "+_rnums);
Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._mediaplayer2.Load(Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = Common.True;
 }else {
_timer2.setEnabled(Common.False);
_rnums = ",";
// _btnende_click then takes its practice branch, because _level is still 1 to 4 here.
Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht und "+BA.NumberToString(_zeit)+" Sekunden gebraucht.","Übungslevel zuende",mostCurrent.activityBA);
_btnende_click();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the static connection and timer that every instance uses; _activity_create and
// _btnplay_click initialize them later.
_sql1 = new SQL();
_timer2 = new Timer();
return "";
}
/**
 * Not a timer event: it is called directly by _btnplay_click and by correct taps in the timed
 * game. It first handles the change of difficulty, then asks the next number or ends the game at
 * 84 answers.
 */
public static String  _timer1_tick() throws Exception{
// after every 21 numbers the next level starts
switch (BA.switchObjectToInt(_playcount,(int) (21),(int) (42),(int) (63))) {
case 0: {
// Each change clears _rnums, so all 21 numbers can be asked again. Rebuilding the grid also
// applies the new difficulty's order and replaces buttons disabled at difficulty 1 or 3.
_schwer = (int) (2);
_rnums = ",";
Common.Msgbox("Start Level 2","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 2");
 break; }
case 1: {
_schwer = (int) (3);
_rnums = ",";
Common.Msgbox("Start Level 3","Nächster Level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 3");
 break; }
case 2: {
_schwer = (int) (4);
_rnums = ",";
Common.Msgbox("Start Level 4","Nächster Level",mostCurrent.activityBA);
mostCurrent._btninfo.setText("Level 4");
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
 break; }
}
;
// The draw always finds a free number here, since after each 21 answers _rnums is cleared.
if (_playcount!=84) { 
_zufall = Common.Rnd((int) (0),(int) (21));
while ((_rnums.contains(","+BA.NumberToString(_zufall)+","))==Common.True) {
_zufall = Common.Rnd((int) (0),(int) (21));
 }
;
_rnums = _rnums+BA.NumberToString(_zufall)+",";
Common.Log(BA.NumberToString(_zufall)+" > "+_rnums);
Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Zahlen")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._mediaplayer2.Load(Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = Common.True;
 }else {
_timer2.setEnabled(Common.False);
_rnums = ",";
// For example, finishing all 84 answers after 300 s gives (450 - 300) * 3 = 450 bonus points,
// added before the highscore check.
_zeitbonus = (int) ((450-_zeit)*3);
Common.Msgbox("Du hast "+BA.NumberToString(_score)+" Punkte erreicht, "+BA.NumberToString(_zeit)+" Sekunden gebraucht und erhälst einen Zeitbonus von "+BA.NumberToString(_zeitbonus)+" Punkten.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
_check_highscores();
// Level 1 makes _btnende_click skip its own highscore check, as in the error path.
_level = (int) (1);
_btnende_click();
 };
return "";
}
public static String  _timer2_tick() throws Exception{
// counts the elapsed seconds, the game lasts 450 seconds
_zeit = (int) (_zeit+1);
// In the timed game, running out of time ends the run with a highscore check. In practice the
// timer stops and a message is shown, but the run stays active until its 21 answers are given.
if (_zeit==450) { 
_timer2.setEnabled(Common.False);
_rnums = ",";
if (_level==0) { 
Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Game over",mostCurrent.activityBA);
_check_highscores();
_level = (int) (1);
_btnende_click();
 }else {
Common.Msgbox("Du hast die Zeit überschritten und "+BA.NumberToString(_score)+" Punkte erreicht.","Übungslevel zuende",mostCurrent.activityBA);
 };
 };
// Runs on every tick, also after an ending above; the label then shows 0 seconds left.
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 84"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 21"+"  Punkte: "+BA.NumberToString(_score)+"  Zeit: "+BA.NumberToString((450-_zeit)));
 };
return "";
}
/**
 * Writes points and time as text into the highscores row whose Level equals _speicherplatz; the
 * parameter _zeit hides the static field of the same name inside this method.
 */
public static String  _updatehighscores(SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
Map _values = null;
Map _cond = null;
_values = new Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}

/**
 * Posted by onCreate and run again every 5 ms until the layout has a width. It stops early when a
 * layout pass has already been handled or no instance is current. Otherwise it fixes the layout to
 * its measured size and calls afterFirstLayout exactly once.
 */
private static class WaitForLayout implements Runnable {
    @Override
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
            
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
        }
        else {
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
}
