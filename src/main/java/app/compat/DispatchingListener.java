/*
 * Holds four constructor values and passes them, with each event's provider and name, to a static
 * method chosen by type; type also decides which classes target and provider are cast to.
 */
package app.compat;

import com.my.target.f2_2;
import com.my.target.j2_2;
import com.my.target.n2_2;
import com.my.target.n4_2;
import com.my.target.o_2;
import com.my.target.r2_2;

/** Forwards an event to f2_2 (type 0) or n2_2 (any other type). */
public final class DispatchingListener implements com.my.target.l_2.b_2 {
  public final n4_2 config;
  public final Object target;
  public final float priceLevel;
  public final int type;

  public DispatchingListener(Object target, n4_2 config, float priceLevel, int type) {
    this.type = type;
    this.target = target;
    this.config = config;
    this.priceLevel = priceLevel;
  }

  @Override
  public void a(o_2 provider, String eventName) {
    // A type of 0 needs target to be an f2_2 and provider a j2_2; any other value needs n2_2 and
    // r2_2, or the cast throws ClassCastException.
    switch (type) {
      case 0:
        f2_2.a((f2_2) target, config, priceLevel, (j2_2) provider, eventName);
        break;

      default:
        n2_2.b((n2_2) target, config, priceLevel, (r2_2) provider, eventName);
        break;
    }
  }
}
