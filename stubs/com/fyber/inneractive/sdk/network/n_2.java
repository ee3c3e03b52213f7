// Stand-in for the DT Exchange SDK's network request (obfuscated n_2): the answer's body and headers its response parser reads.
package com.fyber.inneractive.sdk.network;

import java.util.Map;

public interface n_2 {
    StringBuffer e();

    Map<String, String> t();
}
