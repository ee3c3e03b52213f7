// Stand-in for a myTarget SDK ad section (an obfuscated internal).
package com.my.target;

public class f6_2 {
}
