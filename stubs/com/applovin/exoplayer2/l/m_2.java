// Stand-in for the player library's (obfuscated) event flags handed to an iteration-finished listener.
package com.applovin.exoplayer2.l;

public class m_2 {
}
