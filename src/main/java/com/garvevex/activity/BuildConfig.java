package com.garvevex.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
