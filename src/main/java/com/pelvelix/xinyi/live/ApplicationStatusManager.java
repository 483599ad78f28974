/*
 * Remembers for the life of the process how the app was started: -1 until LauncherActivity marks
 * a normal start with 1. A screen that finds -1 knows the process was restored directly into it.
 */
package com.pelvelix.xinyi.live;

public class ApplicationStatusManager {
  private static final ApplicationStatusManager INSTANCE = new ApplicationStatusManager();

  private int appStatus = -1;

  public static ApplicationStatusManager getInstance() {
    return INSTANCE;
  }

  public int getAppStatus() {
    return appStatus;
  }

  public void setAppStatus(int appStatus) {
    this.appStatus = appStatus;
  }
}
