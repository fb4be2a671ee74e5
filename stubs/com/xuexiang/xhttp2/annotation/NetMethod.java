package com.xuexiang.xhttp2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for XHttp2's NetMethod: describes a request on an API interface method. */
@Target(ElementType.METHOD)
public @interface NetMethod {
    String url();

    String action() default "post";

    String[] parameterNames();

    boolean accessToken();
}
