package com.cyrovan.cskcs.yijie;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
