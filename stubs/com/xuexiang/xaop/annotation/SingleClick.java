package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Stand-in for XAOP's SingleClick: a marker for click handlers (no aspect weaving here). */
@Target(ElementType.METHOD)
public @interface SingleClick {
}
