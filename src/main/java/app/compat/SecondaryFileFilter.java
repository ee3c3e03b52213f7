/*
 * A FilenameFilter whose accept decision for each listed name comes from e1_2.b.
 */
package app.compat;

import com.my.target.e1_2;

import java.io.File;
import java.io.FilenameFilter;

public final class SecondaryFileFilter implements FilenameFilter {
  @Override
  public boolean accept(File dir, String name) {
    return e1_2.b(dir, name);
  }
}
