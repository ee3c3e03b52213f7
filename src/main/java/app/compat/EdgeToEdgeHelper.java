package app.compat;

import android.view.Window;

public final class EdgeToEdgeHelper {
  /**
   * Stops the window's decor view from fitting the system windows.
   **/
  public static void enableEdgeToEdge(Window window) {
    // Passing false lets the decor view lay content out behind the system bars.
    window.setDecorFitsSystemWindows(false);
  }
}
