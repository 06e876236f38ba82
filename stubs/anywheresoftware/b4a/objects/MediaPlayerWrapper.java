// Stand-in for the B4A runtime: own code written from this project's callers, with only the members they use.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.util.concurrent.FutureTask;

/**
 * Plays one sound file. The player lives on its own thread, so that it finishes playing while the
 * UI thread waits in a loop on IsPlaying.
 */
public class MediaPlayerWrapper {
	private static Handler playerHandler;
	private MediaPlayer player;

	public void Initialize() throws Exception {
		if (playerHandler == null) {
			HandlerThread playerThread = new HandlerThread("MediaPlayer");
			playerThread.start();
			playerHandler = new Handler(playerThread.getLooper());
		}
		FutureTask<MediaPlayer> create = new FutureTask<MediaPlayer>(MediaPlayer::new);
		playerHandler.post(create);
		player = create.get();
	}
	/** Loads and prepares a file from the assets or a folder. */
	public void Load(String dir, String fileName) throws Exception {
		player.reset();
		if (File.getDirAssets().equals(dir)) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		player.prepare();
	}
	public void Play() {
		player.start();
	}
	/** Frees the player; it plays no more. */
	public void Release() {
		playerHandler.post(player::release);
	}
	/** Asked on the player's thread, which ends the playing. */
	public boolean IsPlaying() {
		FutureTask<Boolean> playing = new FutureTask<Boolean>(player::isPlaying);
		playerHandler.post(playing);
		try {
			return playing.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
