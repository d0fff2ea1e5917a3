package com.ralmerio.cdac.pib;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
