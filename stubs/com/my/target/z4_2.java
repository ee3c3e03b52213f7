// Stand-in for a myTarget SDK ad section (an obfuscated internal).
package com.my.target;

public class z4_2 {
}
