/*
 * Constant holding one custom permission name string for code.
 */
package com.garvevex.activity;

public final class Manifest { 
    public static final class permission {
        public final static String BAIDU_LOCATION_SERVICE="android.permission.BAIDU_LOCATION_SERVICE";
    }
}
