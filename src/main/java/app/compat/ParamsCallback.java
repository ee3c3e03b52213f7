/*
 * Captures a handler, slot id, settings, context and listener at construction and, when a params
 * map arrives through a, passes all of them with the map to the static q_2.a_2.c.
 */
package app.compat;

import android.content.Context;

import com.my.target.q_2;
import com.my.target.v4_2;

import java.util.Map;

public final class ParamsCallback implements v4_2.a_2 {

  public final q_2.b_2 listener;
  public final com.my.target.j_2 settings;
  public final q_2.a_2 handler;
  public final String slotId;
  public final Context context;

  public ParamsCallback(
      q_2.a_2 handler,
      String slotId,
      com.my.target.j_2 settings,
      Context context,
      q_2.b_2 listener) {
    this.handler = handler;
    this.slotId = slotId;
    this.settings = settings;
    this.context = context;
    this.listener = listener;
  }

  @Override
  public void a(Map params) {
    // The order differs from the constructor's: context comes first and slotId sits just before
    // params.
    q_2.a_2.c(context, settings, handler, listener, slotId, params);
  }
}
