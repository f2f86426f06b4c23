package com.SOLRIVIA.TTCS;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
