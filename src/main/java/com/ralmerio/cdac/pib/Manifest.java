/*
 * Holds the app's cloud-to-device messaging permission name as a constant.
 */
package com.ralmerio.cdac.pib;

public final class Manifest {
  public final static class permission {
    public final static String C2D_MESSAGE = "com.ralmerio.cdac.pib.permission.C2D_MESSAGE";
  }
}
