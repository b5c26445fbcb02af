package com.obmefen.lf;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
