package com.brireno;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
