package app.compat;

import android.view.Window;

public final class EdgeToEdgeHelper {
  /**
   * Lets the window's decor view fit the system windows.
   **/
  public static void enableEdgeToEdge(Window window) {
    // Passing true keeps the decor view laid out inside the system bar insets.
    window.setDecorFitsSystemWindows(true);
  }
}
