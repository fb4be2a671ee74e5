package com.xuexiang.xrouter.facade.service;

import android.content.Context;

import java.lang.reflect.Type;

/** Stand-in for XRouter's SerializationService: the JSON converter a router service provides. */
public interface SerializationService {
    void init(Context context);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
