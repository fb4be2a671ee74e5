package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's CancelAdapt: marks an activity as left out of screen adaptation. */
public interface CancelAdapt {
}
