/*
 * Process-wide singleton holding the poll cursor of one chat: the studio and subject ids, the last
 * message id seen in each of two lists, and the message ids still awaiting an update. Setting a
 * studio or subject id marks the state active; setActive(false) ends it and forgets the pending
 * ids. handleResponse parses a poll reply, moves both cursors, removes updated ids from the
 * pending set, then posts a ReceivedMessageEvent and, when the reply has redFlag, a
 * LuckMoneyEvent. Fields are read and written under the instance lock, so callers on different
 * threads see consistent values.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.org.dalrifen.solterex.engine.bean.MessageInfoBean;
import cn.org.dalrifen.solterex.engine.bean.MessageUpdateInfoBean;
import cn.org.dalrifen.solterex.utils.LogUtils;

import de.greenrobot.event.EventBus;

/**
 * The state of the open subject chat that SubjectChatService polls for: studio and subject, the
 * last message id of the advance (left) and normal (right) lists, and the ids of messages whose
 * update (e.g. an answer) is still awaited. handleResponse takes each poll reply (the same
 * "advanceMsg"/"normalMsg" lists as the enter reply, plus "updateList", "pvNum", "pageFlag",
 * "redFlag"/"redTime") and posts it as events.
 */
public class StudioChatState {
    /**
     * Declared volatile so that the double-checked creation in getInstance publishes a fully built
     * object to other threads.
     */
    private static volatile StudioChatState instance;

    private boolean active;
    private long studioId;
    private long subjectId;
    private String advMsgId;
    private String nmrMsgId;
    /**
     * LinkedHashSet keeps the order in which ids were added and ignores duplicate ids.
     */
    private final Set<Long> pendingMsgIds = new LinkedHashSet<>();
    private final Gson gson = new Gson();

    private StudioChatState() {
    }

    public static StudioChatState getInstance() {
        if (instance == null) {
            synchronized (StudioChatState.class) {
                // Checked again under the lock, because another thread may have created the
                // instance between the first check and taking the lock.
                if (instance == null) {
                    instance = new StudioChatState();
                }
            }
        }
        return instance;
    }

    /**
     * Inactive once the chat page closed; replies that still arrive are then dropped.
     */
    public synchronized void setActive(boolean active) {
        this.active = active;
        if (!active) {
            pendingMsgIds.clear();
        }
    }

    public synchronized boolean isActive() {
        return active;
    }

    /**
     * Setting either id reactivates the state, so a new chat accepts replies without a separate
     * setActive(true).
     */
    public synchronized void setStudioId(long studioId) {
        this.studioId = studioId;
        active = true;
    }

    public synchronized long getStudioId() {
        return studioId;
    }

    public synchronized void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
        active = true;
    }

    public synchronized long getSubjectId() {
        return subjectId;
    }

    public synchronized void setAdvanceMsgId(String advanceMsgId) {
        this.advMsgId = advanceMsgId;
    }

    public synchronized String getAdvMsgId() {
        return advMsgId;
    }

    public synchronized void setNormalMsgId(String normalMsgId) {
        this.nmrMsgId = normalMsgId;
    }

    public synchronized String getNmrMsgId() {
        return nmrMsgId;
    }

    /**
     * A message whose update (answer, converted file) the next polls ask for.
     */
    public synchronized void addPendingMsgId(long msgId) {
        pendingMsgIds.add(msgId);
    }

    public synchronized List<Long> getUpdateKeys() {
        // Returns a copy, so the caller can iterate over it while replies remove ids from the set.
        return new ArrayList<>(pendingMsgIds);
    }

    /**
     * Applies one poll reply; false when it could not be read (the service then waits longer).
     */
    public boolean handleResponse(JSONObject response) {
        if (response == null) {
            return false;
        }
        // Only the active check is locked. Parsing runs outside the lock, and the setters it calls
        // take the lock themselves.
        synchronized (this) {
            if (!active) {
                // The page is gone; the reply is fine but nobody shows it.
                return true;
            }
        }
        try {
            ReceivedMessageEvent event = new ReceivedMessageEvent();
            JSONObject advance = response.optJSONObject("advanceMsg");
            if (advance != null) {
                event.advMsg = gson.fromJson(advance.toString(), MessageInfoBean.class);
                // A missing or empty id keeps the previous cursor, so the next poll still starts
                // after the last known message.
                if (event.advMsg != null && event.advMsg.msgId != null && !event.advMsg.msgId.isEmpty()) {
                    setAdvanceMsgId(event.advMsg.msgId);
                }
            }
            JSONObject normal = response.optJSONObject("normalMsg");
            if (normal != null) {
                event.nmrMsg = gson.fromJson(normal.toString(), MessageInfoBean.class);
                if (event.nmrMsg != null && event.nmrMsg.msgId != null && !event.nmrMsg.msgId.isEmpty()) {
                    setNormalMsgId(event.nmrMsg.msgId);
                }
            }
            JSONArray updates = response.optJSONArray("updateList");
            if (updates != null) {
                event.updateList = gson.fromJson(updates.toString(),
                        new TypeToken<List<MessageUpdateInfoBean>>() {
                        }.getType());
                // Each update received means its message no longer needs to be asked for, so its
                // id leaves the pending set.
                if (event.updateList != null) {
                    synchronized (this) {
                        for (MessageUpdateInfoBean update : event.updateList) {
                            pendingMsgIds.remove(update.msgId);
                        }
                    }
                }
            }
            // A missing pvNum or pageFlag defaults to 0 or false.
            event.pvNum = response.optInt("pvNum", 0);
            event.pageFlag = response.optBoolean("pageFlag", false);
            EventBus.getDefault().post(event);

            // The red packet event is posted only when the reply carries redFlag, and always after
            // the message event.
            if (response.has("redFlag")) {
                LuckMoneyEvent luckMoneyEvent = new LuckMoneyEvent();
                luckMoneyEvent.redFlag = response.optBoolean("redFlag", false);
                luckMoneyEvent.redTime = response.optInt("redTime", 0);
                EventBus.getDefault().post(luckMoneyEvent);
            }
            return true;
        } catch (RuntimeException e) {
            LogUtils.e(e);
            return false;
        }
    }
}
