/*
 * Records voice with MP3RecorderNew into a new timestamped file in a per-user folder under the
 * studio audio directory, and reports back through RecordVoiceCallback. startRecord creates the
 * file and starts the recorder, and stopRecord stops it. The listener overrides forward a finished
 * file to onComplete and a permission failure to onError(1).
 */
package cn.org.dalrifen.solterex.utils.voice

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.engine.cache.SDCardCache
import cn.org.dalrifen.solterex.utils.LogUtils
import com.czt.mp3recorder.MP3RecorderNew
import java.io.File
import java.io.IOException

class VoiceRecordManager (private val callback:RecordVoiceCallback):MP3RecorderNew.OnMp3RecorderPermissionErrorListener{

    companion object {
        const val IDLE = 0
        const val RECORDING = 1
        const val RECORD_COMPLETE = 2
    }

    private val audioDir:String by lazy { SDCardCache.STUDIO_AUDIO_DIR }
    private val recorder: MP3RecorderNew = MP3RecorderNew()

    init {
        recorder.setOnMp3RecorderPermissionError (this)
    }

    private fun createAudioFile(): File {
        val file = File(audioDir + File.separator + DSApplication.userInfo.uid)
        if (!file.exists()) {
            file.mkdirs()
        } //按UID区分好各自的音频文件
        // The file name is the current time in milliseconds. If createNewFile throws, the error is
        // only logged, and because the file does not exist, startRecord reports onError(0).
        val audioFile = File (file.absolutePath+File.separator+System.currentTimeMillis()+".amr")
        if (!audioFile.exists()) {
            try {
                audioFile.createNewFile()
            } catch (e: IOException) {
                LogUtils.log(e.message)
            }
        }
        return audioFile
    }

    @Throws(IOException::class)
    fun startRecord () {
        val audioFile = createAudioFile()
        if (audioFile.exists()) {
            recorder.start (audioFile)
        }else callback.onError (0)
    }


    fun stopRecord() {
        recorder.stop()
    }

    override fun onPermissionError () {
        callback.onError (1)
    }

    override fun onRecordComplete(audio: File) {
        callback.onComplete (audio)
    }
}
