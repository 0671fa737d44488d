/*
 * Stand-in for DialogSettings of the kongzue dialog library (v3), which is not served: the looks a
 * message dialog can take.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    /** The layout: STYLE_MIUI is a sheet at the bottom of the screen with centred texts. */
    public enum STYLE {
        STYLE_MIUI
    }

    /** The colours: LIGHT is dark text on white. */
    public enum THEME {
        LIGHT
    }
}
