package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves both as the Android activity and as the B4A host: the instance methods handle lifecycle
 * and input, and the static underscore methods are the handlers that processBA raises by name.
 */
public class vokalegame2en extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; any create after the first
     * finishes it, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * True until the first activity_create of the process has been raised; it selects process
	 * setup in onCreate and is passed to activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Set in onCreate and onResume, cleared in onPause. Every static handler reaches its views
     * through this field, so those handlers need a current instance.
     */
    public static vokalegame2en mostCurrent;
	    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static flag set once WaitForLayout sees a non-zero width; onCreate resets it so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first create in the process builds processBA and registers this class's handler
		// methods; later creates reuse it and finish an older paused instance instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegame2en");
			  processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself if the
			// reference points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (vokalegame2en).");
				p.finish();
			}
		}
        // requestFeature must run before setContentView, so the title and fullscreen settings are
        // applied before the layout is attached.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared here and set again in afterFirstLayout, so no activity BA is registered while
        // the layout is still being measured.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android has measured it, so the check is posted after 5 ms
        // and keeps reposting itself.
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on BA.handler until the current layout has a non-zero width, then pins the
	 * layout params to the measured size and runs afterFirstLayout once. It stops without action
	 * if the flag is already set or no instance is current.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writing the measured height and width into the layout params keeps the layout at
			// those pixel dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and its wrapper, runs global initialisation, raises activity_create
	 * and then activity_resume; it returns early if another instance became current during the
	 * wait.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokalegame2en");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start from zero again for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.vokalegame2en", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, and _globals must run before activity_create because it
        // allocates the view wrappers and resets the state that activity_create then uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vokalegame2en) Create, isFirst = " + isFirst + " **");
        // isFirst is passed as _firsttime and cleared right after, so only the first create in the
        // process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause cleared mostCurrent, or another instance took its place while the create
		// event ran, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vokalegame2en) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is looked up by reflection, and any
        // failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are kept in the order they are added; the list is created on first use, and the items
	 * reach Android only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no added items no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is called by reflection on API 11 and later, and only for items
            // marked addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name, lowercased with BA.cul, followed by _click,
			// with the item title as the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler with that name exists.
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
		return vokalegame2en.class;
	}
    /**
     * Cached results of subExists, looked up on the first key event of each kind and reused after
     * that; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   @Override 
   public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	   if (onKeySubExist == null)
	       onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted message and the key down is
            // consumed at once, so the handler runs outside the key dispatch.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
		        android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    // Other keys, and back on older versions, are handled inline; if the handler lets
			    // the key through, the default processing below runs.
			    if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return true;
                }
            }
            
		}
	    return super.onKeyDown(keyCode, event);
	}
 /**
  * Raises activity_keypress with the key code. A null or true result counts as handled; a false
  * result for back finishes the activity, and any other false result lets Android handle the key.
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
	   // Follows the key press rule: a null or true result from activity_keyup consumes the event,
	   // false passes it on.
	   if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onPause() {
		super.onPause();
        // A pause that arrives before afterFirstLayout has built _activity raises no events.
        if (_activity == null)
            return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (vokalegame2en) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing tells the handler whether the activity is closing; _activity_pause stops the
        // timer and closes the database only in that case.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, any pending ResumeMessage or WaitForLayout returns without doing
        // anything.
        mostCurrent = null;

        // An instance that is only paused is kept weakly so that a later create can finish it.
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
        	// The resume event is posted rather than raised directly, and the message holds the
        	// activity only weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume only if the activity it was created for is still mostCurrent when it
     * runs, so a resume overtaken by a pause or by a newer instance is dropped.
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
                BA.LogInfo("** Activity (vokalegame2en) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which reaches _globals and gives this instance fresh view wrappers
	 * and reset game state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Looks up the class main in the application's package by reflection and calls its
     * initializeProcessGlobals; any failure, including a missing class or method, is rethrown
     * unchecked and leaves afterFirstLayout at that point.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The connection and the timer are static and created in _process_globals, so one of each serves
 * every instance of this activity in the process.
 */
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.objects.Timer _timer3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.LabelWrapper _labbuchstabedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labclasse2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labinfo2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labnamedeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpunkte = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthainame = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtonart = null;
/**
 * Pixel sizes set in _activity_create: _btnheight is 12.5% of the height, _btnwidth an eleventh of
 * the width, _btnwidth2 an eighth. On a layout 1080 wide and 720 high they come to 90, 98 and 135.
 */
public static int _btnheight = 0;
public static int _btnwidth = 0;
public static int _btnwidth2 = 0;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
/**
 * Set to 4 in _globals; it serves both as the cursor position read in _check_highscores and as the
 * Level value written in _updatehighscores.
 */
public static int _speicherplatz2 = 0;
public static boolean _ende = false;
public static boolean _gameon = false;
public static boolean _record = false;
/**
 * Elapsed seconds of the round, one per timer tick; the status line shows 199 minus this value as
 * the time left.
 */
public static int _zeit2 = 0;
public static int _schwer = 0;
public static int _highscore = 0;
public static int _bestzeit = 0;
/**
 * Reset to a single comma by _globals, _btnende_click, _btnweiter_click and the time-out in
 * _timer3_tick.
 */
public static String _rnums = "";
/**
 * Number of questions asked in the round; _alphazufall raises it before the answer is given, and
 * 32 marks a full round.
 */
public static int _count = 0;
public static int _score = 0;
public static String _tonklasse = "";
public static String _tonart = "";
/**
 * _buchstabe holds the ThaiBuchstabeEn value of the current row and _buchstabebtnsender the
 * caption of the last tapped button; an answer is right when the two are equal.
 */
public static String _buchstabe = "";
public static String _buchstabebtnsender = "";
/**
 * _bonus rises by 4 after each right answer and drops to 0 after a wrong one; _zeitbonus is the
 * seconds left, added once at the end of a full round.
 */
public static int _bonus = 0;
public static int _zeitbonus = 0;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
/**
 * _globals fills this with 32 empty strings, and _activity_create then replaces the array with the
 * real captions before _initbuttons reads it.
 */
public static String[] _btntext = null;
/**
 * The grid is _colnb columns by _rownb rows, 8 by 4, and _buttons is indexed row * _colnb + col.
 */
public static int _colnb = 0;
public static int _rownb = 0;
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
/**
 * Row index of the current question within the Vokale query, from 0 to 31.
 */
public static int _zufall = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labdeutsch = null;
public anywheresoftware.b4a.objects.LabelWrapper _labthailetter2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labrunde = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhoch = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnmittel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntief = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsender = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnauflosen = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnweiter = null;
public anywheresoftware.b4a.objects.LabelWrapper _labhi1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labhi2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnpause = null;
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
 * Runs after _globals: makes sure the database file exists, opens it, loads the designer layout,
 * then sizes the side controls and builds the answer grid.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// copy the database out of the assets on first start
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db"))) { 
// The copy happens only when the file is missing from the external default folder, so a database
// already there, with its stored highscores, is kept.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
mostCurrent._btntext = new String[]{"a","a:","i","ee","eu","eu:","oo","oo:","e","e:","ae","ae:","ia","ia:","eua","eua:","ua","ua:","O","O:","aw","aw:","euh","euh:","am","ai","ao","reu","reu:","leu","leu:","ai"};
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// The connection goes to the external copy, not to the assets, so highscore updates are written to
// that file.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("VokaleGame2En",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
mostCurrent._mediaplayer2.Initialize();
// These sizes must be set before _buttonsize and _initbuttons, which only read them.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.5),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)8);
_buttonsize();
_initbuttons();
return "";
}
/**
 * Only a pause that closes the activity stops the timer and closes the connection; an ordinary
 * pause leaves both as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_sql1.Close();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the next question: picks an unused row, raises _count, clears the answer labels, shows
 * the row's ThaiBuchstabe and keeps its ThaiBuchstabeEn as the expected answer.
 */
public static String  _alphazufall() throws Exception{
// pick a row index that has not been asked yet in this round
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
// _rnums lists the row indices already asked, each one followed by a comma, and it starts as ",".
// Searching for ",n," keeps 1 from matching inside 11: ",3,17," contains ",17," but not ",1,".
// Rnd(0, 32) yields 0 to 31, so _rnums has to be reset to "," once all 32 indices are used up.
while (_rnums.contains(","+BA.NumberToString(_zufall)+",")) {
_zufall = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (32));
 }
;
// Example: with _rnums ",3,17," and _zufall 5, the list becomes ",3,17,5,".
_rnums = _rnums+BA.NumberToString(_zufall)+",";
_count = (int) (_count+1);
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The line shows the count including this question, the score and the seconds left, for instance
// "1 / 32  Score: 0  Time: 189" ten seconds into a round.
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
mostCurrent._labthailetter.setText((Object)(""));
mostCurrent._labdeutsch.setText((Object)(""));
mostCurrent._labbuchstabedeutsch.setText((Object)(""));
mostCurrent._labthainame.setText((Object)(""));
mostCurrent._labnamedeutsch.setText((Object)(""));
mostCurrent._labtonart.setText((Object)(""));
mostCurrent._labthailetter.setText((Object)(""));
// The cursor is moved to position _zufall of an unordered SELECT *, so the row depends on the
// order the database returns; _playzufall later reopens the same query at the same position.
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labthailetter2.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
_buchstabe = mostCurrent._cursor1.GetString("ThaiBuchstabeEn");
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cursor1.Close();
return "";
}
/**
 * Handles every grid button, since all were created with the event name btnAlpha. Taps are ignored
 * while a sound plays; otherwise the caption of the tapped button becomes the guess and is checked
 * at once.
 */
public static String  _btnalpha_click() throws Exception{
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._btnsender.setObject((Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_buchstabebtnsender = mostCurrent._btnsender.getText();
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(mostCurrent._btnsender));
_btnauflosen_click();
 };
return "";
}
/**
 * Scores the guess. A right answer adds 1 plus the current bonus and then raises the bonus by 4,
 * so three right answers in a row give 1, 5 and 9 points, a score of 15. A wrong answer resets the
 * bonus to 0 and beeps, and the same question stays open.
 */
public static String  _btnauflosen_click() throws Exception{
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("Tonklasse: "+_tonklasse);
anywheresoftware.b4a.keywords.Common.Log("Tonart gedrückt: "+_tonart);
anywheresoftware.b4a.keywords.Common.Log("Buchstabe: "+_buchstabe);
anywheresoftware.b4a.keywords.Common.Log("BuchstabebtnSender: "+_buchstabebtnsender);
if ((_buchstabe).equals(_buchstabebtnsender)) { 
_score = (int) (_score+1+_bonus);
_bonus = (int) (_bonus+4);
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttonok.mp3");
mostCurrent._mediaplayer2.Play();
// wait until the sound has finished
while (mostCurrent._mediaplayer2.IsPlaying()) {
 }
;
// _playzufall shows the answer details and then moves on to the next question or ends the round
// before this method returns.
_playzufall();
 }else if(_buchstabe.equals(_buchstabebtnsender)) { 
 }else {
_bonus = (int) (0);
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
_falsch();
 };
return "";
}
/**
 * Ends the round when no sound is playing: stops the timer, forgets the asked rows, clears the
 * labels and shows Start and the highscore labels. With _count at 32 it returns before the
 * highscore check, which _btnweiter_click runs itself after adding the time bonus.
 */
public static String  _btnende_click() throws Exception{
if (mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rnums = ",";
{
final int step8 = 1;
final int limit8 = (int) (9);
for (int _i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
_buchstabebtnsender = "";
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText((Object)("Start"));
mostCurrent._labthailetter2.setText((Object)(""));
mostCurrent._labdeutsch.setText((Object)(""));
mostCurrent._labthailetter.setText((Object)(""));
mostCurrent._labbuchstabedeutsch.setText((Object)(""));
mostCurrent._labthainame.setText((Object)(""));
mostCurrent._labnamedeutsch.setText((Object)(""));
mostCurrent._labtonart.setText((Object)(""));
mostCurrent._labclasse2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_count==32) { 
if (true) return "";};
_check_highscores();
 };
return "";
}
/**
 * Finishing leads to onPause with isFinishing true, so _activity_pause then stops the timer and
 * closes the connection.
 */
public static String  _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnhoch_click() throws Exception{
return "";
}
public static String  _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Tap the right vowel. Tap Play to begin.","Info",mostCurrent.activityBA);
return "";
}
public static String  _btnmittel_click() throws Exception{
return "";
}
public static String  _btnpause_click() throws Exception{
// Only shows a modal message box; the game state is not changed here.
anywheresoftware.b4a.keywords.Common.Msgbox("Tap OK to continue","PAUSE",mostCurrent.activityBA);
return "";
}
/**
 * Starts a round: resets time, count, score and both bonuses, starts the timer, clears the record
 * flag used by _check_highscores, hides the highscore labels and asks the first question.
 */
public static String  _btnplay_click() throws Exception{
_zeit2 = (int) (0);
_count = (int) (0);
_score = (int) (0);
_zeitbonus = (int) (0);
_bonus = (int) (0);
// The timer is initialised again for every round with the event name Timer3 and a 1000 ms
// interval, so _timer3_tick runs once a second.
_timer3.Initialize(processBA,"Timer3",1000);
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_record = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnpause.setVisible(anywheresoftware.b4a.keywords.Common.True);
_alphazufall();
return "";
}
public static String  _btntief_click() throws Exception{
return "";
}
/**
 * Moves on after a right answer. Once 32 questions are done it closes the round and adds the time
 * bonus; otherwise it clears the guess and asks the next question.
 */
public static String  _btnweiter_click() throws Exception{
if (_count==32) { 
// _btnende_click resets the board first; with _count at 32 it skips its own highscore check, which
// runs below once the bonus is in.
_btnende_click();
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The bonus is the seconds left: a round finished after 120 seconds earns 79 more points.
_zeitbonus = (int) (199-_zeit2);
anywheresoftware.b4a.keywords.Common.Msgbox("You reached "+BA.NumberToString(_score)+" scores, needed "+BA.NumberToString(_zeit2)+" seconds and get a time bonus of "+BA.NumberToString(_zeitbonus)+" points.","Game over",mostCurrent.activityBA);
_score = (int) (_score+_zeitbonus);
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
_check_highscores();
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.True);
// _count is reset only after _check_highscores, whose status line still shows 32.
_rnums = ",";
_count = (int) (0);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnauflosen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnplay.setText((Object)("Start"));
}else {
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
mostCurrent._labrunde.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labinfo2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnweiter.setVisible(anywheresoftware.b4a.keywords.Common.False);
_buchstabebtnsender = "";
_tonart = "";
_alphazufall();
 };
return "";
}
/**
 * Lays out the controls in units of _btnheight and _btnwidth. The right-hand column starts at 8
 * widths and is 3 wide, so with 98-pixel units it spans 784 to 1078 pixels; the game, info and end
 * buttons stack from the top, while play, pause, next and solve all start below the end button and
 * overlap, with visibility deciding which one shows.
 */
public static String  _buttonsize() throws Exception{
mostCurrent._btngame.setLeft((int) (_btnwidth*8));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*3));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btninfo.setLeft((int) (_btnwidth*8));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*3));
mostCurrent._btninfo.setTop(mostCurrent._btngame.getHeight());
mostCurrent._btnende.setTop((int) (mostCurrent._btninfo.getTop()+mostCurrent._btninfo.getHeight()));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*3));
mostCurrent._btnende.setLeft((int) (_btnwidth*8));
mostCurrent._btnplay.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*3));
mostCurrent._btnplay.setLeft((int) (_btnwidth*8));
mostCurrent._btnpause.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnpause.setHeight(_btnheight);
mostCurrent._btnpause.setWidth((int) (_btnwidth*3));
mostCurrent._btnpause.setLeft((int) (_btnwidth*8));
mostCurrent._btnweiter.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
// The next and solve buttons are twice as tall as the other buttons in the column.
mostCurrent._btnweiter.setHeight((int) (_btnheight*2));
mostCurrent._btnweiter.setWidth((int) (_btnwidth*3));
mostCurrent._btnweiter.setLeft((int) (_btnwidth*8));
mostCurrent._btnauflosen.setTop((int) (mostCurrent._btnende.getTop()+mostCurrent._btnende.getHeight()));
mostCurrent._btnauflosen.setHeight((int) (_btnheight*2));
mostCurrent._btnauflosen.setWidth((int) (_btnwidth*3));
mostCurrent._btnauflosen.setLeft((int) (_btnwidth*8));
mostCurrent._labthainame.setTop((int) (_btnheight*3));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labhi1.setTop(_btnheight);
mostCurrent._labhi1.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labhi1.setHeight(_btnheight);
mostCurrent._labhi1.setWidth((int) (_btnwidth*8));
mostCurrent._labhi2.setTop((int) (_btnheight*2));
mostCurrent._labhi2.setLeft((int) (0));
mostCurrent._labhi2.setHeight(_btnheight);
mostCurrent._labhi2.setWidth((int) (_btnwidth*8));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labnamedeutsch.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*8));
mostCurrent._labdeutsch.setTop((int) (_btnheight*3));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labdeutsch.setHeight(_btnheight);
mostCurrent._labdeutsch.setWidth(_btnwidth2);
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setHeight((int) (_btnheight*3));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*3));
mostCurrent._labbuchstabedeutsch.setLeft((int) (0));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*2));
mostCurrent._labpunkte.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labpunkte.setWidth((int) (_btnwidth*8));
mostCurrent._labpunkte.setHeight(_btnheight);
mostCurrent._labrunde.setTop((int) (_btnheight*3));
mostCurrent._labrunde.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labrunde.setWidth((int) (_btnwidth*8));
mostCurrent._labrunde.setHeight(_btnheight);
mostCurrent._labinfo2.setHeight((int) (_btnheight*4));
mostCurrent._labinfo2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo2.setTop(_btnheight);
mostCurrent._labinfo2.setWidth((int) (_btnwidth*8));
mostCurrent._labthailetter2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter2.setHeight((int) (_btnheight*4));
mostCurrent._labthailetter2.setWidth((int) (_btnwidth*8));
// Placed at 4 button heights, one row below the name labels at 3 heights.
mostCurrent._btnhoch.setTop((int) (_btnheight*4));
mostCurrent._btnhoch.setLeft((int) (_btnwidth*5.32));
mostCurrent._btnhoch.setWidth((int) (_btnwidth*2.66));
mostCurrent._btnhoch.setHeight(_btnheight);
return "";
}
/**
 * Reads the stored best score and time from the highscores row at cursor position _speicherplatz2;
 * a new record is written back and sets _record. A higher score wins, and an equal score wins only
 * with less time: 40 in 150 seconds beats 40 in 160, but 40 in 160 does not. The two conditions
 * exclude each other, so a call makes at most one update.
 */
public static String  _check_highscores() throws Exception{
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
mostCurrent._cursor1.setPosition(_speicherplatz2);
_highscore = mostCurrent._cursor1.GetInt("Punkte");
_bestzeit = mostCurrent._cursor1.GetInt("Zeit");
mostCurrent._cursor1.Close();
if (_score>_highscore) { 
mostCurrent._labhi2.setText((Object)("Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit2)));
anywheresoftware.b4a.keywords.Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
if (_score==_highscore && _zeit2<_bestzeit) { 
mostCurrent._labhi2.setText((Object)("Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit2)));
anywheresoftware.b4a.keywords.Common.Msgbox("New record.","REKORD",mostCurrent.activityBA);
_updatehighscores(_sql1,BA.NumberToString(_score),BA.NumberToString(_zeit2),BA.NumberToString(_speicherplatz2));
_record = anywheresoftware.b4a.keywords.Common.True;
 };
mostCurrent._labhi1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labhi2.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Without a record the stored best is shown; _record stays set until the next Start, so a second
// check in the same round does not overwrite a record just shown.
if (_record==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._labhi2.setText((Object)("Scores: "+BA.NumberToString(_highscore)+"  Time: "+BA.NumberToString(_bestzeit)));
};
// Unlike the other status lines, this one shows the elapsed seconds, not the seconds left.
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Scores: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString(_zeit2)));
anywheresoftware.b4a.keywords.Common.Log("Highscore: "+BA.NumberToString(_highscore));
anywheresoftware.b4a.keywords.Common.Log("Score: "+BA.NumberToString(_score));
anywheresoftware.b4a.keywords.Common.Log("Bestzeit: "+BA.NumberToString(_bestzeit));
anywheresoftware.b4a.keywords.Common.Log("Zeit: "+BA.NumberToString(_zeit2));
return "";
}
/**
 * Plays the error sound without waiting for it; _btnalpha_click ignores taps until it has
 * finished.
 */
public static String  _falsch() throws Exception{
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
mostCurrent._mediaplayer2.Play();
return "";
}
/**
 * Runs on each create before _activity_create: gives the instance fresh view wrappers and a
 * 32-slot button array, and resets the static game state to its starting values, including _rnums
 * to a single comma and the highscore slot to 4.
 */
public static String  _globals() throws Exception{
mostCurrent._btnende = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labbuchstabedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labclasse2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labinfo2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labnamedeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpunkte = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthailetter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthainame = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtonart = new anywheresoftware.b4a.objects.LabelWrapper();
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._mediaplayer2 = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_speicherplatz2 = 0;
_speicherplatz2 = (int) (4);
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_ende = false;
_gameon = false;
_ende = false;
_ende = anywheresoftware.b4a.keywords.Common.False;
_record = false;
_zeit2 = 0;
_zeit2 = (int) (0);
_schwer = 0;
_schwer = (int) (2);
_highscore = 0;
_bestzeit = 0;
mostCurrent._rnums = "";
mostCurrent._rnums = ",";
_count = 0;
_count = (int) (0);
_score = 0;
_score = (int) (0);
mostCurrent._tonklasse = "";
mostCurrent._tonart = "";
mostCurrent._buchstabe = "";
mostCurrent._buchstabebtnsender = "";
mostCurrent._buchstabebtnsender = "0";
_bonus = 0;
_bonus = (int) (0);
_zeitbonus = 0;
_zeitbonus = (int) (0);
mostCurrent._btntext = new String[(int) (32)];
java.util.Arrays.fill(mostCurrent._btntext,"");
_colnb = (int) (8);
_rownb = (int) (4);
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (32)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
_zufall = 0;
mostCurrent._labdeutsch = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labthailetter2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labrunde = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labhi2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnhoch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnmittel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntief = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsender = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnauflosen = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnweiter = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnpause = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Builds the 4 by 8 answer grid in the lower half of the screen. Each button gets index row * 8 +
 * col, sits at _btnwidth2 * col and _btnheight * row, and is tagged index + 1; row 2, column 3 is
 * index 19 with tag 20. Four rows of 12.5% fill the 50% panel exactly.
 */
public static String  _initbuttons() throws Exception{
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
// grid of rownb x colnb vowel buttons
{
final int step4 = 1;
final int limit4 = (int) (_rownb-1);
for (int _row = (int) (0) ; (step4 > 0 && _row <= limit4) || (step4 < 0 && _row >= limit4); _row = ((int)(0 + _row + step4)) ) {
{
final int step5 = 1;
final int limit5 = (int) (_colnb-1);
for (int _col = (int) (0) ; (step5 > 0 && _col <= limit5) || (step5 < 0 && _col >= limit5); _col = ((int)(0 + _col + step5)) ) {
// Every button uses the event name btnAlpha, so _btnalpha_click serves them all and tells them
// apart by caption.
mostCurrent._buttons[(int) (_row*_colnb+_col)].Initialize(mostCurrent.activityBA,"btnAlpha");
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[(int) (_row*_colnb+_col)].getObject()),_btnwidth2*_col,_btnheight*_row,_btnwidth2,_btnheight);
mostCurrent._buttons[(int) (_row*_colnb+_col)].setText((Object)(mostCurrent._btntext[(int) (_row*_colnb+_col)]));
mostCurrent._buttons[(int) (_row*_colnb+_col)].setTag((Object)(_row*_colnb+_col+1));
mostCurrent._buttons[(int) (_row*_colnb+_col)].setTextSize((float) (18));
mostCurrent._buttons[(int) (_row*_colnb+_col)].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
 }
};
 }
};
// Index 31, the last button, is hidden, which leaves 31 visible answers.
mostCurrent._buttons[(int) (31)].setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * After a right answer, shows the English transcription and the Thai and English names of row
 * _zufall and plays its recording, calling DoEvents in a loop until the sound ends.
 */
public static String  _playzufall() throws Exception{
mostCurrent._labdeutsch.setText((Object)(""));
mostCurrent._labbuchstabedeutsch.setText((Object)(""));
mostCurrent._labthainame.setText((Object)(""));
mostCurrent._labnamedeutsch.setText((Object)(""));
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM Vokale")));
mostCurrent._cursor1.setPosition(_zufall);
mostCurrent._labbuchstabedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiBuchstabeEn")));
mostCurrent._labthainame.setText((Object)(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText((Object)(mostCurrent._cursor1.GetString("ThaiNameEn")));
// The mp3File column gives an asset file name; Load reads it from the assets folder.
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// wait until the pronunciation has finished
while (mostCurrent._mediaplayer2.IsPlaying()) {
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
;
mostCurrent._cursor1.Close();
// After the pronunciation the game goes straight on to the next question, or ends the round once
// the 32nd answer is in. A time limit reached while it played ends the round here.
if (_timer3.getEnabled() || _count==32) { 
_btnweiter_click();
 }else {
_btnende_click();
 };
// For a full round _btnweiter_click has already stopped the timer; this keeps it off either way.
if (_count==32) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Creates the database and timer objects once per process; _activity_create opens the database and
 * _btnplay_click starts the timer later.
 */
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_timer3 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Runs each second while a round is on: adds one to _zeit2 and refreshes the status line, so after
 * the 50th tick the line shows Time: 149.
 */
public static String  _timer3_tick() throws Exception{
_zeit2 = (int) (_zeit2+1);
// 199 seconds is the time limit. While _count is below 32, _btnende_click checks the highscores
// once more after this check, and finds the record already stored.
if (_zeit2==199) { 
_timer3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Forgetting the asked rows here lets the next round draw from all 32 indices again.
mostCurrent._rnums = ",";
anywheresoftware.b4a.keywords.Common.Msgbox("Time over. You reached "+BA.NumberToString(_score)+" scores.","Game over",mostCurrent.activityBA);
_check_highscores();
_btnende_click();
 };
mostCurrent._labpunkte.setText((Object)(BA.NumberToString(_count)+" / "+BA.NumberToString(32)+"  Score: "+BA.NumberToString(_score)+"  Time: "+BA.NumberToString((199-_zeit2))));
return "";
}
/**
 * Builds the column values and the Level condition as maps and passes them to
 * dbutils._updaterecord2. All three numbers arrive as strings, so 57 points in 130 seconds for
 * slot 4 writes Punkte "57" and Zeit "130" with Level "4" as the condition.
 */
public static String  _updatehighscores(anywheresoftware.b4a.sql.SQL _sql,String _punkte,String _zeit,String _speicherplatz) throws Exception{
Map _values = null;
Map _cond = null;
_values = new Map();
_values.Initialize();
_values.Put((Object)("Punkte"),(Object)(_punkte));
_values.Put((Object)("Zeit"),(Object)(_zeit));
_cond = new Map();
_cond.Initialize();
_cond.Put((Object)("Level"),(Object)(_speicherplatz));
// This updates the highscores row whose Level equals _speicherplatz.
mostCurrent._dbutils._updaterecord2(mostCurrent.activityBA,_sql,"highscores",_values,_cond);
return "";
}
}
