package com.minezo.wpp.game.bzllzj;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
