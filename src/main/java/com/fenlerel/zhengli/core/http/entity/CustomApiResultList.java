package com.fenlerel.zhengli.core.http.entity;

import java.util.List;

/**
 * Server reply whose data is a list.
 */
public class CustomApiResultList<T> extends CustomApiResult<List<T>> {
}
