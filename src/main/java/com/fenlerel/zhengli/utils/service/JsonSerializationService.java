/*
 * Adapts the XRouter SerializationService to xutil's JsonUtil, so the router's object-to-JSON and
 * JSON-to-object conversions both go through JsonUtil, and init needs no setup.
 */
package com.fenlerel.zhengli.utils.service;

import android.content.Context;

import com.xuexiang.xrouter.facade.service.SerializationService;
import com.xuexiang.xutil.net.JsonUtil;

import java.lang.reflect.Type;

public class JsonSerializationService implements SerializationService {

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJson(instance)   ;
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JsonUtil.fromJson(input,clazz);
    }

    @Override
    public void init(Context context) {

    }
}
