package com.obbemex.calculusformulas;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest { 
    public static final class permission {
        /**
         * Generated from the manifest declaration; edit the name there, since changes here are
         * overwritten.
         */
        public static final String C2D_MESSAGE="com.obbemex.calculusformulas.permission.C2D_MESSAGE";
    }
}
