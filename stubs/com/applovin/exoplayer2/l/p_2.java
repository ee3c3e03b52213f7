// Stand-in for the player library's (obfuscated) listener set and its events, which the merged classes a/j_2, a/m_2 and a/p_2 implement.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
