/*
 * Shows the 32 Thai vowels as a grid of buttons on a full-screen Android activity, backed by the
 * Vokale table of a SQLite file that is copied from the assets into external storage on first use.
 * Tapping a button reads its row and shows the row's columns in labels while its mp3 plays. The
 * play button steps through every row on a 500 ms timer instead, and the end button stops it.
 * Android callbacks (onCreate, a 5 ms layout poll, afterFirstLayout) lead to the static handlers
 * _globals and then _activity_create, which must run in that order. The handlers share static
 * state and reach the views only through mostCurrent.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields live as long as the process and are shared by every instance. The view wrappers
 * are instance fields, which the static handlers reach through mostCurrent.
 */
public class vokale extends Activity implements B4AActivity{
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a size,
	 * so a poll that is still queued cannot run afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes that
     * instance if it is still alive, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Set in onCreate and onResume and cleared in onPause. Every static handler below dereferences
     * it, so they can only work while an instance is in front.
     */
    public static vokale mostCurrent;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	BALayout layout;
	public static BA processBA;
	/**
	 * True until the first activity_create of the process has been raised. It decides whether
	 * onCreate builds processBA, and it is passed on as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    /**
     * Created in _process_globals and initialized again on each play press, with a 500 ms interval
     * and the event prefix Timer1, which matches _timer1_tick.
     */
    public static Timer _timer1 = null;
/**
 * One connection for the whole process. It is closed on a pause that the user caused, or before a
 * create that is not the first one reopens it.
 */
public static SQL _sql1 = null;
/**
 * One grid row: 16% of the screen height.
 */
public static int _btnheight = 0;
/**
 * One eleventh of the width, the unit for placing the top controls. On a 1100 px wide screen this
 * is 100.
 */
public static int _btnwidth = 0;
/**
 * One eighth of the width, the width of a grid column. On a 1100 px screen this is 137, because
 * 137.5 is truncated.
 */
public static int _btnwidth2 = 0;
/**
 * Set to 8 in _globals, with _rownb set to 4. Their product of 32 must match the length of
 * _buttons and _btntext and the 0..31 loops.
 */
public static int _colnb = 0;
public static int _rownb = 0;
/**
 * True while play mode runs. It blocks single taps in _btnalpha_click.
 */
public static boolean _alphaisplaying = false;
public static int _top1 = 0;
public static int _top2 = 0;
public static int _top3 = 0;
public static int _top4 = 0;
/**
 * A stop request from _btnende_click, which _timer1_tick checks while and after playing. It is
 * cleared at the end of every tick and on each play press.
 */
public static boolean _ende = false;
/**
 * The 0-based table row that the next tick plays. Reaching 32 ends the run.
 */
public static int _playcount = 0;
public static String _btn1 = "";
/**
 * Labels in grid order: entry i labels button i, and that button selects table row i.
 */
public static String[] _btntext = null;
public static int _s2 = 0;
public Common __c = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer1 = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mediaplayer2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
/**
 * 32 wrappers laid out as index = col + 8*row.
 */
public anywheresoftware.b4a.objects.ButtonWrapper[] _buttons = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnalpha = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btninfo = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnplay = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnende = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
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
public com.fennonex.phuket.thai.alphabet.trainer.konsonantengruppen _konsonantengruppen = null;
public com.fennonex.phuket.thai.alphabet.trainer.zahlengame _zahlengame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegame _vokalegame = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokaleen _vokaleen = null;
public com.fennonex.phuket.thai.alphabet.trainer.vokalegameen _vokalegameen = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first create in the process, builds processBA and records the display density. A
        // later create instead finishes a stale paused instance.
        if (isFirst) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokale");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (vokale).");
               p.finish();
			}
		}
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Stays null from here until afterFirstLayout stores a weak reference to the new
        // activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout's size is unknown until Android measures it, so the rest of creation waits
        // for WaitForLayout, which first runs after 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width. It gives up if the work is
	 * already done or if no instance is current, for example after a pause.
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
			// Fixes the layout params at the measured pixel size, so the layout keeps the size it
			// had at first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Returns early if another instance became current during the wait. The globals step must come
	 * before activity_create, because _activity_create uses the phone, media player and view
	 * wrappers that _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.vokale");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.vokale", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are set up by reflection through main, then the event named globals is
        // raised, whose handler here is _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (vokale) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after create has been raised, so later onCreate calls take the branch that
		// finishes the stale instance.
		isFirst = false;
		// If a different instance became current while activity_create ran, resume is left to that
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (vokale) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11. It is called by reflection so the menu is
        // rebuilt from the items that activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Builds the list lazily. onCreateOptionsMenu turns each item into an Android menu item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        // Returning false means Android shows no menu when no items were added.
	        if (menuItems == null)
	        	return false;
	        for (B4AMenuItem bmi : menuItems) {
	        	MenuItem mi = menu.add(bmi.title);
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
				// The name is lowercased and the listener adds _click, so an item named Help
				// raises help_click.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	        }
	        
			return true;
	 }
	 @Override
	 public void onWindowFocusChanged(boolean hasFocus) {
		 super.onWindowFocusChanged(hasFocus);
		 // The event is raised only if a handler exists.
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
		return vokale.class;
	}
    /**
     * Both caches are filled on the first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
             onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once, and the handler runs from a
            // posted message. Any finish therefore happens after onKeyDown has returned. Other
            // keys are handled synchronously.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
        public boolean runDirectly(int keyCode) {
            // A null or true result consumes the key. A false result on back finishes the
            // activity. Any other false result falls through to the default handling.
            Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }

    }
	 @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
             onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // Same rule as keypress: a null or true result consumes the key release.
            Boolean res =  (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
         return super.onKeyUp(keyCode, event);
	 }
	 @Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Makes getIntent return the newest intent instead of the one that started the activity.
		this.setIntent(intent);
	 }
    @Override 
	 public void onPause() {
		super.onPause();
        // _activity is null if the pause comes before afterFirstLayout, so no events are raised
        // then.
        if (_activity == null)
            return;
        Msgbox.dismiss(true);
        // isFinishing is passed on as UserClosed. _activity_pause closes the database only when
        // this is true.
        BA.LogInfo("** Activity (vokale) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until onResume the static handlers have no instance to work on.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears the reference whenever any instance is destroyed.
		previousOne = null;
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a closed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Skips the resume if the activity was paused again or replaced before the message
            // ran.
            if (mostCurrent == null || mostCurrent != activity.get())
                return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (vokale) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Any failure of the reflective call, including a missing method, is rethrown unchecked and so
     * aborts creation.
     */
    public static void initializeProcessGlobals() {
    	try {
    	    Class.forName(BA.applicationContext.getPackageName() +".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
        } catch (Exception e) {
		    throw new RuntimeException(e);
		}
    }
/**
 * Copies the database only when the file is missing. An existing copy is kept as it is, even if
 * the asset differs. It then reopens the database, loads the layout and computes the sizes. Sizes
 * must be set before _buttonsize and _initbuttons, which both read them.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==false) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Close();
 };
// Relies on the copy above having placed the file in external storage.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
// The order must follow the table rows. Button i shows entry i and has tag i+1, which selects row
// i.
mostCurrent._btntext = new String[]{"-ะ","-า","- ิ","- ี","- ึ","- ื","- ุ","- ู","เ-ะ","เ-","แ-ะ","แ-","เ- ียะ","เ- ีย","เ- ือะ","เ- ือ","-ัวะ","-ัว","โ-ะ","โ-","เ-าะ","-อ","เ-อะ","เ-อ","-ำ","ใ-","ไ-","เ-า","ฤ","ฤๅ","ฦ","ฦๅ"};
mostCurrent._activity.LoadLayout("Vokale",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
// 16% of the height, so on a 720 px tall screen btnheight is about 115.
_btnheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_btnwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)11);
_btnwidth2 = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)8);
_top1 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA);
_top2 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA);
_top3 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (32),mostCurrent.activityBA);
_top4 = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA);
// Places the top controls first, then builds the 32-button grid.
_buttonsize();
_initbuttons();
// Must be initialized here, because _btnalpha_click and _timer1_tick load and play through it.
mostCurrent._mediaplayer2.Initialize();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
// The database is closed here only when the user leaves the activity. On a pause for backgrounding
// it stays open.
_sql1.Close();
 };
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Plays one vowel. A tap is ignored while play mode runs or while a sound is still playing, so
 * sounds never overlap.
 */
public static String _btnalpha_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_alphaisplaying==anywheresoftware.b4a.keywords.Common.False && mostCurrent._mediaplayer2.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) { 
_playcount = (int) (0);
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
// All 32 buttons share this one handler, so Sender identifies which button was tapped.
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// the button tag is the 1-based row of the vowel in the Vokale table
_playcount = (int) (BA.ObjectToNumber(_btn.getTag())-1);
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Vokale"));
// Tag 11 belongs to button 10 (column 2 of row 1) and moves the cursor to position 10, the
// eleventh row of the result.
mostCurrent._cursor1.setPosition((int) (BA.ObjectToNumber(_btn.getTag())-1));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch")));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameDeutsch")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// A new cursor is opened for each tap and closed once its values are read. Play keeps running
// after this point.
mostCurrent._cursor1.Close();
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Undoes what _btnplay_click did: play and all 32 buttons are enabled again, the labels are
 * emptied and the info label is shown. It also stops the timer and sets _ende, so that a tick
 * still waiting on the sound stops. _timer1_tick calls it too, after the last row.
 */
public static String _btnende_click() throws Exception{
int _i = 0;
mostCurrent._btnplay.setEnabled(anywheresoftware.b4a.keywords.Common.True);
{
final int step5 = 1;
final int limit5 = (int) (31);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
mostCurrent._buttons[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }
};
mostCurrent._labinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labdeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(""));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(""));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(""));
mostCurrent._labtonart.setText(BA.ObjectToCharSequence(""));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_ende = anywheresoftware.b4a.keywords.Common.True;
_alphaisplaying = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Finishing leads to onPause with isFinishing true, so _activity_pause closes the database.
 */
public static String _btngame_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String _btninfo_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Das thailändische Alphabet hat 32 Vokale und Vokalkombinationen von denen zwei nicht mehr benutzt werden.","Die Thai-Vokale",mostCurrent.activityBA);
return "";
}
/**
 * Starts play mode. The tap buttons are disabled so that each tick can enable just the one being
 * played. _playcount is set to 0, so the first tick, 500 ms later, plays row 0.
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
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_ende = anywheresoftware.b4a.keywords.Common.False;
_playcount = (int) (0);
return "";
}
/**
 * Lays out the top controls on an eleven-column grid of _btnwidth. Game and Ende take columns 0 to
 * 1, the letter labels 2 to 5, the name labels 5 to 8.5, and Info and Play 9 to 11. With a width
 * of 1100, btninfo starts at 900 and is 200 wide, so it ends at the right edge.
 */
public static String _buttonsize() throws Exception{
mostCurrent._btninfo.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btninfo.setHeight(_btnheight);
mostCurrent._btninfo.setWidth((int) (_btnwidth*2));
mostCurrent._btninfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnplay.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnplay.setHeight(_btnheight);
mostCurrent._btnplay.setWidth((int) (_btnwidth*2));
mostCurrent._btnplay.setLeft((int) (_btnwidth*(11-2)));
mostCurrent._btngame.setLeft((int) (0));
mostCurrent._btngame.setHeight(_btnheight);
mostCurrent._btngame.setWidth((int) (_btnwidth*2));
mostCurrent._btngame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._btnende.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA));
mostCurrent._btnende.setHeight(_btnheight);
mostCurrent._btnende.setWidth((int) (_btnwidth*2));
mostCurrent._btnende.setLeft((int) (0));
// The big labels are 1.5 rows tall, so the smaller labels below them start at btnheight*1.5.
mostCurrent._labthainame.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthainame.setLeft((int) (_btnwidth*5));
mostCurrent._labthainame.setHeight((int) (_btnheight*1.5));
mostCurrent._labthainame.setWidth((int) (_btnwidth*3.5));
mostCurrent._labnamedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labnamedeutsch.setLeft((int) (_btnwidth*5));
mostCurrent._labnamedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labnamedeutsch.setWidth((int) (_btnwidth*3.5));
mostCurrent._labdeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labdeutsch.setLeft((int) (_btnwidth*6.5));
mostCurrent._labdeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labdeutsch.setWidth((int) (_btnwidth*2.5));
mostCurrent._labthailetter.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labthailetter.setLeft((int) (_btnwidth*2));
mostCurrent._labthailetter.setHeight((int) (_btnheight*1.5));
mostCurrent._labthailetter.setWidth((int) (_btnwidth*3));
mostCurrent._labbuchstabedeutsch.setTop((int) (_btnheight*1.5));
mostCurrent._labbuchstabedeutsch.setLeft((int) (_btnwidth*2));
mostCurrent._labbuchstabedeutsch.setHeight((int) (_btnheight*1));
mostCurrent._labbuchstabedeutsch.setWidth((int) (_btnwidth*3));
// The info label covers two rows over columns 2 to 9, across the letter and name labels. Those
// hide it when play starts or a vowel is tapped, and _btnende_click shows it again.
mostCurrent._labinfo.setHeight((int) (_btnheight*2));
mostCurrent._labinfo.setLeft((int) (_btnwidth*2));
mostCurrent._labinfo.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._labinfo.setWidth((int) (_btnwidth*7));
return "";
}
/**
 * Runs on every activity creation through the globals event. It resets the sizes and counters and
 * builds fresh wrappers, so nothing from an earlier instance's views carries over. _timer1 and
 * _sql1 are left to _process_globals.
 */
public static String _globals() throws Exception{
_btnheight = 0;
_btnwidth = 0;
_btnwidth2 = 0;
_colnb = (int) (8);
_rownb = (int) (4);
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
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
_playcount = 0;
_playcount = (int) (1);
_btn1 = "";
_btn1 = "";
mostCurrent._btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
// The wrappers are only allocated here. Each one is initialized and added to the panel in
// _initbuttons.
mostCurrent._buttons = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (32)];
{
int d0 = mostCurrent._buttons.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._buttons[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
// Filled with empty strings for now. _activity_create replaces the array with the real labels.
mostCurrent._btntext = new String[(int) (32)];
java.util.Arrays.fill(mostCurrent._btntext,"");
mostCurrent._pnlalpha = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnalpha = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btninfo = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnplay = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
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
 * Fills the lower panel with the 4 by 8 grid, then gives some buttons their own text size and
 * vertical centering. The panel starts at 36% of the height and is 64% tall, which is exactly 4
 * rows of 16%, so it ends at the bottom edge.
 */
public static String _initbuttons() throws Exception{
int _col = 0;
int _row = 0;
int _index = 0;
mostCurrent._pnlalpha.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (36),mostCurrent.activityBA));
mostCurrent._pnlalpha.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (64),mostCurrent.activityBA));
// fills the panel row by row with one button per vowel
{
final int step2 = 1;
final int limit2 = (int) (_rownb-1);
_row = (int) (0) ;
for (;_row <= limit2 ;_row = _row + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_colnb-1);
_col = (int) (0) ;
for (;_col <= limit3 ;_col = _col + step3 ) {
_index = 0;
// The index is built row by row as col + 8*row. For example, column 3 of row 2 is
// button 19.
_index = (int) (_col+_colnb*_row);
// Each button is registered under the event name btnAlpha, so every tap goes to _btnalpha_click.
mostCurrent._buttons[_index].Initialize(mostCurrent.activityBA,"btnAlpha");
// Each button is placed at (col*_btnwidth2, row*_btnheight) inside the panel, so the 8 columns span
// the full width.
mostCurrent._pnlalpha.AddView((android.view.View)(mostCurrent._buttons[_index].getObject()),(int) (_col*_btnwidth2),(int) (_row*_btnheight),_btnwidth2,_btnheight);
mostCurrent._buttons[_index].setText(BA.ObjectToCharSequence(mostCurrent._btntext[_index]));
// The 1-based tag is turned back into a row position by subtracting 1 in _btnalpha_click.
mostCurrent._buttons[_index].setTag((Object)(_index+1));
mostCurrent._buttons[_index].setTextSize((float) (26));
mostCurrent._buttons[_index].setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._buttons[_index].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
 }
};
 }
};
// These overrides come after the loop so that they replace its common size of 26 for the listed
// indices. Indices 2 to 7 get a larger size, and 12 to 15, 20 and 22 a smaller one.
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
// The same smaller-text buttons are centered vertically instead of using the bottom gravity that
// the loop set.
mostCurrent._buttons[(int) (13)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (14)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (15)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (12)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (20)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._buttons[(int) (22)].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
return "";
}
/**
 * Creates the two objects that live for the whole process. _globals does not recreate them.
 */
public static String _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Plays row _playcount with only its button enabled. It waits until the sound ends, then re-arms
 * the timer for the next row unless a stop was requested.
 */
public static String _timer1_tick() throws Exception{
mostCurrent._cursor1.setObject(_sql1.ExecQuery("SELECT * FROM Vokale"));
mostCurrent._cursor1.setPosition(_playcount);
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labthailetter.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabe")));
mostCurrent._labbuchstabedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiBuchstabeDeutsch")));
mostCurrent._labthainame.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiName")));
mostCurrent._labnamedeutsch.setText(BA.ObjectToCharSequence(mostCurrent._cursor1.GetString("ThaiNameDeutsch")));
mostCurrent._mediaplayer2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._cursor1.GetString("mp3File"));
mostCurrent._mediaplayer2.Play();
// keep the timer off while the current vowel is being played
while (mostCurrent._mediaplayer2.IsPlaying()) {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if ((_ende)) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }
;
mostCurrent._cursor1.Close();
// The finished button is disabled again to restore the all-disabled state of play mode.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((_ende)) { 
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// After a stop, _btnende_click has already enabled every button, and the line above disabled this
// one again, so it is enabled once more here.
mostCurrent._buttons[_playcount].setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
_playcount = (int) (_playcount+1);
// After row 31 the count becomes 32, and _btnende_click ends the run before any out-of-range index
// is used.
if (_playcount==32) { 
_btnende_click();
 };
// Clears the stop flag after every tick, including the one that ends the run. The next play press
// therefore starts with _ende false.
_ende = anywheresoftware.b4a.keywords.Common.False;
return "";
}
}
