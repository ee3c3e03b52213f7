// Stand-in for the second mediation SDK's fetch options (its core is not in the tree).
package com.fyber.fairbid.common.lifecycle;

public class FetchOptions {
}
