package com.selviro.dizipal;

import android.app.Application;

import io.realm.z_2;

public class Dizipal extends Application {
  public static Dizipal instance;

  public void onCreate() {
    super.onCreate();
    // Set before the database setup, so code running during it can reach the instance.
    instance = this;
    // Reading the static field makes sure z_2 is initialized first.
    Object ignored = z_2.o;
    synchronized (z_2.class) {
      z_2.U(this, "");
    }
  }

  static {
    // Runs at class initialization, before onCreate.
    System.loadLibrary("native-lib");
  }
}
