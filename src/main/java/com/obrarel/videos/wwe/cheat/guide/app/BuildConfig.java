package com.obrarel.videos.wwe.cheat.guide.app;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
