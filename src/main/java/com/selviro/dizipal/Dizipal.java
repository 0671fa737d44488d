/*
 * Application class that keeps itself in a static field, initializes Realm on create and loads
 * native-lib.
 */
package com.selviro.dizipal;

import android.app.Application;

import io.realm.Realm;

public class Dizipal extends Application {
  public static Dizipal instance;

  public void onCreate() {
    super.onCreate();
    instance = this;
    Realm.init(this);
  }

  static {
    System.loadLibrary("native-lib");
  }
}
