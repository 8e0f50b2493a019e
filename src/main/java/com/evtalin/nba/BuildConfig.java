package com.evtalin.nba;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
