// Stand-in for a myTracker SDK event batch (an obfuscated internal): its deferred step keeps the events.
package com.my.tracker.obfuscated;

import java.util.List;

public class m_2 {
    public List<?> events;

    public static class b_2 {
    }

    public static void o(m_2 batch, b_2 sender, List<?> events) {
        if (batch != null) batch.events = events;
    }

    public static void g(m_2 batch, b_2 sender) {
    }

    public static void v(m_2 batch) {
    }

    public static void x(m_2 batch, List<?> events) {
        if (batch != null) batch.events = events;
    }
}
