package com.baijiayun.groupclassui.global;

import com.baijiayun.livecore.wrapper.LiveRoom;

import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.subjects.Subject;

/** The room's shared state: its live room and, by key, event subjects, queues and values. */
public interface IRouter {
    LiveRoom getLiveRoom();

    /**
     * Events of any type; subscribers cast them.
     */
    Subject<Object> getSubjectByKey(EventKey key);

    <T> ConcurrentLinkedQueue<T> getQueueByKey(EventKey key, Class<T> clazz);

    <T> T getValueByKey(EventKey key, Class<T> clazz);

    <T> T getValueByKey(EventKey key, Class<T> clazz, T defaultValue);

    /** Stores a value under the key; null removes it. */
    void setValueByKey(EventKey key, Object value);
}
