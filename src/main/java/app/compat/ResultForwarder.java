/*
 * Stores seven objects at construction and, when a is called with a p_2 and an error string, hands
 * them all plus those two to the static l_2.d.
 */
package app.compat;

import android.content.Context;

import com.my.target.d7_2;
import com.my.target.q_2;
import com.my.target.z4_2;

import java.util.ArrayList;
import java.util.List;

public final class ResultForwarder implements q_2.b_2 {

  /**
   * Declared as List, yet the constructor only accepts an ArrayList, so this always holds one.
   */
  public final List items;
  public final com.my.target.l_2.b_2 listener;
  public final d7_2 tracker;
  public final Context context;
  public final com.my.target.l_2 engine;
  public final z4_2 adConfig;
  public final q_2 loader;

  public ResultForwarder(
      com.my.target.l_2 engine,
      com.my.target.l_2.b_2 listener,
      z4_2 adConfig,
      ArrayList items,
      q_2 loader,
      Context context,
      d7_2 tracker) {
    this.engine = engine;
    this.listener = listener;
    this.adConfig = adConfig;
    this.items= items;
    this.loader = loader;
    this.context = context;
    this.tracker = tracker;
  }

  @Override
  public void a(com.my.target.p_2 listenerRegistry, String error) {
    com.my.target.l_2.d(engine, listener, adConfig, items, loader, context, tracker, listenerRegistry, error);
  }
}
