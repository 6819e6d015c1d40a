/*
 * start() must run before handler is touched, because getLooper returns no looper for a thread
 * that is not alive. addTask queues copied chunks in a synchronized FIFO list. Each periodic
 * AudioRecord notification encodes the oldest chunk with LameUtil, passing the same samples as
 * left and right channel, and appends the MP3 bytes to the file. sendStopMessage later drains the
 * list, flushes LAME, closes the file and quits the looper.
 */
package com.czt.mp3recorder

import android.media.AudioRecord
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.czt.mp3recorder.util.LameUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

/**
 * Encodes the PCM chunks handed over by [MP3RecorderNew] to MP3 on its own looper thread and writes
 * them to the record file. Each periodic AudioRecord notification encodes one queued chunk; the stop
 * message encodes what is left, flushes the encoder, closes the file and ends the thread.
 */
class DataEncodeThread @Throws(IOException::class) constructor(file: File, bufferSize: Int) :
    HandlerThread("DataEncodeThread"), AudioRecord.OnRecordPositionUpdateListener {

    private class Task(val data: ShortArray, val readSize: Int)

    private val outputStream = FileOutputStream(file)

    /** LAME's worst case for n samples is 1.25 * n + 7200 bytes. */
    private val mp3Buffer = ByteArray((7200 + bufferSize * 2 * 1.25).toInt())

    private val tasks: MutableList<Task> = Collections.synchronizedList(ArrayList())

    /** Handler of this thread's looper; getLooper waits until the thread has started its looper. */
    val handler: Handler by lazy {
        object : Handler(looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == PROCESS_STOP) {
                    // Encode every chunk still queued before flushing, so no audio is lost.
                    while (processData() > 0) {
                        // keep going
                    }
                    // Pending messages and callbacks are dropped before the file closes, so none
                    // of them runs after the stream is closed.
                    removeCallbacksAndMessages(null)
                    flushAndRelease()
                    // Quitting the looper ends run(), so the thread finishes after this message.
                    looper.quit()
                }
            }
        }
    }

    fun sendStopMessage() {
        handler.sendEmptyMessage(PROCESS_STOP)
    }

    /** The recorder reuses its buffer, so the samples are copied before queueing. */
    fun addTask(rawData: ShortArray, readSize: Int) {
        // copyOf(readSize) keeps only the samples that were actually read.
        tasks.add(Task(rawData.copyOf(readSize), readSize))
    }

    override fun onMarkerReached(recorder: AudioRecord?) {
        // no marker is set
    }

    override fun onPeriodicNotification(recorder: AudioRecord?) {
        processData()
    }

    /** Encodes the oldest queued chunk; returns its sample count, or 0 when the queue is empty. */
    private fun processData(): Int {
        if (tasks.isEmpty()) {
            return 0
        }
        val task = tasks.removeAt(0)
        // A zero or negative result writes nothing, but the chunk is still consumed.
        val encodedSize = LameUtil.encode(task.data, task.data, task.readSize, mp3Buffer)
        if (encodedSize > 0) {
            try {
                outputStream.write(mp3Buffer, 0, encodedSize)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return task.readSize
    }

    private fun flushAndRelease() {
        val flushResult = LameUtil.flush(mp3Buffer)
        try {
            if (flushResult > 0) {
                outputStream.write(mp3Buffer, 0, flushResult)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                outputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            LameUtil.close()
        }
    }

    private companion object {
        const val PROCESS_STOP = 1
    }
}
