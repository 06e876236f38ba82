/*
 * Runs a listening quiz inside an Android activity. Each round picks a random, not-yet-asked row
 * of the Vokale table, shows that row's English text and plays its mp3 from the assets; the player
 * must then tap the button in a 4 x 8 grid whose tag minus one equals that row index. The
 * lifecycle methods hand control to the BA runtime, which raises the underscore-named subs such as
 * _activity_create and _btnalpha_click. Those subs share their game state through static fields
 * and reach the views through mostCurrent, while a one-second timer counts the seconds used. Level
 * 0 is a 128-round tournament over four difficulty stages with a stored highscore; levels 1 to 4
 * are 32-round training runs.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity driven by the BA runtime through B4AActivity. Its static fields outlive a single
 * instance, so an activity that is recreated in the same process sees the same processBA, database
 * connection and game counters.
 */
public class vokalegameen extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. onCreate and onResume set it and onPause clears it. Every game
	 * sub reaches its views, media players and cursor through it, so those subs need it to be
	 * non-null.
	 */
	public static vokalegameen mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a size.
	 * This keeps afterFirstLayout from running twice for one create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. While true, onCreate
	 * builds processBA, and the value is passed to activity_create as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created only on the first create. It dispatches events to the subs and
	 * receives activity results.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. Null means onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
	/**
	 * Weak link to an instance that was paused without finishing. The next onCreate finishes it,
	 * so only one copy of this screen stays alive.
	 */
	public static WeakReference<Activity> previousOne;

	/**
	 * Builds processBA and loads the sub table only on the first create; later creates instead
	 * finish the older paused instance. The title and fullscreen window features are requested
	 * before setContentView, as Android requires. The layout has no size yet at this point, so the
	 * rest of the setup waits for WaitForLayout, which polls every 5 ms on the BA handler.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegameen");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (vokalegameen).");
				p.finish();
			}
		}
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Drops the link to the previous instance's activity BA; afterFirstLayout installs the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Forwards results to processBA, which routes them to whatever started the request.
 */
@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
/**
 * Cached answers to whether the keypress and keyup subs exist. They stay null until the first key
 * event.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

	/**
	 * Posted from onResume. The weak reference keeps a queued message from holding a closed
	 * activity. run raises activity_resume only if the same instance is still mostCurrent, so a
	 * pause that happens before the message runs cancels it.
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
			BA.LogInfo("** Activity (vokalegameen) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * Polls until the layout has been measured. A width of 0 reposts the same runnable after 5 ms;
	 * otherwise the measured height and width are copied into the layout params and
	 * afterFirstLayout runs once.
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
	 * Second half of the create. It builds the activity BA and wrappers, initialises process and
	 * activity globals, raises activity_create and then raises activity_resume itself, because
	 * onResume posts no resume while activityBA is still null. It returns at once if another
	 * instance has become current in the meantime.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegameen");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the shared view id counter before this instance's views are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create. CREATE then receives the
        // runtime objects, and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.vokalegameen", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the per-activity globals and before activity_create,
        // which opens _sql1 and uses _timer2.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vokalegameen) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create, so the resume event is raised only for the instance
		// that is still in front.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vokalegameen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is rebuilt through reflection, so items added during
        // activity_create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
                    }
	}
	/**
	 * Items collect in call order, and onCreateOptionsMenu adds them to the menu in that order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<B4AMenuItem>();
		}
		menuItems.add(item);
	}
	/**
	 * Returns false when no items were added, so no menu is shown. Each item forwards clicks to
	 * the sub named after its lower-cased event name plus _click. On API 11 and later, items with
	 * addToBar call setShowAsAction(1) through reflection.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	/**
	 * Raises the click sub with the item title as sender and always reports the click as handled.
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
	/**
	 * Lets the runtime look up this activity's class.
	 */
	public static Class<?> getObject() {
		return vokalegameen.class;
	}
	 /**
	  * Only when an activity_keypress sub exists. On API 18 and later, the back key is consumed at
	  * once and the sub runs later from the handler. Other keys run the sub directly and fall
	  * through to super when it does not consume them.
	  */
	 @Override
		public boolean onKeyDown(final int keyCode, final KeyEvent event) {
            if (onKeySubExist == null)
                onKeySubExist = processBA.subExists("activity_keypress");
		    if (onKeySubExist) {
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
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
	 /**
	  * kc carries the key code for the posted run.
	  */
	 private class HandleKeyDelayed implements Runnable {
         int kc;
		public void run() {
            runDirectly(kc);
		}
        /**
         * A result of null or true from activity_keypress consumes the key. False on the back key
         * finishes the activity here. False on any other key returns false, so the caller passes
         * it to the system.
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
	/**
	 * Same rule as onKeyDown. A null or true result from activity_keyup consumes the key;
	 * otherwise super handles it.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Stores the new intent so that later getIntent calls return it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    /**
     * Returns early when afterFirstLayout never built _activity. Otherwise it dismisses any open
     * message box and raises activity_pause with isFinishing as UserClosed. It then marks the
     * process paused and clears mostCurrent. Unless finishing, it keeps a weak link so the next
     * onCreate can finish this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (vokalegameen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
    }

	/**
	 * Drops the weak link so a later create has no old instance to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
    }
	/**
	 * Becomes mostCurrent before any posted resume runs, because ResumeMessage compares against
	 * it.
	 */
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
		}
	}
    /**
     * The sub's existence is checked on every focus change, not cached.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (!processBA.subExists("activity_windowfocuschanged"))
           return;
       processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raising globals runs _globals through the BA runtime.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls initializeProcessGlobals on the main class by reflection. Any failure is rethrown as a
     * RuntimeException and aborts the create.
     */
    public static void initializeProcessGlobals() {
        try {
	        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
/**
 * Process-wide connection. activity_create opens it, and it is closed when the user closes the
 * screen or before the next activity_create reopens it.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
/**
 * Stopwatch timer. btnplay initialises it with event name Timer2 and a 1000 ms interval.
 */
public static anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
/**
 * _globals sets columns to 8 and rows to 4, giving 32 grid slots.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public static boolean _alphaisplaying = false;
/**
 * Set by _check_highscores when a new record is saved; btnplay clears it.
 */
public static boolean _record = false;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer3 = null;
public static boolean _ende = false;
public static boolean _gameon = false;
/**
 * Can go below zero, since each wrong tap subtracts one.
 */
public static int _score = 0;
/**
 * Counts every tap on a grid button during a game, right or wrong.
 */
public static int _versuche = 0;
/**
 * Row position in the highscores table used by this game. _globals sets it to 3.
 */
public static int _speicherplatz1 = 0;
/**
 * Vokale row index of the round being asked, from 0 to 31.
 */
public static int _zufall = 0;
/**
 * Button index drawn for a grid slot while the buttons are shuffled.
 */
public static int _zufall2 = 0;
/**
 * Correct answers so far. In the tournament it runs across all four stages, up to 128.
 */
public static int _playcount = 0;
/**
 * Comma-delimited list of indexes already asked in the current stage, such as ",4,17,". The
 * leading and trailing commas keep ",1," from matching inside ",17,".
 */
public static String _rnums = "";
/**
 * Same kind of list, holding the button indexes already placed during one shuffled grid build.
 */
public static String _rnums2 = "";
/**
 * 32 wrappers, one for each _btntext entry. Button i shows text i and carries tag i+1.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public static boolean _easy = false;
/**
 * Difficulty stage from 1 to 4. Stages 1 and 3 disable a button once it has been answered; stages
 * 3 and 4 shuffle the grid.
 */
public static int _schwer = 0;
/**
 * Seconds elapsed since Play. Labels show the time left as 999 minus this value.
 */
public static int _zeit = 0;
public static int _spiel = 0;
/**
 * Streak bonus. Each hit adds one to it and a miss resets it to zero.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
/**
 * 0 selects the tournament; 1 to 4 select a single training stage.
 */
public static int _level = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
/**
 * Text for each button, by index. activity_create fills it with 32 entries.
 */
public static String[] _btntext = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
/**
 * Stored score and time, read from the highscores row in _check_highscores.
 */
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
public alphagameen _alphagameen = null;
public vokale _vokale = null;
public konsonantengruppen _konsonantengruppen = null;
public zahlengame _zahlengame = null;
public vokalegame _vokalegame = null;
public vokaleen _vokaleen = null;
/**
 * Runs after _globals on every create. It prepares the database, loads the layout, computes the
 * button sizes from the screen, builds the grid and initialises both media players.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 // Copy the database out of the assets on first start
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
// Copies only when the file is missing, so a database that already holds highscores is not
// overwritten.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// Index i here becomes button i's text, and the correct answer is the button whose tag minus one
// equals the asked Vokale row.
_btntext = new String[]{"-\u0e30","-\u0e32","- \u0e34","- \u0e35","- \u0e36","- \u0e37","- \u0e38","- \u0e39","\u0e40-\u0e30","\u0e40-","\u0e41-\u0e30","\u0e41-","\u0e40- \u0e35\u0e22\u0e30","\u0e40- \u0e35\u0e22","\u0e40- \u0e37\u0e2d\u0e30","\u0e40- \u0e37\u0e2d","-\u0e31\u0e27\u0e30","-\u0e31\u0e27","\u0e42-\u0e30","\u0e42-","\u0e40-\u0e32\u0e30","-\u0e2d","\u0e40-\u0e2d\u0e30","\u0e40-\u0e2d","-\u0e33","\u0e43-","\u0e44-","\u0e40-\u0e32","\u0e24","\u0e24\u0e45","\u0e26","\u0e26\u0e45"};
// The loaded layout provides the views that the label and button fields refer to, so it must be
// loaded before _buttonsize.
mostCurrent._activity.LoadLayout("VokaleGameEn",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// Worked example on a 1280 x 720 screen: _btnheight = 16% of 720 = 115, _btnwidth = 1280 / 11 =
// 116 and _btnwidth2 = 1280 / 8 = 160.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)8);
// Starting with a lone comma lets the ",n," contains test also match the first index that is
// appended.
mostCurrent._rnums = ",";
// Places the fixed controls first. _initbuttons then uses _btnwidth2 and _btnheight for the grid
// cells.
_buttonsize();
_initbuttons();
mostCurrent._mediaplayer2.Initialize();
mostCurrent._mediaplayer3.Initialize();
return "";
}
/**
 * Only a pause closed by the user stops the timer and closes the database. Other pauses keep both,
 * and the next activity_create with firstTime false closes and reopens the connection.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Handles a tap on any grid button. A correct tap shows the row's details, plays a confirmation
 * sound, scores and starts the next round. A wrong tap plays a beep, subtracts a point and replays
 * the asked sound, ending the game when the hit rate is too low.
 */
public static String  _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
 // Ignore taps while the letter sound is still playing
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
if (_gameon==anywheresoftware.b4a.keywords.Common.True) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// Sender is the grid button that raised this event.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // Correct answer: show the letter details and move on
if (_zufall==(double)(BA.ObjectToNumber(_btn.getTag()))-1) { 
// The query's row order is used as the button index order, so the tapped button's index selects
// the row whose details are shown.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition((int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1));
mostCurrent._labthailetter.setText(mostCurrent._cursor1.GetString("ThaiBuchstabe"));
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labthainame.setText(mostCurrent._cursor1.GetString("ThaiName"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
anywheresoftware.b4a.keywords.Common.Log("labThaiLetter.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabe"));
anywheresoftware.b4a.keywords.Common.Log("labBuchstabeDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
anywheresoftware.b4a.keywords.Common.Log("labThaiName.Text = "+mostCurrent._cursor1.GetString("ThaiName"));
anywheresoftware.b4a.keywords.Common.Log("labNameDeutsch.Text = "+mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._cursor1.Close();
// In stages 1 and 3 an answered button is disabled, which narrows the choices; stages 2 and 4 keep
// every button enabled.
if (_schwer==1 || _schwer==3) { 
mostCurrent._buttons[(int) ((double)(BA.ObjectToNumber(_btn.getTag()))-1)].setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer3.Play();
 // Consecutive hits earn a growing bonus
_score = (int) (_score+1+_bonus);
// The bonus is added before it grows, so hits in a row from zero score 1, 2, 3 and so on. For
// example, three hits in a row add 6 points.
_bonus = (int) (_bonus+1);
_versuche = (int) (_versuche+1);
_playcount = (int) (_playcount+1);
if (_level==0) { 
// The tournament shows progress out of 128 and training out of 32. Time is shown as the seconds
// left before 999.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 };
// Busy-waits with DoEvents, so the next round's sound starts only after the confirmation sound has
// ended.
while (mostCurrent._mediaplayer3.IsPlaying()) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
// The tournament picks its next round through _timer1_tick, which also handles the stage changes;
// training uses _play_level.
if (_level==0) { 
_timer1_tick();
 }else {
_play_level();
 };
 }else {
// Wrong tap: one point off and the streak bonus is lost.
mostCurrent._mediaplayer3.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer3.Play();
_score = (int) (_score-1);
_bonus = (int) (0);
_versuche = (int) (_versuche+1);
 // Too many mistakes ends the game
if (_versuche>10 && _playcount/(double)_versuche<0.6) { 
// Example: after 11 taps with 6 correct, 6 / 11 = 0.55 is below 0.6 and the game ends; with 7
// correct, 7 / 11 = 0.64 and play goes on. Ten taps or fewer never end the game this way.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("You made to many misstakes and reached "+BA.NumberToString(_score)+" points","Game over",mostCurrent.activityBA);
// The tournament checks its highscore here. _level is then set to 1 so that _btnende_click takes
// its training branch and does not check a second time.
if (_level==0) { 
_check_highscores();
 };
_level = (int) (1);
_btnende_click();
 }else {
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 };
 // Replay the sound of the letter being asked
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
// Only the English fields are filled again; the Thai fields stay blank until the right button is
// tapped.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
 };
 };
 }else {
// Taps made before Play only show this hint.
anywheresoftware.b4a.keywords.Common.Msgbox("Tap Play to start the game!","Game not started!",mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Ends a game or resets the screen. It re-enables every grid button, clears the asked list and the
 * labels, stops the timer and swaps Pause back to Play. Both branches leave the mode at level 0,
 * stage 1.
 */
public static String  _btnende_click() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._buttons.length-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._rnums = ",";
_gameon = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btninfo.setText("Lev 1-4");
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
// Stopping the timer here covers the Stop button as well as the game-over paths that call this
// sub.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 // Highscores are only checked in tournament mode
if (_level==0) { 
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _playcount is cleared before _check_highscores, which writes it into the score line.
_schwer = (int) (1);
_playcount = (int) (0);
_check_highscores();
 }else {
// Training shows its final line with elapsed seconds before the counters are zeroed. Tournament
// scores stay until btnplay resets them.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
_score = (int) (0);
_zeit = (int) (0);
_playcount = (int) (0);
 };
// Matches the "Lev 1-4" caption set above, so the next tap on the mode button moves to Level 1.
_level = (int) (0);
_schwer = (int) (1);
return "";
}
/**
 * Closes this screen. activity_pause then receives UserClosed as true.
 */
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The mode can be changed only between games, since btnplay disables this button.
 */
public static String  _btninfo_click() throws Exception{
 // Cycle through tournament mode and training levels 1-4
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
/**
 * Shows a message box with an OK button that the player taps to continue.
 */
public static String  _btnpause_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Tap OK to continue","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Starts a game in the selected mode. It zeroes the counters, restarts the one-second timer,
 * rebuilds the grid, swaps Play for Pause, and then starts the first round through _timer1_tick or
 * _play_level.
 */
public static String  _btnplay_click() throws Exception{
_zeit = (int) (0);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_playcount = (int) (0);
_record = anywheresoftware.b4a.keywords.Common.False;
// Initialising the timer again with event name Timer2 sends its ticks to _timer2_tick.
_timer2.Initialize(processBA,"Timer2",(long) (1000));
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (_level==0) { 
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 };
// Clearing the panel first means _initbuttons adds the 32 buttons to an empty grid again.
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
_gameon = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btninfo.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_score = (int) (0);
_versuche = (int) (0);
// Maps level 0 to 4 onto cases 0 to 4. The tournament always begins at stage 1, while each
// training level uses the stage of the same number.
switch (BA.switchObjectToInt(_level,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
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
 * Lays the controls on 11 columns, each _btnwidth wide, and rows _btnheight tall. The left two
 * columns hold the exit and stop buttons and the right two hold mode and Play or Pause, with
 * labels in columns 2 to 9. With a width of 116, the right buttons start at 9 x 116 = 1044 and are
 * 232 wide.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (9*_btnwidth));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (9*_btnwidth));
mostCurrent._btnpause.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (_btnwidth*2));
mostCurrent._btnpause.setLeft((int) (9*_btnwidth));
mostCurrent._btngame.setLeft((int) (0*_btnwidth));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0*_btnwidth));
// The Thai name sits from column 5 and is 1.5 rows tall. Its English name and the other English
// label sit below it at 1.5 rows.
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft((int) (5*_btnwidth));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3.5));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft((int) (_btnwidth*2));
mostCurrent._labpunkte.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*7));
// The two highscore lines sit half a row and one row down, sharing columns 2 to 9 with the score
// line.
mostCurrent._labhi1.setTop((int) (_btnheight*0.5));
mostCurrent._labhi1.setLeft((int) (_btnwidth*2));
mostCurrent._labhi1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi1.setWidth((int) (_btnwidth*7));
mostCurrent._labhi2.setTop(_btnheight);
mostCurrent._labhi2.setLeft((int) (_btnwidth*2));
mostCurrent._labhi2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._labhi2.setWidth((int) (_btnwidth*7));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setLeft((int) (5*_btnwidth));
mostCurrent._labnamedeutsch.setHeight(_btnheight*1);
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*3.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight(_btnheight*1);
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*3));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight(_btnheight*1);
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*3));
// Info label covering two rows over the score area.
mostCurrent._labinfo2.setHeight((int) (2*_btnheight));
mostCurrent._labinfo2.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Reads the stored best from the highscores cursor at position _speicherplatz1 (row 3 with the
 * default value). A higher score, or the same score in fewer seconds, is saved through
 * _updatehighscores and marks _record. The two tests cannot both pass, because one needs a greater
 * score and the other an equal one.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
mostCurrent._cursor1.setPosition(_speicherplatz1);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
if (_score>_highscore) { 
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("New rekord.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
 // Same score in less time also counts as a record
if (_score==_highscore && _zeit<_bestzeit) { 
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit),BA.NumberToString(_speicherplatz1));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Without a new record, the second line shows the stored best instead.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText("Score: "+BA.NumberToString(_highscore)+"  Time: "+BA.NumberToString(_bestzeit));
 };
// Here the line shows elapsed seconds, not the seconds left.
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit));
return "";
}
/**
 * Runs on every create, before activity_create. It gives a recreated activity fresh wrappers,
 * media players and cursor, and it also resets the static game counters.
 */
public static String  _globals() throws Exception{
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = 8;
_rownb = 4;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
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
 // Row of the highscores table used by this game
_speicherplatz1 = (int) (3);
_zufall = (int) (0);
_zufall2 = (int) (0);
_playcount = (int) (0);
_playcount = (int) (0);
mostCurrent._rnums = "";
mostCurrent._rnums2 = "";
_easy = anywheresoftware.b4a.keywords.Common.True;
_schwer = (int) (0);
_schwer = (int) (1);
_zeit = (int) (0);
_spiel = (int) (0);
_spiel = (int) (1);
_bonus = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
_level = (int) (0);
_level = (int) (0);
// 32 empty wrappers; _initbuttons initialises them and adds them to the panel.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (32)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Placeholder entries; activity_create replaces the array.
mostCurrent._btntext = new String[(int) (32)];
java.util.Arrays.fill(mostCurrent._btntext,"");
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
_highscore = 0;
_bestzeit = 0;
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Fills the panel with 4 rows of 8 buttons, each _btnwidth2 by _btnheight. The panel starts at 36%
 * of the screen height and is 64% tall, exactly four rows of 16%. Stages 1 and 2 put button i in
 * slot i; from stage 3 each slot gets a random button that has not been placed yet.
 */
public static String  _initbuttons() throws Exception{
int _row = 0;
int _col = 0;
int _index = 0;
mostCurrent._rnums2 = ",";
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
{
final int step19 = 1;
final int limit19 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit19 ;_row = _row + step19 ) {
{
final int step20 = 1;
final int limit20 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit20 ;_col = _col + step20 ) {
// Slot index in reading order; for example row 2, column 3 gives 8 x 2 + 3 = 19.
_index = (int) (_colnb*_row+_col);
 // From level 3 on the buttons are placed in random order
if (_schwer>2) { 
// Draws from 0 to 31 until the index is not in _rnums2, so each button is placed once. Its text
// and tag still come from its own index, which keeps the answer check independent of where it
// sits.
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
while (_rnums2.contains(","+BA.NumberToString(_zufall2)+",")) {
_zufall2 = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
 }
;
mostCurrent._rnums2 = _rnums2+BA.NumberToString(_zufall2)+",";
mostCurrent._buttons[_zufall2].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_zufall2].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_zufall2].setText(mostCurrent._btntext[_zufall2]);
mostCurrent._buttons[_zufall2].setTag((Object)(_zufall2+1));
mostCurrent._buttons[_zufall2].setTextSize((float) (26));
mostCurrent._buttons[_zufall2].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_zufall2].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }else {
// Fixed order: the slot index is also the button index.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(mostCurrent._btntext[_index]);
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (26));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 };
 }
};
 }
};
 // Individual text sizes so every vowel sign fits its button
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
// These overrides work by index, so they follow each button's own text wherever the shuffle put
// it. The listed buttons get vertical centring instead of bottom alignment.
mostCurrent._buttons[(int) (13)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (14)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (15)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (12)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (20)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (22)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Starts the next training round, or ends training once 32 answers are correct. A round marks one
 * new index as asked, clears the labels, shows the row's English text and plays its mp3.
 */
public static String  _play_level() throws Exception{
 // A training level consists of 32 rounds
if (_playcount!=32) { 
// Rnd with bounds 0 and 32 yields an index from 0 to 31.
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
 // Pick a vowel that has not been asked yet
while (_rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
 }
;
// Only a new round appends to the list, since wrong taps replay the same index. The list therefore
// grows by one per correct answer.
mostCurrent._rnums = _rnums+BA.NumberToString(_zufall)+",";
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Training done: stop the stopwatch, clear the asked list, report score and time, then reset
// through _btnende_click.
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores and needed "+BA.NumberToString(_zeit)+" seconds.","Training level ended",mostCurrent.activityBA);
_btnende_click();
 };
return "";
}
/**
 * Creates the database connection and the timer objects that activity_create and btnplay
 * initialise later.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer2 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Starts the next tournament round; it is called from btnplay and after each correct tournament
 * answer. At 32, 64 and 96 correct answers it moves to stages 2, 3 and 4, clearing the asked list
 * so all 32 indexes come up again and rebuilding the grid. The rebuild re-enables disabled buttons
 * and, from stage 3, shuffles them.
 */
public static String  _timer1_tick() throws Exception{
 // Tournament mode advances to the next level every 32 rounds
switch (BA.switchObjectToInt(_playcount,(int) (32),(int) (64),(int) (96))) {
case 0: {
_schwer = (int) (2);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 2","Next level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 2");
 break; }
case 1: {
_schwer = (int) (3);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 3","Next level",mostCurrent.activityBA);
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
mostCurrent._btninfo.setText("Level 3");
 break; }
case 2: {
_schwer = (int) (4);
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Start Level 4","Next level",mostCurrent.activityBA);
mostCurrent._btninfo.setText("Level 4");
mostCurrent._pnlalpha.RemoveAllViews();
_initbuttons();
 break; }
}
;
// Four stages of 32 rounds give 128 rounds in total.
if (_playcount!=128) { 
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
 // Pick a vowel that has not been asked yet in this level
while (_rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._buttons.length);
 }
;
mostCurrent._rnums = _rnums+BA.NumberToString(_zufall)+",";
// Logs the drawn index with the asked list and the answer count.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_zufall)+" > "+mostCurrent._rnums);
anywheresoftware.b4a.keywords.Common.Log("PlayCount = "+BA.NumberToString(_playcount));
_alphaisplaying = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._labdeutsch.setText("");
mostCurrent._labthailetter.setText("");
mostCurrent._labbuchstabedeutsch.setText("");
mostCurrent._labthainame.setText("");
mostCurrent._labnamedeutsch.setText("");
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText(mostCurrent._cursor1.GetString("ThaiBuchstabeEn"));
mostCurrent._labnamedeutsch.setText(mostCurrent._cursor1.GetString("ThaiNameEn"));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
mostCurrent._cursor1.Close();
_ende = anywheresoftware.b4a.keywords.Common.True;
 }else {
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
 // Remaining time is converted into bonus points
_zeitbonus = (int) ((999-_zeit)*3);
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores, needed "+BA.NumberToString(_zeit)+" seconds and get a time bonus of "+BA.NumberToString(_zeitbonus)+" points.","Game over",mostCurrent.activityBA);
// Example: finishing at 400 seconds gives (999 - 400) x 3 = 1797 bonus points, added before the
// highscore check.
_score = (int) (_score+_zeitbonus);
_check_highscores();
// Set to 1 so that _btnende_click resets the counters and does not run _check_highscores again.
_level = (int) (1);
_btnende_click();
 };
return "";
}
/**
 * Counts up once per second while a game runs. At 999 seconds it stops: the tournament ends with a
 * highscore check, while training only shows a message. Either way the label is refreshed, so
 * after 120 ticks it shows 879 seconds left.
 */
public static String  _timer2_tick() throws Exception{
 // Stopwatch, one tick per second
_zeit = (int) (_zeit+1);
if (_zeit==999) { 
_timer2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rnums = ",";
// _level is set to 1 after the check so that _btnende_click skips a second highscore check.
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
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 128  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 }else {
mostCurrent._labpunkte.setText(BA.NumberToString(_playcount)+" / 32  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((999-_zeit)));
 };
return "";
}
/**
 * Writes score and time into the highscores row whose Level column equals _speicherplatz. All values are
 * passed as strings.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
// Builds a map of new column values and a condition map, then hands both to _updaterecord2 of the
// dbutils module.
anywheresoftware.b4a.objects.collections.Map _values = null;
anywheresoftware.b4a.objects.collections.Map _cond = null;
 // New values for the record
_values = new anywheresoftware.b4a.objects.collections.Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
 // Row selected by its level
_cond = new anywheresoftware.b4a.objects.collections.Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
// Reaches dbutils and activityBA through mostCurrent, so it needs a current instance.
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
