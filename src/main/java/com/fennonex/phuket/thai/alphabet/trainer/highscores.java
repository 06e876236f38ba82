/*
 * An Android activity that shows the six stored best results read from the highscores table of
 * ThaiAlpha.db, with German labels. onCreate builds the process-wide BA on the first run and
 * installs a BALayout, then posts WaitForLayout, which polls every 5 ms until the layout has a
 * size. afterFirstLayout then creates the activity BA, runs the process and instance globals, and
 * raises activity_create followed by activity_resume, which reads and shows the table. The static
 * _sql1 connection is shared across instances: it is opened on each create, closed when the user
 * closes the screen, and closed again before a later create reopens it.
 */
package com.fennonex.phuket.thai.alphabet.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class highscores extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. onCreate and onResume set it, and onPause clears it, so
	 * a callback posted for an older instance can tell it is stale.
	 */
	public static highscores mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process; it is passed to
	 * that event as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused by the system rather than finished. The next onCreate
     * finishes it so that only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Static so that one connection outlives activity recreation; _activity_create closes it and
     * reopens it each time.
     */
    public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btngame = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab6 = null;
public anywheresoftware.b4a.phone.Phone _phone1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public com.fennonex.phuket.thai.alphabet.trainer.main _main = null;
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
 * Polls until the layout has been measured, because create code that loads a layout needs real
 * dimensions.
 */
private static class WaitForLayout implements Runnable {
    public void run() {
        // Returns when another poll already finished the work, or when the activity was paused
        // before it was measured.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        
        // A width of 0 means the layout is not measured yet, so it tries again in 5 ms.
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        // Fixes the layout params to the measured size before any views are added.
        mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
        mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
        afterFirstLayout = true;
        mostCurrent.afterFirstLayout();
    }
}
private void afterFirstLayout() {
    // A newer instance may have replaced this one while the poll was waiting; only the current one
    // runs create.
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.highscores");
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so the views of this instance are numbered from the start again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.fennonex.phuket.thai.alphabet.trainer.highscores", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    // Process globals run before instance globals, and both run before activity_create, so _sql1
    // and the view wrappers exist when create uses them.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (highscores) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// The create handler can leave this instance no longer current, for example by finishing it;
	// resume is then skipped.
	if (this != mostCurrent)
		return;
	processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (highscores) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Rebuilds the options menu through reflection on API 11 and above, so that items added during
    // create are shown.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			// The process BA is built only once per process; later instances reuse it and its
			// table of subs.
			processBA = new BA(this.getApplicationContext(), null, null, "com.fennonex.phuket.thai.alphabet.trainer", "com.fennonex.phuket.thai.alphabet.trainer.highscores");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An instance that is paused but still alive is finished here, so the new one replaces
			// it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (highscores).");
				p.finish();
			}
		}
        // Android requires the window features to be requested before setContentView.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mostCurrent = this;
        // Cleared until afterFirstLayout publishes the BA of this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		BA.handler.postDelayed(wl, 5);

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
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Calls setShowAsAction with 1 (SHOW_AS_ACTION_IF_ROOM) through
				        // reflection, so the item can appear in the action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lowercased because the subs are looked up by lowercase name, for
			// example btnmenu_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
 }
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
		return highscores.class;
	}
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key; a false result on Back
		 * finishes the activity itself, and any other key falls through.
		 */
		public boolean runDirectly(int kc) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			if (res == null || res == true) {
                return true;
            }
            else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;	
            }
            return false;
		}
    	
    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Whether the sub exists is looked up once and then cached for later keys.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed at once and the handler runs later from the
			// message queue, so the decision to finish is made outside the key callback.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (highscores) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a pause caused by the system keeps a reference, so that a new instance can finish
        // this one.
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
        // On the first resume create is still waiting for the layout, and afterFirstLayout raises
        // resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the event when another instance became current, or none is, before the message
			// ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (highscores) Resume **");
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

public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked and stops the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
}public static String  _activity_create(boolean _firsttime) throws Exception{
// The database is copied from the assets only when it is missing, so stored results survive later
// starts.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db");
 };
// A new create in the same process closes the connection that the earlier one opened.
if (_firsttime==anywheresoftware.b4a.keywords.Common.False) { 
// Needed because _sql1 is static and may still be open from a pause that was not a user close.
_sql1.Close();
 };
// The last argument is False, so the file is not created when it is missing; the copy above makes
// sure it exists.
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"ThaiAlpha.db",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("Highscores",mostCurrent.activityBA);
mostCurrent._phone1.SetScreenOrientation(processBA,(int) (0));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Closes the connection only when the user leaves; on a system pause it stays open, and the next
// create closes it.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_sql1.Close();
 };
return "";
}
/**
 * Runs after every create, so the results are read again each time the screen is opened.
 */
public static String  _activity_resume() throws Exception{
_showhighscores();
return "";
}
public static String  _btngame_click() throws Exception{
// Finishing leads to activity_pause with UserClosed true, which closes _sql1.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// New wrappers are made for each instance, before activity_create loads the layout, so no views of
// a previous instance are reused.
mostCurrent._btngame = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lab1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone();
mostCurrent._cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Rows 1 to 6 of highscores hold the best result of each game (the cursor position equals the
 * Level): 1 alphagame, 2 alphagame2, 3 vokalegame, 4 vokalegame2, 5 zahlengame, 6 zahlengame2.
 * Each label shows the game's menu name and its stored points and time.
 */
public static String  _showhighscores() throws Exception{
String[] _names = null;
anywheresoftware.b4a.objects.LabelWrapper[] _labs = null;
int _i = 0;
// The order of the names must match _labs and the positions read below: index i-1 is shown on lab
// i.
_names = new String[]{"Alphabet-Spiel 1","Alphabet-Spiel 2","Vokale-Spiel 1","Vokale-Spiel 2","Zahlen-Spiel 1","Zahlen-Spiel 2"};
_labs = new anywheresoftware.b4a.objects.LabelWrapper[]{mostCurrent._lab1,mostCurrent._lab2,mostCurrent._lab3,mostCurrent._lab4,mostCurrent._lab5,mostCurrent._lab6};
mostCurrent._cursor1.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT * FROM highscores")));
{
final int step6 = 1;
final int limit6 = (int) (6);
// Reads cursor positions 1 to 6 and never position 0, so the query must return at least seven
// rows. For i = 3, if that row holds Punkte 120 and Zeit 45, lab3 shows "Vokale-Spiel 1:  Punkte:
// 120  Zeit: 45".
for (_i = (int) (1) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
mostCurrent._cursor1.setPosition(_i);
_labs[(int) (_i-1)].setText((Object)(_names[(int) (_i-1)]+":  Punkte: "+BA.NumberToString(mostCurrent._cursor1.GetInt("Punkte"))+"  Zeit: "+BA.NumberToString(mostCurrent._cursor1.GetInt("Zeit"))));
 }
};
// The cursor is closed after the loop; the _sql1 connection stays open.
mostCurrent._cursor1.Close();
return "";
}
}
