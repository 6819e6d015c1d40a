/*
 * Records mono microphone PCM at 44100 Hz and streams it to an MP3 encoder thread. start opens the
 * AudioRecord, initializes LameUtil and starts DataEncodeThread. A worker thread then reads chunks
 * into a shared buffer and queues them on the encoder until stop clears the running flag or a read
 * fails. After that it releases the recorder, waits for the encoder and notifies the listener.
 */
package com.czt.mp3recorder

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.czt.mp3recorder.util.LameUtil
import java.io.File
import java.io.IOException
import kotlin.math.sqrt

/**
 * 录音
 */
class MP3RecorderNew {
    /**
     * 音源，取 [MediaRecorder.AudioSource] 中的一种，这里使用麦克风
     */
    private val audioSource = MediaRecorder.AudioSource.MIC

    /*====================PCM配置参数============================================*/
    private val sampleRate = 44100

    /*单声道*/
    private val channelConfig =
        AudioFormat.CHANNEL_IN_MONO
    private val pcmFormat = PCMFormat.PCM_16BIT

    /*MP3转码参数*/
    private val mp3Quality = 7
    private val channelCount = 1
    private val mp3Bitrate = 32

    /*每次填入的录音数据量，也就是一次填入的帧数据*/
    private val notificationInterval = 160

    private var bufferSize = AudioRecord.getMinBufferSize(
        sampleRate,
        channelConfig,
        pcmFormat.audioFormat
    )

    private var audioBuffer: ShortArray

    private var encodeThread: DataEncodeThread? = null

    private var audioRecord: AudioRecord? = null
    private var volume = 0
    private var running = false

    /**
     * Rounds the frame count up to a multiple of notificationInterval. For example, with 2 bytes
     * per frame and a minimum of 3584 bytes, 1792 frames leave a remainder of 32, so 128 frames
     * are added to reach 1920 and bufferSize becomes 3840.
     */
    init {
        val bytesPerFrame = pcmFormat.bytesPerFrame
        var frameSize = bufferSize / bytesPerFrame
        if (frameSize % notificationInterval != 0) {
            frameSize += (notificationInterval - frameSize % notificationInterval)
            bufferSize = frameSize * bytesPerFrame
        }
        audioBuffer = ShortArray(bufferSize)
    }

    /*更新音量*/
    private fun updateVolume(rawData: ShortArray, readSize: Int) {
        // Computes the root mean square of the samples read. For example, samples 3 and 4 give 25
        // / 2 = 12.5 and a volume of 3. An empty read leaves the previous volume unchanged.
        var sum = 0.0
        for (i in 0 until readSize) {
            sum += rawData[i] * rawData[i]
        }
        if (readSize > 0) {
            val amplitude = sum / readSize
            volume = sqrt(amplitude).toInt()
        }
    }

    /*初始化，并启动数据编码线程*/
    @Throws(IOException::class)
    private fun prepareEncoding(recordFile: File) {
        audioRecord = AudioRecord(
            audioSource,
            sampleRate,
            channelConfig,
            pcmFormat.audioFormat,
            bufferSize
        )
        LameUtil.init(sampleRate, channelCount, sampleRate, mp3Bitrate, mp3Quality)
        encodeThread = DataEncodeThread(recordFile, bufferSize)
        encodeThread!!.start()
        // The encoder thread receives position callbacks through its handler every
        // notificationInterval frames.
        audioRecord?.setRecordPositionUpdateListener(
            encodeThread,
            encodeThread?.handler
        )
        audioRecord?.positionNotificationPeriod =
            notificationInterval
    }

    val isRecording: Boolean
        get() = audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING


    fun setOnMp3RecorderPermissionError(mOnMp3RecorderPermissionErrorListener: OnMp3RecorderPermissionErrorListener) {
        this.mOnMp3RecorderPermissionErrorListener = mOnMp3RecorderPermissionErrorListener
    }

    var mOnMp3RecorderPermissionErrorListener: OnMp3RecorderPermissionErrorListener? = null

    interface OnMp3RecorderPermissionErrorListener {

        fun onPermissionError()

        fun onRecordComplete(recordFile: File)
    }

    @Throws(IOException::class)
    fun start(recordFile: File) {
        if (isRecording) {
            return
        }
        running = true
        prepareEncoding(recordFile)
        audioRecord?.startRecording()
        // The worker keeps these references so that it stops, releases and joins the instances
        // this call created, even if a later start replaces the fields.
        val recorder = audioRecord
        val encoder = encodeThread

        object : Thread() {
            override fun run() {
                //设置线程优先级
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO)
                var error = false
                while (running) {
                    var readSize = 0
                    val record = audioRecord
                    if (record != null) {
                        readSize = record.read(
                            audioBuffer,
                            0,
                            bufferSize
                        )
                    }
                    if (readSize > 0) {
                        encodeThread?.addTask(audioBuffer, readSize)
                        updateVolume(audioBuffer, readSize)
                    } else if (readSize < 0) {
                        mOnMp3RecorderPermissionErrorListener?.onPermissionError()
                        error = true
                        break
                    }
                }

                if (recorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                    recorder.stop()
                }
                recorder?.release()
                // The field is cleared only if it still refers to this recorder, so a recording
                // started in the meantime keeps its own instance.
                if (audioRecord === recorder) {
                    audioRecord = null
                }
                // The encoder is told to stop after recording has been released, and the
                // listener is notified once the encoder thread has finished.
                encoder?.sendStopMessage()
                encoder?.join()
                // After a failed read the partial file is deleted and onRecordComplete is not
                // called.
                if (error) {
                    recordFile.delete()
                } else {
                    mOnMp3RecorderPermissionErrorListener?.onRecordComplete(recordFile)
                }
            }
        }.start()
    }

    /**
     * Only clears the flag; the worker exits after its current read and tears everything down
     * asynchronously.
     */
    fun stop() {
        running = false
    }
}
