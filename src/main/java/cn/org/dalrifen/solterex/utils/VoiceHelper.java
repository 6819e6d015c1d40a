/*
 * Handles voice messages through one shared instance: MP3 recording on a pooled background thread,
 * playback through `MediaPlayer`, and downloads into a per-user folder under `VOICE_DIR`.
 * `startRecord` first notifies the registered start observers. It then sets `recordRequested` and
 * queues a `RecordTask`. `stopRecord` clears that flag, stops the recorder and passes the recorded
 * file path to its callback. Both `stopRecord` and `RecordTask.run` lock the instance, so a stop
 * that gets the lock first makes the queued task return without recording. `playAudio` stops any
 * current player before creating a new one.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.cache.SDCardCache;

import com.czt.mp3recorder.MP3RecorderNew;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

public class VoiceHelper {

	public static final int RECORD_BG_STATE_NO_START = 0;
	public static final int RECORD_BG_STATE_RUNNING = 1;
	public static final int RECORD_BG_STATE_SENDING = 2;
	public static final int RECORD_BG_STATE_END = 3;

	static VoiceHelper instance;
	private static final String TAG = VoiceHelper.class.getSimpleName();

	private File audioFile;

	private static final int RECORD_SAMPLE_RATE = 8000;
	private static final int RECORD_BIT_RATE = 12200;
	private String recordFileName;

	private AudioManager audioManager;
	private MediaPlayer mediaPlayer;
	private boolean playing;
	private boolean recording;

	private ExecutorService executor;

	private RecordPermissionListener recordPermissionListener;

	/**
	 * Set by `stopRecord` and `RecordTask` with the wall-clock time of the last stop and of the
	 * last successful start.
	 */
	long lastStopTime = 0;
	long lastStartTime = 0;
	private MP3RecorderNew mp3Recorder;
	/**
	 * Volatile because it is written on the caller's thread and read by `RecordTask` on an
	 * executor thread.
	 */
	private volatile boolean recordRequested;
	public static final String VOICE_DIR = SDCardCache.STUDIO_AUDIO_DIR;
	/**
	 * Evaluated once, when the singleton is constructed; the uid is appended to an empty string to
	 * turn it into text.
	 */
	String userId = DSApplication.userInfo.getUid() + "";
	private File recordFile;

	private VoiceHelper() {
		init();
	}

	/**
	 * Lazy creation; the null check is repeated inside the class lock so that two racing threads
	 * construct only one instance.
	 */
	public static VoiceHelper getInstance() {
		if (instance == null) {
			synchronized (VoiceHelper.class) {
				if (instance == null) {
					instance = new VoiceHelper();
				}
			}
		}
		return instance;
	}

	private void init() {
		// A cached pool creates threads on demand, so each `RecordTask` runs without waiting
		// behind the others.
		executor = Executors.newCachedThreadPool();
		recordFileName = getRecordFileName();
	}

	// 音频录制接口
	public interface AudioStartObserver {
		public void Start();
	}

	private ArrayList<AudioStartObserver> startObservers = new ArrayList<>();

	/**
	 * Ignores an observer already present by `equals`, so a repeated registration does not cause
	 * repeated `Start` calls.
	 */
	public void registerAudioStartObserver(AudioStartObserver audioStartObserver) {
		for (int i = 0; i < startObservers.size(); ++i) {
			if (startObservers.get(i) != null && startObservers.get(i).equals(audioStartObserver)) {
				return;
			}
		}
		startObservers.add(audioStartObserver);
	}

	/**
	 * Removes only the first matching entry and stops there.
	 */
	public void unRegisterAudioStartObserver(AudioStartObserver audioStartObserver) {
		for (int i = 0; i < startObservers.size(); ++i) {
			if (startObservers.get(i) != null && startObservers.get(i).equals(audioStartObserver)) {
				startObservers.remove(i);
				break;
			}
		}
	}

	/**
	 * Ensures `VOICE_DIR/<uid>` exists, then points `recordFile` at a new `<millis>.amr` file
	 * there; a creation failure is only logged, and `recordFile` is still reassigned.
	 */
	private void createRecordFile() {
		File voiceDir = new File(VOICE_DIR + File.separator + userId);
		if (!voiceDir.exists()) {
			voiceDir.mkdirs();
		}

		recordFile = new File(voiceDir.getAbsolutePath() + File.separator + getRecordFileName());
		if (!recordFile.exists()) {
			try {
				recordFile.createNewFile();
			} catch (IOException e) {
				LogUtil.log(TAG, "createRecordPcmFile " + e.toString());
			}
		}
	}

	/**
	 * Needs `recordFile`, which is set only once a `RecordTask` has called `createRecordFile`.
	 */
	public boolean isHasDataInRecordFile() {
		return recordFile.length() > 0;
	}

	/**
	 * 下载音频文件
	 * 
	 */
	public void downloadAudioFile(final String url, final DownloadCallback callback) {
		String fileName = getRecordConvertFileName();
		// Saves into the same per-user folder as recordings, under a `<millis>convert.amr` name,
		// so each download gets a new file.
		OkHttpUtils.get().url(url).build().execute(new FileCallBack(VOICE_DIR + File.separator + userId, fileName) {
			@Override
			public void onResponse(File response, int id) {
				onFileDownloaded(response, id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				LogUtil.log(TAG, "download file: " + url + " failed.");
				callback.onDownloadFailed();
			}

			public void onFileDownloaded(File file, int id) {
				callback.onDownloadSucceeded(file.getAbsolutePath());
			}
		});
	}

	public static interface DownloadCallback {
		void onDownloadFailed();

		void onDownloadSucceeded(String filePath);
	}

	/**
	 * Both names come from the current millisecond, so two calls in the same millisecond produce
	 * the same name.
	 */
	public String getRecordConvertFileName() {
		return System.currentTimeMillis() + "convert.amr";
	}

	public String getRecordFileName() {
		return System.currentTimeMillis() + ".amr";
	}

	public boolean isPlaying() {
		return playing;
	}

	public boolean isRecording() {
		return recording;
	}

	/**
	 * 采用MediaPlayer播放
	 * 
	 * @param path
	 * @param context
	 * @param callback
	 */
	public void playAudio(String path, Context context, final PlayCallback callback) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setMode(AudioManager.MODE_NORMAL);
		audioManager.setSpeakerphoneOn(false);
		// Ends any current playback before `mediaPlayer` is replaced by a new instance.
		stopPlayVoice();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			mediaPlayer.setDataSource(path);
			// Synchronous prepare, so an unreadable path or format fails here and is handled by
			// the catch block below.
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					if (callback != null) {
						callback.onPlayCompleted();
					}
					// Clears state only if the finishing player is still the current one, so a
					// player replaced by a later `playAudio` call cannot reset the newer playback.
					if (mp == mediaPlayer) {
						playing = false;
						stopPlayVoice();
					}
				}
			});
			playing = true;
			mediaPlayer.start();
		} catch (Exception err) {
			LogUtil.log(TAG, "playAudio " + err.toString());
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			if (callback != null) {
				callback.onPlayError();
			}
			playing = false;
			stopPlayVoice();
		}
	}

	public static interface PlayCallback {
		void onPlayCompleted();

		void onPlayError();
	}

	/**
	 * 停止播放语言
	 */
	public void stopPlayVoice() {
		try {
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.stop();
				}
				mediaPlayer.release();
			}
			playing = false;
		} catch (Exception e) {
			LogUtil.log(TAG, e.getMessage());
		}
	}

	/**
	 * mediaPlayer使用完毕之后需要重置一下，清空里面的数据下次获取
	 */
	public void resetMediaPlayer() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void setPlaying(boolean bool) {
		playing = bool;
	}

	/**
	 * 开始录音
	 */
	public void startRecord() {
		// Observers run on the caller's thread before the recording task is queued.
		for (int i = 0; i < startObservers.size(); ++i) {
			if (startObservers.get(i) != null) {
				startObservers.get(i).Start();
			}
		}
		recordRequested = true;
		executor.execute(new RecordTask());
	}

	/**
	 * 停止录音
	 */
	public synchronized void stopRecord(RecordStopCallback callback) {
		// Inside the lock, so a `RecordTask` that has not yet taken the lock will see false and
		// skip recording.
		recordRequested = false;
		try {
			lastStopTime = System.currentTimeMillis();
			if (mp3Recorder != null) {
				recording = false;
				mp3Recorder.stop();
				mp3Recorder = null;
				// Calls the path overload only when a recorder was active; otherwise the
				// no-argument overload. `callback` must not be null.
				callback.onRecordStopped(recordFile.getAbsolutePath());
			} else {
				callback.onRecordStopped();
			}
		} catch (Exception e) {
			LogUtil.log(TAG, e.getMessage());
		}
	}

	public static interface RecordStopCallback {
		void onRecordStopped();

		void onRecordStopped(String filePath);
	}

	public void setRecordPermisionWait(RecordPermissionListener listener) {
		this.recordPermissionListener = listener;
	}

	public static interface RecordPermissionListener {
		void onRecordPermissionError();

		void onRecordDelayed();
	}

	private final class RecordFlagTask implements Runnable {
		@Override
		public void run() {
			recording = true;
		}
	}

	/**
	 * Also serves as the recorder's permission-error listener, forwarding errors to
	 * `recordPermissionListener`.
	 */
	private class RecordTask implements MP3RecorderNew.OnMp3RecorderPermissionErrorListener, Runnable {
		@Override
		public void run() {
			synchronized (VoiceHelper.this) {
				if (!recordRequested) {
					return;
				}
				createRecordFile();
				try {
					if (mp3Recorder == null) {
						mp3Recorder = new MP3RecorderNew();
						mp3Recorder.setOnMp3RecorderPermissionError(this);
					} else {
						mp3Recorder.stop();
					}
					// 启动耗时超过300ms时通知监听者
					long old = System.currentTimeMillis();
					mp3Recorder.start(recordFile);
					recording = true;
					// If `start` blocks for more than 300 ms, the listener is told that recording
					// was delayed, for example by a permission prompt.
					if ((System.currentTimeMillis() - old) > 300 && recordPermissionListener != null) {
						recordPermissionListener.onRecordDelayed();
					}

					lastStartTime = System.currentTimeMillis();
				} catch (IllegalStateException e) {
					recording = false;
					if (mp3Recorder != null) {
						mp3Recorder.stop();
					}
					mp3Recorder = null;
					LogUtil.log(TAG, e.toString());
				} catch (IOException e) {
					recording = false;
					mp3Recorder.stop();
					mp3Recorder = null;
					LogUtil.log(TAG, e.toString());
				} catch (Exception e) {
					recording = false;
					if (mp3Recorder != null) {
						mp3Recorder.stop();
					}
					mp3Recorder = null;
					LogUtil.log(TAG, e.toString());
				}
			}
		}

		@Override
		public void onPermissionError() {
			if (recordPermissionListener != null) {
				recordPermissionListener.onRecordPermissionError();
			}
		}

		@Override
		public void onRecordComplete(File file) {
			// stopRecord already hands the file path to its callback.
		}
	}
}
